package app.payment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SalesDataAccess;
import app.invoice.detail.InvoiceDetailFragment;
import app.invoice.detail.InvoiceFragment;

import com.draredor.mybase.common.models.entities.ProductEntity;
import com.draredor.mybase.screen.StartTest;
import com.draredor.mybase.screen.main.MainActivity;
import com.pos.mosa.R;

import java.util.function.BooleanSupplier;

/** Reaches payment the way the user does: Sale tab, tap two products, the cart icon, the cart's pay button. */
public final class PaymentFlow {
    private PaymentFlow() {
    }

    /** Idles the main looper until the condition holds (Rx work on io threads), for at most 5 s. */
    public static void waitFor(BooleanSupplier condition) {
        // 100 rounds of 50 ms give at most 5 s. The condition is checked before each round, so one
        // that already holds costs no sleep.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of quietly cutting the wait short.
                throw new AssertionError(e);
            }
        }
        // A last idle runs work posted during the final sleep before the verdict.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    public static Fragment current(MainActivity main) {
        return main.screenNavigator.getCurrentFragment();
    }

    private static void addProduct(String id, String name, double price) {
        ProductEntity product = new ProductEntity();
        product.setAccountId(1L);
        product.setProductId(id);
        product.setProductCode(id);
        product.setProductName(name);
        product.setProductNameASCII(name);
        product.setSalePrice(price);
        product.setQuantity(10.0);
        product.setStatus("1");
        SalesDataAccess.INSTANCE.getProductDao().insertOrReplace(product);
    }

    /** Starts the app with products Apple 10,000 and Bread 25,000, sells one of each and opens payment. */
    public static PaymentFragment openPaymentForTwoLines() {
        // the store's products are there from an earlier run of the app
        StartTest.launch();
        addProduct("P1", "Apple", 10000);
        addProduct("P2", "Bread", 25000);
        // The second launch finds the products inserted above already stored, as after an earlier
        // run.
        MainActivity main = StartTest.launch();
        RecyclerView products = main.findViewById(R.id.rcvProduct);
        // getChildAt below needs the rows laid out, not only counted by the adapter.
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2 && products.getChildCount() == 2);
        products.getChildAt(0).performClick();
        products.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.imSaleStore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InvoiceFragment cart = (InvoiceFragment) current(main);
        cart.requireView().findViewById(R.id.btPaymentInvoice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (PaymentFragment) current(main);
    }

    public static void type(View keyboardOwner, int... keys) {
        for (int key : keys) {
            keyboardOwner.findViewById(key).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses pay and waits for the receipt it opens. */
    public static InvoiceDetailFragment pay(PaymentFragment payment) {
        MainActivity main = (MainActivity) payment.requireActivity();
        payment.requireView().findViewById(R.id.btPayment).performClick();
        // Saving runs on io threads, so the receipt shows up only after some waiting.
        waitFor(() -> current(main) instanceof InvoiceDetailFragment);
        return (InvoiceDetailFragment) current(main);
    }

    /** Sells two lines and pays 50,000 in cash; returns the receipt. */
    public static InvoiceDetailFragment payTwoLinesInCash() {
        PaymentFragment payment = openPaymentForTwoLines();
        // Keys 5 0 0 0 0 enter 50,000 against the 35,000 total, leaving 15,000 change.
        type(payment.requireView(), R.id.tvFive, R.id.tvZero, R.id.tvZero, R.id.tvZero, R.id.tvZero);
        return pay(payment);
    }
}
