/*
 * Robolectric tests of the Invoices tab: each test launches the app, seeds four finished invoices
 * through ReportTestSupport (two today, one yesterday, one 40 days back), and opens the tab. The
 * tab's rows are flattened by shown() into "# header" lines for day groups and invoice codes for
 * sales, so order and grouping are checked as one list. Filters are changed through the filter
 * screen by filter(), which ticks rows by their label and runs an optional step before Save.
 * Filter choices live in preferences and sales in the database, both of which outlive a test, so
 * setUp clears the filters and tearDown removes the seeded sales.
 */
package app.report.ui;

import static app.report.ui.ReportTestSupport.current;
import static app.report.ui.ReportTestSupport.day;
import static app.report.ui.ReportTestSupport.idle;
import static app.report.ui.ReportTestSupport.rows;
import static app.report.ui.ReportTestSupport.text;
import static app.report.ui.ReportTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.prefs.AppPreferences;
import app.invoice.detail.InvoiceDetailFragment;
import app.ui.dialog.CalendarDialog;

import com.draredor.mybase.common.models.entities.CustomerEntity;
import com.draredor.mybase.common.models.event.PaymentDoneEvent;
import com.draredor.mybase.common.models.model.InvoiceModel;
import com.draredor.mybase.screen.StartTest;
import com.draredor.mybase.screen.main.MainActivity;
import com.pos.mosa.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The Invoices tab's history by day, its period and status filter and the toolbar search. */
@RunWith(RobolectricTestRunner.class)
public class ReportInvoiceFragmentTest {
    /**
     * Assigned in openInvoicesTab; filter, clickFilterRow and filterRow read it, so they must run
     * after the tab is open.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Clears the stored period and status before launch, so the tab opens on today with all
        // invoices, as the first test asserts.
        ReportTestSupport.resetFilters();
    }

    @After
    public void tearDown() {
        // Removes the invoices and "test-" customers so the next test, here or in another class,
        // starts clean.
        ReportTestSupport.clearSales();
    }

    /** Launches the app with invoices paid today, yesterday and last month and opens the Invoices tab. */
    private RecyclerView openInvoicesTab() {
        main = StartTest.launch();
        // Cleared again after launch so only the four invoices below are in the database.
        ReportTestSupport.clearSales();
        CustomerEntity hoa = ReportTestSupport.customer("1", "Hòa Lê", "Hoa Le");
        CustomerEntity binh = ReportTestSupport.customer("2", "Bình Trần", "Binh Tran");
        // Arguments are code, date, customer, amount, profit, payment status and paid: T-PAID is
        // fully paid at 9:00, T-DEBT unpaid at 8:00, Y-PART partly paid (30 of 80) yesterday, and
        // M-OLD falls outside every period used here.
        ReportTestSupport.invoice("T-PAID", day(0, 9, 0), hoa, 100, 40, "1", 100);
        ReportTestSupport.invoice("T-DEBT", day(0, 8, 0), binh, 50, 20, "0", 0);
        ReportTestSupport.invoice("Y-PART", day(1, 15, 0), binh, 80, 30, "2", 30);
        ReportTestSupport.invoice("M-OLD", day(40, 10, 0), hoa, 70, 10, "1", 70);
        // the payment screen posts this when an invoice is paid
        EventBus.getDefault().post(new PaymentDoneEvent(true));
        main.findViewById(R.id.tabInvoice).performClick();
        idle();
        // Confirms the pager's current page is the invoice list before its RecyclerView is read.
        assertTrue(ReportTestSupport.mainFragment(main).pagerAdapter.currentFragment instanceof ReportInvoiceFragment);
        return ReportTestSupport.page(main).findViewById(R.id.rcvInvoice);
    }

    private static String header(Date date) {
        // Must match the tab's group header, e.g. a full weekday name in the app's language
        // followed by dd/MM/yyyy.
        return new SimpleDateFormat("EEEE, dd/MM/yyyy", new Locale(AppPreferences.INSTANCE.getLanguage())).format(date);
    }

    /** The list as "# header" and invoice-code lines, top to bottom. */
    private static List<String> shown(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (View row : rows(rv)) {
            String group = text(row, R.id.tvGroup);
            // Rows with a tvGroup view count as day headers; text() returns null for invoice rows,
            // which are then listed by their code.
            out.add(group != null ? "# " + group : text(row, R.id.tvInvoiceCode));
        }
        return out;
    }

    /** Opens the filter from the tab's filter bar, ticks the rows named [labels] and saves. */
    private void filter(Runnable beforeSave, String... labels) {
        // Waits 2 s first, since a tap within a second of the previous one is dropped as a double
        // tap.
        ReportTestSupport.pause();
        ReportTestSupport.page(main).findViewById(R.id.layoutFilter).performClick();
        idle();
        assertTrue(current(main) instanceof TimeFilterFragment);
        for (String label : labels) {
            clickFilterRow(label);
        }
        if (beforeSave != null) {
            // Runs while the filter screen is still open, after the rows are ticked and before
            // Save, so custom dates can be set.
            beforeSave.run();
        }
        current(main).requireView().findViewById(R.id.tvSave).performClick();
        idle();
    }

