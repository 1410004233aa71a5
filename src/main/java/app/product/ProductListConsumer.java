/*
 * RxJava consumer that takes a loaded product list and replaces the items of the owning
 * SaleFragment's product adapter with it. Of its constructor arguments, only the fragment is kept.
 */
package app.product;

import app.product.ui.ProductAdapter;

import com.draredor.mybase.common.models.model.ProductCategoryModel;
import com.draredor.mybase.common.models.model.ProductModel;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductListConsumer<T>
implements Consumer<List<? extends ProductModel>> {
    public final SaleFragment this$0;

    public ProductListConsumer(SaleFragment saleFragment, ProductCategoryModel productCategoryModel, int n) {
        this.this$0 = saleFragment;
    }

    @Override
    public final void accept(List<? extends ProductModel> object) {
        List<? extends ProductModel> list = object;
        ProductAdapter productAdapter = this.this$0.productAdapter;
        // A missing adapter raises an uninitialized-property exception, so the fragment must
        // create its adapter before a load result arrives.
        if (productAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String)"adapter");
            throw null;
        }
        // The list is passed on as received, a null list included, with false as the second
        // argument.
        productAdapter.setItems((List<ProductModel>)list, false);
    }
}
