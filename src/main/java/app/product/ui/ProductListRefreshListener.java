package app.product.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProductListRefreshListener implements SwipeRefreshLayout.h_2 {
    public final ProductListFragment fragment;

    public ProductListRefreshListener(ProductListFragment productListFragment) {
        this.fragment = productListFragment;
    }

    @Override
    public final void a() {
        ProductListFragment productListFragment = this.fragment;
        ProductListFragment.loadProducts(productListFragment, productListFragment.selectedCategory);
    }
}
