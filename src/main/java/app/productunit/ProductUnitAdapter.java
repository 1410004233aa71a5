/*
 * RecyclerView adapter that lists product units by name and puts a check icon on the row whose id
 * equals selectedId. Rows come from the items list inherited from BaseListAdapter. Each bound row
 * sends taps to onItemClick with the tapped model and its adapter position at the moment of the
 * tap.
 */
package app.productunit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductUnitModel;

import app.base.adapter.BaseListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ProductUnitAdapter extends BaseListAdapter<ProductUnitModel, RecyclerView.ViewHolder> {
    public Function0<Unit> onEmptyLayout;
    public Function2<? super ProductUnitModel, ? super Integer, Unit> onItemClick;
    /**
     * Id of the unit to mark with the check; null marks no row. Rows already on screen show a new
     * value only after they are bound again.
     */
    public String selectedId;

    public final class ProductUnitViewHolder extends RecyclerView.ViewHolder {
        public ProductUnitViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The parent supplies layout params, while attachToRoot false leaves attaching the row to
        // RecyclerView.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_list_unit, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "LayoutInflater.from(cont…list_unit, parent, false)");
        return new ProductUnitViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Holders of any other type are left untouched.
        if (holder instanceof ProductUnitViewHolder) {
            // Each bind sets a new listener in place of the old one, so a recycled row never
            // reports the item it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position is read at click time rather than captured at bind, because
                    // rows can move after binding. The range check drops clicks on rows being
                    // removed, where getAdapterPosition returns -1.
                    int adapterPosition = ((ProductUnitViewHolder) holder).getAdapterPosition();
                    if (adapterPosition >= 0 && adapterPosition < ProductUnitAdapter.this.items.size()) {
                        Function2 clickListener = ProductUnitAdapter.this.onItemClick;
                        Object clickedItem = ProductUnitAdapter.this.items.get(adapterPosition);
                        Intrinsics.checkExpressionValueIsNotNull(clickedItem, "items[pos]");
                        clickListener.invoke(clickedItem, Integer.valueOf(adapterPosition));
                    }
                }
            });
            ProductUnitViewHolder productUnitViewHolder = (ProductUnitViewHolder) holder;
            Object item = this.items.get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "items[position]");
            ProductUnitModel productUnitModel = (ProductUnitModel) item;
            Intrinsics.checkParameterIsNotNull(productUnitModel, "productUnitModel");
            View view = productUnitViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            TextView textView = (TextView) view.findViewById(R.id.tvUnitName);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tvUnitName");
            textView.setText(productUnitModel.getUnitName());
            String currentSelectedId = this.selectedId;
            // Example: with selectedId "u1", the row whose id is "u1" shows the check, and every
            // other row, or every row when selectedId is null, hides it. Both branches set
            // visibility explicitly because a recycled row keeps its previous state.
            if (currentSelectedId == null || !Intrinsics.areEqual(currentSelectedId, productUnitModel.getProductUnitId())) {
                View view2 = productUnitViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
                ImageView imageView = (ImageView) view2.findViewById(R.id.imCheck);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.imCheck");
                imageView.setVisibility(8);
                return;
            }
            View view3 = productUnitViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
            ImageView imageView2 = (ImageView) view3.findViewById(R.id.imCheck);
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "itemView.imCheck");
            imageView2.setVisibility(0);
        }
    }

    /**
     * selectedId may be null, but context, onItemClick and emptyLayout must not be; emptyLayout is
     * stored as onEmptyLayout.
     */
    public ProductUnitAdapter(Context context, String selectedId, Function2<? super ProductUnitModel, ? super Integer, Unit> onItemClick, Function0<Unit> emptyLayout) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
        Intrinsics.checkParameterIsNotNull(emptyLayout, "emptyLayout");
        this.selectedId = selectedId;
        this.onItemClick = onItemClick;
        this.onEmptyLayout = emptyLayout;
    }
}
