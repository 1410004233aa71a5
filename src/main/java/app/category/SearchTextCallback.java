package app.category;

public final class SearchTextCallback<T> implements n.a.i.c {
    public final ProductCategoryListFragment fragment;

    public SearchTextCallback(ProductCategoryListFragment productCategoryListFragment) {
        this.fragment = productCategoryListFragment;
    }

    @Override
    public void a(Object o) {
        String str = (String) o;
        ProductCategoryListFragment productCategoryListFragment = this.fragment;
        ProductCategoryListFragment.Companion companion = ProductCategoryListFragment.companion;
        productCategoryListFragment.loadCategories(str);
    }
}
