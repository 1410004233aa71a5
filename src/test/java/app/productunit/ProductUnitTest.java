/*
 * Robolectric tests that drive the product unit screens through the running main activity and
 * check both the rows on screen and the rows in the unit DAO. Each test starts from a fresh
 * database and a newly launched MainActivity, then reaches the unit list from the Other tab
 * (openUnits) or from a product's edit screen in select mode. The shared `units` field holds
 * whichever unit list fragment is on screen, and list() reads its RecyclerView, so list() works
 * only after one of those two paths has set it. Dialog checks read the latest dialog recorded by
 * Robolectric's ShadowDialog.
 */
package app.productunit;

import static app.product.ui.Screens.current;
import static app.product.ui.Screens.pause;
import static app.product.ui.Screens.row;
import static app.product.ui.Screens.rowTexts;
import static app.product.ui.Screens.tap;
import static app.product.ui.Screens.tapRow;
import static app.product.ui.Screens.type;
import static app.product.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.EntityModelMapper;
import app.data.SalesDataAccess;
import app.data.prefs.AppPreferences;
import app.product.ui.ProductEditFragment;
import app.product.ui.ProductListFragment;
import app.product.ui.Screens;

import com.draredor.mybase.common.models.model.ProductModel;
import com.draredor.mybase.screen.StartTest;
import com.draredor.mybase.screen.main.MainActivity;
import com.pos.mosa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/** Units from the Other tab: list, add, search, rename, delete, the protected default; select mode. */
@RunWith(RobolectricTestRunner.class)
public class ProductUnitTest {

    private MainActivity main;
    /**
     * Stays null until openUnits or the select-mode test assigns it; list() called before that
     * throws a NullPointerException.
     */
    private ProductUnitListFragment units;

    @Before
    public void start() {
        // The database is reset before the activity starts, so each test sees the same seeded
        // units: six, with piece as id "1", pair as "2" and box as "3".
        Screens.freshDatabase();
        main = StartTest.launch();
    }

    private void openUnits() {
        Fragment screen = Screens.openOther(main, R.string.info_product_unit);
        assertTrue(screen instanceof ProductUnitListFragment);
        units = (ProductUnitListFragment) screen;
        // Unit rows arrive after the screen opens, so this blocks until the adapter has at least
        // one row before any count or text is asserted.
        waitFor("units listed", () -> list().getAdapter().getItemCount() > 0);
    }

    private RecyclerView list() {
        return units.requireView().findViewById(R.id.rcvProductUnit);
    }

