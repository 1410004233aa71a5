package app.search;

import com.pos.mosa.R;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SearchErrorHandler<T>
implements Consumer<Throwable> {
    public final SearchFragment this$0;

    public SearchErrorHandler(SearchFragment searchFragment, String string) {
        this.this$0 = searchFragment;
    }

    @Override
    public final void accept(Throwable throwable) {
        SearchFragment searchFragment = this.this$0;
        String string = searchFragment.getString(R.string.not_found_data);
        Intrinsics.checkNotNullExpressionValue(string, (String)"getString(R.string.not_found_data)");
        searchFragment.showToast(string);
    }
}
