/*
 * Error consumer for the product list load: it records the throwable in Firebase Crashlytics and
 * stops the pull-to-refresh spinner so the list no longer appears to be loading.
 */
package app.product.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductCategoryModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProductListErrorCallback implements io.reactivex.functions.Consumer {
    public final ProductListFragment fragment;

    public ProductListErrorCallback(ProductListFragment productListFragment, ProductCategoryModel productCategoryModel, int i) {
        this.fragment = productListFragment;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        FirebaseCrashlytics.getInstance().recordException(th);
        ProductListFragment productListFragment = this.fragment;
        int defaultPosition = ProductListFragment.DEFAULT_POSITION;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) productListFragment.findCachedView(R.id.swipeRefreshProduct);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshProduct");
        // The spinner is cleared on failure as well, so an error does not leave it running.
        swipeRefreshLayout.setRefreshing(false);
    }
}