    private void clickFilterRow(String label) {
        RecyclerView list = current(main).requireView().findViewById(R.id.rcvFilter);
        for (View row : rows(list)) {
            if (label.equals(text(row, R.id.tvTime))) {
                row.findViewById(R.id.layoutRadio).performClick();
                idle();
                return;
            }
        }
        // Fails the test when no row carries the label, rather than saving an unchanged filter.
        throw new AssertionError("no filter row " + label);
    }

    private View filterRow(String label) {
        RecyclerView list = current(main).requireView().findViewById(R.id.rcvFilter);
        for (View row : rows(list)) {
            if (label.equals(text(row, R.id.tvTime))) {
                return row;
            }
        }
        throw new AssertionError("no filter row " + label);
    }

    @Test
    public void todaysInvoicesShowUnderTodaysHeaderAndATapOpensTheReceipt() {
        RecyclerView rv = openInvoicesTab();
        assertEquals(main.getString(R.string.today),
                ((TextView) ReportTestSupport.page(main).findViewById(R.id.tvTimeSelected)).getText().toString());
        List<String> shown = shown(rv);
        // Newest first within a day: T-PAID (9:00) above T-DEBT (8:00); yesterday's and last
        // month's invoices are left out.
        assertEquals(java.util.Arrays.asList("# " + header(new Date()), "T-PAID", "T-DEBT"), shown);

        // a tap on a row opens that invoice's receipt
        rows(rv).get(2).performClick();
        idle();
        assertTrue(current(main) instanceof InvoiceDetailFragment);
        // The receipt screen receives the tapped invoice as the "invoiceModel" parcelable
        // argument.
        InvoiceModel opened = current(main).requireArguments().getParcelable("invoiceModel");
        assertEquals("T-DEBT", opened.getInvoiceCode());
        assertEquals("Bình Trần", opened.getCustomerName());
    }

    @Test
    public void searchingACustomerNameFromTheToolbarKeepsThatCustomersInvoices() {
        RecyclerView rv = openInvoicesTab();
        main.findViewById(R.id.imSearch).performClick();
        idle();
        EditText search = main.findViewById(R.id.edSearch);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutSearch).getVisibility());
        search.setText("hòa");   // accents are ignored
        // Only Hòa's T-PAID matches; Bình's T-DEBT drops while today's header stays.
        waitFor(() -> shown(rv).equals(java.util.Arrays.asList("# " + header(new Date()), "T-PAID")));

        search.setText("");
        // Clearing the search brings back the header and both of today's invoices.
        waitFor(() -> shown(rv).size() == 3);
    }

    @Test
    public void periodAndStatusFiltersChooseTheInvoicesShown() {
        RecyclerView rv = openInvoicesTab();

        filter(null, main.getString(R.string.yesterday));
        // Choosing yesterday is stored in preferences as 2.
        assertEquals(2, AppPreferences.INSTANCE.getTimeReport());
        assertEquals(main.getString(R.string.yesterday),
                ((TextView) ReportTestSupport.page(main).findViewById(R.id.tvTimeSelected)).getText().toString());
        // Yesterday alone shows one group holding only Y-PART.
        assertEquals(java.util.Arrays.asList("# " + header(day(1, 0, 0)), "Y-PART"), shown(rv));

        // a custom range from yesterday to today: two day groups, newest first
        filter(() -> {
            View other = filterRow(main.getString(R.string.other));
            // Ticking the other row reveals its from/to date fields.
            assertEquals(View.VISIBLE, other.findViewById(R.id.layoutOtherTime).getVisibility());
            other.findViewById(R.id.tvFromTime).performClick();
            idle();
            CalendarDialog calendar = (CalendarDialog) ShadowDialog.getLatestDialog();
            calendar.selectedDate = day(1, 12, 0);   // the day the user taps
            calendar.findViewById(R.id.btOkCalendar).performClick();
            idle();
            String yesterday = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(day(1, 0, 0));
            // The from field shows the chosen day as dd/MM/yyyy, even though 12:00 was picked.
            assertEquals(yesterday, text(filterRow(main.getString(R.string.other)), R.id.tvFromTime));
        }, main.getString(R.string.other));
        // M-OLD, 40 days back, stays outside the custom range.
        assertEquals(java.util.Arrays.asList("# " + header(new Date()), "T-PAID", "T-DEBT",
                "# " + header(day(1, 0, 0)), "Y-PART"), shown(rv));

        // status "unpaid" keeps only the invoices nothing was paid on
        filter(null, main.getString(R.string.invoice_not_pay));
        assertEquals(main.getString(R.string.invoice_not_pay),
                ((TextView) ReportTestSupport.page(main).findViewById(R.id.tvInvoiceType)).getText().toString());
        // T-PAID (status "1") and Y-PART (status "2") are dropped, leaving today's header and
        // T-DEBT (status "0").
        assertEquals(java.util.Arrays.asList("# " + header(new Date()), "T-DEBT"), shown(rv));
    }
}
