/*
 * Robolectric tests of the report screens: the summary on the Report tab, and the revenue chart,
 * product report and customer report opened from the toolbar's reports menu. launchWithSales seeds
 * four invoices with known amounts, costs and payments, and every expected figure is a sum of
 * those. Screens are reached through openReport (the menu) and pickPeriod (the period bottom
 * sheet), each of which pauses first because taps within a second of each other are dropped. setUp
 * clears the stored filters and tearDown removes the seeded sales, since both outlive a test.
 */
package app.report.ui;

import static app.report.ui.ReportTestSupport.current;
import static app.report.ui.ReportTestSupport.day;
import static app.report.ui.ReportTestSupport.idle;
import static app.report.ui.ReportTestSupport.rows;
import static app.report.ui.ReportTestSupport.text;
import static app.report.ui.ReportTestSupport.texts;
import static app.report.ui.ReportTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.invoice.detail.InvoiceDetailFragment;
import app.report.chart.ChartFragment;
import app.ui.dialog.DatePickerDialog;
import app.util2.MoneyFormatter;

import com.draredor.mybase.common.models.entities.CustomerEntity;
import com.draredor.mybase.common.models.entities.InvoiceEntity;
import com.draredor.mybase.common.models.event.PaymentDoneEvent;
import com.draredor.mybase.common.models.model.InvoiceModel;
import com.draredor.mybase.common.views.customview.DatePickerWheel;
import com.draredor.mybase.screen.StartTest;
import com.draredor.mybase.screen.main.MainActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.pos.mosa.R;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The sales summary tab, the reports menu, the revenue chart, product sales and the customer report. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * Assigned in launchWithSales; every helper below reads it, so each test calls launchWithSales
     * first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        ReportTestSupport.resetFilters();
    }

    @After
    public void tearDown() {
        ReportTestSupport.clearSales();
    }

    /**
     * Launches the app with paid invoices: today Hòa 100k (cost 60k, paid) and Bình 50k (cost 30k, unpaid);
     * yesterday Bình 80k (cost 50k, 30k paid); 40 days ago Hòa 70k (cost 60k).
     */
    private void launchWithSales() {
        main = StartTest.launch();
        // Cleared after launch so only the four invoices below exist.
        ReportTestSupport.clearSales();
        CustomerEntity hoa = ReportTestSupport.customer("1", "Hòa Lê", "Hoa Le");
        CustomerEntity binh = ReportTestSupport.customer("2", "Bình Trần", "Binh Tran");
        // Profit is amount minus cost: 100000 - 60000 = 40000 for T-PAID, 50000 - 30000 = 20000
        // for T-DEBT.
        ReportTestSupport.invoice("T-PAID", day(0, 0, 30), hoa, 100000, 40000, "1", 100000);
        ReportTestSupport.invoice("T-DEBT", day(0, 0, 20), binh, 50000, 20000, "0", 0);
        // Y-PART is partly paid: 30000 of 80000, leaving 50000 of debt.
        ReportTestSupport.invoice("Y-PART", day(1, 15, 0), binh, 80000, 30000, "2", 30000);
        ReportTestSupport.invoice("M-OLD", day(40, 10, 0), hoa, 70000, 10000, "1", 70000);
        // Posts the same event the payment screen sends after a sale, then idles so subscribers
        // can run.
        EventBus.getDefault().post(new PaymentDoneEvent(true));
        idle();
    }

    private static String money(long amount) {
        // Formats expected amounts with the app's own formatter so they compare as the screen
        // shows them.
        return MoneyFormatter.format(new BigDecimal(amount));
    }

    private static String dayText(Date date) {
        // The date form used by the chart's dates and the product report's day rows.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date);
    }

    /** The value shown after [label] in the summary's sections. */
    private String summaryValue(int label) {
        RecyclerView rv = ReportTestSupport.page(main).findViewById(R.id.rcvReport);
        // Lays the list out tall enough that every section's views exist before their texts are
        // collected.
        rows(rv);
        List<String> shown = texts(rv);
        // texts() lists visible TextViews depth first, so a value is the text right after its
        // label.
        return shown.get(shown.indexOf(main.getString(label)) + 1);
    }

    /** Toolbar reports menu (shown on the Report tab) and one of its items. */
    private void openReport(int item) {
        main.findViewById(R.id.tabReport).performClick();
        idle();
        // On the Report tab this toolbar button opens the reports menu (a SettingAppFragment).
        main.findViewById(R.id.imBarRightReport).performClick();
        idle();
        assertTrue(current(main) instanceof SettingAppFragment);
        for (View row : rows(current(main).requireView().findViewById(R.id.rcvSettingApp))) {
            if (main.getString(item).equals(text(row, R.id.tvSetting))) {
                ReportTestSupport.pause();
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no reports menu item");
    }

    /** The period picker of a report screen: [label] from the bottom sheet. */
    private void pickPeriod(String label) {
        ReportTestSupport.pause();
        current(main).requireView().findViewById(R.id.layoutSelectTime).performClick();
        idle();
        // The bottom sheet is taken as the first child fragment of the current screen.
        FilterTimeDialog sheet = (FilterTimeDialog) current(main).getChildFragmentManager().getFragments().get(0);
        for (View row : rows(sheet.requireView().findViewById(R.id.rcvSelectTime))) {
            if (label.equals(text(row, R.id.tvTime))) {
                row.findViewById(R.id.layoutRadio).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no period " + label);
    }

    @Test
    public void summaryShowsRevenueProfitAndCountOfThePeriodAndFollowsTheFilter() {
        launchWithSales();
        main.findViewById(R.id.tabReport).performClick();
        idle();
        TextView revenue = ReportTestSupport.page(main).findViewById(R.id.tvRevenue);
        // Today's revenue is T-PAID 100000 + T-DEBT 50000 = 150000, and profit 40000 + 20000 =
        // 60000.
        waitFor(() -> money(150000).equals(revenue.getText().toString()));
        assertEquals(money(60000), ((TextView) ReportTestSupport.page(main).findViewById(R.id.tvProfit)).getText().toString());
        assertEquals("2", summaryValue(R.string.report_number_invoice));
        // Debt is T-DEBT's unpaid 50000; cash is T-PAID's 100000, since T-DEBT paid nothing.
        assertEquals(money(50000), summaryValue(R.string.loan_customer));
        assertEquals(money(100000), summaryValue(R.string.report_payment_cash));

        // the filter button: yesterday
        ReportTestSupport.pause();
        ReportTestSupport.page(main).findViewById(R.id.layoutFilter).performClick();
        idle();
        assertTrue(current(main) instanceof FilterReportFragment);
        // Unlike the helpers above, this loop keeps scanning after a match; only the yesterday row
        // is clicked.
        for (View row : rows(current(main).requireView().findViewById(R.id.rcvFilter))) {
            if (main.getString(R.string.yesterday).equals(text(row, R.id.tvTime))) {
                row.findViewById(R.id.layoutRadio).performClick();
                idle();
            }
        }
        current(main).requireView().findViewById(R.id.tvSave).performClick();
        idle();
        // Yesterday holds only Y-PART: 80000 revenue, 30000 profit, one invoice, 80000 - 30000 =
        // 50000 of debt.
        waitFor(() -> money(80000).equals(revenue.getText().toString()));
        assertEquals(main.getString(R.string.yesterday),
                ((TextView) ReportTestSupport.page(main).findViewById(R.id.tvTimeSelected)).getText().toString());
        assertEquals(money(30000), ((TextView) ReportTestSupport.page(main).findViewById(R.id.tvProfit)).getText().toString());
        assertEquals("1", summaryValue(R.string.report_number_invoice));
        assertEquals(money(50000), summaryValue(R.string.loan_customer));
    }

    @Test
    public void pullingTheSummaryToRefreshReloadsItAndStopsTheSpinnerWithoutAnError() {
        List<Throwable> errors = new ArrayList<>();
        // Collects errors that RxJava routes to its global handler, so any error during the reload
        // shows up in the list.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            launchWithSales();
            main.findViewById(R.id.tabReport).performClick();
            idle();
            TextView revenue = ReportTestSupport.page(main).findViewById(R.id.tvRevenue);
            waitFor(() -> money(150000).equals(revenue.getText().toString()));
            // A 20000 sale with no customer, added after the first load, so the revenue reads
            // 170000 only once the summary reloads.
            ReportTestSupport.invoice("T-MORE", day(0, 0, 40), null, 20000, 5000, "1", 20000);
            SwipeRefreshLayout refresh = ReportTestSupport.page(main).findViewById(R.id.refreshReport);
            // Turns the spinner on as a pull gesture would, then calls the reload directly; the
            // wait needs the new total and the spinner off.
            refresh.setRefreshing(true);
            ((ReportFragment) ReportTestSupport.mainFragment(main).pagerAdapter.currentFragment).loadSummary();
            waitFor(() -> money(170000).equals(revenue.getText().toString()) && !refresh.isRefreshing());
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            // Restores RxJava's default handler so later tests are not affected by the collecting
            // one.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void revenueChartGetsOnePointPerDayOfTheMonthWithThatDaysRevenue() {
        launchWithSales();
        openReport(R.string.report_revenue_detail);
        assertTrue(current(main) instanceof ChartFragment);
        ChartFragment chart = (ChartFragment) current(main);
        LineChart lineChart = chart.requireView().findViewById(R.id.chart);
        waitFor(() -> lineChart.getData() != null);
        // The chart covers the 1st of the month through today, so on the 15th it has 15 points
        // with today at index 14 and yesterday at 13.
        int days = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        LineDataSet revenue = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
        LineDataSet profit = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
        assertEquals(days, revenue.getEntries().size());
        assertEquals(days, chart.dates.size());
        int today = chart.dates.indexOf(dayText(new Date()));
        assertEquals(days - 1, today);
        assertEquals(150000f, revenue.getEntries().get(today).getY(), 0.01f);
        assertEquals(60000f, profit.getEntries().get(today).getY(), 0.01f);
        // On the 1st, yesterday falls in the previous month and has no point.
        if (days > 1) {
            assertEquals(80000f, revenue.getEntries().get(today - 1).getY(), 0.01f);
        }
        // With more than two days, index 0 is a day without sales; M-OLD, 40 days back, is always
        // before the 1st.
        if (days > 2) {
            assertEquals(0f, revenue.getEntries().get(0).getY(), 0.01f);
        }
        // the x axis is labelled with the day of each point
        assertEquals(dayText(new Date()).substring(0, 5),
                lineChart.getXAxis().getValueFormatter().getAxisLabel(today, lineChart.getXAxis()));

        // another period: yesterday alone
        pickPeriod(main.getString(R.string.yesterday));
        // Yesterday alone gives a single point holding Y-PART's 80000.
        waitFor(() -> ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).getEntries().size() == 1);
        assertEquals(Arrays.asList(dayText(day(1, 0, 0))), chart.dates);
        assertEquals(80000f, ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).getEntries().get(0).getY(), 0.01f);
    }

    @Test
    public void productReportSumsQuantitiesPerProductPerDayAndLoadsTheNextPageOnScroll() {
        launchWithSales();
        // Launches, then clears the four default invoices so only the sales below are counted.
        ReportTestSupport.clearSales();
        // 20 invoices today (a full page) and 3 yesterday
        for (int i = 0; i < 20; i++) {
            InvoiceEntity inv = ReportTestSupport.invoice("T" + i, day(0, 0, i), null, 10000, 1000, "1", 10000);
            // Apple totals 20 (one on each of 20 invoices); Banana 2 on the 10 even-numbered
            // invoices gives 20.
            ReportTestSupport.line(inv, "p-a", "Apple", 1, 5000);
            if (i % 2 == 0) {
                ReportTestSupport.line(inv, "p-b", "Banana", 2, 2500);
            }
        }
        for (int i = 0; i < 3; i++) {
            InvoiceEntity inv = ReportTestSupport.invoice("Y" + i, day(1, 10, i), null, 10000, 1000, "1", 10000);
            // Three invoices of 4 Banana each give yesterday 12.
            ReportTestSupport.line(inv, "p-b", "Banana", 4, 2500);
        }
        openReport(R.string.report_product_detail);
        assertTrue(current(main) instanceof ReportProductFragment);
        ReportProductFragment report = (ReportProductFragment) current(main);
        RecyclerView list = report.requireView().findViewById(R.id.rcvReportProduct);
        // this month's pages load first; a new period is picked once they are in
        waitFor(() -> {
            rows(list);
            // rows() lays the list out on each poll, so a list end that becomes visible can
            // trigger the next page; the wait ends when loading stops with no more pages.
            return !report.isLoading() && !report.getHasMore();
        });

        // a custom range from yesterday to today, picked on the wheels
        pickPeriod(main.getString(R.string.other));
        // Choosing the other period opens a date picker dialog; its from-wheel is set to yesterday
        // as yyyy-MM-dd and confirmed.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        ((DatePickerWheel) picker.findViewById(R.id.pickerFromDate))
                .setDateSelected(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day(1, 0, 0)));
        picker.findViewById(R.id.btOkDate).performClick();
        idle();
        // The period label shows both ends as dd/MM/yyyy joined by " - ".
        assertEquals(dayText(day(1, 0, 0)) + " - " + dayText(new Date()),
                ((TextView) report.requireView().findViewById(R.id.tvTime)).getText().toString());

        // the first page holds today's 20 invoices; showing the short list reaches its end, which
        // loads the next pages (yesterday, then an empty one)
        waitFor(() -> {
            rows(list);
            return report.getPage() == 2 && !report.isLoading() && !report.getHasMore();
        });
        List<View> days = rows(list);
        assertEquals(2, days.size());
        assertEquals(dayText(new Date()), text(days.get(0), R.id.tvDate));
        // Quantities go through the money formatter, and "pcs" is the unit name line() gives each
        // sold line.
        assertEquals(Arrays.asList(dayText(new Date()), "Apple", money(20) + " pcs", "Banana", money(20) + " pcs"),
                texts(days.get(0)));
        assertEquals(Arrays.asList(dayText(day(1, 0, 0)), "Banana", money(12) + " pcs"), texts(days.get(1)));
    }

    @Test
    public void aDayThatGoesOnIntoTheNextPageIsShownOnceWithAllItsQuantities() {
        launchWithSales();
        ReportTestSupport.clearSales();
        // 22 invoices today: the first page holds the latest 20 (Apple), the next page the other 2 (Apple, Banana)
        for (int i = 0; i < 22; i++) {
            // Invoice 0 sells one Banana and invoices 1 to 21 one Apple each, so today totals
            // Apple 21 and Banana 1.
            ReportTestSupport.line(ReportTestSupport.invoice("T" + i, day(0, 0, i), null, 10000, 1000, "1", 10000),
                    i > 0 ? "p-a" : "p-b", i > 0 ? "Apple" : "Banana", 1, 5000);
        }
        openReport(R.string.report_product_detail);
        ReportProductFragment report = (ReportProductFragment) current(main);
        RecyclerView list = report.requireView().findViewById(R.id.rcvReportProduct);
        waitFor(() -> {
            rows(list);
            // Waits until at least the first page is counted and no further page is pending.
            return report.getPage() >= 1 && !report.isLoading() && !report.getHasMore();
        });
        List<View> days = rows(list);
        // The day split across two pages is merged into one row with the sums from both pages.
        assertEquals(1, days.size());
        assertEquals(Arrays.asList(dayText(new Date()), "Apple", money(21) + " pcs", "Banana", money(1) + " pcs"),
                texts(days.get(0)));
    }

    @Test
    public void customerReportShowsEachCustomersTotalAndDebtAndOpensTheirInvoices() {
        launchWithSales();
        openReport(R.string.report_customer_detail);
        assertTrue(current(main) instanceof ReportCustomerFragment);
        ReportCustomerFragment report = (ReportCustomerFragment) current(main);
        RecyclerView list = report.requireView().findViewById(R.id.rcvReportCustomer);
        // Narrows the report to today: Bình with T-DEBT and Hòa with T-PAID.
        pickPeriod(main.getString(R.string.today));
        // the first load is this month's (it holds yesterday's sale too): wait for today's
        waitFor(() -> report.getAdapter().items.size() == 2 && Double.valueOf(50000).equals(report.getAdapter().items.get(0).getTotalAmount()));
        List<View> customers = rows(list);
        assertEquals("Bình Trần", text(customers.get(0), R.id.tvCustomerName));
        assertEquals(money(50000), text(customers.get(0), R.id.tvTotalAmount));
        // Bình's debt is the whole unpaid 50000; Hòa paid in full, so 0.
        assertEquals(money(50000), text(customers.get(0), R.id.tvLoanAmount));
        assertEquals("Hòa Lê", text(customers.get(1), R.id.tvCustomerName));
        assertEquals(money(100000), text(customers.get(1), R.id.tvTotalAmount));
        assertEquals(money(0), text(customers.get(1), R.id.tvLoanAmount));

        // one customer's invoices, then one of their receipts
        ReportTestSupport.pause();
        // Opens Bình's invoice list, then widens its period to yesterday through today.
        customers.get(0).performClick();
        idle();
        assertTrue(current(main) instanceof CustomerDetailFragment);
        CustomerDetailFragment detail = (CustomerDetailFragment) current(main);
        pickPeriod(main.getString(R.string.other));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        ((DatePickerWheel) picker.findViewById(R.id.pickerFromDate))
                .setDateSelected(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day(1, 0, 0)));
        picker.findViewById(R.id.btOkDate).performClick();
        RecyclerView invoices = detail.requireView().findViewById(R.id.rcvCustomerInvoice);
        // The list holds four items for Bình's two invoices in range; rows 1 and 3 are T-DEBT and
        // Y-PART.
        waitFor(() -> invoices.getAdapter() != null && invoices.getAdapter().getItemCount() == 4);
        TextView total = detail.requireView().findViewById(R.id.tvTotalAmount);
        // Total is T-DEBT 50000 + Y-PART 80000 = 130000, and debt is 50000 + (80000 - 30000) =
        // 100000.
        assertEquals(money(130000), total.getText().toString());
        assertEquals(money(100000),
                ((TextView) detail.requireView().findViewById(R.id.tvLoanAmount)).getText().toString());
        List<View> rows = rows(invoices);
        assertEquals("T-DEBT", text(rows.get(1), R.id.tvInvoiceCode));
        assertEquals("Y-PART", text(rows.get(3), R.id.tvInvoiceCode));
        ReportTestSupport.pause();
        rows.get(3).performClick();
        idle();
        assertTrue(current(main) instanceof InvoiceDetailFragment);
        // As with the Invoices tab, the receipt gets the invoice as the "invoiceModel" argument.
        InvoiceModel opened = current(main).requireArguments().getParcelable("invoiceModel");
        assertEquals("Y-PART", opened.getInvoiceCode());
    }
}
