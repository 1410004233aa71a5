/*
 * RecyclerView adapter for the product search screen. onCreateViewHolder inflates one item layout
 * per row. onBindViewHolder fills the row with the product's trimmed name, its code when one
 * exists, and an image loaded by Glide from the path BackupHelper gives for the product id,
 * falling back to a default drawable. Each bound row gets a click listener that passes the product
 * and its position to onItemClick. The items and context come from BaseListAdapter. onEmptyLayout
 * is kept in a field, and the binding code here does not call it.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.backup.BackupHelper;
import app.base.adapter.BaseListAdapter;
import app.ui.navigation.FragmentNavigator;


import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductModel;


import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProductSearchAdapter
extends BaseListAdapter<ProductModel, RecyclerView.ViewHolder> {
    /**
     * Set from the constructor's emptyLayout argument.
     */
    public Function0<Unit> onEmptyLayout;
    /**
     * Receives the clicked product and the adapter position the row was bound at.
     */
    public Function2<? super ProductModel, ? super Integer, Unit> onItemClick;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int n) {
        Intrinsics.checkNotNullParameter((Object)viewHolder, (String)"holder");
        // Only ProductViewHolder rows are bound, and onCreateViewHolder creates only that type.
        if (viewHolder instanceof ProductViewHolder) {
            // A new listener is set on every bind and replaces the one from the row's previous
            // binding, so a recycled row does not call back with the old product.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProductSearchAdapter productSearchAdapter = ProductSearchAdapter.this;
                    Function2 function2 = productSearchAdapter.onItemClick;
                    // The item is looked up by the captured position when the click happens, so it
                    // reflects the list at click time rather than at bind time.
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
            // Clipping to the outline makes the image follow the shape of its background, such as
            // rounded corners.
            productImage.setClipToOutline(true);
            View nameItemView = productViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(nameItemView, "itemView");
            TextView nameView = (TextView)nameItemView.findViewById(R.id.tvProductName);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.tvProductName");
            String name = productModel.getProductName();
            // Leading and trailing whitespace is removed before display. A null name sets null
            // text.
            nameView.setText(name != null ? StringsKt.trim((CharSequence)name).toString() : null);
            String code = productModel.getProductCode();
            // A null or empty code hides the code view. Because rows are recycled, the else branch
            // must show the view again before setting its text.
            if ((code != null && code.length() != 0 ? 0 : 1) != 0) {
                View codeItemView = productViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(codeItemView, "itemView");
                TextView codeView = (TextView)codeItemView.findViewById(R.id.tvProductCode);
                Intrinsics.checkNotNullExpressionValue(codeView, "itemView.tvProductCode");
                FragmentNavigator.hide(codeView);
            } else {
                View codeItemView = productViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(codeItemView, "itemView");
                TextView codeView = (TextView)codeItemView.findViewById(R.id.tvProductCode);
                Intrinsics.checkNotNullExpressionValue(codeView, "itemView.tvProductCode");
                FragmentNavigator.show(codeView);
                View textItemView = productViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(textItemView, "itemView");
                TextView codeTextView = (TextView)textItemView.findViewById(R.id.tvProductCode);
                Intrinsics.checkNotNullExpressionValue(codeTextView, "itemView.tvProductCode");
                codeTextView.setText(productModel.getProductCode());
            }
            // The path may be null or may point to a file that does not exist. Both cases take the
            // default-image branch below.
            String imagePath = BackupHelper.INSTANCE.getProductImagePath(productModel.getProductId());
            Context context = this.context;
            View targetItemView = productViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(targetItemView, "itemView");
            ImageView targetView = (ImageView)targetItemView.findViewById(R.id.imProduct);
            Intrinsics.checkNotNullExpressionValue(targetView, "itemView.imProduct");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(targetView, "imageView");
            Integer defaultImage = R.drawable.ic_image_default;
            RequestBuilder<Drawable> request;
            RequestOptions options;
            // without a stored image file the default drawable is shown
            if (imagePath == null || !new File(imagePath).exists()) {
                // In this branch, the disk-cache option is stored in options and applied last. In
                // the file branch it is applied inline, and options carries the default drawable
                // as a placeholder while the file loads. The memory cache is skipped in both
                // branches.
                request = Glide.with(context).load(defaultImage).apply(RequestOptions.skipMemoryCacheOf(true));
                options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
            } else {
                RequestManager manager = Glide.with(context);
                File file = new File(imagePath);
                RequestBuilder<Drawable> fileRequest = manager.load(file);
                request = fileRequest.apply(RequestOptions.skipMemoryCacheOf(true)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL));
                options = RequestOptions.placeholderOf(R.drawable.ic_image_default);
            }
            // into starts the load for targetView, and Glide clears any earlier request on that
            // view, so a recycled row does not keep a previous product's image.
            request.apply(options).into(targetView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter((Object)viewGroup, (String)"parent");
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // rows itself.
        return new ProductViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_search_product, viewGroup, false));
    }

    /**
     * Both callbacks and the context must be non-null. The context goes to BaseListAdapter and is
     * read back as this.context for inflating rows and for Glide.
     */
    public ProductSearchAdapter(Context context, Function2<? super ProductModel, ? super Integer, Unit> function2, Function0<Unit> function0) {
        super(context);
        Intrinsics.checkNotNullParameter((Object)context, (String)"context");
        Intrinsics.checkNotNullParameter(function2, (String)"onItemClick");
        Intrinsics.checkNotNullParameter(function0, (String)"emptyLayout");
        this.onItemClick = function2;
        this.onEmptyLayout = function0;
    }

    /**
     * Holds only the row view; the bind code looks up child views by id on each bind.
     */
    public final class ProductViewHolder
    extends RecyclerView.ViewHolder {
        public ProductViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter((Object)view, (String)"view");
        }
    }
}
