/*
 * Shows sales report totals for a chosen time range and invoice payment filter. onViewCreated
 * wires the list, the filter clicks and pull-to-refresh, then applies the saved filters.
 * applyFilter works out fromDate and toDate and the labels, then calls loadSummary. loadSummary
 * queries invoices on an IO thread and sums their amounts, and setData writes the totals and two
 * list sections on the main thread. EventBus events, received only between onStart and onStop,
 * re-run applyFilter or loadSummary, and pending loads sit in the base class disposables, which
 * onDestroyView clears.
 */
package app.report.ui;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.dateperiod.BaseFragment;
import app.ui.navigation.FragmentNavigator;
import app.data.SalesDataAccess;
import app.data.prefs.AppPreferences;
import app.util2.DateUtils;
import app.util2.MoneyFormatter;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.entities.InvoiceEntity;
import com.draredor.mybase.common.models.entities.InvoiceEntityDao;
import com.draredor.mybase.common.models.event.LiveDataEvent;
import com.draredor.mybase.common.models.event.PaymentDoneEvent;
import com.draredor.mybase.common.models.event.RefreshDataEvent;
import com.draredor.mybase.common.models.model.ReportItemModel;
import com.draredor.mybase.common.models.model.ReportModel;
import com.draredor.mybase.common.models.model.SummaryInvoice;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.ThreadMode;

