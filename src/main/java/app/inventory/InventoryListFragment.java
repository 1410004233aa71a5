/*
 * Shows a searchable product list. Text typed in the search box goes through a SearchTextWatcher
 * into codeSubject. It is debounced for 300 ms and handed on the main thread to a
 * ProductCodeConsumer. searchByProductCode runs the product query through RxSchedulers and
 * replaces the adapter's items with the result. Everything is wired up in onViewCreated, which
 * also starts one search with an empty code. The Rx subscriptions are kept in the base class's
 * compositeDisposable. Back pops the navigator's back stack, and action-bar actions do nothing.
 */
package app.inventory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.EntityModelMapper;
import app.data.SalesDataAccess;
import app.ui.actionbar.ActionBarActionHandler;
import app.ui.actionbar.ActionBarBack;
import app.ui.dateperiod.BaseClickFragment;
import app.ui.navigation.FragmentNavigator;
import app.ui.text.SearchTextWatcher;
import app.util.RxSchedulers;

import com.draredor.mybase.common.models.model.ProductModel;
import com.draredor.mybase.common.views.customview.ClearEditText;
import com.draredor.mybase.common.views.customview.CustomActionBar;
import com.pos.mosa.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.text.Normalizer;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Current stock: every product with its stock and the quantity sold (ProductAdapter,
 * item_list_inventory), narrowed by the product code, name or barcode typed in the search box.
 */
public final class InventoryListFragment extends BaseClickFragment implements ActionBarActionHandler {
    public static final int DEFAULT_CODE = 0;
    public ProductAdapter adapter;
    /**
     * Fed by the SearchTextWatcher attached in onViewCreated. A PublishSubject replays nothing, so
     * only text emitted after the debounce chain subscribes reaches the consumer.
     */
    public final PublishSubject<String> codeSubject = PublishSubject.create();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inventory_list;
    }

    @Override
    public String getTitle() {
        return getString(R.string.inventory);
    }

    @Override
    public void setupActionBar() {
        Context context = getContext();
        // Without a context (fragment detached) the action bar is left as it is.
        if (context != null) {
            ((CustomActionBar) findViewCached(R.id.actionbar)).setup(context, new ActionBarBack(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        // With no context, no adapter is built and no search is started.
        if (context == null) {
            return;
        }
        adapter = new ProductAdapter(context, EmptyItemClickListener.INSTANCE, new EmptyStateUpdater(this));
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rcvInventory);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        ClearEditText editSearch = (ClearEditText) findViewCached(R.id.editSearch);
        editSearch.setHint(R.string.hint_search_product);
        editSearch.addTextChangedListener(new SearchTextWatcher(codeSubject));
        // Only text that stays unchanged for 300 ms is passed on, so typing "abc" quickly gives
        // one search for "abc" instead of three. debounce emits on RxJava's computation scheduler,
        // which is why observeOn moves the result back to the main thread before it touches views.
        compositeDisposable.add(codeSubject.debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductCodeConsumer(this)));
        // Fills the list once, before the user types anything.
        searchByProductCode("");
    }

    /** Lists the products whose code, name or barcode contains [code] (all of them when it is empty). */
    public final void searchByProductCode(final String code) {
        compositeDisposable.add(RxSchedulers.applySchedulers(Observable.fromCallable(new Callable<List<ProductModel>>() {
            @Override
            public List<ProductModel> call() {
                // A null code becomes "". The code is trimmed, then NFD splits accented letters
                // into a base letter plus combining marks, and the regex drops every non-ASCII
                // character: "Café " becomes "Cafe". Letters with no ASCII base are removed
                // entirely.
                String keyword = Normalizer.normalize(code != null ? code.trim() : "", Normalizer.Form.NFD)
                        .replaceAll("[^\\p{ASCII}]", "");
                return EntityModelMapper.toProductModels(SalesDataAccess.INSTANCE.searchProducts(keyword));
            }
        })).subscribe(new Consumer<List<ProductModel>>() {
            @Override
            public void accept(List<ProductModel> products) {
                // Results replace the list rather than append to it. emptyLayout runs after the
                // notify, so the empty state sees the new item count.
                adapter.items.clear();
                adapter.items.addAll(products);
                adapter.notifyDataSetChanged();
                adapter.emptyLayout.invoke();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failed query clears the list instead of leaving the previous results on
                // screen.
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                adapter.emptyLayout.invoke();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        Context context = getContext();
        if (context != null) {
            // The search box may still hold focus, so the keyboard is hidden before the view is
            // torn down.
            FragmentNavigator.hideKeyboard(context);
        }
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
