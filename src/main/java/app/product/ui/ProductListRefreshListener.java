/*
 * Pull-to-refresh listener that reloads the product list for the fragment's currently selected
 * category.
 */
package app.product.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProductListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ProductListFragment fragment;

    public ProductListRefreshListener(ProductListFragment productListFragment) {
        this.fragment = productListFragment;
    }

    @Override
    public final void onRefresh() {
        ProductListFragment productListFragment = this.fragment;
        // selectedCategory is read when the pull happens, so the reload follows whichever category
        // is selected at that moment.
        productListFragment.loadProducts(productListFragment.selectedCategory);
    }
}
