/*
 * Binds product models to inventory list rows, showing each product's name, its stock and sold
 * quantities with its unit, and its stored image. Rows are inflated in onCreateViewHolder and
 * filled in onBindViewHolder from the items list held by BaseListAdapter, using that base class's
 * context. A tap on a row calls the onItemClick function given to the constructor with the item
 * and its position.
 */
package app.inventory;

import kotlin.jvm.internal.Intrinsics;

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
import app.util2.MoneyFormatter;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ProductAdapter extends BaseListAdapter<ProductModel,
        RecyclerView.ViewHolder> {
    /**
     * Called with the tapped product and its position; the constructor rejects a null function.
     */
    public Function2< ? super ProductModel, ? super Integer,
            Unit > onItemClick;
    public Function0<Unit> emptyLayout;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only rows created by onCreateViewHolder are ProductViewHolder; any other holder is left
        // unbound.
        if (holder instanceof ProductViewHolder) {
            // Setting a listener on each bind replaces the one left from the row's previous use;
            // the item is looked up at tap time with the position captured here.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Function2 listener = onItemClick;
                    Object item = items.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "items[position]");
                    listener.invoke(item, Integer.valueOf(position));
                }
            });
            ProductModel productModel = items.get(position);
            Intrinsics.checkNotNullExpressionValue(productModel, "items[position]");
            ProductModel productModel2 = productModel;
            Intrinsics.checkNotNullParameter(productModel2, "productModel");
            View view = ((ProductViewHolder)holder).itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            ImageView imageView = view.findViewById(R.id.imProduct);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.imProduct");
            // Clipping makes the image follow the outline of the view's background.
            imageView.setClipToOutline(true);
            View view2 = ((ProductViewHolder)holder).itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            TextView textView = view2.findViewById(R.id.tvProductName);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvProductName");
            CharSequence charSequence;
            // Surrounding whitespace is trimmed from the name; a null name sets null text,
            // clearing what a recycled row showed before.
            if (productModel2.getProductName() != null) {
                charSequence = StringsKt.trim(productModel2.getProductName()).toString();
            } else {
                charSequence = null;
            }
            textView.setText(charSequence);
            View view3 = ((ProductViewHolder)holder).itemView;
            Intrinsics.checkNotNullExpressionValue(view3, "itemView");
            TextView textView2 = view3.findViewById(R.id.tvQuantity);
            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tvQuantity");
            // Joins a label, the formatted quantity and the unit in lower case; a unit "Box" gives
            // "box" as the last part, and a null unit gives an empty string, leaving a trailing
            // space.
            String quantityText = String.format("%s %s %s", new Object[] {
                    context.getString(R.string.inventory), MoneyFormatter.format(productModel2.getQuantity()),
                    productModel2.getUnitName() != null ? productModel2.getUnitName().toLowerCase() : ""
            });
            Intrinsics.checkNotNullExpressionValue(quantityText, "java.lang.String.format(format, *args)");
            textView2.setText(quantityText);
            View view4 = ((ProductViewHolder)holder).itemView;
            Intrinsics.checkNotNullExpressionValue(view4, "itemView");
            TextView textView3 = view4.findViewById(R.id.tvQuantitySold);
            Intrinsics.checkNotNullExpressionValue(textView3, "itemView.tvQuantitySold");
            // Same format as the quantity line, with the sold label and the sold quantity.
            String soldText = String.format("%s %s %s", new Object[] {
                    context.getString(R.string.sold), MoneyFormatter.format(productModel2.getQuantitySold()),
                    productModel2.getUnitName() != null ? productModel2.getUnitName().toLowerCase() : ""
            });
            Intrinsics.checkNotNullExpressionValue(soldText, "java.lang.String.format(format, *args)");
            textView3.setText(soldText);
            // The path is derived from the product id and may be null or name a file that does not
            // exist; both cases fall to the default image below.
            String productImagePath = BackupHelper.INSTANCE.getProductImagePath(productModel2.getProductId());
            Context context = this.context;
            View view5 = ((ProductViewHolder)holder).itemView;
            Intrinsics.checkNotNullExpressionValue(view5, "itemView");
            ImageView imageView1 = view5.findViewById(R.id.imProduct);
            Intrinsics.checkNotNullExpressionValue(imageView1, "itemView.imProduct");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(imageView1, "imageView");
            Integer defaultImage = R.drawable.ic_image_default;
            // Shows the stored image file when it exists, otherwise the default image
            RequestBuilder<Drawable> request;
            RequestOptions options;
            // Both branches skip Glide's memory cache, so each bind loads the image again instead
            // of reusing a decoded copy held in memory.
            if (productImagePath == null || !new File(productImagePath).exists()) {
                request = Glide.with(context).load(defaultImage)
                        .apply(RequestOptions.skipMemoryCacheOf(true));
                options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
            } else {
                RequestManager requestManager = Glide.with(context);
                File file = new File(productImagePath);
                RequestBuilder<Drawable> fileRequest = requestManager.load(file);
                request = fileRequest.apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL));
                options = RequestOptions.placeholderOf(R.drawable.ic_image_default);
            }
            // The options set in the branch are applied last; loading into the row's image view
            // also clears any earlier Glide request on that view when the row is recycled.
            request.apply(options).into(imageView1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives the row layout params for that parent.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_list_inventory,
                parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(cont…inventory, parent, false)");
        return new ProductViewHolder(inflate);
    }

    public ProductAdapter(Context context, Function2< ? super ProductModel,
            ? super Integer,
            Unit > onItemClick, Function0<Unit> emptyLayout) {
        // The base class keeps the context that binding uses for strings, inflation and Glide.
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(emptyLayout, "emptyLayout");
        this.onItemClick = onItemClick;
        this.emptyLayout = emptyLayout;
    }

    /**
     * Holder with no cached child views, so every bind looks its views up again through
     * findViewById.
     */
    public final class ProductViewHolder
            extends RecyclerView.ViewHolder {
        public ProductViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
