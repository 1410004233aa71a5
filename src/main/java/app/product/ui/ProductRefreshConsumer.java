/*
 * Subscriber for product loads on the product list screen. It stops the pull-to-refresh spinner,
 * then hands the list to the adapter with a flag that is false only for page 0.
 */
package app.product.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductCategoryModel;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductRefreshConsumer implements Consumer {
    public final ProductListFragment fragment;
    public final int page;

    public ProductRefreshConsumer(ProductListFragment fragment, ProductCategoryModel category, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void accept(Object o) {
        List it = (List) o;
        ProductListFragment fragment = this.fragment;
        int defaultPosition = ProductListFragment.DEFAULT_POSITION;
        SwipeRefreshLayout layout = (SwipeRefreshLayout) fragment.findCachedView(R.id.swipeRefreshProduct);
        Intrinsics.checkNotNullExpressionValue(layout, "swipeRefreshProduct");
        // The spinner is stopped before the adapter is touched, so it stops even when the adapter
        // check below throws.
        layout.setRefreshing(false);
        ProductAdapter adapter = this.fragment.adapter;
        if (adapter == null) {
            // An unset adapter makes the Kotlin runtime throw
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.setItems(it, this.page != 0);
    }
}
