package app.search;

import io.reactivex.functions.Consumer;

public final class SearchQueryConsumer<T>
implements Consumer<String> {
    public final SearchFragment this$0;

    public SearchQueryConsumer(SearchFragment searchFragment) {
        this.this$0 = searchFragment;
    }

    @Override
    public final void accept(String string) {
        SearchFragment searchFragment = this.this$0;
        searchFragment.searchProducts(string);
    }
}
