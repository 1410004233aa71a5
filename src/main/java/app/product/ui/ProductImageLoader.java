/*
 * Adapter callback that passes a product, its target ImageView and the captured Context to the
 * picker dialog's loadImage. The middle argument, the row position, is unboxed and discarded.
 */
package app.product.ui;

import android.content.Context;
import android.widget.ImageView;

import com.draredor.mybase.common.models.model.ProductModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductImageLoader extends Lambda implements Function3 {
    /**
     * Holds the ProductPickerDialog. The Context is captured once at construction and reused for
     * every image.
     */
    public final ProductPickerDialog productAdapter;
    public final Context context;

    public ProductImageLoader(ProductPickerDialog productAdapter, Context context) {
        super(3);
        this.productAdapter = productAdapter;
        this.context = context;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        ProductModel model = (ProductModel) o;
        ((Number) o1).intValue();
        ImageView imageView = (ImageView) o2;
        Intrinsics.d(model, "item");
        Intrinsics.d(imageView, "imageView");
        this.productAdapter.loadImage(model, this.context, imageView);
        return Unit.INSTANCE;
    }
}
