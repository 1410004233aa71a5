/*
 * Swipe-to-refresh listener for the sale screen that reloads products for the fragment's selected
 * category. The category is read at the moment of the swipe, so a refresh keeps the active filter.
 */
package app.product;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProductRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SaleFragment this$0;

    public ProductRefreshListener(SaleFragment saleFragment) {
        this.this$0 = saleFragment;
    }

    @Override
    public final void onRefresh() {
        SaleFragment saleFragment = this.this$0;
        saleFragment.loadProducts(saleFragment.selectedCategory);
    }
}