    private static AlertDialog dialog() {
        // Throws ClassCastException if the latest dialog is not an AlertDialog; the asserts fail
        // if no dialog was shown or it is already closed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The six seeded units are listed; "Hộp" is added and found by searching "hop". */
    @Test
    public void listsAddsAndSearchesUnitsWithoutAccents() {
        openUnits();
        assertEquals(6, list().getAdapter().getItemCount());
        // Expected order is barrel, bottle, box, pair, piece, vial, all read from string resources
        // so the test follows the device language.
        assertEquals(Arrays.asList(main.getString(R.string.barrel), main.getString(R.string.bottle), main.getString(R.string.box),
                main.getString(R.string.pair), main.getString(R.string.piece), main.getString(R.string.vial)), rowTexts(list()));

        tap(units, R.id.imRight);
        Fragment edit = current(main);
        assertTrue(edit instanceof ProductUnitEditFragment);
        type(edit, R.id.edUnitName, "Hộp");
        tap(edit, R.id.tvSave);
        // Identity check: saving pops back to the same list fragment instance rather than building
        // a new one.
        assertTrue(current(main) == units);
        waitFor("Hộp listed", () -> row(list(), "Hộp") != null);
        // Seven rows in the DAO: the six seeded units plus "Hộp".
        assertEquals(7, SalesDataAccess.INSTANCE.getProductUnitDao().count());

        // The unaccented query "hop" must match "Hộp", narrowing the list to that single row.
        type(units, R.id.editSearch, "hop");
        waitFor("search result", () -> list().getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("Hộp"), rowTexts(list()));
    }

    /** The default unit cannot be deleted; another unit is renamed, then deleted. */
    @Test
    public void renamesAndDeletesButKeepsTheDefaultUnit() {
        openUnits();
        // Piece is the default unit (id "1"), so its delete is refused.
        tapRow(list(), main.getString(R.string.piece));
        Fragment edit = current(main);
        tap(edit, R.id.tvDeleteUnit);
        assertEquals(main.getString(R.string.error_delete_product_unit_default),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // The positive button only dismisses the error: the edit screen stays on top and unit "1"
        // is still in the DAO.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(current(main) == edit);
        assertNotNull(SalesDataAccess.INSTANCE.getProductUnitDao().load("1"));
        // Goes back to the list so list() and tapRow read the unit list again.
        tap(edit, R.id.imBack);

        tapRow(list(), main.getString(R.string.pair));
        edit = current(main);
        type(edit, R.id.edUnitName, "Dozen");
        tap(edit, R.id.tvSave);
        assertTrue(current(main) == units);
        waitFor("renamed", () -> row(list(), "Dozen") != null);
        assertNull(row(list(), main.getString(R.string.pair)));
        // Renaming keeps the id: pair is id "2" and now loads with the new name.
        assertEquals("Dozen", SalesDataAccess.INSTANCE.getProductUnitDao().load("2").getUnitName());

        tapRow(list(), "Dozen");
        edit = current(main);
        tap(edit, R.id.tvDeleteUnit);
        // For a unit other than the default, the positive button confirms the deletion.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pause();
        assertTrue(current(main) == units);
        waitFor("deleted", () -> row(list(), "Dozen") == null);
        assertNull(SalesDataAccess.INSTANCE.getProductUnitDao().load("2"));
        // Five rows: the six seeded units minus the deleted pair ("Hộp" from the other test is
        // gone with the fresh database).
        assertEquals(5, list().getAdapter().getItemCount());
    }

    /** From the product edit screen, the unit list opens in select mode and the picked unit comes back and is saved. */
    @Test
    public void selectModeReturnsThePickedUnitToTheProduct() {
        // Set before the product screen is opened, so that screen is built with this preference
        // off.
        AppPreferences.INSTANCE.setGridViewProduct(false);
        ProductModel product = new ProductModel();
        product.setAccountId(1L);
        product.setProductId("p-1");
        product.setProductName("Cola");
        product.setProductNameASCII("Cola");
        product.setProductCategoryId("1");
        // The product starts on unit "1" (piece), which the select list marks with its check icon.
        product.setUnitId("1");
        product.setUnitName(main.getString(R.string.piece));
        product.setStatus("1");
        product.setSalePrice(BigDecimal.TEN);
        product.setQuantity(BigDecimal.ZERO);
        product.setQuantityDraft(BigDecimal.ZERO);
        product.setRegDate(new Date());
        // Inserted straight through the DAO, mapped from the model to an entity, so no product
        // screen is needed to create it.
        SalesDataAccess.INSTANCE.getProductDao().insert(EntityModelMapper.toProductEntity(product));

        Fragment products = Screens.openOther(main, R.string.info_product);
        assertTrue(products instanceof ProductListFragment);
        RecyclerView productList = products.requireView().findViewById(R.id.rcvProduct);
        waitFor("product listed", () -> row(productList, "Cola") != null);
        tapRow(productList, "Cola");
        Fragment edit = current(main);
        assertTrue(edit instanceof ProductEditFragment);

        // Opening the unit list from a product puts it in select mode, shown by the select title.
        tap(edit, R.id.layoutUnit);
        assertTrue(current(main) instanceof ProductUnitListFragment);
        units = (ProductUnitListFragment) current(main);
        assertEquals(main.getString(R.string.select_product_unit),
                ((TextView) units.requireView().findViewById(R.id.tvTitleBar)).getText().toString());
        waitFor("units listed", () -> row(list(), main.getString(R.string.box)) != null);
        assertEquals(View.VISIBLE, row(list(), main.getString(R.string.piece)).findViewById(R.id.imCheck).getVisibility());
        tapRow(list(), main.getString(R.string.box));

        // Picking a unit pops back to the same edit fragment instance, with the unit's name filled
        // in but not yet saved.
        assertTrue(current(main) == edit);
        assertEquals(main.getString(R.string.box), ((TextView) edit.requireView().findViewById(R.id.tvUnit)).getText().toString());
        tap(edit, R.id.tvSave);
        assertTrue(current(main) == products);
        // Only after Save does the stored product carry box's id "3".
        assertEquals("3", SalesDataAccess.INSTANCE.getProductDao().load("p-1").getUnitId());
    }
}
