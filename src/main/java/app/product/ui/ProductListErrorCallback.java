package app.product.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductCategoryModel;

import p.n.b.g;

public final class ProductListErrorCallback<T> implements n.a.i.c {
    public final ProductListFragment fragment;

    public ProductListErrorCallback(ProductListFragment productListFragment, ProductCategoryModel productCategoryModel, int i) {
        this.fragment = productListFragment;
    }

    @Override
    public void a(Object o) {
        Throwable th = (Throwable) o;
        ProductListFragment productListFragment = this.fragment;
        int defaultPosition = ProductListFragment.DEFAULT_POSITION;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) productListFragment.findCachedView(R.id.swipeRefreshProduct);
        g.c(swipeRefreshLayout, "swipeRefreshProduct");
        swipeRefreshLayout.setRefreshing(false);
    }
}
