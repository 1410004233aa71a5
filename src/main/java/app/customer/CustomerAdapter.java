/*
 * Shows customers in a RecyclerView, one row for each CustomerModel in the inherited items list.
 * onCreateViewHolder inflates a row into a CustomerViewHolder. onBindViewHolder gives that row a
 * click listener and passes the item to bindData, which fills in the name, contact, address, photo
 * and check mark. The check mark depends on selectedId, which all rows share, so a change to it
 * shows only after rows are bound again. A click goes through OnCustomerClickListener, which reads
 * the holder's current position and calls onItemClick with the item and that position.
 */
package app.customer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.BackupHelper;
import app.base.adapter.BaseListAdapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.CustomerModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerAdapter extends BaseListAdapter<CustomerModel, RecyclerView.ViewHolder> {

    /**
     * Id of the customer whose row shows the check mark; when it is null no row shows it. bindData
     * reads it on every bind, so changing it needs a rebind to appear.
     */
    public String selectedId;
    /**
     * Receives the clicked customer and its adapter position; the constructor rejects null.
     */
    public Function2<? super CustomerModel, ? super Integer, Unit> onItemClick;

    /**
     * selectedId may be null, but a null context or onItemClick throws before anything is stored.
     */
    public CustomerAdapter(final Context context, final String selectedId, final Function2<? super CustomerModel, ? super Integer, Unit> onItemClick) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.selectedId = selectedId;
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof CustomerViewHolder) {
            // A new listener is set on every bind, replacing the one left from the item this row
            // showed before. It keeps the holder rather than this position, so a click uses the
            // position that is current when it happens.
            holder.itemView.setOnClickListener(new OnCustomerClickListener((CustomerViewHolder) holder));
            // position comes from RecyclerView and must lie within items, or get throws.
            Object item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "items[position]");
            Object viewHolder = holder;
            ((CustomerViewHolder) viewHolder).bindData((CustomerModel) item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        return new CustomerViewHolder(
                LayoutInflater.from(this.context).inflate(R.layout.item_list_customer, viewGroup, false));
    }

    /**
     * Keeps no view references; bindData looks up each view with findViewById on every bind.
     */
    public final class CustomerViewHolder extends RecyclerView.ViewHolder {

        public CustomerViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        /**
         * Every optional view has its visibility set in both directions, because a recycled row
         * may still show the state of the customer bound before it.
         */
        public final void bindData(final CustomerModel customerModel) {
            Intrinsics.checkNotNullParameter(customerModel, "customerModel");
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView = (TextView) view.findViewById(R.id.tvCustomerName);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvCustomerName");
            textView.setText(customerModel.getCustomerFullName());
            String phone = customerModel.getPhone();
            // The contact line is hidden only when both phone and e-mail are empty.
            boolean hasContact = true;
            if (phone == null || phone.length() == 0) {
                String email = customerModel.getEmail();
                if (email == null || email.length() == 0) {
                    hasContact = false;
                }
            }
            // When a contact exists, phone wins over e-mail. Phone "123" with e-mail "x@y" shows
            // "123"; an empty phone with e-mail "x@y" shows "x@y".
            if (hasContact) {
                View view2 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                TextView textView2 = (TextView) view2.findViewById(R.id.tvCustomerContact);
                Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tvCustomerContact");
                textView2.setVisibility(View.VISIBLE);
                phone = customerModel.getPhone();
                if (phone != null && phone.length() != 0) {
                    View view3 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                    TextView textView3 = (TextView) view3.findViewById(R.id.tvCustomerContact);
                    Intrinsics.checkNotNullExpressionValue(textView3, "itemView.tvCustomerContact");
                    textView3.setText(customerModel.getPhone());
                } else {
                    View view4 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                    TextView textView4 = (TextView) view4.findViewById(R.id.tvCustomerContact);
                    Intrinsics.checkNotNullExpressionValue(textView4, "itemView.tvCustomerContact");
                    textView4.setText(customerModel.getEmail());
                }
            } else {
                View view5 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                TextView textView5 = (TextView) view5.findViewById(R.id.tvCustomerContact);
                Intrinsics.checkNotNullExpressionValue(textView5, "itemView.tvCustomerContact");
                textView5.setVisibility(View.GONE);
            }
            boolean hasAddress = false;
            String address = customerModel.getAddress();
            // The address line appears only for a non-null, non-empty address. Unlike the contact
            // line, it has no fallback text.
            if (address != null && address.length() != 0) {
                hasAddress = true;
            }
            if (!hasAddress) {
                View view6 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                TextView textView6 = (TextView) view6.findViewById(R.id.tvCustomerAddress);
                Intrinsics.checkNotNullExpressionValue(textView6, "itemView.tvCustomerAddress");
                textView6.setVisibility(View.GONE);
            } else {
                View view7 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view7, "itemView");
                TextView textView7 = (TextView) view7.findViewById(R.id.tvCustomerAddress);
                Intrinsics.checkNotNullExpressionValue(textView7, "itemView.tvCustomerAddress");
                textView7.setVisibility(View.VISIBLE);
                View view8 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view8, "itemView");
                TextView textView8 = (TextView) view8.findViewById(R.id.tvCustomerAddress);
                Intrinsics.checkNotNullExpressionValue(textView8, "itemView.tvCustomerAddress");
                textView8.setText(customerModel.getAddress());
            }
            // BackupHelper builds the photo path from the customer id. A null path and a path to a
            // file that does not exist both lead to the default image.
            String customerImagePath = BackupHelper.INSTANCE.getCustomerImagePath(customerModel.getCustomerId());
            Context context = CustomerAdapter.this.context;
            View view9 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view9, "itemView");
            CircleImageView circleImageView = (CircleImageView) view9.findViewById(R.id.imCustomer);
            Intrinsics.checkNotNullExpressionValue(circleImageView, "itemView.imCustomer");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(circleImageView, "imageView");
            // Loads the stored photo uncached, or the default image when there is none.
            Integer defaultImage = R.drawable.ic_user_default;
            RequestBuilder<Drawable> request;
            RequestOptions options;
            // With no photo file, the default drawable loads without the memory cache and with
            // disk caching set to ALL.
            if (customerImagePath == null || !new File(customerImagePath).exists()) {
                request = Glide.with(context).load(defaultImage).apply(RequestOptions.skipMemoryCacheOf(true));
                options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
            } else {
                // With a photo file, both the memory cache and the disk cache are skipped, so each
                // bind reads the file as it is now. The default drawable shows as a placeholder
                // while it loads.
                RequestManager requestManager = Glide.with(context);
                File file = new File(customerImagePath);
                RequestBuilder<Drawable> builder = requestManager.load(file);
                request = builder.apply(RequestOptions.skipMemoryCacheOf(true)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
                options = RequestOptions.placeholderOf(R.drawable.ic_user_default);
            }
            // The branch-specific options go on last, then the image loads into the row's circular
            // view; Glide cancels any earlier request on that view.
            request.apply(options).into(circleImageView);
            String str = CustomerAdapter.this.selectedId;
            // The check mark shows only when selectedId is non-null and equal to this customer's
            // id. areEqual accepts a null customer id, which then never matches.
            if (str == null || !Intrinsics.areEqual(str, customerModel.getCustomerId())) {
                View view10 = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view10, "itemView");
                ImageView imageView = (ImageView) view10.findViewById(R.id.imCheck);
                Intrinsics.checkNotNullExpressionValue(imageView, "itemView.imCheck");
                imageView.setVisibility(View.GONE);
                return;
            }
            View view11 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view11, "itemView");
            ImageView imageView2 = (ImageView) view11.findViewById(R.id.imCheck);
            Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.imCheck");
            imageView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the holder, not a position, so the position is read at click time.
     */
    public final class OnCustomerClickListener implements View.OnClickListener {

        public final CustomerViewHolder holder;

        public OnCustomerClickListener(final CustomerViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // Position of the holder at the time of the click.
            int position = this.holder.getAdapterPosition();
            // getAdapterPosition returns -1 when the holder is not tied to a position, for example
            // while it is being removed. This check skips such clicks and any position past the
            // end of the current list.
            if (position >= 0 && position < CustomerAdapter.this.items.size()) {
                Function2 callback = CustomerAdapter.this.onItemClick;
                Object item = CustomerAdapter.this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "items[pos]");
                callback.invoke(item, Integer.valueOf(position));
            }
        }

    }
}
