/*
 * Saves a store name and address on the profile screen reached from the Other tab, then checks
 * that the account holds the name and that the main menu is back in front. It then writes a paid
 * invoice straight through SalesDataAccess, opens it from the Invoices tab, and waits until the
 * receipt shows the saved store. The profile must be saved before the receipt opens, because the
 * receipt is expected to show the saved values.
 */
package app.account.edit;

import static app.customer.Screens.click;
import static app.customer.Screens.clickRow;
import static app.customer.Screens.current;
import static app.customer.Screens.openOtherItem;
import static app.customer.Screens.rows;
import static app.customer.Screens.settle;
import static app.customer.Screens.text;
import static app.customer.Screens.type;
import static app.customer.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.SalesDataAccess;
import app.invoice.detail.InvoiceDetailFragment;
import app.main.menu.MainFragment;
import app.util.AppState;

import com.draredor.mybase.common.models.entities.InvoiceEntity;
import com.draredor.mybase.common.models.event.PaymentDoneEvent;
import com.draredor.mybase.screen.StartTest;
import com.draredor.mybase.screen.main.MainActivity;
import com.pos.mosa.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** The store profile from the Other tab, shown on the receipt of a paid invoice. */
@RunWith(RobolectricTestRunner.class)
public class AccountEditTest {

    /**
     * Builds a finished invoice for the current AppState.accountId and stores it with
     * updateInvoice. Every amount field is filled so the list and receipt have no empty values:
     * the whole and profit amounts are half the amount (10000 gives 5000 each), and the bank,
     * reduction, surcharge, tax, refund and loan amounts are zero.
     */
    private static void paidInvoice(String code, double amount) {
        InvoiceEntity invoice = new InvoiceEntity();
        // The id is derived from the code, so "R-0001" gives "inv-R-0001" and each code gets its
        // own row.
        invoice.setInvoiceId("inv-" + code);
        invoice.setAccountId(AppState.accountId);
        invoice.setInvoiceCode(code);
        invoice.setInvoiceDate(new Date());
        invoice.setRegDate(new Date());
        invoice.setStatus("3");
        invoice.setPaymentStatus("1");
        invoice.setPaymentType("1");
        invoice.setAmount(amount);
        invoice.setTotalAmount(amount);
        invoice.setSaleAmount(amount);
        invoice.setReceiveAmount(amount);
        invoice.setCashAmount(amount);
        invoice.setProductAmount(amount);
        invoice.setPreTaxAmount(amount);
        invoice.setWholeAmount(amount / 2);
        invoice.setProfitAmount(amount / 2);
        invoice.setBankAmount(0d);
        invoice.setReductionAmount(0d);
        invoice.setReductionPercent(0d);
        invoice.setProductReductionAmount(0d);
        invoice.setSurchargeAmount(0d);
        invoice.setSurchargePercent(0d);
        invoice.setTaxAmount(0d);
        invoice.setRefundAmount(0d);
        invoice.setLoanAmount(0d);
        invoice.setQuantity(1d);
        SalesDataAccess.INSTANCE.updateInvoice(invoice);
    }

    @Test
    public void theSavedStoreNameAndAddressShowOnTheReceipt() {
        MainActivity main = StartTest.launch();

        AccountEditFragment profile = openOtherItem(main, R.string.info_profile);
        settle(); // the stored profile (none yet) is loaded in the background
        type(profile, R.id.edAccountName, "Pho Hanoi");
        type(profile, R.id.edAccountAddress, "5 Hang Bac");
        click(profile, R.id.tvSave);
        // Saving closes the profile screen and returns to the main menu.
        assertTrue(current(main) instanceof MainFragment);
        assertEquals("Pho Hanoi", SalesDataAccess.INSTANCE.getAccount().getAccountFullName());

        // an invoice paid today, opened from the Invoices tab
        paidInvoice("R-0001", 10000);
        // The invoice was written directly, so the payment is announced on the EventBus before the
        // Invoices tab is opened.
        EventBus.getDefault().post(new PaymentDoneEvent(true));
        click(main.findViewById(R.id.tabInvoice));
        RecyclerView invoices = main.findViewById(R.id.rcvInvoice);
        // The list fills in the background, so the test polls until a row mentions the code before
        // clicking it.
        waitFor("the invoice listed", () -> rows(invoices).toString().contains("R-0001"));
        clickRow(invoices, "R-0001");
        InvoiceDetailFragment receipt = current(main);

        // The receipt fields are filled after the screen opens, so the test waits for the name
        // rather than reading it at once.
        waitFor("the store on the receipt", () -> "Pho Hanoi".equals(text(receipt, R.id.tvAccountNamePrint)));
        assertEquals(View.VISIBLE, receipt.requireView().findViewById(R.id.tvAccountNamePrint).getVisibility());
        // Uses contains rather than equals, so the address line may carry more text; the actual
        // text is the failure message.
        assertTrue(text(receipt, R.id.tvAccountAddressPrint), text(receipt, R.id.tvAccountAddressPrint).contains("5 Hang Bac"));
    }
}
