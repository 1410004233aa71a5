/*
 * RxJava consumer that passes each received query string to the search fragment's searchProducts
 * method, without filtering or trimming it.
 */
package app.search;

import io.reactivex.functions.Consumer;

public final class SearchQueryConsumer<T>
implements Consumer<String> {
    public final SearchFragment fragment;

    public SearchQueryConsumer(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void accept(String string) {
        SearchFragment searchFragment = this.fragment;
        searchFragment.searchProducts(string);
    }
}
