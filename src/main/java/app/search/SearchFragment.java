/*
 * Text typed into the input flows through SearchTextWatcher into searchSubject, is debounced by
 * 300 ms, and reaches SearchQueryConsumer on the main thread; searchProducts runs
 * SearchProductTask on RxSchedulers and replaces the adapter's items with the result. Every
 * subscription goes into compositeDisposable, which onDestroyView clears, so no query outlives its
 * view. A non-empty "search" argument runs a single lookup handled by SearchResultConsumer;
 * otherwise the input fades in, takes focus and every product is listed.
 */
package app.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actionbar.ActionBarActionHandler;
import app.ui.actionbar.ActionBarBack;
import app.ui.actionbar.FocusOnAnimationEnd;
import app.ui.dateperiod.BaseClickFragment;
import app.ui.navigation.FragmentNavigator;
import app.ui.text.SearchTextWatcher;
import app.util.RxSchedulers;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.draredor.mybase.common.models.model.ProductModel;
import com.draredor.mybase.common.views.customview.CustomActionBar;
import com.pos.mosa.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Product search for the stock screens (stock in, stock out, stock summary). Typing filters the
 * products (SearchProductTask); tapping one posts a SearchEvent with it and goes back
 * (SearchItemClickHandler). A code passed in the "search" argument is looked up at once and its
 * first match is returned the same way (SearchResultConsumer).
 */
public final class SearchFragment extends BaseClickFragment implements ActionBarActionHandler {
    /**
     * Assigned in onViewCreated; searchProducts and its result consumer use it without a null
     * check.
     */
    public ProductSearchAdapter adapter;
    public EditText searchInput;
    /**
     * A PublishSubject keeps no past values, so the debounce subscription sees only text typed
     * after it is made.
     */
    public final PublishSubject<String> searchSubject = PublishSubject.create();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public String getTitle() {
        return getString(R.string.search);
    }

    @Override
    public void setupActionBar() {
        Context context = getContext();
        if (context != null) {
            ((CustomActionBar) findCachedView(R.id.actionbar)).setup(context, new ActionBarBack(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        // Without a context nothing is wired up: no list, no input listener and no query.
        if (context == null) {
            return;
        }
        adapter = new ProductSearchAdapter(context, new SearchItemClickHandler(this), new SearchEmptyStateUpdater(this));
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvSearch);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        searchInput = (EditText) findCachedView(R.id.editSearch);
        searchInput.addTextChangedListener(new SearchTextWatcher(searchSubject));
        // Typing "ab" and then "abc" within 300 ms produces a single query, "abc".
        compositeDisposable.add(searchSubject.debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchQueryConsumer(this)));
        String search = getArguments() != null ? getArguments().getString("search") : null;
        // With a code given, the fade-in, focus and initial full listing are skipped.
        if (search != null && search.length() != 0) {
            compositeDisposable.add(RxSchedulers.applySchedulers(Observable.fromCallable(new SearchProductTask(this, search)))
                    .subscribe(new SearchResultConsumer(this, search), new SearchErrorHandler(this, search)));
        } else {
            // Focus is given only when the fade ends, through FocusOnAnimationEnd.
            YoYo.with(Techniques.FadeIn).duration(300).onEnd(new FocusOnAnimationEnd(this)).playOn(searchInput);
            searchProducts("");
        }
    }

    /** Shows the products matching [query] (all of them for an empty query). */
    public final void searchProducts(String query) {
        compositeDisposable.add(RxSchedulers.applySchedulers(Observable.fromCallable(new SearchProductTask(this, query)))
                .subscribe(new Consumer<List<? extends ProductModel>>() {
                    @Override
                    public void accept(List<? extends ProductModel> products) {
                        // The list is replaced in place and redrawn, then onEmptyLayout runs so
                        // the empty state matches the new items.
                        adapter.items.clear();
                        adapter.items.addAll(products);
                        adapter.notifyDataSetChanged();
                        adapter.onEmptyLayout.invoke();
                    }
                }, new SearchErrorHandler(this, query)));
    }

    @Override
    public void onDestroyView() {
        Context context = getContext();
        if (context != null) {
            // The keyboard is hidden as the view goes away, but only when a context is still
            // attached.
            FragmentNavigator.hideKeyboard(context);
        }
        // the view's queries go with it; onViewCreated starts them again
        compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onBack() {
        FragmentNavigator navigator = getNavigator();
        if (navigator != null) {
            navigator.popBackStackIfPossible();
        }
    }

    @Override
    public void onAction(int action) {
    }
}
