/*
 * RxJava action that stops the sale screen's swipe-refresh spinner by calling setRefreshing(false)
 * on the cached refresh view. Of its constructor arguments, only the fragment is kept.
 */
package app.product;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductCategoryModel;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class ProductRefreshStopper
implements Action {
    public final SaleFragment this$0;

    public ProductRefreshStopper(SaleFragment saleFragment, ProductCategoryModel productCategoryModel, int n) {
        this.this$0 = saleFragment;
    }

    @Override
    public final void run() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)this.this$0.findCachedView(R.id.swipeRefreshProduct);
        // The view must be in the fragment's view cache. A null lookup fails this check with an
        // exception naming swipeRefreshProduct.
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, (String)"swipeRefreshProduct");
        swipeRefreshLayout.setRefreshing(false);
    }
}
