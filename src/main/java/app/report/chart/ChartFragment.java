/*
 * Builds a per-day revenue and profit report for the period held in periodStart and periodEnd of
 * the DatePeriodFragment base class. loadRevenue cancels earlier loads, runs summarize through
 * RxSchedulers and passes the result to showRevenue. showRevenue rebuilds dates, the two line data
 * sets and the adapter's items from that one list, so the chart and the list always show the same
 * days. ChartAxisFormatter and ChartAxisMinimum are given this fragment. onViewCreated starts the
 * first load, and each period change updates the label and loads again.
 */
package app.report.chart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SalesDataAccess;
import app.data.prefs.AppPreferences;
import app.ui.actionbar.ActionBarActionHandler;
import app.ui.actionbar.ActionBarBack;
import app.ui.dateperiod.DatePeriodFragment;
import app.ui.navigation.FragmentNavigator;
import app.util.RxSchedulers;

import com.draredor.mybase.common.models.entities.InvoiceEntity;
import com.draredor.mybase.common.models.model.SummaryRevenue;
import com.draredor.mybase.common.views.customview.CustomActionBar;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.pos.mosa.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Revenue report: revenue and profit of the paid invoices of each day of the chosen period, as a
 * line chart ({@link R.id#chart}, x = day index, labelled from {@link #dates}) and as a list below it.
 */
public final class ChartFragment extends DatePeriodFragment implements ActionBarActionHandler {
    /** The days shown, "dd/MM/yyyy", oldest first; index i is the chart's x = i. */
    public List<String> dates = new ArrayList<>();
    /**
     * Created in onViewCreated; showRevenue replaces its items.
     */
    public RevenueReportAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart;
    }

    @Override
    public String getTitle() {
        return getString(R.string.report_revenue_detail);
    }

    @Override
    public void setupActionBar() {
        ((CustomActionBar) findCachedView(R.id.actionbar)).setup(requireContext(), new ActionBarBack(this));
    }

    @Override
    public void onAction(int action) {
    }

    @Override
    public void onBack() {
        FragmentNavigator navigator = getNavigator();
        if (navigator != null) {
            navigator.popBackStackIfPossible();
        }
    }

    public View findCachedViewById(int id) {
        return findCachedView(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        adapter = new RevenueReportAdapter(context);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvRevenue);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        LineChart chart = (LineChart) findCachedView(R.id.chart);
        // The formatter is given this fragment rather than a list; showRevenue assigns a new dates
        // list on every load.
        chart.getXAxis().setValueFormatter(new ChartAxisFormatter(this));
        findCachedView(R.id.layoutSelectTime).setOnClickListener(this);
        ((TextView) findCachedView(R.id.tvTime)).setText(buildPeriodLabel(5));
        // Loads the base class's initial period; loadRevenue returns early while either end of the
        // period is null.
        loadRevenue();
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layoutSelectTime) {
            showPeriodPicker();
        }
    }

    @Override
    public void onPeriodChanged(int type, String fromDate, String toDate) {
        ((TextView) findCachedView(R.id.tvTime)).setText(buildPeriodLabel(type, fromDate, toDate));
        loadRevenue();
    }

    /** Sums the paid invoices of the period per day, one entry for every day up to today. */
    public List<SummaryRevenue> summarize(Date from, Date to) {
        // The same format object builds the day keys and looks up each invoice's day, so the two
        // always produce matching strings.
        Locale locale = new Locale(AppPreferences.INSTANCE.getLanguage());
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", locale);
        // Insertion order keeps the days oldest first, which becomes the chart's x order. Keying
        // by the formatted day gives one entry per calendar day.
        LinkedHashMap<String, SummaryRevenue> days = new LinkedHashMap<>();
        Calendar day = Calendar.getInstance();
        day.setTime(from);
        // The range is clamped to now, so future days are not listed. For example, if from is
        // 00:00 on the 1st and today is the 10th, the loop yields ten days. If from is later than
        // now, the list is empty.
        Date last = to.before(new Date()) ? to : new Date();
        while (!day.getTime().after(last)) {
            SummaryRevenue summary = new SummaryRevenue();
            summary.setDate(format.format(day.getTime()));
            summary.setRevenueAmount(BigDecimal.ZERO);
            summary.setProfitAmount(BigDecimal.ZERO);
            days.put(summary.getDate(), summary);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The query uses the unclamped range, so invoices on days missing from the map are skipped
        // below.
        List<InvoiceEntity> invoices = SalesDataAccess.INSTANCE.getCreditInvoices(from, to);
        if (invoices != null) {
            for (InvoiceEntity invoice : invoices) {
                // An invoice without a date cannot be placed on a day and is skipped.
                if (invoice.getInvoiceDate() == null) {
                    continue;
                }
                SummaryRevenue summary = days.get(format.format(invoice.getInvoiceDate()));
                if (summary == null) {
                    continue;
                }
                if (invoice.getAmount() != null) {
                    // A null amount adds nothing; otherwise the amount is converted to BigDecimal
                    // through its string form.
                    summary.setRevenueAmount(summary.getRevenueAmount().add(new BigDecimal(String.valueOf(invoice.getAmount()))));
                }
                if (invoice.getProfitAmount() != null) {
                    summary.setProfitAmount(summary.getProfitAmount().add(new BigDecimal(String.valueOf(invoice.getProfitAmount()))));
                }
            }
        }
        // The days come back in map order, oldest first.
        return new ArrayList<>(days.values());
    }

    public void loadRevenue() {
        final Date from = this.periodStart;
        final Date to = this.periodEnd;
        if (from == null || to == null) {
            return;
        }
        getDisposables().clear(); // a load for an older period must not land after this one
        // Errors are swallowed by the second consumer, so only a successful load reaches
        // showRevenue.
        getDisposables().add(RxSchedulers.applySchedulers(Observable.fromCallable(new Callable<List<SummaryRevenue>>() {
            @Override
            public List<SummaryRevenue> call() {
                return summarize(from, to);
            }
        })).subscribe(new Consumer<List<SummaryRevenue>>() {
            @Override
            public void accept(List<SummaryRevenue> revenues) {
                showRevenue(revenues);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                // A failed load leaves the previous report on screen
            }
        }));
    }

    public void showRevenue(List<SummaryRevenue> revenues) {
        // The result may arrive after the view is gone; then nothing is drawn.
        if (getView() == null) {
            return;
        }
        // A new list, so dates.get(i) labels x = i for exactly the entries built below.
        dates = new ArrayList<>();
        ArrayList<Entry> revenueEntries = new ArrayList<>();
        ArrayList<Entry> profitEntries = new ArrayList<>();
        for (int i = 0; i < revenues.size(); i++) {
            SummaryRevenue summary = revenues.get(i);
            dates.add(summary.getDate());
            // floatValue is used only for plotting; the list below keeps the BigDecimal amounts.
            revenueEntries.add(new Entry(i, summary.getRevenueAmount().floatValue()));
            profitEntries.add(new Entry(i, summary.getProfitAmount().floatValue()));
        }
        LineDataSet revenueSet = new LineDataSet(revenueEntries, getString(R.string.report_sale_amount));
        revenueSet.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        revenueSet.setDrawFilled(true);
        revenueSet.setFillFormatter(new ChartAxisMinimum(this));
        LineDataSet profitSet = new LineDataSet(profitEntries, getString(R.string.report_profit));
        profitSet.setColor(ContextCompat.getColor(requireContext(), R.color.colorAccent));
        profitSet.setDrawFilled(true);
        profitSet.setFillFormatter(new ChartAxisMinimum(this));
        LineChart chart = (LineChart) findCachedView(R.id.chart);
        chart.setData(new LineData(revenueSet, profitSet));
        // Forces the chart to redraw with the new data.
        chart.invalidate();

        adapter.items.clear();
        adapter.items.addAll(revenues);
        adapter.notifyDataSetChanged();
        // The empty-state layout shows when summarize returned no days, for example for a period
        // that starts after today.
        findCachedView(R.id.layoutEmptyData).setVisibility(revenues.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
