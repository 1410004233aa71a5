/*
 * RecyclerView adapter for product categories on top of BaseListAdapter, which holds the items
 * list. Each row shows the category name, a right arrow unless the parent id is the string "0",
 * and a check mark when the category id equals selectedId. Row taps pass the model and its current
 * adapter position to onItemClick.
 */
package app.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductCategoryModel;

import app.base.adapter.BaseListAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ProductCategoryAdapter extends BaseListAdapter<ProductCategoryModel, RecyclerView.ViewHolder> {
    public kotlin.jvm.functions.Function0<kotlin.Unit> onEmptyLayout;
    public Function2<? super ProductCategoryModel, ? super Integer, kotlin.Unit> onItemClick;
    /**
     * Id of the category to mark with a check; null marks no row.
     */
    public String selectedId;

    /**
     * Plain holder with no cached views, so binding looks up each view by id on every bind.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    public ProductCategoryAdapter(Context context, String selectedId, Function2<? super ProductCategoryModel, ? super Integer, kotlin.Unit> onItemClick, kotlin.jvm.functions.Function0<kotlin.Unit> emptyLayout) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(emptyLayout, "emptyLayout");
        this.selectedId = selectedId;
        this.onItemClick = onItemClick;
        this.onEmptyLayout = emptyLayout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new CategoryViewHolder(inflateItem(R.layout.item_product_category, viewGroup));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only CategoryViewHolder instances are bound; a holder of any other type is left as it
        // is.
        if (holder instanceof CategoryViewHolder) {
            // A fresh listener is set on every bind, replacing the one left from the holder's
            // previous item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    // The position is read at click time rather than taken from the bind call, so
                    // it stays correct after items move; getAdapterPosition gives -1 while the
                    // holder has no position, and the range check skips such clicks.
                    int pos = ((CategoryViewHolder) holder).getAdapterPosition();
                    if (pos >= 0 && pos < ProductCategoryAdapter.this.items.size()) {
                        ProductCategoryAdapter adapter = ProductCategoryAdapter.this;
                        Function2 itemClick = adapter.onItemClick;
                        Object item = adapter.items.get(pos);
                        Intrinsics.checkNotNullExpressionValue(item, "items[pos]");
                        itemClick.invoke(item, pos);
                    }
                }
            });
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            Object item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "items[position]");
            ProductCategoryModel productCategoryModel = (ProductCategoryModel) item;
            Intrinsics.checkNotNullParameter(productCategoryModel, "productCategoryModel");
            View view = categoryViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView = (TextView) view.findViewById(R.id.tvCategoryName);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvCategoryName");
            textView.setText(productCategoryModel.getCategoryName());
            // Intrinsics.areEqual accepts null, so a null parent id also differs from "0" and
            // shows the arrow; for example a parent id of "12" shows imRight and "0" hides it.
            if (!Intrinsics.areEqual(productCategoryModel.getParentCategoryId(), "0")) {
                ImageView imageView = view.findViewById(R.id.imRight);
                Intrinsics.checkNotNullExpressionValue(imageView, "itemView.imRight");
                imageView.setVisibility(0);
            } else {
                ImageView imageView2 = view.findViewById(R.id.imRight);
                Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.imRight");
                imageView2.setVisibility(8);
            }
            String selected = ProductCategoryAdapter.this.selectedId;
            // Both the visible and the gone case are set because holders are recycled; setting
            // only one would leave a stale check mark from an earlier row.
            if (selected != null && Intrinsics.areEqual(selected, productCategoryModel.getProductCategoryId())) {
                ImageView imageView3 = view.findViewById(R.id.imCheck);
                Intrinsics.checkNotNullExpressionValue(imageView3, "itemView.imCheck");
                imageView3.setVisibility(0);
            } else {
                ImageView imageView4 = view.findViewById(R.id.imCheck);
                Intrinsics.checkNotNullExpressionValue(imageView4, "itemView.imCheck");
                imageView4.setVisibility(8);
            }
        }
    }
}
