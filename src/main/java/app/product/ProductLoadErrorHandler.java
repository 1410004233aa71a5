/*
 * RxJava error consumer for product loading. It ignores the throwable and shows a message dialog
 * on SaleFragment with the refresh-app text, passing false as the second argument and a
 * ProductLoadErrorDialog as the callback.
 */
package app.product;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductCategoryModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ProductLoadErrorHandler<T>
implements Consumer<Throwable> {
    public final SaleFragment this$0;

    public ProductLoadErrorHandler(SaleFragment saleFragment, ProductCategoryModel productCategoryModel, int n) {
        this.this$0 = saleFragment;
    }

    @Override
    public final void accept(Throwable throwable) {
        SaleFragment saleFragment = this.this$0;
        String string = saleFragment.getString(R.string.action_refresh_app);
        Intrinsics.checkNotNullExpressionValue((Object)string, (String)"getString(R.string.action_refresh_app)");
        // The dialog callback receives this handler rather than the fragment, and reaches the
        // fragment through this handler's field.
        saleFragment.showMessageDialog(string, false, new ProductLoadErrorDialog(this));
    }
}
