/*
 * Three-argument callback that forwards a tapped product and the image view it was shown in to the
 * owning SaleFragment's addProductToInvoice. The middle position argument is unboxed, but its
 * value is discarded.
 */
package app.product;

import android.widget.ImageView;

import com.draredor.mybase.common.models.model.ProductModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductImageLoader
extends Lambda
implements Function3 {
    public final SaleFragment this$0;

    public ProductImageLoader(SaleFragment saleFragment) {
        super(3);
        this.this$0 = saleFragment;
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        ProductModel productModel = (ProductModel) object;
        ((Number) object2).intValue();
        ImageView imageView = (ImageView) object3;
        // These checks throw before the fragment is called, so addProductToInvoice never receives
        // a null product or image view.
        Intrinsics.checkNotNullParameter((Object)productModel, (String)"item");
        Intrinsics.checkNotNullParameter((Object)imageView, (String)"imageView");
        this.this$0.addProductToInvoice(productModel, imageView);
        return Unit.INSTANCE;
    }
}