public final class ReportFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Map from view id to the looked-up view; created lazily and cleared when the view or fragment
     * is destroyed, so views from an old layout are not reused.
     */
    public HashMap _$_findViewCache;
    public final int layoutResId;
    /**
     * Range bounds read by loadSummary on a background thread; a null bound, from an empty custom
     * date, makes it skip the query.
     */
    public Date fromDate;
    public Date toDate;
    public String selectedTimeText;
    /**
     * Set only when a context was available in onViewCreated; setData leaves the list alone while
     * this is null.
     */
    public ReportAdapter adapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.getDisposables().clear();
        HashMap cache = this._$_findViewCache;
        if (this._$_findViewCache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the cached view for the id, or looks it up in the root view and caches it; returns
     * null before the fragment has a view. A lookup that found nothing is stored as null, so the
     * next call looks it up again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so the subscriber methods below run only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = this.getContext();
        if (context != null) {
            this.adapter = new ReportAdapter(context);
            ((RecyclerView) this._$_findCachedViewById(R.id.rcvReport)).setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            RecyclerView rcvReport = (RecyclerView) this._$_findCachedViewById(R.id.rcvReport);
            rcvReport.setAdapter(this.adapter);
        }

        ((ImageView) this._$_findCachedViewById(R.id.imFilterTime)).setOnClickListener(this);
        ((LinearLayout) this._$_findCachedViewById(R.id.layoutFilter)).setOnClickListener(this);
        Context refreshContext = this.getContext();
        if (refreshContext != null) {
            ((SwipeRefreshLayout) this._$_findCachedViewById(R.id.refreshReport)).setColorSchemeColors(androidx.core.content.ContextCompat.getColor(refreshContext, R.color.colorRefresh));
            ((SwipeRefreshLayout) this._$_findCachedViewById(R.id.refreshReport)).setOnRefreshListener(new ReportRefreshListener(this));
        }

        AppPreferences companion = AppPreferences.Companion;
        AppPreferences preferences = AppPreferences.instance;
        // Applying the saved filters also sets the labels and starts the first summary load.
        this.applyFilter(preferences.getFilterTime(), preferences.getFilterInvoice());
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            int viewId = v.getId();
            if (viewId == R.id.imFilterTime || viewId == R.id.layoutFilter) {
                Context it = this.getContext();
                if (it != null) {
                    FragmentNavigator navigator = this.getNavigator();
                    if (navigator != null) {
                        AppPreferences companion = AppPreferences.Companion;
                        AppPreferences preferences = AppPreferences.instance;
                        int time = preferences.getFilterTime();
                        int invoice = preferences.getFilterInvoice();
                        androidx.fragment.app.Fragment filterFragment = new FilterReportFragment();
                        Bundle arguments = new Bundle();
                        arguments.putInt("filterTime", time);
                        arguments.putInt("filterInvoice", invoice);
                        filterFragment.setArguments(arguments);
                        navigator.addFragment(filterFragment, true, 1);
                    }

                    return;
                }
            }

        }
    }

    /**
     * Time code 9 means a custom range read from preferences, and any other code takes its bounds
     * from DateUtils. Codes 1 to 8 pick a fixed label and 9 builds a "dd/MM/yyyy - dd/MM/yyyy"
     * label. Invoice codes 0 to 3 pick the invoice label, and codes outside these sets leave the
     * previous text. The method ends by reloading the summary.
     */
    public final void applyFilter(int time, int invoice) {
        Object date;
        String emptyText = "";
        String dateText;
        String pattern;
        if (time == 9) {
            AppPreferences companion = AppPreferences.Companion;
            AppPreferences preferences = AppPreferences.instance;
            dateText = preferences.getCustomFromDate();
            // Stored custom dates are parsed with this pattern in the app language locale; an
            // empty string gives a null bound.
            pattern = "yyyy-MM-dd HH:mm:ss";
            boolean isEmpty;
            if (dateText.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }

            if (isEmpty) {
                date = null;
            } else {
                String language = preferences.getLanguage();
                Locale locale = new Locale(language);

                try {
                    Date parsedDate = (new SimpleDateFormat(pattern, locale)).parse(dateText);
                    date = parsedDate;
                } catch (Exception e) {
                    // A stored value that fails to parse becomes the current moment instead of a
                    // null bound, so a range is still queried.
                    date = new Date();
                }
            }
        } else {
            date = DateUtils.getStartDate(time);
        }

        this.fromDate = (Date) date;
        if (time == 9) {
            AppPreferences companion = AppPreferences.Companion;
            AppPreferences preferences = AppPreferences.instance;
            dateText = preferences.getCustomToDate();
            pattern = "yyyy-MM-dd HH:mm:ss";
            boolean isEmpty;
            if (dateText.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }

            if (isEmpty) {
                date = null;
            } else {
                String language = preferences.getLanguage();
                Locale locale = new Locale(language);

                try {
                    date = (new SimpleDateFormat(pattern, locale)).parse(dateText);
                } catch (Exception e) {
                    date = new Date();
                }
            }
        } else {
            date = DateUtils.getEndDate(time);
        }

        this.toDate = (Date) date;
        // No default branch: an unlisted time code keeps whatever label was set before.
        switch (time) {
            case 1:
                this.selectedTimeText = this.getString(R.string.today);
                break;
            case 2:
                this.selectedTimeText = this.getString(R.string.yesterday);
                break;
            case 3:
                this.selectedTimeText = this.getString(R.string.this_week);
                break;
            case 4:
                this.selectedTimeText = this.getString(R.string.last_week);
                break;
            case 5:
                this.selectedTimeText = this.getString(R.string.this_month);
                break;
            case 6:
                this.selectedTimeText = this.getString(R.string.last_month);
                break;
            case 7:
                this.selectedTimeText = this.getString(R.string.this_year);
                break;
            case 8:
                this.selectedTimeText = this.getString(R.string.last_year);
                break;
            case 9:
                // When a bound is null its side is empty, so a missing from date gives " - "
                // followed by the formatted to date.
                String rangeFormat = "%s - %s";
                Object[] rangeArgs = new Object[2];
                Date from = this.fromDate;
                String fromText;
                if (from == null) {
                    fromText = "";
                } else {
                    AppPreferences companion = AppPreferences.Companion;
                    String language = AppPreferences.instance.getLanguage();
                    Locale locale = new Locale(language);
                    String displayPattern = "dd/MM/yyyy";
                    SimpleDateFormat dateFormat = new SimpleDateFormat(displayPattern, locale);
                    fromText = dateFormat.format(from);
                }

                rangeArgs[0] = fromText;
                Date to = this.toDate;
                String toText;
                if (to != null) {
                    AppPreferences companion = AppPreferences.Companion;
                    String language = AppPreferences.instance.getLanguage();
                    Locale locale = new Locale(language);
                    String displayPattern = "dd/MM/yyyy";
                    SimpleDateFormat dateFormat = new SimpleDateFormat(displayPattern, locale);
                    toText = dateFormat.format(to);
                } else {
                    toText = emptyText;
                }

                rangeArgs[1] = toText;
                dateText = String.format(rangeFormat, rangeArgs);
                this.selectedTimeText = dateText;
        }

        TextView textView = (TextView) this._$_findCachedViewById(R.id.tvTimeSelected);
        textView.setText(this.selectedTimeText);
        // Only the label changes here; loadSummary reads the payment filter from preferences, not
        // from this argument.
        switch (invoice) {
            case 0:
                textView = (TextView) this._$_findCachedViewById(R.id.tvInvoiceType);
                textView.setText(this.getString(R.string.all_invoice));
                break;
            case 1:
                textView = (TextView) this._$_findCachedViewById(R.id.tvInvoiceType);
                textView.setText(this.getString(R.string.invoice_not_pay));
                break;
            case 2:
                textView = (TextView) this._$_findCachedViewById(R.id.tvInvoiceType);
                textView.setText(this.getString(R.string.invoice_part_payed));
                break;
            case 3:
                textView = (TextView) this._$_findCachedViewById(R.id.tvInvoiceType);
                textView.setText(this.getString(R.string.invoice_payed));
        }

        this.loadSummary();
    }

    /**
     * Reads fromDate and toDate when the callable runs, not when it is built, so it uses the
     * latest values set by applyFilter.
     */
    public final void loadSummary() {
        io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
        Callable<SummaryInvoice> summaryCallable = new Callable<SummaryInvoice>() {
            @Override
            public SummaryInvoice call() {
                ReportFragment fragment = ReportFragment.this;
                Date from = fragment.fromDate;
                Date to = fragment.toDate;
                SummaryInvoice summary = new SummaryInvoice();
                List<InvoiceEntity> invoices = null;
                if (from != null && to != null) {
                    SalesDataAccess database = SalesDataAccess.INSTANCE;
                    AppPreferences companion = AppPreferences.Companion;
                    int invoiceFilter = AppPreferences.instance.getFilterInvoice();
                    // Stored payment status for the chosen invoice filter; null keeps every status
                    String paymentStatus;
                    if (invoiceFilter == 1) {
                        paymentStatus = "0";
                    } else if (invoiceFilter == 2) {
                        paymentStatus = "2";
                    } else if (invoiceFilter == 3) {
                        paymentStatus = "1";
                    } else {
                        paymentStatus = null;
                    }

                    // Locks the shared database object, so these queries run one at a time with
                    // any other code that locks the same instance.
                    synchronized (database) {
                        try {
                            if (paymentStatus == null) {
                                InvoiceEntityDao dao = database.getInvoiceEntityDao();
                                org.greenrobot.greendao.query.QueryBuilder<InvoiceEntity> builder = dao.queryBuilder();
                                // Every query keeps only rows with AccountId 1 and Status "3"
                                // whose InvoiceDate lies between the bounds, newest first.
                                org.greenrobot.greendao.query.WhereCondition accountCondition = InvoiceEntityDao.Properties.AccountId.eq(1L);
                                org.greenrobot.greendao.query.WhereCondition[] conditions = new org.greenrobot.greendao.query.WhereCondition[2];
                                conditions[0] = InvoiceEntityDao.Properties.Status.eq("3");
                                org.greenrobot.greendao.Property invoiceDate = InvoiceEntityDao.Properties.InvoiceDate;
                                conditions[1] = invoiceDate.between(from, to);
                                builder.where(accountCondition, conditions);
                                builder.orderDesc(invoiceDate);
                                invoices = builder.list();
                            } else {
                                InvoiceEntityDao dao = database.getInvoiceEntityDao();
                                org.greenrobot.greendao.query.QueryBuilder<InvoiceEntity> builder = dao.queryBuilder();
                                org.greenrobot.greendao.query.WhereCondition accountCondition = InvoiceEntityDao.Properties.AccountId.eq(1L);
                                org.greenrobot.greendao.query.WhereCondition[] conditions = new org.greenrobot.greendao.query.WhereCondition[3];
                                conditions[0] = InvoiceEntityDao.Properties.Status.eq("3");
                                conditions[1] = InvoiceEntityDao.Properties.PaymentStatus.eq(paymentStatus);
                                org.greenrobot.greendao.Property invoiceDate = InvoiceEntityDao.Properties.InvoiceDate;
                                conditions[2] = invoiceDate.between(from, to);
                                builder.where(accountCondition, conditions);
                                builder.orderDesc(invoiceDate);
                                invoices = builder.list();
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                if (invoices != null && !invoices.isEmpty()) {
                    for (InvoiceEntity entity : invoices) {
                        // Each amount goes through doubleValue and its string form before becoming
                        // a BigDecimal, so a value of 0.1 adds exactly 0.1 rather than the binary
                        // expansion of the double.
                        BigDecimal profitAmount = summary.getProfitAmount().add(new BigDecimal(String.valueOf(entity.getProfitAmount().doubleValue())));
                        summary.setProfitAmount(profitAmount);
                        BigDecimal revenueAmount = summary.getRevenueAmount().add(new BigDecimal(String.valueOf(entity.getAmount().doubleValue())));
                        summary.setRevenueAmount(revenueAmount);
                        // The invoice count rises by one per returned row.
                        BigDecimal numberInvoice = summary.getNumberInvoice().add(BigDecimal.ONE);
                        summary.setNumberInvoice(numberInvoice);
                        BigDecimal reductionAmount = summary.getReductionAmount().add(new BigDecimal(String.valueOf(entity.getReductionAmount().doubleValue())));
                        summary.setReductionAmount(reductionAmount);
                        BigDecimal productWholeAmount = summary.getProductWholeAmount().add(new BigDecimal(String.valueOf(entity.getWholeAmount().doubleValue())));
                        summary.setProductWholeAmount(productWholeAmount);
                        BigDecimal saleAmount = summary.getSaleAmount().add(new BigDecimal(String.valueOf(entity.getSaleAmount().doubleValue())));
                        summary.setSaleAmount(saleAmount);
                        BigDecimal taxAmount = summary.getTaxAmount().add(new BigDecimal(String.valueOf(entity.getTaxAmount().doubleValue())));
                        summary.setTaxAmount(taxAmount);
                        BigDecimal cashAmount = summary.getCashAmount().add(new BigDecimal(String.valueOf(entity.getCashAmount().doubleValue())));
                        summary.setCashAmount(cashAmount);
                        BigDecimal bankAmount = summary.getBankAmount().add(new BigDecimal(String.valueOf(entity.getBankAmount().doubleValue())));
                        summary.setBankAmount(bankAmount);
                        BigDecimal customerLoanAmount = summary.getCustomerLoanAmount().add(new BigDecimal(String.valueOf(entity.getLoanAmount().doubleValue())));
                        summary.setCustomerLoanAmount(customerLoanAmount);
                    }
                }

                return summary;
            }
        };
        // The work runs on the IO scheduler and the result arrives on the main thread. The
        // subscription is kept in the disposables so onDestroyView can cancel it.
        disposables.add(io.reactivex.Observable.fromCallable(summaryCallable).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                // Runs after success or error, so the pull-to-refresh spinner always stops.
                SwipeRefreshLayout refreshReport = (SwipeRefreshLayout) ReportFragment.this._$_findCachedViewById(R.id.refreshReport);
                refreshReport.setRefreshing(false);
            }
        }).subscribe(new io.reactivex.functions.Consumer<SummaryInvoice>() {
            @Override
            public final void accept(SummaryInvoice it) {
                ReportFragment fragment = ReportFragment.this;
                fragment.setData(it);
            }
        }, ErrorConsumer.INSTANCE));
    }

    /**
     * Profit and revenue go to the header views, then the adapter's items are replaced by two
     * sections: invoice figures (count, sale, tax, reduction, revenue, whole amount) and payments
     * (cash, bank, customer loan).
     */
    private final void setData(SummaryInvoice summary) {
        TextView tvProfit = (TextView) this._$_findCachedViewById(R.id.tvProfit);
        BigDecimal amount = summary.getProfitAmount();
        tvProfit.setText(MoneyFormatter.format(amount));
        TextView tvRevenue = (TextView) this._$_findCachedViewById(R.id.tvRevenue);
        amount = summary.getRevenueAmount();
        tvRevenue.setText(MoneyFormatter.format(amount));
        ReportAdapter reportAdapter = this.adapter;
        if (reportAdapter != null) {
            ArrayList sections = new ArrayList();
            String title = this.getString(R.string.title_report_invoice);
            ArrayList invoiceItems = new ArrayList();
            String label = this.getString(R.string.report_number_invoice);
            amount = summary.getNumberInvoice();
            invoiceItems.add(new ReportItemModel(label, amount));
            label = this.getString(R.string.report_total_invoice);
            amount = summary.getSaleAmount();
            invoiceItems.add(new ReportItemModel(label, amount));
            label = this.getString(R.string.report_tax);
            amount = summary.getTaxAmount();
            invoiceItems.add(new ReportItemModel(label, amount));
            label = this.getString(R.string.report_reduction);
            amount = summary.getReductionAmount();
            invoiceItems.add(new ReportItemModel(label, amount));
            label = this.getString(R.string.report_sale_amount);
            amount = summary.getRevenueAmount();
            invoiceItems.add(new ReportItemModel(label, amount));
            label = this.getString(R.string.report_whole_amount);
            amount = summary.getProductWholeAmount();
            invoiceItems.add(new ReportItemModel(label, amount));
            sections.add(new ReportModel(title, 0, invoiceItems));
            title = this.getString(R.string.title_report_payment);
            ArrayList paymentItems = new ArrayList();
            label = this.getString(R.string.report_payment_cash);
            amount = summary.getCashAmount();
            paymentItems.add(new ReportItemModel(label, amount));
            label = this.getString(R.string.report_payment_bank);
            amount = summary.getBankAmount();
            paymentItems.add(new ReportItemModel(label, amount));
            label = this.getString(R.string.loan_customer);
            amount = summary.getCustomerLoanAmount();
            paymentItems.add(new ReportItemModel(label, amount));
            sections.add(new ReportModel(title, 1, paymentItems));
            // Clearing first makes each load replace the sections instead of appending duplicates.
            reportAdapter.items.clear();
            if (!sections.isEmpty()) {
                reportAdapter.items.addAll(sections);
            }

            // Tells the adapter's observers that the whole data set changed
            reportAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public int getLayoutId() {
        // The layout chosen in the constructor.
        return this.layoutResId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HashMap cache = this._$_findViewCache;
        if (this._$_findViewCache != null) {
            cache.clear();
        }

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveDataEvent(LiveDataEvent liveDataEvent) {
        Number filterTime = liveDataEvent.getCurrentTimeReport();
        if (filterTime != null) {
            int time = filterTime.intValue();
            Integer filterInvoice = liveDataEvent.getCurrentInvoiceType();
            int invoice;
            if (filterInvoice != null) {
                invoice = filterInvoice.intValue();
            } else {
                invoice = 0;
            }

            this.applyFilter(time, invoice);
        }

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPaymentDone(PaymentDoneEvent paymentDoneEvent) {
        if (paymentDoneEvent.isDone()) {
            this.loadSummary();
        }

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshDataEvent(RefreshDataEvent refreshDataEvent) {
        if (refreshDataEvent.isRefresh()) {
            this.loadSummary();
        }

    }

    public ReportFragment() {
        // The fragment's layout, returned by getLayoutId.
        this.layoutResId = R.layout.fragment_report;
    }
}
