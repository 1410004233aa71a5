/*
 * Drives the warehouse screens under Robolectric: stock in and out, the history pages, the daily
 * summary, product search and current stock. openWarehouse launches the app and stores Cola (stock
 * 5) and Tea (stock 2) in the first two seeded categories. It then opens the warehouse, the last
 * item of the Other tab's list. openMenu taps warehouse menu rows by position: 0 stock in, 1 stock
 * out, 2 current stock, 3 history, 4 summary. Background loads are waited out by running the main
 * looper and sleeping for real. Stock is read back from the database after dropping the DAO's
 * cached entities. Tests that open history or the summary first call main.onAcknowledged(true) and
 * close any dialog left showing. The last test shows that without a purchase those reports are
 * refused.
 */
package app.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.data.SalesDataAccess;
import app.search.SearchFragment;
import app.util2.MoneyFormatter;

import com.draredor.mybase.common.models.entities.InventoryEntity;
import com.draredor.mybase.common.models.entities.InventoryEntityDao;
import com.draredor.mybase.common.models.entities.ProductCategoryEntity;
import com.draredor.mybase.common.models.entities.ProductEntity;
import com.draredor.mybase.common.models.model.InventoryGroup;
import com.draredor.mybase.common.models.model.InventoryModel;
import com.draredor.mybase.common.models.model.ProductModel;
import com.draredor.mybase.screen.StartTest;
import com.draredor.mybase.screen.main.MainActivity;
import com.pos.mosa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.data.prefs.AppPreferences;

