package app.report.ui;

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
import app.data.db.DatabaseHelper;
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
    public static final int COMPANION;
    public HashMap _$_findViewCache;
    public final int layoutResId;
    public Date fromDate;
    public Date toDate;
    public String selectedTimeText;
    public ReportAdapter adapter;

    static {
        COMPANION = 0;
    }

    @Override
    public void X() {
        super.X();
        this.getDisposables().h();
        HashMap cache = this._$_findViewCache;
        if (this._$_findViewCache != null) {
            cache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View rootView = this.K;
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void j0() {
        this.I = true;
        t.a.a.c.b().j(this);
    }

    @Override
    public void k0() {
        t.a.a.c.b().l(this);
        this.I = true;
    }

    @Override
    public void m0(View view, Bundle savedInstanceState) {
        super.m0(view, savedInstanceState);
        Context context = this.j();
        if (context != null) {
            this.adapter = new ReportAdapter(context);
            ((RecyclerView) this._$_findCachedViewById(R.id.rcvReport)).setLayoutManager(new LinearLayoutManager(1, false));
            RecyclerView rcvReport = (RecyclerView) this._$_findCachedViewById(R.id.rcvReport);
            rcvReport.setAdapter(this.adapter);
        }

        ((ImageView) this._$_findCachedViewById(R.id.imFilterTime)).setOnClickListener(this);
        ((LinearLayout) this._$_findCachedViewById(R.id.layoutFilter)).setOnClickListener(this);
        Context refreshContext = this.j();
        if (refreshContext != null) {
            ((SwipeRefreshLayout) this._$_findCachedViewById(R.id.refreshReport)).setColorSchemeColors(j.i.c.a.b(refreshContext, R.color.colorRefresh));
            ((SwipeRefreshLayout) this._$_findCachedViewById(R.id.refreshReport)).setOnRefreshListener(new ReportRefreshListener(this));
        }

        AppPreferences companion = AppPreferences.Companion;
        AppPreferences preferences = AppPreferences.instance;
        this.applyFilter(preferences.getFilterTime(), preferences.getFilterInvoice());
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            int viewId = v.getId();
            if (viewId == R.id.imFilterTime || viewId == R.id.layoutFilter) {
                Context it = this.j();
                if (it != null) {
                    FragmentNavigator navigator = this.navigator;
                    if (navigator != null) {
                        AppPreferences companion = AppPreferences.Companion;
                        AppPreferences preferences = AppPreferences.instance;
                        int time = preferences.getFilterTime();
                        int invoice = preferences.getFilterInvoice();
                        j.n.b.m_2 filterFragment = new FilterReportFragment();
                        Bundle arguments = new Bundle();
                        arguments.putInt("filterTime", time);
                        arguments.putInt("filterInvoice", invoice);
                        filterFragment.z0(arguments);
                        navigator.showFragment(filterFragment, true, 1);
                    }

                    return;
                }
            }

        }
    }

    public final void applyFilter(int time, int invoice) {
        Object date;
        String emptyText = "";
        String dateText;
        String pattern;
        if (time == 9) {
            AppPreferences companion = AppPreferences.Companion;
            AppPreferences preferences = AppPreferences.instance;
            dateText = preferences.getCustomFromDate();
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
        switch (time) {
            case 1:
                this.selectedTimeText = this.E(R.string.today);
                break;
            case 2:
                this.selectedTimeText = this.E(R.string.yesterday);
                break;
            case 3:
                this.selectedTimeText = this.E(R.string.this_week);
                break;
            case 4:
                this.selectedTimeText = this.E(R.string.last_week);
                break;
            case 5:
                this.selectedTimeText = this.E(R.string.this_month);
                break;
            case 6:
                this.selectedTimeText = this.E(R.string.last_month);
                break;
            case 7:
                this.selectedTimeText = this.E(R.string.this_year);
                break;
            case 8:
                this.selectedTimeText = this.E(R.string.last_year);
                break;
            case 9:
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
                dateText = b.c.b.a.a.p(rangeArgs, 2, rangeFormat, "java.lang.String.format(format, *args)");
                this.selectedTimeText = dateText;
        }

        TextView textView = (TextView) this._$_findCachedViewById(R.id.tvTimeSelected);
        textView.setText(this.selectedTimeText);
        switch (invoice) {
            case 0:
                textView = (TextView) this._$_findCachedViewById(R.id.tvInvoiceType);
                textView.setText(this.E(R.string.all_invoice));
                break;
            case 1:
                textView = (TextView) this._$_findCachedViewById(R.id.tvInvoiceType);
                textView.setText(this.E(R.string.invoice_not_pay));
                break;
            case 2:
                textView = (TextView) this._$_findCachedViewById(R.id.tvInvoiceType);
                textView.setText(this.E(R.string.invoice_part_payed));
                break;
            case 3:
                textView = (TextView) this._$_findCachedViewById(R.id.tvInvoiceType);
                textView.setText(this.E(R.string.invoice_payed));
        }

        this.loadSummary();
    }

    public final void loadSummary() {
        n.a.g.a disposables = this.getDisposables();
        Callable<SummaryInvoice> summaryCallable = new Callable<SummaryInvoice>() {
            @Override
            public SummaryInvoice call() {
                ReportFragment fragment = ReportFragment.this;
                Date from = fragment.fromDate;
                Date to = fragment.toDate;
                SummaryInvoice summary = new SummaryInvoice();
                List<InvoiceEntity> invoices = null;
                if (from != null && to != null) {
                    DatabaseHelper database = DatabaseHelper.INSTANCE;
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

                    synchronized (database) {
                        try {
                            if (paymentStatus == null) {
                                InvoiceEntityDao dao = database.getInvoiceEntityDao();
                                t.a.b.j.g builder = new t.a.b.j.g<>(dao);
                                t.a.b.j.i_2 accountCondition = InvoiceEntityDao.Properties.AccountId.b(1L);
                                t.a.b.j.i_2[] conditions = new t.a.b.j.i_2[2];
                                conditions[0] = InvoiceEntityDao.Properties.Status.b("3");
                                t.a.b.f invoiceDate = InvoiceEntityDao.Properties.InvoiceDate;
                                conditions[1] = invoiceDate.a(from, to);
                                builder.a_4.a(accountCondition, conditions);
                                builder.g(" DESC", invoiceDate);
                                invoices = builder.e();
                            } else {
                                InvoiceEntityDao dao = database.getInvoiceEntityDao();
                                t.a.b.j.g builder = new t.a.b.j.g<>(dao);
                                t.a.b.j.i_2 accountCondition = InvoiceEntityDao.Properties.AccountId.b(1L);
                                t.a.b.j.i_2[] conditions = new t.a.b.j.i_2[3];
                                conditions[0] = InvoiceEntityDao.Properties.Status.b("3");
                                conditions[1] = InvoiceEntityDao.Properties.PaymentStatus.b(paymentStatus);
                                t.a.b.f invoiceDate = InvoiceEntityDao.Properties.InvoiceDate;
                                conditions[2] = invoiceDate.a(from, to);
                                builder.a_4.a(accountCondition, conditions);
                                builder.g(" DESC", invoiceDate);
                                invoices = builder.e();
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                if (invoices != null && !invoices.isEmpty()) {
                    for (InvoiceEntity entity : invoices) {
                        BigDecimal profitAmount = summary.getProfitAmount().add(new BigDecimal(String.valueOf(entity.getProfitAmount().doubleValue())));
                        summary.setProfitAmount(profitAmount);
                        BigDecimal revenueAmount = summary.getRevenueAmount().add(new BigDecimal(String.valueOf(entity.getAmount().doubleValue())));
                        summary.setRevenueAmount(revenueAmount);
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
        disposables.c(new n.a.j.e.a.h_2<SummaryInvoice>(summaryCallable).n(n.a.l.a.b_4).i(new n.a.i.a() {
            @Override
            public final void run() {
                SwipeRefreshLayout refreshReport = (SwipeRefreshLayout) ReportFragment.this._$_findCachedViewById(R.id.refreshReport);
                refreshReport.setRefreshing(false);
            }
        }).k(n.a.f.a.a.a()).l(new n.a.i.c<SummaryInvoice>() {
            @Override
            public final void a(SummaryInvoice it) {
                ReportFragment fragment = ReportFragment.this;
                int companion = ReportFragment.COMPANION;
                fragment.setData(it);
            }
        }, ErrorConsumer.INSTANCE, n.a.j.b.a.c, n.a.j.b.a.d));
    }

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
            String title = this.E(R.string.title_report_invoice);
            ArrayList invoiceItems = new ArrayList();
            String label = this.E(R.string.report_number_invoice);
            amount = summary.getNumberInvoice();
            invoiceItems.add(new ReportItemModel(label, amount));
            label = this.E(R.string.report_total_invoice);
            amount = summary.getSaleAmount();
            invoiceItems.add(new ReportItemModel(label, amount));
            label = this.E(R.string.report_tax);
            amount = summary.getTaxAmount();
            invoiceItems.add(new ReportItemModel(label, amount));
            label = this.E(R.string.report_reduction);
            amount = summary.getReductionAmount();
            invoiceItems.add(new ReportItemModel(label, amount));
            label = this.E(R.string.report_sale_amount);
            amount = summary.getRevenueAmount();
            invoiceItems.add(new ReportItemModel(label, amount));
            label = this.E(R.string.report_whole_amount);
            amount = summary.getProductWholeAmount();
            invoiceItems.add(new ReportItemModel(label, amount));
            sections.add(new ReportModel(title, 0, invoiceItems));
            title = this.E(R.string.title_report_payment);
            ArrayList paymentItems = new ArrayList();
            label = this.E(R.string.report_payment_cash);
            amount = summary.getCashAmount();
            paymentItems.add(new ReportItemModel(label, amount));
            label = this.E(R.string.report_payment_bank);
            amount = summary.getBankAmount();
            paymentItems.add(new ReportItemModel(label, amount));
            label = this.E(R.string.loan_customer);
            amount = summary.getCustomerLoanAmount();
            paymentItems.add(new ReportItemModel(label, amount));
            sections.add(new ReportModel(title, 1, paymentItems));
            reportAdapter.items.clear();
            if (!sections.isEmpty()) {
                reportAdapter.items.addAll(sections);
            }

            // Tells the adapter's observers that the whole data set changed
            reportAdapter.a_4.b();
        }

    }

    @Override
    public int getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    public void onDestroy() {
        HashMap cache = this._$_findViewCache;
        if (this._$_findViewCache != null) {
            cache.clear();
        }

    }

    @t.a.a.m_2(threadMode = ThreadMode.MAIN)
    public final void onLiveDataEvent(LiveDataEvent liveDataEvent) {
        Number filterTime = liveDataEvent.getFilterTime();
        if (filterTime != null) {
            int time = filterTime.intValue();
            Integer filterInvoice = liveDataEvent.getFilterInvoice();
            int invoice;
            if (filterInvoice != null) {
                invoice = filterInvoice.intValue();
            } else {
                invoice = 0;
            }

            this.applyFilter(time, invoice);
        }

    }

    @t.a.a.m_2(threadMode = ThreadMode.MAIN)
    public final void onPaymentDone(PaymentDoneEvent paymentDoneEvent) {
        if (paymentDoneEvent.isPaymentDone()) {
            this.loadSummary();
        }

    }

    @t.a.a.m_2(threadMode = ThreadMode.MAIN)
    public final void onRefreshDataEvent(RefreshDataEvent refreshDataEvent) {
        if (refreshDataEvent.isRefresh()) {
            this.loadSummary();
        }

    }

    public ReportFragment() {
        this.layoutResId = R.layout.fragment_report;
    }
}
