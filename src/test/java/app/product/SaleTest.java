/*
 * Drives the Sale tab, the cart, the cart line editor, order cancelling and barcode scanning on a
 * full app launch. Before each test a fresh database session is opened and seeded with a Bakery
 * category and two products, Apple at 10000 with 10 in stock and no category, and Bread at 25000
 * with 5 in stock in Bakery, then the launcher is started as Android would start it. Helpers tap
 * product rows, open the cart and idle or poll the main looper. The expected totals follow from
 * those prices: two Apples and one Bread make 45000. pass() lets the 1 s click throttles expire
 * before each throttled tap, or the tap would be ignored. The controller is kept so a test can
 * destroy and relaunch the activity, and tearDown destroys it so no activity leaks into the next
 * test.
 */
package app.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.prefs.AppPreferences;
import app.product.ui.ProductAdapter;

import app.backup.DatabaseHolder;
import app.data.SalesDataAccess;
import app.db.upgrade.MigrationOpenHelper;
import app.invoice.detail.EditInvoiceDetailFragment;
import app.invoice.detail.InvoiceFragment;
import app.main.menu.MainFragment;
import app.util2.MoneyFormatter;

import com.draredor.mybase.common.models.entities.DaoMaster;
import com.draredor.mybase.common.models.entities.ProductCategoryEntity;
import com.draredor.mybase.common.models.entities.ProductEntity;
import com.draredor.mybase.common.models.model.ProductCategoryModel;
import com.draredor.mybase.common.models.model.InvoiceDetailModel;
import com.draredor.mybase.common.models.model.InvoiceModel;
import com.draredor.mybase.screen.barcode.BarcodeScannerActivity;
import com.draredor.mybase.screen.main.MainActivity;
import com.draredor.mybase.screen.splash.SplashActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pos.mosa.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Sell from the Sale tab, the cart, editing a cart line, cancelling the order, scanning a barcode. */
@RunWith(RobolectricTestRunner.class)
public class SaleTest {

    /**
     * Replaced when a test relaunches, so tearDown destroys the latest activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // open this test's database as the launcher will (the static session still holds the previous test's file)
        DatabaseHolder.Companion.getInstance().session = new DaoMaster(
                new MigrationOpenHelper(RuntimeEnvironment.getApplication(), "mosa_pro.db").getWritableDatabase()).newSession();
        // The category is stored first so Bread can refer to it by id "c9".
        ProductCategoryEntity bakery = new ProductCategoryEntity();
        bakery.setAccountId(1L);
        bakery.setProductCategoryId("c9");
        bakery.setCategoryName("Bakery");
        bakery.setCategoryNameASCII("bakery");
        SalesDataAccess.INSTANCE.getProductCategoryDao().insert(bakery);
        // Apple has no category, so only Bread matches the Bakery filter.
        seedProduct("p1", "Apple", "8930001", 10000, 10, null);
        seedProduct("p2", "Bread", "8930002", 25000, 5, "c9");
        // Launched after seeding, so the first product load already sees both products.
        controller = launch();
        main = controller.get();
    }

    @After
    public void tearDown() {
        // setUp may fail before the controller is set; then there is nothing to destroy.
        if (controller == null) return;
        // Runs the lifecycle down in order and idles so callbacks posted on the way out run now.
        controller.pause().stop().destroy();
        idle();
    }

    /**
     * Quantity and its draft both start at the stock, the wholesale price is half the sale price,
     * the code is the upper-cased id and the ASCII name is the lower-cased name.
     */
    private static void seedProduct(String id, String name, String barcode, double price, double stock, String categoryId) {
        ProductEntity product = new ProductEntity();
        product.setAccountId(1L);
        product.setProductId(id);
        product.setProductCode(id.toUpperCase());
        product.setProductBarCode(barcode);
        product.setProductName(name);
        product.setProductNameASCII(name.toLowerCase());
        product.setSalePrice(price);
        product.setWholePrice(price / 2);
        product.setQuantity(stock);
        product.setQuantityDraft(stock);
        product.setQuantityOrder(0.0);
        product.setQuantityOrderEdit(0.0);
        product.setQuantitySold(0.0);
        product.setTaxPercent(0.0);
        product.setUnitName("Box");
        product.setProductCategoryId(categoryId);
        product.setStatus("1");
        SalesDataAccess.INSTANCE.getProductDao().insert(product);
    }

