/*
 * RxJava consumer that takes each emitted search string and reloads the category list with it
 * through the fragment's loadCategories.
 */
package app.category;

public final class SearchTextCallback implements io.reactivex.functions.Consumer {
    public final ProductCategoryListFragment fragment;

    public SearchTextCallback(ProductCategoryListFragment productCategoryListFragment) {
        this.fragment = productCategoryListFragment;
    }

    @Override
    public void accept(Object o) {
        String str = (String) o;
        ProductCategoryListFragment productCategoryListFragment = this.fragment;
        ProductCategoryListFragment.Companion companion = ProductCategoryListFragment.Companion;
        // The string is passed on as is, with no trimming or emptiness check here.
        productCategoryListFragment.loadCategories(str);
    }
}
