/*
 * Shows a paged inventory report for the date range, product, category and type taken from the
 * fragment arguments, with one header per day carrying that day's summed amount. onResume starts
 * the first load, and ScrollLoadListener raises page and loads again at the bottom of the scroll
 * view. Each load fetches 20 entries, builds a grouped copy of the adapter's list, and the
 * subscriber swaps that copy into the adapter and notifies only the rows that changed. The
 * grouping fields persist across loads, so a day split over two pages keeps one header and one
 * running total.
 */
package app.inventory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SalesDataAccess;
import app.data.prefs.AppPreferences;
import app.ui.dateperiod.BaseClickFragment;
import app.util.RxSchedulers;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.entities.InventoryEntity;
import com.draredor.mybase.common.models.model.InventoryGroup;
import com.draredor.mybase.common.views.customview.EmptyLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class InventoryReportFragment extends BaseClickFragment {
    public static final int DEFAULT_VALUE = 0;
    public InventoryAdapter adapter;
    public long fromDate;
    /**
     * Set from subscription until the load finishes; ScrollLoadListener does not start a load
     * while it is set, so the same page is not requested twice.
     */
    public boolean loading;
    public boolean firstLoad = true;
    /**
     * Cleared once a page comes back null or empty; after that, scrolling no longer asks for
     * pages.
     */
    public boolean hasMore = true;
    /**
     * Running amount of the current day group, kept at scale 2 with RoundingMode.UP while entries
     * of the same day are added.
     */
    public BigDecimal totalAmount = BigDecimal.ZERO;
    /**
     * Date label of the last group written; it starts empty, so the first entry with a date opens
     * a header.
     */
    public String lastGroupKey = "";
    /**
     * Position of the current day's header in the item list, overwritten when that day gets more
     * entries.
     */
    public int groupStartIndex;
    /**
     * Item count before the page being loaded, used as the start of the inserted range.
     */
    public int loadedCount;
    /**
     * Header position that was current before this page; it is notified as changed because its
     * total may have grown.
     */
    public int shownGroupIndex;
    public long toDate;

    public String productCode;
    public String categoryCode;
    public int reportType;

    /**
     * Zero-based page index passed to the query; ScrollLoadListener raises it before each further
     * load.
     */
    public int page;
    /** The items with the last loaded page, handed to the adapter on the main thread. */
    public ArrayList<Object> pageItems;

    /**
     * Views looked up by id, filled by findViewCached and emptied in onDestroyView so no view of a
     * destroyed layout is returned.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {

            // Missing keys read as 0 from getLong, and the checks below replace that 0.
            this.fromDate = bundle2.getLong("fromDate");
            this.toDate = bundle2.getLong("toDate");

            // Without a start date, use the start of today
            if (this.fromDate == 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                Date time = calendar.getTime();
                this.fromDate = time.getTime();
            }

            // Without an end date, use the end of today
            if (this.toDate == 0) {
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(11, 23);
                calendar2.set(12, 59);
                calendar2.set(13, 59);
                Date time2 = calendar2.getTime();
                this.toDate = time2.getTime();
            }

            // The codes stay null when absent and are passed to the query as they are.
            this.productCode = bundle2.getString("productModel");
            this.categoryCode = bundle2.getString("productCategoryModel");
            this.reportType = bundle2.getInt("type");
        }
    }

    /**
     * Looks a view up under the root only when it is not cached yet. It returns null while the
     * fragment has no view. A null lookup is stored, so the next call looks it up again.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // app.ui.dateperiod.BaseClickFragment
    public int getLayoutId() {
        return R.layout.fragment_page_inventory;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first page is loaded only on the first call
        if (this.firstLoad) {
            // The flag is cleared first, so coming back to this fragment keeps the loaded pages
            // instead of reloading page 0.
            this.firstLoad = false;
            loadInventory();
        }
    }

    public final void loadInventory() {
        // Without a context no load starts and loading stays false.
        if (getContext() == null) {
            return;
        }
        CompositeDisposable disposables = getDisposables();
        Callable<List<InventoryEntity>> inventoryEntityListCallable = new Callable<List<InventoryEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<InventoryEntity> call() {
                Date date;
                Date date2;
                // The long fields are boxed here, so the null checks never hold; a value of 0
                // falls back to the current time.
                Long l = InventoryReportFragment.this.fromDate;
                if (l == null || l.longValue() == 0) {
                    date = new Date();
                } else {
                    date = new Date(l.longValue());
                }
                Long l2 = InventoryReportFragment.this.toDate;
                if (l2 == null || l2.longValue() == 0) {
                    date2 = new Date();
                } else {
                    date2 = new Date(l2.longValue());
                }
                List<InventoryEntity> inventoryEntries = null;
                try {
                    InventoryReportFragment report = InventoryReportFragment.this;
                    // Fetches one page of 20 entries. Any exception is swallowed and leaves the
                    // list null, which the subscriber treats as the end of the data rather than as
                    // an error.
                    inventoryEntries = SalesDataAccess.INSTANCE.getInventoryEntries(date, date2, report.productCode, report.categoryCode, report.reportType, report.page, 20);

                } catch (Exception unused) {
                }

                List<InventoryEntity> list = inventoryEntries;
                InventoryAdapter inventoryAdapter = InventoryReportFragment.this.adapter;
                // The grouping works on a copy, so the adapter's own list does not change until
                // the subscriber swaps the copy in.
                ArrayList<Object> items = inventoryAdapter != null ? inventoryAdapter.items : null;
                if (items == null) {
                    items = new ArrayList<>();
                }
                // the page is grouped into a copy; the adapter takes it on the main thread
                items = new ArrayList<>(items);
                InventoryReportFragment.this.pageItems = items;
                // loadedCount and shownGroupIndex record the state before this page, so the
                // subscriber can tell old rows from new ones.
                InventoryReportFragment.this.loadedCount = items.size();
                InventoryReportFragment.this.shownGroupIndex = InventoryReportFragment.this.groupStartIndex;
                if (list != null) {
                    for (InventoryEntity inventory : list) {
                        Date regDate = inventory.getRegDate();
                        String calendarDate;
                        if (regDate == null) {
                            calendarDate = "";
                        } else {
                            Locale locale = new Locale(AppPreferences.INSTANCE.getLanguage());
                            calendarDate = new SimpleDateFormat("EEEE, dd/MM/yyyy", locale).format(regDate);
                        }
                        BigDecimal bigDecimal = BigDecimal.ZERO;
                        Double amount = inventory.getAmount();
                        if (amount != null) {
                            // Building from the double's decimal string keeps a value such as 0.1
                            // exact instead of its binary expansion.
                            bigDecimal = new BigDecimal(String.valueOf(amount.doubleValue()));
                        }
                        InventoryReportFragment report = InventoryReportFragment.this;
                        // The amount is added before the day check, so for a new day this sum is
                        // discarded and the total restarts at the entry's amount.
                        BigDecimal add = report.totalAmount.add(bigDecimal);
                        BigDecimal scale = add.setScale(2, RoundingMode.UP);
                        report.totalAmount = scale;
                        // Entries are grouped by day: a new day adds a header, the same day updates the header's total
                        if (!Intrinsics.areEqual(calendarDate, InventoryReportFragment.this.lastGroupKey)) {
                            InventoryReportFragment.this.groupStartIndex = items.size();
                            InventoryReportFragment.this.lastGroupKey = calendarDate;
                            InventoryReportFragment.this.totalAmount = bigDecimal;
                            InventoryGroup groupModel = new InventoryGroup(calendarDate, bigDecimal);
                            items.add(groupModel);
                        } else {
                            InventoryReportFragment report2 = InventoryReportFragment.this;
                            InventoryGroup groupModel2 = new InventoryGroup(report2.lastGroupKey, report2.totalAmount);
                            int groupIndex = InventoryReportFragment.this.groupStartIndex;
                            // A page that continues the previous day replaces that day's header at
                            // its old position instead of adding a second one.
                            items.set(groupIndex, groupModel2);
                        }
                        items.add(inventory);
                    }
                }
                // The raw page is returned so the subscriber can detect the end of the data from
                // it, while the grouped rows travel through pageItems.
                return list;
            }
        };
        Observable<List<InventoryEntity>> observable = Observable.fromCallable(inventoryEntityListCallable);
        // doOnSubscribe sets loading before the work starts. doFinally clears it and hides the
        // loading layout after both success and error.
        disposables.add(RxSchedulers.applySchedulers(observable).doOnSubscribe(new Consumer<Disposable>() {
            @Override // io.reactivex.functions.Consumer
            public void accept(Disposable disposable) {
                InventoryReportFragment.this.loading = true;
            }
        }).doFinally(new Action() {
            @Override // io.reactivex.functions.Action
            public final void run() {
                InventoryReportFragment report2 = InventoryReportFragment.this;
                report2.loading = false;
                LinearLayout layoutLoading = (LinearLayout) report2.findViewCached(R.id.layoutLoading);
                layoutLoading.setVisibility(8);
            }
        }).subscribe(new Consumer<List<InventoryEntity>>() {
            @Override // io.reactivex.functions.Consumer
            public void accept(List<InventoryEntity> list) {
                // The grouped copy replaces the contents of the adapter's list in place, so the
                // adapter keeps reading the same list object.
                if (InventoryReportFragment.this.adapter != null && InventoryReportFragment.this.pageItems != null) {
                    InventoryReportFragment.this.adapter.items.clear();
                    InventoryReportFragment.this.adapter.items.addAll(InventoryReportFragment.this.pageItems);
                }
                // The empty state is shown only when the adapter exists and holds no rows after
                // the swap; otherwise the list is made visible.
                InventoryReportFragment.this.showEmptyState(InventoryReportFragment.this.adapter != null && InventoryReportFragment.this.adapter.getItemCount() == 0, false);
                if (list == null || list.isEmpty()) {
                    // An empty page stops further loads, and rows from earlier pages stay shown.
                    InventoryReportFragment.this.hasMore = false;
                    return;
                }
                InventoryAdapter inventoryAdapter = InventoryReportFragment.this.adapter;
                if (inventoryAdapter != null) {
                    int i = InventoryReportFragment.this.loadedCount;
                    // the last day already shown may have got more rows: its header's total changed
                    if (i > 0) inventoryAdapter.notifyItemChanged(InventoryReportFragment.this.shownGroupIndex);
                    // Example: with 5 rows before and a page adding one header and 3 entries there
                    // are 9 rows, so 4 rows starting at position 5 are reported as inserted.
                    inventoryAdapter.notifyItemRangeInserted(i, inventoryAdapter.getItemCount() - InventoryReportFragment.this.loadedCount);
                }
            }
        }, new Consumer<Throwable>() {
            @Override // io.reactivex.functions.Consumer
            public void accept(Throwable th) {
                // Errors from the stream show the error text in the empty layout and hide the
                // list; hasMore is left unchanged.
                InventoryReportFragment.this.showEmptyState(true, true);
            }
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        Context context = getContext();
        if (context != null) {

            // A new adapter is created each time the view is created, while the paging and
            // grouping fields keep their values.
            this.adapter = new InventoryAdapter(context, new InventoryEntityHandler(this));
            RecyclerView rcvReportInventory = (RecyclerView) findViewCached(R.id.rcvReportInventory);
            rcvReportInventory.setLayoutManager(new LinearLayoutManager(context));
            RecyclerView rcvReportInventory2 = (RecyclerView) findViewCached(R.id.rcvReportInventory);
            rcvReportInventory2.setAdapter(this.adapter);
            ((RecyclerView) findViewCached(R.id.rcvReportInventory)).setItemAnimator(null);
        }
        ((NestedScrollView) findViewCached(R.id.scrollView)).setOnScrollChangeListener(new ScrollLoadListener(this));
    }

    /**
     * Switches between the list and the empty layout. isError only chooses which message is shown,
     * and only when isEmpty is true.
     */
    public final void showEmptyState(boolean isEmpty, boolean isError) {
        if (!isEmpty) {
            EmptyLayout layoutEmpty = (EmptyLayout) findViewCached(R.id.layoutEmpty);
            layoutEmpty.setVisibility(8);
            RecyclerView rcvReportInventory = (RecyclerView) findViewCached(R.id.rcvReportInventory);
            rcvReportInventory.setVisibility(0);
            return;
        }
        EmptyLayout layoutEmpty2 = (EmptyLayout) findViewCached(R.id.layoutEmpty);
        layoutEmpty2.setVisibility(0);
        EmptyLayout emptyLayout = (EmptyLayout) findViewCached(R.id.layoutEmpty);
        String message = isError ? getString(R.string.error_load_data) : getString(R.string.empty_data);
        emptyLayout.setTextEmpty(message);
        RecyclerView rcvReportInventory2 = (RecyclerView) findViewCached(R.id.rcvReportInventory);
        rcvReportInventory2.setVisibility(8);
    }


}
