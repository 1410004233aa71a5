/*
 * Drives the payment screen for a two-line cart totalling 35000, then checks the stored invoice
 * and the receipt screen it opens. Most tests build the screen with
 * PaymentFlow.openPaymentForTwoLines(), type an amount with PaymentFlow.type(), settle with
 * PaymentFlow.pay(), and reload the invoice by id from the database so they check what was
 * persisted, not the in-memory model. The tests cover overpaying in cash with change, paying by
 * bank, the Vietnamese grouping of the keypad display, and part payment by a named customer. The
 * Vietnamese test changes the shared language preference and restores it in a finally block so
 * later tests see the previous setting.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.customer.CustomerSelectFragment;
import app.customer.Screens;
import app.data.SalesDataAccess;
import app.data.prefs.AppPreferences;
import app.invoice.detail.InvoiceDetailFragment;
import app.invoice.detail.InvoiceFragment;
import app.util.AppState;
import app.util2.MoneyFormatter;

import com.draredor.mybase.common.models.entities.CustomerEntity;
import com.draredor.mybase.common.models.entities.InvoiceEntity;
import com.draredor.mybase.common.models.model.InvoiceModel;
import com.draredor.mybase.common.views.customview.CustomKeyboard;
import com.draredor.mybase.screen.StartTest;
import com.draredor.mybase.screen.main.MainActivity;
import com.pos.mosa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** Taking payment and the receipt it opens, reached from the Sale tab through the cart. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Collects the text of every TextView under the view, depth first, one per line. A TextView
     * subclass is read as a whole and its children are not visited; any other non-group view adds
     * nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Fails with a ClassCastException or NullPointerException if the id is missing or is not a
     * TextView, which is enough for a test to fail loudly.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void cashAboveTheTotalIsSavedAsPaidWithChangeAndOpensTheReceiptOfBothLines() {
        PaymentFragment payment = PaymentFlow.openPaymentForTwoLines();
        String invoiceId = payment.invoice.getInvoiceId();
        // The screen title carries the amount due, formatted the way the app formats money.
        assertEquals(MoneyFormatter.format(new BigDecimal(35000)), payment.getTitle());
        // Keys 5,0,0,0,0 make 50000, which is 15000 above the 35000 total.
        PaymentFlow.type(payment.requireView(), R.id.tvFive, R.id.tvZero, R.id.tvZero, R.id.tvZero, R.id.tvZero);
        // endsWith, because the change label has text before the amount; 50000 - 35000 = 15000.
        assertTrue(text(payment.requireView(), R.id.tvRefundCustomer).endsWith(MoneyFormatter.format(new BigDecimal(15000))));

        InvoiceDetailFragment receipt = PaymentFlow.pay(payment);

        // Reloaded through the DAO, so the asserts see what was written, not the fragment's copy.
        InvoiceEntity saved = SalesDataAccess.INSTANCE.getInvoiceDao().load(invoiceId);
        // The stored status codes this test expects after a cash payment that covers the total.
        assertEquals("3", saved.getStatus());
        assertEquals("1", saved.getPaymentStatus());
        assertEquals("1", saved.getPaymentType());
        // Received 50000 splits into 35000 kept as cash and 15000 handed back, so nothing is owed.
        assertEquals(50000.0, saved.getReceiveAmount(), 0.001);
        assertEquals(35000.0, saved.getCashAmount(), 0.001);
        assertEquals(15000.0, saved.getRefundAmount(), 0.001);
        assertEquals(0.0, saved.getLoanAmount(), 0.001);
        assertEquals(2, SalesDataAccess.INSTANCE.getInvoiceDetails(invoiceId).size());

        View view = receipt.requireView();
        // The Done button must be visible on a receipt reached from payment.
        assertEquals(View.VISIBLE, view.findViewById(R.id.btDone).getVisibility());
        RecyclerView lines = view.findViewById(R.id.recyclerInvoiceDetail);
        assertEquals(2, lines.getAdapter().getItemCount());
        String shown = texts(lines);
        assertTrue(shown, shown.contains("Apple") && shown.contains("Bread"));
        assertEquals(MoneyFormatter.format(new BigDecimal(15000)), text(view, R.id.tvRefundAmount));
        assertEquals(MoneyFormatter.format(new BigDecimal(35000)), text(view, R.id.tvTotalAmount));
    }

    @Test
    public void theInvoiceHandedToPaymentKeepsItsTotalDateAndLinesThroughAParcel() {
        PaymentFragment payment = PaymentFlow.openPaymentForTwoLines();
        // The Bundle in Robolectric may hand back the same instance, so the copy below is rebuilt
        // through a real Parcel to test writeToParcel/createFromParcel.
        InvoiceModel handed = payment.requireArguments().getParcelable("invoiceModel");
        InvoiceModel copy = Screens.argumentThroughParcel(payment, "invoiceModel");
        // compareTo rather than equals, since BigDecimal.equals also compares scale and 35000
        // would not equal 35000.00.
        assertEquals(0, new BigDecimal(35000).compareTo(copy.getTotalAmount()));
        assertEquals(handed.getInvoiceDate(), copy.getInvoiceDate());
        assertEquals(2, copy.getInvoiceDetails().size());
        // The second line is compared by name to show the line order survives the parcel.
        assertEquals(handed.getInvoiceDetails().get(1).getProductName(), copy.getInvoiceDetails().get(1).getProductName());
    }

    @Test
    public void bankPaymentSavesTheBankAmount() {
        PaymentFragment payment = PaymentFlow.openPaymentForTwoLines();
        String invoiceId = payment.invoice.getInvoiceId();
        // The bank button takes the whole total by bank, so there is no change and its label is
        // hidden.
        payment.requireView().findViewById(R.id.btBankAmount).performClick();
        assertEquals(View.GONE, payment.requireView().findViewById(R.id.tvRefundCustomer).getVisibility());

        PaymentFlow.pay(payment);

        InvoiceEntity saved = SalesDataAccess.INSTANCE.getInvoiceDao().load(invoiceId);
        assertEquals("3", saved.getStatus());
        assertEquals("2", saved.getPaymentType());
        assertEquals("1", saved.getPaymentStatus());
        // The full 35000 goes to the bank amount and the cash amount stays zero.
        assertEquals(35000.0, saved.getBankAmount(), 0.001);
        assertEquals(0.0, saved.getCashAmount(), 0.001);
    }

    @Test
    public void inVietnameseTheKeypadGroupsWithDotsAndPaysWhatItShows() {
        // Kept so the finally block can restore the shared preference for the tests that follow.
        String language = AppPreferences.INSTANCE.getLanguage();
        // the language the app picks for a Vietnamese SIM: "." groups the thousands
        AppPreferences.INSTANCE.setLanguage("vi");
        try {
            PaymentFragment payment = PaymentFlow.openPaymentForTwoLines();
            String invoiceId = payment.invoice.getInvoiceId();
            // Before any key is pressed the field shows the 35000 total grouped with a dot.
            assertEquals("35.000", text(payment.requireView(), R.id.tvPayment));
            // Six keys give 500000, shown as 500.000; the backspace below drops the last digit
            // back to 50.000.
            PaymentFlow.type(payment.requireView(), R.id.tvFive, R.id.tvZero, R.id.tvZero, R.id.tvZero, R.id.tvZero, R.id.tvZero);
            assertEquals("500.000", text(payment.requireView(), R.id.tvPayment));
            PaymentFlow.type(payment.requireView(), R.id.imBackspace);
            assertEquals("50.000", text(payment.requireView(), R.id.tvPayment));

            // What is paid is the number shown, 50000, not the typed digits misread through the
            // dot separator.
            PaymentFlow.pay(payment);

            InvoiceEntity saved = SalesDataAccess.INSTANCE.getInvoiceDao().load(invoiceId);
            assertEquals("1", saved.getPaymentStatus());
            assertEquals(50000.0, saved.getReceiveAmount(), 0.001);
            // 50000 - 35000 = 15000 change.
            assertEquals(15000.0, saved.getRefundAmount(), 0.001);
        } finally {
            AppPreferences.INSTANCE.setLanguage(language);
        }
    }

    @Test
    public void lessThanTheTotalFromANamedCustomerIsSavedAsPartlyPaidWithTheDebt() {
        PaymentFragment payment = PaymentFlow.openPaymentForTwoLines();
        // The cart, customer list and payment screens are all looked up through this activity.
        MainActivity main = (MainActivity) payment.requireActivity();
        CustomerEntity customer = new CustomerEntity();
        customer.setCustomerId("c1");
        customer.setAccountId(AppState.accountId);
        customer.setCustomerFullName("Anna");
        customer.setCustomerFullNameASCII("Anna");
        customer.setIsDefault("0");
        customer.setStatus("1");
        // Stored under the current account before the customer list is opened, so the list loads
        // it.
        SalesDataAccess.INSTANCE.getCustomerDao().insertOrReplace(customer);

        // back to the cart to pick the customer, then on to payment again
        Screens.click(payment, R.id.imBack);
        // The back button must land on the cart.
        InvoiceFragment cart = (InvoiceFragment) PaymentFlow.current(main);
        Screens.click(cart, R.id.layoutCustomerInvoice);
        CustomerSelectFragment select = (CustomerSelectFragment) PaymentFlow.current(main);
        RecyclerView customers = select.requireView().findViewById(R.id.rcvCustomer);
        // The customer list fills after the screen is shown, so this polls until Anna appears
        // before tapping her row.
        Screens.waitFor("Anna listed", () -> Screens.rows(customers).toString().contains("Anna"));
        Screens.clickRow(customers, "Anna");
        // The cart fragment is reused after the customer is picked, so its payment button opens a
        // new payment screen.
        Screens.click(cart, R.id.btPaymentInvoice);
        // A new PaymentFragment; the invoice id is read from it, after the customer was attached.
        payment = (PaymentFragment) PaymentFlow.current(main);
        String invoiceId = payment.invoice.getInvoiceId();
        // Keys 2,0,0,0,0 make 20000, less than the 35000 total.
        PaymentFlow.type(payment.requireView(), R.id.tvTwo, R.id.tvZero, R.id.tvZero, R.id.tvZero, R.id.tvZero);

        PaymentFlow.pay(payment);

        InvoiceEntity saved = SalesDataAccess.INSTANCE.getInvoiceDao().load(invoiceId);
        // The picked customer is saved on the invoice with the payment.
        assertEquals("c1", saved.getCustomerId());
        assertEquals("3", saved.getStatus());
        assertEquals("2", saved.getPaymentStatus());
        assertEquals(20000.0, saved.getReceiveAmount(), 0.001);
        assertEquals(20000.0, saved.getCashAmount(), 0.001);
        // The unpaid rest becomes the debt: 35000 - 20000 = 15000, and nothing is handed back.
        assertEquals(15000.0, saved.getLoanAmount(), 0.001);
        assertEquals(0.0, saved.getRefundAmount(), 0.001);
    }

    @Test
    public void aZeroMaximumWithDecimalsSetsNoLimitOnTheKeypad() {
        // Uses a real activity only as the context and key layout host for a keyboard built
        // outside any screen.
        MainActivity main = StartTest.launch();
        CustomKeyboard keyboard = new CustomKeyboard(main, null);
        TextView amount = new TextView(main);
        // The maximum 0.00 has scale 2, so it differs from BigDecimal.ZERO under equals although
        // compareTo finds them equal; the test pins that this value still sets no limit.
        keyboard.setup(main, amount, null, null, new BigDecimal("0.00"));
        PaymentFlow.type(keyboard, R.id.tvFive);
        // The digit is accepted and shown as typed.
        assertEquals("5", amount.getText().toString());
    }
}