/** The warehouse reached from the Other tab: stock in/out, history, summary, search, current stock. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {

    /**
     * Product ids shared by addProduct, stockOf and the spinner picks.
     */
    private static final String COLA = "P-COLA";
    private static final String TEA = "P-TEA";

    /**
     * Set by openWarehouse; every test calls it first.
     */
    private MainActivity main;

    // ------------------------------------------------------------------ helpers

    private static void idle() {
        // Runs only tasks already due; the looper clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the click throttle (1 s) pass and runs what is queued. */
    private static void pause() {
        // Advancing the clock 1.1 s also runs tasks delayed up to that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Runs the main looper until the condition holds (Rx work on io threads), for at most 5 s. */
    private static void waitFor(BooleanSupplier condition) {
        // At most 100 rounds of a 50 ms sleep, about 5 s. The last idle and the assert turn a
        // timeout into a failure instead of a silent return.
        for (int i = 0; i < 100; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                // A real sleep, so work on other threads can progress. Idling the looper alone
                // does not wait for it.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /**
     * Quantity sets both the stock and its draft copy. insertOrReplace overwrites any product with
     * the same id.
     */
    private static void addProduct(String id, String name, String code, double quantity, String categoryId) {
        ProductEntity p = new ProductEntity();
        p.setAccountId(1L);
        p.setProductId(id);
        p.setProductName(name);
        p.setProductNameASCII(name.toLowerCase());
        p.setProductCode(code);
        p.setProductCategoryId(categoryId);
        p.setUnitName("Bottle");
        p.setSalePrice(10000d);
        p.setWholePrice(7000d);
        p.setQuantity(quantity);
        p.setQuantityDraft(quantity);
        p.setQuantityOrder(0d);
        p.setQuantityOrderEdit(0d);
        p.setQuantitySold(0d);
        p.setTaxPercent(0d);
        p.setStatus("1");
        p.setRegDate(new Date());
        p.setUpdDate(new Date());
        SalesDataAccess.INSTANCE.getProductDao().insertOrReplace(p);
    }

    private static double stockOf(String productId) {
        // Drops the DAO's cached entities, so load reads the row again and sees changes the
        // screens stored.
        SalesDataAccess.INSTANCE.getProductDao().detachAll();
        return SalesDataAccess.INSTANCE.getProductDao().load(productId).getQuantity();
    }

    private static View itemAt(RecyclerView list, int position) {
        idle();
        // A 1080x4000 layout makes the list bind its rows. findViewHolderForAdapterPosition finds
        // only rows that are laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private Fragment current() {
        // Idles first so pending fragment transactions are committed before the top screen is
        // read.
        idle();
        return main.screenNavigator.getCurrentFragment();
    }

    private static String dialogMessage() {
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // String.valueOf turns a null message into the text "null" instead of throwing.
        return String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    private static void dismissDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Does nothing when there is no dialog or it is already closed, so callers may use it
        // whether or not one appeared.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        idle();
    }

    /** Starts the app, seeds two products and opens Other tab → warehouse. */
    private WarehouseFragment openWarehouse() {
        main = StartTest.launch();
        // Needs at least two seeded categories, because Tea takes the second.
        List<ProductCategoryEntity> categories = SalesDataAccess.INSTANCE.getProductCategoryDao().loadAll();
        addProduct(COLA, "Cola", "SP01", 5, categories.get(0).getProductCategoryId());
        addProduct(TEA, "Tea", "SP02", 2, categories.get(1).getProductCategoryId());
        main.findViewById(R.id.tabOther).performClick();
        // The pause lets the tab switch finish before the settings list is read.
        pause();
        RecyclerView settings = main.findViewById(R.id.rcvSetting);
        // The warehouse is the settings list's last item.
        itemAt(settings, settings.getAdapter().getItemCount() - 1).performClick();
        Fragment warehouse = current();
        assertTrue(warehouse instanceof WarehouseFragment);
        pause();
        return (WarehouseFragment) warehouse;
    }

    /** Taps the warehouse menu item at [position] and returns the screen on top. */
    private Fragment openMenu(int position) {
        WarehouseFragment warehouse = null;
        // The warehouse may be below another screen, so it is found among all fragments. A missing
        // one fails with a NullPointerException below.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WarehouseFragment) warehouse = (WarehouseFragment) f;
        }
        // Waits out the click throttle, so a tap right after an earlier one is not ignored.
        pause();
        itemAt((RecyclerView) warehouse.requireView().findViewById(R.id.rcvWarehouse), position).performClick();
        return current();
    }

    /** Picks the product in the screen's product spinner (again, if a late product reload resets it). */
    private static void pickProduct(Fragment screen, String productId) {
        final Spinner spinner = screen.requireView().findViewById(R.id.spProduct);
        // Three rounds: a late product reload can reset the spinner after the first pick, and the
        // next round's wait picks the product again.
        for (int round = 0; round < 3; round++) {
            waitFor(() -> {
                if (spinner.getAdapter() == null) return false;
                for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
                    Object item = spinner.getAdapter().getItem(i);
                    // Selects only when the product is not already selected, so a selection is not
                    // fired again.
                    if (item instanceof ProductModel && productId.equals(((ProductModel) item).getProductId())
                            && spinner.getSelectedItemPosition() != i) {
                        spinner.setSelection(i);
                    }
                }
                idle();
                Object selected = spinner.getSelectedItem();
                // Done only when the selected item is that product, checked after idling so the
                // selection has been delivered.
                return selected instanceof ProductModel && productId.equals(((ProductModel) selected).getProductId());
            });
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
    }

    /**
     * Saving does not pause first; callers make sure the click throttle has passed.
     */
    private static void save(Fragment screen, String quantity) {
        ((EditText) screen.requireView().findViewById(R.id.edQuantity)).setText(quantity);
        screen.requireView().findViewById(R.id.tvSave).performClick();
        idle();
    }

    /** Stock in [quantity] of the product through the stock-in screen. */
    private void stockIn(String productId, String quantity) {
        Fragment screen = openMenu(0);
        assertTrue(screen instanceof StockInFragment);
        pickProduct(screen, productId);
        save(screen, quantity);
        // Closes the success dialog that stock in shows.
        dismissDialog();
    }

    private void stockOut(String productId, String quantity) {
        // Unlike stockIn, the result dialog is left for the caller to read or dismiss.
        Fragment screen = openMenu(1);
        assertTrue(screen instanceof InventoryFragment);
        pickProduct(screen, productId);
        save(screen, quantity);
    }

    /** Opens the stock history (needs the purchase) and returns its stock-in page's list. */
    private RecyclerView openStockInHistory() {
        Fragment report = openMenu(3);
        assertTrue(report instanceof StockReportFragment);
        ViewPager pager = report.requireView().findViewById(R.id.vpStockReport);
        // History opens on its stock-in page, item 0.
        assertEquals(0, pager.getCurrentItem());
        // Two rows: the day's header and the single stock-in entry.
        return stockInPage(report, 2);
    }

    /** The stock-in page's list of the history [report], once it shows [rows] rows. */
    private static RecyclerView stockInPage(Fragment report, int rows) {
        // A one-element array, because the lambda cannot assign a local variable.
        final RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment page : report.getChildFragmentManager().getFragments()) {
                // reportType 1 is the stock-in page, and only a page whose view exists has a list
                // to read.
                if (page instanceof InventoryReportFragment && ((InventoryReportFragment) page).reportType == 1
                        && page.getView() != null) {
                    list[0] = page.requireView().findViewById(R.id.rcvReportInventory);
                }
            }
            // The row count must match exactly, so the wait also covers the list reaching zero
            // rows.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == rows;
        });
        return list[0];
    }

    private static String today() {
        // The header format is the weekday name, then day/month/year, in the app's chosen
        // language.
        return new SimpleDateFormat("EEEE, dd/MM/yyyy", new Locale(AppPreferences.INSTANCE.getLanguage())).format(new Date());
    }

    private static String fmt(int n) {
        // Formats an amount with the app's money formatter, so expected strings match what the
        // screens show.
        return MoneyFormatter.format(new BigDecimal(n));
    }

    // -------------------------------------------------------------------- tests

    @Test
    public void stockInTenRaisesTheStockAndListsTheEntryUnderTodayInTheHistory() {
        openWarehouse();
        stockIn(COLA, "10");
        // 5 + 10 = 15 for Cola, and Tea keeps its 2.
        assertEquals(15d, stockOf(COLA), 0.001);
        assertEquals(2d, stockOf(TEA), 0.001);
        assertTrue(current() instanceof WarehouseFragment);

        // Marks the app as purchased, which history and the summary need.
        main.onAcknowledged(true);
        dismissDialog();
        RecyclerView history = openStockInHistory();
        InventoryAdapter adapter = (InventoryAdapter) history.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Row 0 is today's header; row 1 is the Cola entry.
        assertEquals(today(), ((InventoryGroup) adapter.items.get(0)).getName());
        InventoryEntity entry = (InventoryEntity) adapter.items.get(1);
        assertEquals(COLA, entry.getProductId());
        assertEquals(10d, entry.getQuantityInput(), 0.001);
        // Opening stock 5 and closing stock 15 record the stock before and after the 10.
        assertEquals(5d, entry.getOpenStock(), 0.001);
        assertEquals(15d, entry.getCloseStock(), 0.001);
        assertEquals("Cola", ((TextView) itemAt(history, 1).findViewById(R.id.tvProductName)).getText().toString());
    }

    @Test
    public void editingTheStockInEntryToEightAndDeletingItMoveTheStockBack() {
        openWarehouse();
        stockIn(COLA, "10");
        main.onAcknowledged(true);
        dismissDialog();

        // edit from the history: 10 -> 8
        RecyclerView history = openStockInHistory();
        // Row 1 is the entry; row 0 is the day header.
        itemAt(history, 1).performClick();
        Fragment edit = current();
        assertTrue(edit instanceof StockInFragment);
        assertEquals(fmt(10), ((EditText) edit.requireView().findViewById(R.id.edQuantity)).getText().toString());
        // The edit screen must finish loading its product before save can check the stock.
        waitFor(() -> ((StockInFragment) edit).product != null);
        save(edit, "8");
        dismissDialog();
        // 15 − 10 + 8 = 13: the old quantity is taken back and the new one added.
        assertEquals(13d, stockOf(COLA), 0.001);
        InventoryEntity entry = SalesDataAccess.INSTANCE.getInventoryDao().loadAll().get(0);
        assertEquals(8d, entry.getQuantityInput(), 0.001);
        assertEquals(13d, entry.getCloseStock(), 0.001);

        // back in the history, which shows the edited entry; delete it from there
        Fragment report = current();
        assertTrue(report instanceof StockReportFragment);
        // Save returns to the history, which reloads with the edited entry.
        history = stockInPage(report, 2);
        assertEquals(8d, ((InventoryEntity) ((InventoryAdapter) history.getAdapter()).items.get(1)).getQuantityInput(), 0.001);
        // Waits out the click throttle before tapping the row again.
        pause();
        itemAt(history, 1).performClick();
        Fragment delete = current();
        waitFor(() -> ((StockInFragment) delete).product != null);
        delete.requireView().findViewById(R.id.tvDelete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(main.getString(R.string.delete_success), dialogMessage());
        // Deleting takes back the 8, so the stock returns to 5 and no entries remain.
        assertEquals(5d, stockOf(COLA), 0.001);
        assertEquals(0, SalesDataAccess.INSTANCE.getInventoryDao().count());
        assertTrue(current() instanceof StockReportFragment);
        // Waits for the history list to empty.
        stockInPage(current(), 0);
    }

    @Test
    public void theStockInEntryHandedToItsEditScreenKeepsItsQuantitiesThroughAParcel() {
        openWarehouse();
        stockIn(COLA, "10");
        main.onAcknowledged(true);
        dismissDialog();
        itemAt(openStockInHistory(), 1).performClick();
        InventoryModel handed = current().requireArguments().getParcelable("inventory");
        InventoryModel copy = app.customer.Screens.argumentThroughParcel(current(), "inventory");
        // compareTo ignores scale, so 10 and 10.00 compare equal where equals would not.
        assertEquals(0, BigDecimal.TEN.compareTo(copy.getQuantityInput()));
        assertEquals(0, new BigDecimal(15).compareTo(copy.getCloseStock()));
        assertEquals(handed.getRegDate(), copy.getRegDate());
    }

    @Test
    public void editingOrDeletingAStockInIsRefusedWhenTheStockWouldGoBelowZero() {
        openWarehouse();
        stockIn(COLA, "10");
        // 15 − 14 leaves 1.
        stockOut(COLA, "14");
        dismissDialog();
        assertEquals(1d, stockOf(COLA), 0.001);
        main.onAcknowledged(true);
        dismissDialog();

        itemAt(openStockInHistory(), 1).performClick();
        Fragment edit = current();
        waitFor(() -> ((StockInFragment) edit).product != null);
        save(edit, "8");
        // With stock 1 the entry of 10 can only be lowered by 1. So 1 − 10 + x ≥ 0 gives x ≥ 9,
        // and 9 is the figure the refusal names.
        assertEquals(String.format(main.getString(R.string.error_edit_quantity_stock_in), fmt(9)), dialogMessage());
        dismissDialog();
        edit.requireView().findViewById(R.id.tvDelete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting would leave 1 − 10 = −9, so it is refused.
        assertEquals(main.getString(R.string.error_delete_stock), dialogMessage());
        assertEquals(1d, stockOf(COLA), 0.001);
        // Both the stock-in and stock-out entries remain, and the edit screen stays open.
        assertEquals(2, SalesDataAccess.INSTANCE.getInventoryDao().count());
        assertTrue(current() instanceof StockInFragment);
    }

    @Test
    public void stockOutLowersTheStockAndRefusesMoreThanTheStock() {
        openWarehouse();
        stockOut(COLA, "3");
        // 5 − 3 leaves 2, and stock out closes back to the warehouse menu.
        assertEquals(main.getString(R.string.stock_out_success), dialogMessage());
        dismissDialog();
        assertEquals(2d, stockOf(COLA), 0.001);
        assertTrue(current() instanceof WarehouseFragment);

        // 4 is more than the 2 left, so the request is refused and the stock-out screen stays
        // open.
        stockOut(COLA, "4");
        assertEquals(main.getString(R.string.error_output_product), dialogMessage());
        assertEquals(2d, stockOf(COLA), 0.001);
        assertTrue(current() instanceof InventoryFragment);
        dismissDialog();
        // an empty quantity is refused too
        pause();
        // Saves with an empty quantity on the stock-out screen, which is still on top.
        save(current(), "");
        assertEquals(main.getString(R.string.error_empty_output_product_quantity), dialogMessage());
        // Only the first stock out was stored.
        assertEquals(1, SalesDataAccess.INSTANCE.getInventoryDao().count());
    }

    @Test
    public void summaryForTodayShowsOpeningInOutAndClosingThatAddUp() {
        openWarehouse();
        stockIn(COLA, "10");
        stockOut(COLA, "3");
        dismissDialog();
        // 5 + 10 − 3 = 12.
        assertEquals(12d, stockOf(COLA), 0.001);

        main.onAcknowledged(true);
        dismissDialog();
        Fragment summary = openMenu(4);
        assertTrue(summary instanceof SummaryInventoryFragment);
        final RecyclerView list = summary.requireView().findViewById(R.id.rcvReportSummary);
        // One row per product.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View cola = null;
        for (int i = 0; i < 2; i++) {
            View row = itemAt(list, i);
            // The row order is not assumed; the Cola row is found by its name.
            if (((TextView) row.findViewById(R.id.tvProductName)).getText().toString().startsWith("Cola")) cola = row;
        }
        assertNotNull(cola);
        // Opening 5, in 10, out 3 and closing 12 add up: 5 + 10 − 3.
        assertEquals(fmt(5), ((TextView) cola.findViewById(R.id.tvQuantityBegin)).getText().toString());
        assertEquals(fmt(10), ((TextView) cola.findViewById(R.id.tvQuantityInput)).getText().toString());
        assertEquals(fmt(3), ((TextView) cola.findViewById(R.id.tvQuantityOutput)).getText().toString());
        assertEquals(fmt(12), ((TextView) cola.findViewById(R.id.tvInventory)).getText().toString());
    }

    /** The screen's search box opens the search screen; the one result for "tea" is picked and the screen is back on top. */
    private void pickTeaThroughTheSearch(Fragment screen) {
        // Tapping the screen's search box opens the search screen instead of typing in place.
        screen.requireView().findViewById(R.id.editSearch).performClick();
        Fragment search = current();
        assertTrue(search instanceof SearchFragment);
        final RecyclerView results = search.requireView().findViewById(R.id.rcvSearch);
        ((EditText) search.requireView().findViewById(R.id.editSearch)).setText("tea");
        // Advances the looper 400 ms so delayed work posted by the typing runs before the results
        // are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        itemAt(results, 0).performClick();
        // Picking a result closes the search and returns to the same screen instance.
        assertTrue(current() == screen);
    }

    @Test
    public void stockInChecksTheProductAndTheSearchReturnsThePickedProduct() {
        openWarehouse();
        Fragment screen = openMenu(0);
        StockInFragment stockIn = (StockInFragment) screen;
        // nothing picked yet
        save(screen, "10");
        assertEquals(main.getString(R.string.error_select_product), dialogMessage());
        dismissDialog();

        pickTeaThroughTheSearch(screen);
        // The pick must reach both the screen's product and its spinner, off the spinner's first
        // position.
        waitFor(() -> stockIn.product != null && TEA.equals(stockIn.product.getProductId())
                && ((Spinner) stockIn.requireView().findViewById(R.id.spProduct)).getSelectedItemPosition() > 0);

        // Waits out the click throttle before saving.
        pause();
        save(screen, "1");
        assertEquals(main.getString(R.string.stock_in_success), dialogMessage());
        dismissDialog();
        // 2 + 1 = 3 for Tea.
        assertEquals(3d, stockOf(TEA), 0.001);
    }

    @Test
    public void stockOutOfAProductPickedThroughTheSearchIsSavedAndLowersItsStock() {
        openWarehouse();
        Fragment screen = openMenu(1);
        InventoryFragment stockOut = (InventoryFragment) screen;
        final Spinner products = screen.requireView().findViewById(R.id.spProduct);
        // The spinner's adapter must exist before the search pick is made.
        waitFor(() -> products.getAdapter() != null);
        pickTeaThroughTheSearch(screen);
        waitFor(() -> products.getSelectedItemPosition() > 0);
        // a late product reload leaves the picked product selected
        for (int round = 0; round < 3; round++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            pause();
        }
        assertTrue(products.getSelectedItem() instanceof ProductModel);
        assertEquals(TEA, ((ProductModel) products.getSelectedItem()).getProductId());
        // The screen's own product agrees with the spinner after the late reloads.
        assertEquals(TEA, stockOut.product.getProductId());

        save(screen, "1");
        assertEquals(main.getString(R.string.stock_out_success), dialogMessage());
        dismissDialog();
        // 2 − 1 = 1 for Tea.
        assertEquals(1d, stockOf(TEA), 0.001);
    }

    /** The history page of [type] (1 stock in, 2 stock out) of the [report], once its list shows [rows] rows. */
    private static InventoryReportFragment historyPage(Fragment report, int type, int rows) {
        // Like stockInPage, but for either page type, returning the page itself so its adapter can
        // be inspected.
        final InventoryReportFragment[] found = new InventoryReportFragment[1];
        waitFor(() -> {
            for (Fragment page : report.getChildFragmentManager().getFragments()) {
                if (page instanceof InventoryReportFragment && ((InventoryReportFragment) page).reportType == type
                        && page.getView() != null) {
                    found[0] = (InventoryReportFragment) page;
                }
            }
            return found[0] != null && found[0].adapter != null && found[0].adapter.getItemCount() == rows;
        });
        return found[0];
    }

    private static void confirmDelete(Fragment screen) {
        // Waits out the click throttle, then taps delete and accepts the confirmation.
        pause();
        screen.requireView().findViewById(R.id.tvDelete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A delete the database refuses leaves the stock-in or stock-out entry and the stock as they were, and says so. */
    @Test
    public void aStockDeleteTheDatabaseRefusesChangesNothingAndIsReported() {
        openWarehouse();
        stockIn(COLA, "10");
        stockOut(COLA, "3");
        dismissDialog();
        main.onAcknowledged(true);
        dismissDialog();
        // The trigger aborts every delete on the inventory table with an error, so the database
        // itself refuses the delete.
        SalesDataAccess.INSTANCE.getInventoryDao().getDatabase().execSQL("CREATE TRIGGER keep BEFORE DELETE ON \""
                + InventoryEntityDao.TABLENAME + "\" BEGIN SELECT RAISE(ABORT, 'disk error'); END");

        itemAt(openStockInHistory(), 1).performClick();
        StockInFragment stockIn = (StockInFragment) current();
        waitFor(() -> stockIn.product != null);
        confirmDelete(stockIn);
        // The refusal is reported, the screen stays, and Cola keeps its 12.
        assertEquals(main.getString(R.string.error_delete_stock), dialogMessage());
        dismissDialog();
        assertTrue(current() == stockIn);
        assertEquals(12d, stockOf(COLA), 0.001);

        // Returns to the history report.
        stockIn.onBack();
        Fragment report = current();
        ((ViewPager) report.requireView().findViewById(R.id.vpStockReport)).setCurrentItem(1);
        // Type 2 is stock out. Its two rows are the day header and the entry.
        RecyclerView stockOutList = historyPage(report, 2, 2).requireView().findViewById(R.id.rcvReportInventory);
        pause();
        itemAt(stockOutList, 1).performClick();
        Fragment stockOut = current();
        assertTrue(stockOut instanceof InventoryFragment);
        confirmDelete(stockOut);
        assertEquals(main.getString(R.string.error_delete_stock), dialogMessage());
        assertTrue(current() == stockOut);
        assertEquals(12d, stockOf(COLA), 0.001);
        // Both entries survive, since the trigger refused every delete.
        assertEquals(2, SalesDataAccess.INSTANCE.getInventoryDao().count());
    }

    /** Scrolling to the end loads the next page on an io thread; the list shown changes only when the main thread takes it. */
    @Test
    public void theNextHistoryPageReachesTheShownListOnlyOnTheMainThread() throws InterruptedException {
        openWarehouse();
        // 25 stock-in entries, each a second older than the one before, so IN-0 is the newest.
        for (int i = 0; i < 25; i++) {
            InventoryEntity entry = new InventoryEntity();
            entry.setInventoryId("IN-" + i);
            entry.setAccountId(1L);
            entry.setProductId(COLA);
            entry.setProductName("Cola");
            entry.setType(1);
            entry.setQuantityInput(1d);
            entry.setAmount(1000d);
            entry.setRegDate(new Date(System.currentTimeMillis() - i * 1000L));
            SalesDataAccess.INSTANCE.getInventoryDao().insert(entry);
        }
        main.onAcknowledged(true);
        dismissDialog();
        // The first load shows 21 rows: the day's header and 20 entries.
        InventoryReportFragment page = historyPage(openMenu(3), 1, 21); // the day's header and a page of 20
        NestedScrollView scroll = page.requireView().findViewById(R.id.scrollView);
        // A 300-pixel viewport scrolled to its end makes the page ask for the next entries.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 300);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        Thread.sleep(1000); // the next page is read, the main thread has not run yet
        // Still 21: the loaded page has not been handed to the main thread.
        assertEquals(21, page.adapter.items.size());
        // 21 + 5 = 26 once the main thread adds the remaining entries.
        waitFor(() -> page.adapter.getItemCount() == 26);
    }

    @Test
    public void currentStockListShowsEachProductsStock() {
        openWarehouse();
        Fragment list = openMenu(2);
        assertTrue(list instanceof InventoryListFragment);
        final RecyclerView rows = list.requireView().findViewById(R.id.rcvInventory);
        // One row per stored product.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        String inventory = main.getString(R.string.inventory);
        // The quantity line is the inventory label, the formatted stock, and the unit in lower
        // case.
        assertEquals(String.format("%s %s %s", inventory, fmt(5), "bottle"),
                ((TextView) itemAt(rows, 0).findViewById(R.id.tvQuantity)).getText().toString());
        assertEquals("Cola", ((TextView) itemAt(rows, 0).findViewById(R.id.tvProductName)).getText().toString());
        assertEquals(String.format("%s %s %s", inventory, fmt(2), "bottle"),
                ((TextView) itemAt(rows, 1).findViewById(R.id.tvQuantity)).getText().toString());
    }

    @Test
    public void unpaidAppIsRefusedTheStockReports() {
        openWarehouse();
        // Reporting no purchases clears the purchased flag.
        main.onPurchases(Collections.emptyList()); // billing finds no purchase
        assertFalse(AppPreferences.INSTANCE.isPurchased());
        Fragment history = openMenu(3);
        // The history does not open; the warehouse stays on top, and the upgrade message is shown.
        assertTrue(history instanceof WarehouseFragment);
        assertEquals(main.getString(R.string.upgrade_mosa), dialogMessage());
    }
}
