package app.invoice.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;
import app.util2.MoneyFormatter;
import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.InvoiceDetailModel;
import com.draredor.mybase.common.views.view.recyclerview.SwipeItemLayout;

import java.util.ArrayList;

/**
 * Adapter hiển thị danh sách chi tiết hóa đơn
 */
public final class InvoiceDetailAdapter extends BaseListAdapter<InvoiceDetailModel, RecyclerView.ViewHolder> {

    /**
     * Read on each bind. Rows bound while it is true get their delete button hidden.
     */
    public boolean hideDeleteButton;
    /**
     * Hàm xử lý khi click vào item
     */
    public kotlin.jvm.functions.Function2<? super InvoiceDetailModel, ? super Integer, ?> onItemClick;

    /**
     * Hàm xử lý khi click vào button xóa ở menu bên phải item
     */
    public kotlin.jvm.functions.Function1<? super Integer, ?> onRightMenuClick;

    /**
     * The two callbacks are stored as given and are invoked from ItemClickListener on click.
     */
    public InvoiceDetailAdapter(Context context,
                                kotlin.jvm.functions.Function2<? super InvoiceDetailModel, ? super Integer, ?> onItemClick,
                                kotlin.jvm.functions.Function1<? super Integer, ?> onClickRightMenu,
                                boolean hideDeleteButton) {
        super(context);
        this.onItemClick = onItemClick;
        this.onRightMenuClick = onClickRightMenu;
        this.hideDeleteButton = hideDeleteButton;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Tạo view từ layout
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_right_menu, parent, false);

        //Tạo và trả về view holder
        return new DetailViewHolder(view);
    }

    /**
     * Listeners are created on every bind and capture the position at bind time, so they rely on
     * rows being rebound when the list changes.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        //Set click listener cho item
        holder.itemView.setOnClickListener(new ItemClickListener(0, i, this));

        //Set click listener cho button "delete"
        holder.itemView.findViewById(R.id.tvDeleteInvoiceDetail).setOnClickListener(new ItemClickListener(1, i, this));

        //Set data cho view
        if (holder instanceof DetailViewHolder) {
            ((DetailViewHolder) holder).bind(items.get(i));
        }
    }

    /**
     * Set dữ liệu cho các phần tử trong ArrayList
     *
     * @param newItems danh sách mới, null hoặc rỗng thì xóa hết dữ liệu
     */
    public void setItems(ArrayList<InvoiceDetailModel> newItems) {
        items.clear();
        if (newItems != null && !newItems.isEmpty()) {
            items.addAll(newItems);
        }
        // A full refresh rebinds every row, which also renews the positions held by the click
        // listeners.
        notifyDataSetChanged();
    }

    /**
     * Lớp ViewHolder ánh xạ từng phần tử trong layout của item
     */
    public final class DetailViewHolder extends RecyclerView.ViewHolder {
        public DetailViewHolder(View view) {
            super(view);
        }

        /**
         * Set dữ liệu cho item
         *
         * @param invDetail chi tiết hóa đơn cần hiển thị
         */
        public void bind(InvoiceDetailModel invDetail) {
            View itemView;
            //Enable swipe for item
            itemView = this.itemView;
            // The cast requires the item layout to hold a SwipeItemLayout with this id.
            SwipeItemLayout swipeItemLayout = (SwipeItemLayout) itemView.findViewById(R.id.swipeMenuLayout);
            swipeItemLayout.setSwipeEnable(true);

            //==========Edit Item layout==========
            itemView = this.itemView;
            TextView textView = itemView.findViewById(R.id.tvDetailName);
            // The product name is trimmed. A null name sets null text.
            textView.setText(invDetail.getProductName() != null ? kotlin.text.StringsKt.trim((CharSequence) invDetail.getProductName()).toString() : null);

            itemView = this.itemView;
            TextView textView2 = itemView.findViewById(R.id.tvQuantity);
            // If the formatted quantity is "2" and the unit is "Box", the text is "2 box". A null
            // unit leaves a trailing space, as in "2 ".
            textView2.setText(String.format("%s %s", MoneyFormatter.format(invDetail.getQuantity()), invDetail.getUnitName() != null ? invDetail.getUnitName().toLowerCase() : ""));

            itemView = this.itemView;
            TextView textView3 = itemView.findViewById(R.id.tvDetailPrice);
            textView3.setText(MoneyFormatter.format(invDetail.getSaleAmount()));

            //==========Delete button==========
            if (hideDeleteButton) {
                itemView = this.itemView;
                TextView textView4 = itemView.findViewById(R.id.tvDeleteInvoiceDetail);
                textView4.setVisibility(View.GONE);
            }
        }
    }
}
