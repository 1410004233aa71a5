package app.inventory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.BackupHelper;
import app.base.adapter.BaseListAdapter;
import app.util2.MoneyFormatter;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductModel;

import java.io.File;

public final class ProductAdapter extends BaseListAdapter<ProductModel,
        RecyclerView.ViewHolder> {
    public p.n.a.p_2< ? super ProductModel, ? super Integer,
            p.i_2 > onItemClick;
    public p.n.a.a<p.i_2> emptyLayout;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        p.n.b.g.d(holder, "holder");
        if (holder instanceof ProductViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    p.n.a.p_2 listener = onItemClick;
                    Object obj = items.get(position);
                    p.n.b.g.c(obj, "items[position]");
                    listener.d(obj, Integer.valueOf(position));
                }
            });
            ProductModel productModel = items.get(position);
            p.n.b.g.c(productModel, "items[position]");
            ProductModel productModel2 = productModel;
            p.n.b.g.d(productModel2, "productModel");
            View view = ((ProductViewHolder)holder).itemView;
            p.n.b.g.c(view, "itemView");
            ImageView imageView = view.findViewById(R.id.imProduct);
            p.n.b.g.c(imageView, "itemView.imProduct");
            imageView.setClipToOutline(true);
            View view2 = ((ProductViewHolder)holder).itemView;
            p.n.b.g.c(view2, "itemView");
            TextView textView = view2.findViewById(R.id.tvProductName);
            p.n.b.g.c(textView, "itemView.tvProductName");
            CharSequence charSequence;
            if (productModel2.getProductName() != null) {
                charSequence = p.s.g.l(productModel2.getProductName()).toString();
            } else {
                charSequence = null;
            }
            textView.setText(charSequence);
            View view3 = ((ProductViewHolder)holder).itemView;
            p.n.b.g.c(view3, "itemView");
            TextView textView2 = view3.findViewById(R.id.tvQuantity);
            p.n.b.g.c(textView2, "itemView.tvQuantity");
            String quantityText = String.format("%s %s %s", new Object[] {
                    context.getString(R.string.inventory), MoneyFormatter.format(productModel2.getQuantity()),
                    productModel2.getUnitName() != null ? productModel2.getUnitName().toLowerCase() : ""
            });
            p.n.b.g.c(quantityText, "java.lang.String.format(format, *args)");
            textView2.setText(quantityText);
            View view4 = ((ProductViewHolder)holder).itemView;
            p.n.b.g.c(view4, "itemView");
            TextView textView3 = view4.findViewById(R.id.tvQuantitySold);
            p.n.b.g.c(textView3, "itemView.tvQuantitySold");
            String soldText = String.format("%s %s %s", new Object[] {
                    context.getString(R.string.sold), MoneyFormatter.format(productModel2.getQuantitySold()),
                    productModel2.getUnitName() != null ? productModel2.getUnitName().toLowerCase() : ""
            });
            p.n.b.g.c(soldText, "java.lang.String.format(format, *args)");
            textView3.setText(soldText);
            String productImagePath = BackupHelper.INSTANCE.getProductImagePath(productModel2.getProductId());
            Context context = this.context;
            View view5 = ((ProductViewHolder)holder).itemView;
            p.n.b.g.c(view5, "itemView");
            ImageView imageView1 = view5.findViewById(R.id.imProduct);
            p.n.b.g.c(imageView1, "itemView.imProduct");
            p.n.b.g.d(context, "context");
            p.n.b.g.d(imageView1, "imageView");
            Integer integer = R.drawable.ic_image_default;
            // Shows the stored image file when it exists, otherwise the default image
            b.d.a.g request;
            b.d.a.p.e options;
            if (productImagePath == null || !new File(productImagePath).exists()) {
                request = b.d.a.b_2.d(context).k(integer)
                        .b(b.d.a.p.e.v(true));
                options = b.d.a.p.e.t(b.d.a.l.u.k_2.a_4);
            } else {
                b.d.a.h_2 requestManager = b.d.a.b_2.d(context);
                File file = new File(productImagePath);
                b.d.a.g fileRequest = requestManager.i();
                fileRequest.J = file;
                fileRequest.M = true;
                request = fileRequest.b(b.d.a.p.e.v(true))
                        .b(b.d.a.p.e.t(b.d.a.l.u.k_2.a_4));
                options = b.d.a.p.e.u(R.drawable.ic_image_default);
            }
            request.b(options).w(imageView1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        p.n.b.g.d(parent, "parent");
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_list_inventory,
                parent, false);
        p.n.b.g.c(inflate, "LayoutInflater.from(cont…inventory, parent, false)");
        return new ProductViewHolder(inflate);
    }

    public ProductAdapter(Context context, p.n.a.p_2< ? super ProductModel,
            ? super Integer,
            p.i_2 > onItemClick, p.n.a.a<p.i_2> emptyLayout) {
        super(context);
        p.n.b.g.d(context, "context");
        p.n.b.g.d(onItemClick, "onItemClick");
        p.n.b.g.d(emptyLayout, "emptyLayout");
        this.onItemClick = onItemClick;
        this.emptyLayout = emptyLayout;
    }

    public final class ProductViewHolder
            extends RecyclerView.ViewHolder {
        public ProductViewHolder(View view) {
            super(view);
            p.n.b.g.d(view, "view");
        }
    }
}