    /** Starts the launcher as Android would (like StartTest.launch) and keeps the MainActivity's controller. */
    private static ActivityController<MainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The package's launcher intent, so the splash activity starts as it would from the home
        // screen.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Two seconds of looper time let the splash screen's delayed hand-off run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The main activity is built from the intent the splash screen really started, with its
        // extras.
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets Rx io work finish) until the condition holds, for at most 5 s. */
    private static void waitFor(BooleanSupplier condition) {
        // At most 100 rounds of 50 ms, about 5 s; the sleep gives background threads time to post
        // their results.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
        // Fails the test if the condition still does not hold once the rounds run out.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Lets the click throttles (1 s) of the cart and action bars pass. */
    private static void pass() {
        // 1100 ms is just over the 1 s throttle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private MainFragment mainFragment() {
        return (MainFragment) main.screenNavigator.getCurrentFragment();
    }

    private SaleFragment saleTab() {
        // The Sale tab is the page the main fragment's pager currently shows.
        return (SaleFragment) mainFragment().pagerAdapter.currentFragment;
    }

    private RecyclerView productList() {
        RecyclerView list = saleTab().requireView().findViewById(R.id.rcvProduct);
        // Returns only once both seeded products are bound.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return list;
    }

    /**
     * If the row is not laid out yet, the list is measured and laid out at 1080x1920 so
     * RecyclerView creates and binds its view holders, then looked up again.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row at " + position, holder);
        return holder.itemView;
    }

    /** Taps Apple twice and Bread once on the Sale tab. */
    private void sellTwoApplesAndOneBread() {
        RecyclerView products = productList();
        // Position 0 is Apple and position 1 is Bread in the product list.
        row(products, 0).performClick();
        row(products, 0).performClick();
        row(products, 1).performClick();
        idle();
    }

    /** Opens the cart from the toolbar cart icon. */
    private InvoiceFragment openCart() {
        pass();
        // The toolbar cart icon replaces the main screen with the cart.
        main.findViewById(R.id.imSaleStore).performClick();
        idle();
        assertTrue(main.screenNavigator.getCurrentFragment() instanceof InvoiceFragment);
        return (InvoiceFragment) main.screenNavigator.getCurrentFragment();
    }

    private static String text(InvoiceFragment cart, int id) {
        return ((TextView) cart.requireView().findViewById(id)).getText().toString();
    }

    private static String money(String amount) {
        return MoneyFormatter.format(new BigDecimal(amount));
    }

    /**
     * Counted from the database, not the model, to show that lines are persisted.
     */
    private static int savedLines(InvoiceModel invoice) {
        return SalesDataAccess.INSTANCE.getInvoiceDetails(invoice.getInvoiceId()).size();
    }

    @Test
    public void tappingProductsFillsTheCartWithLinesAndTotal() {
        sellTwoApplesAndOneBread();
        InvoiceFragment cart = openCart();

        List<InvoiceDetailModel> lines = cart.invoiceModel.getInvoiceDetails();
        assertEquals(2, lines.size());
        // The cart lists Bread first, then Apple, as the asserts at index 0 and 1 require.
        assertEquals("Bread", lines.get(0).getProductName());
        // compareTo, since quantities are BigDecimals that may carry a scale.
        assertEquals(0, BigDecimal.ONE.compareTo(lines.get(0).getQuantity()));
        assertEquals("Apple", lines.get(1).getProductName());
        assertEquals(0, new BigDecimal(2).compareTo(lines.get(1).getQuantity()));

        RecyclerView rows = cart.requireView().findViewById(R.id.rcvInvoiceDetail);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Apple", ((TextView) row(rows, 1).findViewById(R.id.tvDetailName)).getText().toString());
        // The item count 2 + 1 = 3 is shown with the money formatter.
        assertEquals(money("3"), text(cart, R.id.tvQuantityInvoice));
        // 2 x 10000 + 25000 = 45000.
        assertEquals(money("45000"), text(cart, R.id.tvTotalInvoice));
        // the lines are kept for the unpaid invoice, and the badge counts the items
        assertEquals(2, savedLines(cart.invoiceModel));
        // The toolbar badge counts items, not lines.
        assertEquals("3", ((TextView) main.findViewById(R.id.tvBadge)).getText().toString());

        // the next start resumes the unpaid invoice with its lines
        String invoiceId = cart.invoiceModel.getInvoiceId();
        // Destroying and relaunching simulates the next start; the old activity is torn down
        // first.
        controller.pause().stop().destroy();
        controller = launch();
        main = controller.get();
        InvoiceModel resumed = saleTab().getCurrentInvoice();
        assertEquals(invoiceId, resumed.getInvoiceId());
        assertEquals(2, resumed.getInvoiceDetails().size());
        // The resumed invoice carries the same 45000 amount.
        assertEquals(0, new BigDecimal(45000).compareTo(resumed.getAmount()));
    }

    @Test
    public void editingALineQuantityAndDeletingALineUpdateTheTotals() {
        sellTwoApplesAndOneBread();
        InvoiceFragment cart = openCart();
        RecyclerView rows = cart.requireView().findViewById(R.id.rcvInvoiceDetail);

        // Apple: 2 -> 3 on the edit screen, then save
        pass();
        // Row 1 of the cart is Apple.
        row(rows, 1).performClick();
        idle();
        assertTrue(main.screenNavigator.getCurrentFragment() instanceof EditInvoiceDetailFragment);
        View edit = main.screenNavigator.getCurrentFragment().requireView();
        // One tap on plus raises Apple from 2 to 3.
        edit.findViewById(R.id.imAdd).performClick();
        assertEquals(money("3"), ((TextView) edit.findViewById(R.id.edQuantity)).getText().toString());
        pass();
        edit.findViewById(R.id.tvSave).performClick();
        idle();
        assertTrue(main.screenNavigator.getCurrentFragment() instanceof InvoiceFragment);
        // 3 Apples + 1 Bread = 4 items, and 3 x 10000 + 25000 = 55000.
        assertEquals(money("4"), text(cart, R.id.tvQuantityInvoice));
        assertEquals(money("55000"), text(cart, R.id.tvTotalInvoice));

        // more than the stock is refused and leaves the line as it was
        pass();
        row(rows, 1).performClick();
        idle();
        edit = main.screenNavigator.getCurrentFragment().requireView();
        ((TextView) edit.findViewById(R.id.edQuantity)).setText("11");
        pass();
        edit.findViewById(R.id.tvSave).performClick();
        idle();
        // The refused save keeps the editor open and shows a dialog.
        assertTrue(main.screenNavigator.getCurrentFragment() instanceof EditInvoiceDetailFragment);
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass();
        // Leaving with back discards the typed 11.
        edit.findViewById(R.id.imBack).performClick();
        idle();
        // The total is still 55000, so the refused line was not changed.
        assertEquals(money("55000"), text(cart, R.id.tvTotalInvoice));

        // delete the Bread line with the swipe menu's delete button
        row(rows, 0).findViewById(R.id.tvDeleteInvoiceDetail).performClick();
        // The cart's swipe delete updates the model, the labels and the database before the
        // asserts.
        idle();
        assertEquals(1, cart.invoiceModel.getInvoiceDetails().size());
        assertEquals("Apple", cart.invoiceModel.getInvoiceDetails().get(0).getProductName());
        assertEquals(money("3"), text(cart, R.id.tvQuantityInvoice));
        // Only the 3 Apples remain: 3 x 10000 = 30000.
        assertEquals(money("30000"), text(cart, R.id.tvTotalInvoice));
        assertEquals(1, savedLines(cart.invoiceModel));

        // delete the last line from its edit screen: the cart shows it is empty
        pass();
        row(rows, 0).performClick();
        idle();
        // The edit screen's delete removes the last line and returns to the cart.
        main.screenNavigator.getCurrentFragment().requireView().findViewById(R.id.tvDeleteDetail).performClick();
        idle();
        assertEquals(0, cart.invoiceModel.getInvoiceDetails().size());
        assertEquals(money("0"), text(cart, R.id.tvTotalInvoice));
        // With no lines the total is 0 and the empty-cart label shows.
        assertEquals(View.VISIBLE, cart.requireView().findViewById(R.id.tvEmptyInvoice).getVisibility());
    }

    @Test
    public void inVietnameseALinePriceOpensGroupedWithDotsAndIsSavedUnchanged() {
        String language = AppPreferences.INSTANCE.getLanguage();
        // the language the app picks for a Vietnamese SIM: "." groups the thousands
        AppPreferences.INSTANCE.setLanguage("vi");
        try {
            sellTwoApplesAndOneBread();
            InvoiceFragment cart = openCart();
            RecyclerView rows = cart.requireView().findViewById(R.id.rcvInvoiceDetail);
            pass();
            // Row 0 is Bread, at 25000.
            row(rows, 0).performClick();
            idle();
            View edit = main.screenNavigator.getCurrentFragment().requireView();
            // The price field opens grouped with a dot in Vietnamese.
            assertEquals("25.000", ((TextView) edit.findViewById(R.id.edPrice)).getText().toString());
            ((TextView) edit.findViewById(R.id.edNoteDetail)).setText("sliced");
            pass();
            // Only the note is changed; the price field is saved as shown.
            edit.findViewById(R.id.tvSave).performClick();
            idle();

            InvoiceDetailModel bread = cart.invoiceModel.getInvoiceDetails().get(0);
            assertEquals("sliced", bread.getDescription());
            // The dot is not read as a decimal point: 25.000 is saved back as 25000.
            assertEquals(0, new BigDecimal(25000).compareTo(bread.getSalePrice()));
            // 2 x 10000 + 25000 = 45000, grouped with a dot.
            assertEquals("45.000", text(cart, R.id.tvTotalInvoice));
        } finally {
            AppPreferences.INSTANCE.setLanguage(language);
        }
    }

    @Test
    public void cancellingTheOrderEmptiesTheCart() {
        sellTwoApplesAndOneBread();
        // Kept so its id and stored lines can be checked after cancelling.
        InvoiceModel cancelled = saleTab().getCurrentInvoice();
        assertEquals(2, savedLines(cancelled));

        main.findViewById(R.id.imSaleMenu).performClick();
        idle();
        // The sale menu opens as a PopupWindow, found through the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        ListView menu = findListView(popup.getContentView());
        assertEquals(main.getString(R.string.action_delete_invoice), menu.getAdapter().getItem(0).toString());
        // The first menu entry must be the delete-invoice action.
        menu.performItemClick(menu.getChildAt(0), 0, menu.getAdapter().getItemId(0));
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Cancelling deletes the invoice's stored lines.
        assertEquals(0, savedLines(cancelled));
        InvoiceFragment cart = openCart();
        // The cart now holds a new, empty invoice rather than the cancelled one.
        assertNotEquals(cancelled.getInvoiceId(), cart.invoiceModel.getInvoiceId());
        assertEquals(0, cart.invoiceModel.getInvoiceDetails().size());
        assertEquals(money("0"), text(cart, R.id.tvTotalInvoice));
        assertEquals(View.VISIBLE, cart.requireView().findViewById(R.id.tvEmptyInvoice).getVisibility());
    }

    /**
     * Depth-first search for the first ListView under the view; null when there is none.
     */
    private static ListView findListView(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findListView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the barcode button, lets the scanner read [code] and hands its result back like Android. */
    private void scan(String code) {
        Application app = RuntimeEnvironment.getApplication();
        // With the camera permission granted, the tap goes straight to the scanner instead of
        // asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        saleTab().requireView().findViewById(R.id.imBarcode).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BarcodeScannerActivity.class.getName(), started.intent.getComponent().getClassName());
        // The scanner is started for result with request code 2.
        assertEquals(2, started.requestCode);

        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, started.intent).setup().get();
        // Feeds the scanner a decoded EAN-13 result as the camera library would.
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.EAN_13));
        assertTrue(scanner.isFinishing());
        // The scanner's result code and intent are delivered back to the main activity, as Android
        // does after it finishes.
        shadowOf(main).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }

    @Test
    public void scanningAKnownBarcodeAddsItsProductAndAnUnknownOneAddsNothing() {
        // Waits for the product list to load before scanning, so the lookup can find the barcode.
        productList();
        // 8930002 is Bread's barcode.
        scan("8930002");
        InvoiceModel invoice = saleTab().getCurrentInvoice();
        assertEquals(1, invoice.getInvoiceDetails().size());
        assertEquals("Bread", invoice.getInvoiceDetails().get(0).getProductName());
        assertEquals(main.getString(R.string.scan_barcode_success), ShadowToast.getTextOfLatestToast());

        scan("0000000");
        // An unknown code leaves the single line with quantity 1 and shows a toast.
        assertEquals(1, invoice.getInvoiceDetails().size());
        assertEquals(0, BigDecimal.ONE.compareTo(invoice.getQuantity()));
        assertEquals(main.getString(R.string.empty_product_barcode), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProductCannotBeSoldBeyondItsStock() {
        RecyclerView products = productList();
        // Six taps on Bread, whose stock is 5.
        for (int i = 0; i < 6; i++) {
            row(products, 1).performClick();
        }
        idle();
        InvoiceModel invoice = saleTab().getCurrentInvoice();
        // The quantity stops at the stock of 5, and the sixth tap shows the over-stock toast.
        assertEquals(0, new BigDecimal(5).compareTo(invoice.getInvoiceDetails().get(0).getQuantity()));
        assertEquals(main.getString(R.string.over_product), ShadowToast.getTextOfLatestToast());
    }

    private static String firstName(RecyclerView list) {
        // The first product in the adapter's current data, after any filter.
        return ((ProductAdapter) list.getAdapter()).getData().get(0).getProductName();
    }

    @Test
    public void theCategorySearchAndLayoutSwitchFilterAndShowTheProducts() {
        RecyclerView products = productList();
        View tab = saleTab().requireView();

        Spinner categories = tab.findViewById(R.id.spinnerProduct);
        // Searches the spinner for Bakery by name; stays -1 if it is not found.
        int bakery = -1;
        for (int i = 0; i < categories.getCount(); i++) {
            if ("Bakery".equals(((ProductCategoryModel) categories.getItemAtPosition(i)).getCategoryName())) bakery = i;
        }
        categories.setSelection(bakery);
        // The Bakery filter leaves only Bread.
        waitFor(() -> products.getAdapter().getItemCount() == 1);
        assertEquals("Bread", firstName(products));
        // Position 0 lists all products again.
        categories.setSelection(0);
        waitFor(() -> products.getAdapter().getItemCount() == 2);

        // the search box matches the name (without accents) or the barcode
        TextView search = tab.findViewById(R.id.edSearch);
        // Upper-case input still finds Apple.
        search.setText("APPL");
        waitFor(() -> products.getAdapter().getItemCount() == 1);
        assertEquals("Apple", firstName(products));
        // A barcode also matches: 8930002 finds only Bread.
        search.setText("8930002");
        waitFor(() -> products.getAdapter().getItemCount() == 1 && "Bread".equals(firstName(products)));
        search.setText("");
        waitFor(() -> products.getAdapter().getItemCount() == 2);

        // the grid/list switch changes the layout and is remembered
        boolean grid = AppPreferences.INSTANCE.isGridViewProduct();
        tab.findViewById(R.id.imSwitch).performClick();
        // The tap flips the saved preference and the layout manager together.
        assertEquals(!grid, AppPreferences.INSTANCE.isGridViewProduct());
        assertEquals(!grid, products.getLayoutManager() instanceof GridLayoutManager);
        // Rows still respond after the layout change: tapping one adds a line.
        row(products, 1).performClick();
        assertEquals(1, saleTab().getCurrentInvoice().getInvoiceDetails().size());
    }

    @Test
    public void theInvoiceDiscountComesOffTheTotalAndCannotExceedTheSale() {
        sellTwoApplesAndOneBread();
        InvoiceFragment cart = openCart();

        cart.requireView().findViewById(R.id.layoutDiscountInvoice).performClick();
        idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView reduction = dialog.findViewById(R.id.edReduction);
        // 50000 is more than the 45000 sale, so it is refused.
        reduction.setText("50000");
        dialog.findViewById(R.id.btOkReduction).performClick();
        assertTrue(dialog.isShowing());
        // The refused value leaves the dialog open with an error on the field, and the total is
        // unchanged.
        assertNotNull(reduction.getError());
        assertEquals(money("45000"), text(cart, R.id.tvTotalInvoice));

        ((android.widget.RadioButton) dialog.findViewById(R.id.rbReductionPercent)).setChecked(true);
        // 10% of 45000 is 4500, leaving 40500.
        reduction.setText("10");
        dialog.findViewById(R.id.btOkReduction).performClick();
        idle();
        assertTrue(!dialog.isShowing());
        // The discount label shows the percentage, formatted with a % sign.
        assertEquals(money("10") + "%", text(cart, R.id.tvDiscountInvoice));
        assertEquals(money("40500"), text(cart, R.id.tvTotalInvoice));
    }
}
