package app.report.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SalesDataAccess;
import app.data.prefs.AppPreferences;
import app.main.menu.MainFragment;

import com.draredor.mybase.common.models.entities.CustomerEntity;
import com.draredor.mybase.common.models.entities.InvoiceDetailEntity;
import com.draredor.mybase.common.models.entities.InvoiceEntity;
import com.draredor.mybase.screen.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Seeds paid invoices through the DAOs and reads the report screens. */
final class ReportTestSupport {
    /**
     * Static helpers only; the class is never instantiated.
     */
    private ReportTestSupport() {
    }

    /** The report filters are kept in preferences that outlive a test: back to today, all invoices. */
    static void resetFilters() {
        // commit() writes synchronously, so the next screen that reads these keys already sees
        // them removed.
        AppPreferences.INSTANCE.prefs.edit().remove("timeReport").remove("filterInvoice")
                .remove("fromDate").remove("toDate").commit();
    }

    /** Removes the invoices, the added customers and the chosen filters so every test (and other test classes) start clean. */
    static void clearSales() {
        resetFilters();
        // Invoices and their detail lines are wiped wholesale, while customers are filtered below.
        SalesDataAccess.INSTANCE.getInvoiceDao().deleteAll();
        SalesDataAccess.INSTANCE.getInvoiceDetailDao().deleteAll();
        // Only customers made by customer() carry the "test-" prefix, so the customer seeded at
        // launch survives and its count stays at 1.
        for (CustomerEntity c : SalesDataAccess.INSTANCE.getCustomerDao().loadAll()) {
            if (c.getCustomerId().startsWith("test-")) {
                SalesDataAccess.INSTANCE.getCustomerDao().delete(c);
            }
        }
    }

