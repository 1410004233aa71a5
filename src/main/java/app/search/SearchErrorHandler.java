/*
 * RxJava error consumer for the search screen that ignores the throwable and shows the
 * not-found-data string as a toast. The query string passed to the constructor is not kept.
 */
package app.search;

import com.pos.mosa.R;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SearchErrorHandler<T>
implements Consumer<Throwable> {
    public final SearchFragment fragment;

    public SearchErrorHandler(SearchFragment searchFragment, String string) {
        this.fragment = searchFragment;
    }

    @Override
    public final void accept(Throwable throwable) {
        SearchFragment searchFragment = this.fragment;
        String string = searchFragment.getString(R.string.not_found_data);
        Intrinsics.checkNotNullExpressionValue(string, (String)"getString(R.string.not_found_data)");
        // The same toast appears for a failed search and, in the result consumer, for an empty
        // result, so the user cannot tell the two apart.
        searchFragment.showToast(string);
    }
}
