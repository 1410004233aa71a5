/*
 * Shows the inventory summary for a date period, filtered by an optional category and product. The
 * spinner chain of CategorySelectListener, CategoryProductsCallable, ProductListConsumer and
 * SummaryProductSelectListener writes selectedCategory and selectedProduct back here and calls
 * loadSummary. A SearchEvent restarts that chain with pendingProductSelection set, so the searched
 * product is selected once its list arrives. The two ignore flags absorb the first spinner
 * callback after each rebind. compositeDisposable, cleared in onDestroyView, owns every running
 * load.
 */
package app.inventory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.EntityModelMapper;
import app.data.SalesDataAccess;
import app.search.SearchFragment;
import app.ui.actionbar.ActionBarActionHandler;
import app.ui.actionbar.ActionBarAdd;
import app.ui.dateperiod.DatePeriodFragment;
import app.ui.navigation.FragmentNavigator;
import app.ui.navigation.util.KeyboardUtils;
import app.util.RxSchedulers;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.entities.ProductCategoryEntityDao;
import com.draredor.mybase.common.models.event.SearchEvent;
import com.draredor.mybase.common.models.model.ProductCategoryModel;
import com.draredor.mybase.common.models.model.ProductModel;
import com.draredor.mybase.common.models.model.SummaryInventory;
import com.draredor.mybase.common.views.customview.CustomActionBar;
import com.draredor.mybase.common.views.customview.EmptyLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the inventory summary report for a selected period
 * and optional product/category filters.
 *
 * Filters UI:
 * - Date period
 * - Spinner category
 * - Spinner product
 * - Use [app.search.SearchFragment] to set a specific product
 */
public final class SummaryInventoryFragment extends DatePeriodFragment implements ActionBarActionHandler {

    public static final int DEFAULT_POSITION = 0;

    /** Currently selected product (from search or spinner). */
    public ProductModel selectedProduct;
    /** Currently selected category. */
    public ProductCategoryModel selectedCategory;
    /** Adapter displaying a product spinner. */
    public ProductSpinnerAdapter productAdapter;
    /** Adapter for the summary list. */
    public SummaryInventoryAdapter summaryAdapter;
    /** Pending flag when selecting a searched product to reload summaries. */
    public boolean pendingProductSelection = false;
    /**
     * Maps view ids to views found under getView(). Entries belong to the current view hierarchy
     * and are dropped in onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * The layout resource is fixed in the constructor and returned by getLayoutId.
     */
    public final int layoutRes;
    /** Ignore flags to prevent initial selection from triggering reload. */
    public boolean ignoreCategorySelection = true;
    /**
     * Consumed by SummaryProductSelectListener, and raised again by ProductListConsumer before
     * each product adapter rebind.
     */
    public boolean ignoreProductSelection = true;

    @Override
    public void onBack() {
        FragmentNavigator navigator = getNavigator();
        if (navigator != null) {
            navigator.popBackStackIfPossible();
        }
    }

    /**
     * Returns the cached view for id, looking it up under the root view on a miss. With no root
     * view it returns null without caching, so callers that cast and dereference the result need
     * the view to exist.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        if (context != null) {
            // Binding categories raises ignoreCategorySelection, so the spinner's first callback
            // only loads products. The summary then comes from the loadSummary call at the end of
            // this method.
            loadCategories();
            summaryAdapter = new SummaryInventoryAdapter(context);
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rcvReportSummary);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            ((RecyclerView) _$_findCachedViewById(R.id.rcvReportSummary)).setHasFixedSize(true);
            RecyclerView recyclerView1 = (RecyclerView) _$_findCachedViewById(R.id.rcvReportSummary);
            recyclerView1.setAdapter(summaryAdapter);
        }
        ((LinearLayout) _$_findCachedViewById(R.id.layoutSelectTime)).setOnClickListener(this);
        TextView tvTime = (TextView) _$_findCachedViewById(R.id.tvTime);
        tvTime.setText(buildPeriodLabel(1, null, null));
        loadSummary();
    }

    /** Load and bind categories to spinner including a default item. */
    public final void loadCategories() {
        Context context = getContext();
        if (context != null) {
            // Raised before the new adapter is set, so CategorySelectListener neither clears
            // selectedProduct nor reloads the summary on its first callback.
            ignoreCategorySelection = true;
            List<ProductCategoryModel> categories = null;
            try {
                SalesDataAccess dataAccess = SalesDataAccess.INSTANCE;
                List entities;
                // The DAO query runs while holding the lock of the SalesDataAccess instance.
                synchronized (dataAccess) {
                    ProductCategoryEntityDao dao = dataAccess.getProductCategoryDao();
                    QueryBuilder queryBuilder = dao.queryBuilder();
                    WhereCondition condition = ProductCategoryEntityDao.Properties.AccountId.eq(1L);
                    WhereCondition[] moreConditions = new WhereCondition[0];
                    queryBuilder.where(condition, moreConditions);
                    entities = queryBuilder.list();
                }
                categories = EntityModelMapper.toCategoryModels(entities);
            } catch (Exception e) {}
            // A failed query leaves categories null, which becomes an empty list, so the spinner
            // still shows the hint alone.
            ArrayList<ProductCategoryModel> list = categories instanceof ArrayList ? (ArrayList<ProductCategoryModel>) categories : null;
            if (list == null) {
                list = new ArrayList<>();
            }
            ProductCategoryModel hint = new ProductCategoryModel();
            hint.setName(getString(R.string.product_category));
            // The hint sits at index 0, which CategorySelectListener maps to a null category, so
            // all products are loaded.
            list.add(0, hint);
            AppCompatSpinner spinner = (AppCompatSpinner) _$_findCachedViewById(R.id.spProductCategory);
            spinner.setAdapter(new CategorySpinnerAdapter(context, list));
            AppCompatSpinner spinner1 = (AppCompatSpinner) _$_findCachedViewById(R.id.spProductCategory);
            spinner1.setOnItemSelectedListener(new CategorySelectListener(list, this));
        }
    }