    /** [daysAgo] days before today at [hour]:[minute]. */
    static Date day(int daysAgo, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * Stores a customer whose id, code, phone and email are all derived from [id]; for id "2" the
     * phone is "090000002".
     */
    static CustomerEntity customer(String id, String name, String ascii) {
        CustomerEntity c = new CustomerEntity();
        // The "test-" prefix is what clearSales() matches to delete it again.
        c.setCustomerId("test-" + id);
        c.setAccountId(1L);
        c.setCustomerFullName(name);
        c.setCustomerFullNameASCII(ascii);
        c.setCustomerCode("KH" + id);
        c.setPhone("09000000" + id);
        c.setEmail(id + "@mail.test");
        c.setAddress("street " + id);
        c.setIsDefault("0");
        c.setStatus("1");
        SalesDataAccess.INSTANCE.getCustomerDao().insertOrReplace(c);
        return c;
    }

    /**
     * A finished (status 3) invoice as the payment screen stores it: [amount] paid in [paymentStatus]
     * ("1" paid, "2" partly, "0" unpaid; the rest is the customer's debt), [profit] above cost.
     */
    static InvoiceEntity invoice(String code, Date date, CustomerEntity customer, double amount, double profit,
                                 String paymentStatus, double paid) {
        InvoiceEntity e = new InvoiceEntity();
        e.setInvoiceId("inv-" + code);
        e.setAccountId(1L);
        e.setInvoiceCode(code);
        e.setInvoiceDate(date);
        e.setRegDate(date);
        e.setStatus("3");
        e.setPaymentStatus(paymentStatus);
        e.setPaymentType("1");
        if (customer != null) {
            e.setCustomerId(customer.getCustomerId());
            e.setCustomerName(customer.getCustomerFullName());
            e.setCustomerNameASCII(customer.getCustomerFullNameASCII());
            e.setCustomerPhone(customer.getPhone());
            e.setCustomerEmail(customer.getEmail());
            e.setCustomerCode(customer.getCustomerCode());
        }
        e.setAmount(amount);
        e.setTotalAmount(amount);
        e.setSaleAmount(amount);
        e.setProductAmount(amount);
        e.setPreTaxAmount(amount);
        // The cost is what is left after the profit: 100000 with profit 40000 stores 60000.
        e.setWholeAmount(amount - profit);
        e.setProfitAmount(profit);
        e.setReductionAmount(0d);
        e.setReductionPercent(0d);
        e.setProductReductionAmount(0d);
        e.setSurchargeAmount(0d);
        e.setSurchargePercent(0d);
        e.setTaxAmount(0d);
        // Everything received counts as cash, and the unpaid rest is the debt: 80000 with 30000
        // paid leaves 50000 owed.
        e.setReceiveAmount(paid);
        e.setRefundAmount(0d);
        e.setCashAmount(paid);
        e.setBankAmount(0d);
        e.setLoanAmount(amount - paid);
        // Starts at zero; line() adds each line's quantity and saves the invoice again.
        e.setQuantity(0d);
        SalesDataAccess.INSTANCE.updateInvoice(e);
        return e;
    }

    /** A sold line of [quantity] x [price] of product [productId] on the invoice. */
    static void line(InvoiceEntity invoice, String productId, String productName, double quantity, double price) {
        InvoiceDetailEntity d = new InvoiceDetailEntity();
        // The id is built only from the invoice and the product, so it is distinct only per
        // product on one invoice.
        d.setInvoiceDetailId(invoice.getInvoiceId() + "-" + productId);
        d.setInvoiceId(invoice.getInvoiceId());
        d.setInvoiceCode(invoice.getInvoiceCode());
        d.setProductId(productId);
        d.setProductName(productName);
        d.setProductCode(productId.toUpperCase());
        d.setUnitName("pcs");
        d.setQuantity(quantity);
        d.setProductPrice(price);
        d.setSalePrice(price);
        d.setSaleAmount(quantity * price);
        d.setProductAmount(quantity * price);
        // The cost price is half the sale price: 2 x 2500 costs 2500 in all.
        d.setWholePrice(price / 2);
        d.setProductWholePrice(price / 2);
        d.setWholeAmount(quantity * price / 2);
        d.setReductionAmount(0d);
        d.setReductionPercent(0d);
        d.setReductionPrice(0d);
        d.setTaxAmount(0d);
        d.setTaxPercent(0d);
        d.setStatus("1");
        SalesDataAccess.INSTANCE.saveInvoiceDetails(Arrays.asList(d));
        // Keeps the invoice's total quantity equal to the sum of its lines, e.g. 1 + 2 = 3 after
        // an Apple and a Banana line.
        invoice.setQuantity(invoice.getQuantity() + quantity);
        SalesDataAccess.INSTANCE.updateInvoice(invoice);
    }

    /** A user's pause between two taps (taps within a second of each other are dropped as double taps). */
    static void pause() {
        // Advances the paused main looper's clock, not real time, past the one-second double-tap
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets background Rx work finish) until [condition] holds, for up to 20 s (a loaded machine is slow). */
    static void waitFor(BooleanSupplier condition) {
        // The deadline is measured in real time, because the Rx work runs on background threads
        // that looper time does not drive.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Each round advances the looper clock 50 ms so delayed main-thread posts come due,
            // then sleeps 50 ms of real time for the background threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so even a late success returns without
            // failing.
            if (System.currentTimeMillis() > end) {
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The condition is evaluated once more so the failure message appears only if it still
        // does not hold.
        assertTrue("condition not reached in 20 s", condition.getAsBoolean());
    }

    static Fragment current(MainActivity main) {
        return main.screenNavigator.getCurrentFragment();
    }

    static MainFragment mainFragment(MainActivity main) {
        // Throws NoSuchElementException when no MainFragment is attached.
        return (MainFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().get();
    }

    /** The view of the main pager's page on screen. */
    static View page(MainActivity main) {
        return mainFragment(main).pagerAdapter.currentFragment.requireView();
    }

    /** Lays [rv] out tall enough for every row and returns its rows' views. */
    static List<View> rows(RecyclerView rv) {
        // Robolectric performs no real layout. An exact 1080 x 20000 size makes the RecyclerView
        // bind every row fitting in 20000 px; rows beyond that are not returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i));
        }
        return out;
    }

    /** Text of the view [id] inside [row], or null when the row has no such view. */
    static String text(View row, int id) {
        View v = row.findViewById(id);
        // Both a missing view and a view that is not a TextView give null.
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** All texts shown inside [view], depth first. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with all its children. A parent's text
        // comes before its children's.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
