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

import p.n.a.p_2;
import p.n.b.g;

public final class ProductCategoryAdapter extends BaseListAdapter<ProductCategoryModel, RecyclerView.z> {
    public p.n.a.a<p.i_2> onEmptyLayout;
    public p_2<? super ProductCategoryModel, ? super Integer, p.i_2> onItemClick;
    public String selectedId;

    public final class CategoryViewHolder extends RecyclerView.z {
        public CategoryViewHolder(View view) {
            g.d(view, "view");
            super(view);
        }
    }

    public ProductCategoryAdapter(Context context, String str, p_2<? super ProductCategoryModel, ? super Integer, p.i_2> onItemClick, p.n.a.a<p.i_2> emptyLayout) {
        g.d(context, "context");
        g.d(onItemClick, "onItemClick");
        g.d(emptyLayout, "emptyLayout");
        super(context);
        this.selectedId = str;
        this.onItemClick = onItemClick;
        this.onEmptyLayout = emptyLayout;
    }

    @Override
    public RecyclerView.z f(ViewGroup viewGroup, int i) {
        g.d(viewGroup, "parent");
        return new CategoryViewHolder(inflateItem(R.layout.item_product_category, viewGroup));
    }

    @Override
    public void e(RecyclerView.z holder, int i) {
        g.d(holder, "holder");
        if (holder instanceof CategoryViewHolder) {
            holder.f.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    int pos = ((CategoryViewHolder) holder).f();
                    if (pos >= 0 && pos < ProductCategoryAdapter.this.items.size()) {
                        ProductCategoryAdapter adapter = ProductCategoryAdapter.this;
                        p_2 itemClick = adapter.onItemClick;
                        Object item = adapter.items.get(pos);
                        g.c(item, "items[pos]");
                        itemClick.d(item, pos);
                    }
                }
            });
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            Object obj = this.items.get(i);
            g.c(obj, "items[position]");
            ProductCategoryModel productCategoryModel = (ProductCategoryModel) obj;
            g.d(productCategoryModel, "productCategoryModel");
            View view = categoryViewHolder.f;
            g.c(view, "itemView");
            TextView textView = (TextView) view.findViewById(R.id.tvCategoryName);
            g.c(textView, "itemView.tvCategoryName");
            textView.setText(productCategoryModel.getCategoryName());
            if (!g.a(productCategoryModel.getParentCategoryId(), "0")) {
                View view2 = categoryViewHolder.f;
                g.c(view2, "itemView");
                ImageView imageView = (ImageView) view2.findViewById(R.id.imRight);
                g.c(imageView, "itemView.imRight");
                imageView.setVisibility(0);
            } else {
                View view3 = categoryViewHolder.f;
                g.c(view3, "itemView");
                ImageView imageView2 = (ImageView) view3.findViewById(R.id.imRight);
                g.c(imageView2, "itemView.imRight");
                imageView2.setVisibility(8);
            }
            String str = ProductCategoryAdapter.this.selectedId;
            if (str != null && g.a((Object) str, (Object) productCategoryModel.getProductCategoryId())) {
                View view4 = categoryViewHolder.f;
                g.c(view4, "itemView");
                ImageView imageView3 = (ImageView) view4.findViewById(R.id.imCheck);
                g.c(imageView3, "itemView.imCheck");
                imageView3.setVisibility(0);
            } else {
                View view5 = categoryViewHolder.f;
                g.c(view5, "itemView");
                ImageView imageView4 = (ImageView) view5.findViewById(R.id.imCheck);
                g.c(imageView4, "itemView.imCheck");
                imageView4.setVisibility(8);
            }
        }
    }
}