    @Override
    public void onAction(int ActionResId) {
        // Any action id opens SearchFragment, with this fragment as its target and a null search
        // argument.
        Fragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search", null);
        fragment.setArguments(bundle);
        fragment.setTargetFragment(this, 0);
        FragmentNavigator navigator = getNavigator();
        if (navigator != null) {
            navigator.addFragment(fragment, false, 3);
        }
    }

    /**
     * Load summaries based on current filters. Shows loading state and handles
     * error/empty state accordingly.
     */
    public final void loadSummary() {
        if (getContext() != null) {
            CompositeDisposable disposables = compositeDisposable;
            Callable callable = new Callable() {
                @Override
                public Object call() {
                    // Period and filters are read when the callable runs, not when loadSummary is
                    // called, so the latest selections apply.
                    long startTime = SummaryInventoryFragment.this.getPeriodStart().getTime();
                    long endTime = SummaryInventoryFragment.this.getPeriodEnd().getTime();
                    ProductModel product = SummaryInventoryFragment.this.selectedProduct;
                    List<SummaryInventory> list = null;
                    // A missing product or category passes a null id to getSummaryInventory.
                    String productId = product != null ? product.getId() : null;
                    ProductCategoryModel category = SummaryInventoryFragment.this.selectedCategory;
                    String categoryId = category != null ? category.getProductCategoryId() : null;
                    try {
                        list = SalesDataAccess.INSTANCE.getSummaryInventory(startTime, endTime, productId, categoryId);
                    } catch (Exception e) {}
                    return list;
                }
            };
            Observable observable = Observable.fromCallable(callable);
            // doFinally hides the loading layout after either success or error.
            disposables.add(RxSchedulers.applySchedulers(observable).doFinally(new Action() {
                @Override
                public final void run() {
                    LinearLayout layoutLoading = (LinearLayout) SummaryInventoryFragment.this._$_findCachedViewById(R.id.layoutLoading);
                    layoutLoading.setVisibility(View.GONE);
                }
            }).subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    Collection collection = (List) o;
                    // An empty result shows the empty-data text and hides the list.
                    boolean isEmpty = collection == null || collection.isEmpty();
                    SummaryInventoryFragment.this.showEmptyState(isEmpty, false);
                    SummaryInventoryAdapter adapter = SummaryInventoryFragment.this.summaryAdapter;
                    if (adapter != null) {
                        // Items are replaced wholesale rather than merged, so each load reflects
                        // only the current filters.
                        adapter.items.clear();
                        if (collection != null && !collection.isEmpty()) {
                            adapter.items.addAll(collection);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    // Any failure shows the error text in the empty layout and hides the list.
                    SummaryInventoryFragment.this.showEmptyState(true, true);
                }
            }, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSearchEvent(SearchEvent searchEvent) {
        ProductModel product = searchEvent.getProductModel();
        // Flag and product are set before loadCategories. When the rebuilt chain delivers the
        // product list, ProductListConsumer reselects this product and reloads the summary.
        // CategorySelectListener's ignored first callback leaves selectedProduct intact.
        pendingProductSelection = true;
        selectedProduct = product;
        loadCategories();
    }

    public SummaryInventoryFragment() {
        super();
        layoutRes = R.layout.fragment_report_summary_inventory;
    }

    /**
     * Called from onDestroyView. Only the entries are discarded; the map itself is kept for reuse.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void setupActionBar() {
        Context context = getContext();
        if (context != null) {
            CustomActionBar actionBar = (CustomActionBar) _$_findCachedViewById(R.id.actionbar);
            actionBar.setup(context, new ActionBarAdd(this));
        }
    }

    @Override
    public int getLayoutId() {
        return layoutRes;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the disposables stops pending loads from touching views of the destroyed
        // hierarchy.
        compositeDisposable.clear();
        Context context = getContext();
        if (context != null) {
            KeyboardUtils.hideKeyboard(context);
        }
        // Cached views belong to the destroyed hierarchy, so the cache is emptied before a new
        // view is created.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewClicked(View view) {
        if (Objects.equals(view, (LinearLayout) _$_findCachedViewById(R.id.layoutSelectTime))) {
            showPeriodPicker(2);
        }
    }

    @Override
    public void onPeriodChanged(int type, String startDate, String endDate) {
        TextView tvTime = (TextView) _$_findCachedViewById(R.id.tvTime);
        tvTime.setText(buildPeriodLabel(type, startDate, endDate));
        // A new period keeps the current category and product filters and reloads with them.
        loadSummary();
    }

    @Override
    public String getTitle() {
        return getString(R.string.stock_summary_report);
    }

    /**
     * isError only chooses which message is shown, and it matters only when isEmpty is true.
     */
    public final void showEmptyState(boolean isEmpty, boolean isError) {
        if (!isEmpty) {
            EmptyLayout layoutEmpty = (EmptyLayout) _$_findCachedViewById(R.id.layoutEmpty);
            layoutEmpty.setVisibility(View.GONE);
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rcvReportSummary);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            EmptyLayout layoutEmpty = (EmptyLayout) _$_findCachedViewById(R.id.layoutEmpty);
            layoutEmpty.setVisibility(View.VISIBLE);
            EmptyLayout layoutEmpty1 = (EmptyLayout) _$_findCachedViewById(R.id.layoutEmpty);
            String text;
            if (isError) {
                text = getString(R.string.error_load_data);
            } else {
                text = getString(R.string.empty_data);
            }
            layoutEmpty1.setTextEmpty(text);
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rcvReportSummary);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
