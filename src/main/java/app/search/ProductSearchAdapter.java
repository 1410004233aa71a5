package app.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.BackupHelper;
import app.base.adapter.BaseListAdapter;
import app.ui.navigation.FragmentHost;

import b.d.a.l.u.k_2;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductModel;

import common.util.LayoutUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProductSearchAdapter
extends BaseListAdapter<ProductModel, RecyclerView.ViewHolder> {
    public Function0<Unit> onEmptyLayout;
    public Function2<? super ProductModel, ? super Integer, Unit> onItemClick;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int n) {
        Intrinsics.checkNotNullParameter((Object)viewHolder, (String)"holder");
        if (viewHolder instanceof ProductViewHolder) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProductSearchAdapter productSearchAdapter = ProductSearchAdapter.this;
                    Function2 function2 = productSearchAdapter.onItemClick;
                    Object object = productSearchAdapter.items.get(n);
                    Intrinsics.checkNotNullExpressionValue(object, (String)"items[position]");
                    function2.invoke(object, n);
                }
            });
            ProductViewHolder productViewHolder = (ProductViewHolder)viewHolder;
            Object item = this.items.get(n);
            Intrinsics.checkNotNullExpressionValue(item, "items[position]");
            ProductModel productModel = (ProductModel)item;
            Intrinsics.checkNotNullParameter(productModel, "productModel");
            View imageItemView = productViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(imageItemView, "itemView");
            ImageView productImage = (ImageView)imageItemView.findViewById(R.id.imProduct);
            Intrinsics.checkNotNullExpressionValue(productImage, "itemView.imProduct");
            productImage.setClipToOutline(true);
            View nameItemView = productViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(nameItemView, "itemView");
            TextView nameView = (TextView)nameItemView.findViewById(R.id.tvProductName);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.tvProductName");
            String name = productModel.getProductName();
            nameView.setText(name != null ? StringsKt.trim((CharSequence)name).toString() : null);
            String code = productModel.getProductCode();
            if ((code != null && code.length() != 0 ? 0 : 1) != 0) {
                View codeItemView = productViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(codeItemView, "itemView");
                TextView codeView = (TextView)codeItemView.findViewById(R.id.tvProductCode);
                Intrinsics.checkNotNullExpressionValue(codeView, "itemView.tvProductCode");
                FragmentHost.Companion.hide(codeView);
            } else {
                View codeItemView = productViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(codeItemView, "itemView");
                TextView codeView = (TextView)codeItemView.findViewById(R.id.tvProductCode);
                Intrinsics.checkNotNullExpressionValue(codeView, "itemView.tvProductCode");
                FragmentHost.Companion.show(codeView);
                View textItemView = productViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(textItemView, "itemView");
                TextView codeTextView = (TextView)textItemView.findViewById(R.id.tvProductCode);
                Intrinsics.checkNotNullExpressionValue(codeTextView, "itemView.tvProductCode");
                codeTextView.setText(productModel.getProductCode());
            }
            String imagePath = BackupHelper.Companion.getImagePath(productModel.getProductImage());
            Context context = this.context;
            View targetItemView = productViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(targetItemView, "itemView");
            ImageView targetView = (ImageView)targetItemView.findViewById(R.id.imProduct);
            Intrinsics.checkNotNullExpressionValue(targetView, "itemView.imProduct");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(targetView, "imageView");
            Integer defaultImage = R.drawable.ic_image_default;
            b.d.a.g request;
            b.d.a.p.e options;
            // without a stored image file the default drawable is shown
            if (imagePath == null || !LayoutUtils.isExistingFile(imagePath)) {
                request = b.d.a.b_2.d(context).k(defaultImage).b(b.d.a.p.e.v(true));
                options = b.d.a.p.e.t(k_2.a_4);
            } else {
                b.d.a.h_2 manager = b.d.a.b_2.d(context);
                File file = new File(imagePath);
                b.d.a.g fileRequest = manager.i();
                fileRequest.J = file;
                fileRequest.M = true;
                request = fileRequest.b(b.d.a.p.e.v(true)).b(b.d.a.p.e.t(k_2.a_4));
                options = b.d.a.p.e.u(R.drawable.ic_image_default);
            }
            request.b(options).w(targetView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter((Object)viewGroup, (String)"parent");
        return new ProductViewHolder(LayoutUtils.inflate(this.context, R.layout.item_search_product, viewGroup, false,
                "LayoutInflater.from(cont\u2026h_product, parent, false)"));
    }

    public ProductSearchAdapter(Context context, Function2<? super ProductModel, ? super Integer, Unit> function2, Function0<Unit> function0) {
        super(context);
        Intrinsics.checkNotNullParameter((Object)context, (String)"context");
        Intrinsics.checkNotNullParameter(function2, (String)"onItemClick");
        Intrinsics.checkNotNullParameter(function0, (String)"emptyLayout");
        this.onItemClick = function2;
        this.onEmptyLayout = function0;
    }

    public final class ProductViewHolder
    extends RecyclerView.ViewHolder {
        public ProductViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter((Object)view, (String)"view");
        }
    }
}
