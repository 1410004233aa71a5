/*
 * Drives the product-category list and edit screens through the Other tab under Robolectric. Each
 * test wipes the database, launches the main activity, and opens the list with openCategories. It
 * then taps, types and answers dialogs through the shared Screens helpers. Tests check both the
 * rows shown and what SalesDataAccess stored. The tests rely on two seeded categories: the default
 * one with id "1" and favorites with id "2". The two refusal tests first store a product or a
 * sub-category that points at a category, then share assertDeleteRefused.
 */
package app.category;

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
import app.product.ui.Screens;

import com.draredor.mybase.common.models.entities.ProductCategoryEntity;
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
import java.util.Date;
import java.util.List;

/** Product categories from the Other tab: list, add under a parent, rename, delete. */
@RunWith(RobolectricTestRunner.class)
public class ProductCategoryTest {

    /**
     * Launched anew for every test in start.
     */
    private MainActivity main;
    /**
     * Set only by openCategories, so each test must call it before list().
     */
    private ProductCategoryListFragment categories;

    @Before
    public void start() {
        // The database is wiped before launch, so the activity starts from only the seeded
        // categories.
        Screens.freshDatabase();
        main = StartTest.launch();
    }

    private void openCategories() {
        Fragment screen = Screens.openOther(main, R.string.info_product_category);
        // openOther returns whatever screen is on top; this check guards the cast below.
        assertTrue(screen instanceof ProductCategoryListFragment);
        categories = (ProductCategoryListFragment) screen;
        // The list fills in the background. Without this wait, rowTexts could read an empty list.
        waitFor("categories listed", () -> list().getAdapter().getItemCount() > 0);
    }

    private RecyclerView list() {
        // Looked up on every call, not kept in a field.
        return categories.requireView().findViewById(R.id.rcvProductCategory);
    }

    private static AlertDialog dialog() {
        // getLatestDialog can return a dialog that was already closed. The isShowing check keeps
        // tests from reading a stale one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String message(AlertDialog dialog) {
        // android.R.id.message is the message view of an AlertDialog built with a message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private List<String> categoryNames() {
        // Reads the database directly. An empty search returns every category, which is two right
        // after start.
        List<ProductCategoryEntity> all = SalesDataAccess.INSTANCE.searchProductCategories("");
        String[] names = new String[all.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = all.get(i).getCategoryName();
        }
        return Arrays.asList(names);
    }

    /** The seeded categories are listed; an empty name is refused; "Drinks" added under "Default category" is listed under it. */
    @Test
    public void addsACategoryUnderItsParent() {
        openCategories();
        String parent = main.getString(R.string.default_category);
        String favorites = main.getString(R.string.favorite);
        // The default category comes before favorites.
        assertEquals(Arrays.asList(parent, favorites), rowTexts(list()));

        tap(categories, R.id.imRight);
        Fragment edit = current(main);
        assertTrue(edit instanceof ProductCategoryEditFragment);
        // A new category has no delete action.
        assertEquals(View.GONE, edit.requireView().findViewById(R.id.tvDeleteCategory).getVisibility());
        tap(edit, R.id.tvSave);
        assertEquals(main.getString(R.string.error_empty_category_name), message(dialog()));
        // Closing the error leaves the edit screen on top. The count of 2 shows nothing was
        // stored.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(current(main) == edit);
        assertEquals(2, categoryNames().size());

        type(edit, R.id.edCategoryName, "Drinks");
        tap(edit, R.id.layoutParentCategory);
        AlertDialog parents = dialog();
        // The parent picker offers both seeded categories. Item 0, the default category, is picked
        // with no view and id 0.
        assertEquals(2, parents.getListView().getAdapter().getCount());
        parents.getListView().performItemClick(null, 0, 0);
        // Lets the pick reach the edit screen before its parent label is read.
        pause();
        assertEquals(parent, ((TextView) edit.requireView().findViewById(R.id.tvParentCategory)).getText().toString());
        tap(edit, R.id.tvSave);

        assertTrue(current(main) == categories);
        waitFor("Drinks listed", () -> row(list(), "Drinks") != null);
        // The new sub-category is listed right below its parent, ahead of favorites.
        assertEquals(Arrays.asList(parent, "Drinks", favorites), rowTexts(list()));
        // Only the sub-category row shows imRight. The parent's row hides it.
        assertEquals(View.VISIBLE, row(list(), "Drinks").findViewById(R.id.imRight).getVisibility());
        assertEquals(View.GONE, row(list(), parent).findViewById(R.id.imRight).getVisibility());
    }

    /** A category is renamed, then deleted. */
    @Test
    public void renamesAndDeletesACategory() {
        openCategories();
        String favorites = main.getString(R.string.favorite);
        tapRow(list(), favorites);
        Fragment edit = current(main);
        assertTrue(edit instanceof ProductCategoryEditFragment);
        type(edit, R.id.edCategoryName, "Snacks");
        tap(edit, R.id.tvSave);

        assertTrue(current(main) == categories);
        waitFor("renamed", () -> row(list(), "Snacks") != null);
        assertNull(row(list(), favorites));
        // The rename is stored on the seeded favorites row, id "2".
        assertEquals("Snacks", SalesDataAccess.INSTANCE.getProductCategoryDao().load("2").getCategoryName());

        tapRow(list(), "Snacks");
        edit = current(main);
        tap(edit, R.id.tvDeleteCategory);
        // Confirms the delete in its dialog.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pause();

        assertTrue(current(main) == categories);
        waitFor("deleted", () -> row(list(), "Snacks") == null);
        // Only the default category remains.
        assertEquals(Arrays.asList(main.getString(R.string.default_category)), rowTexts(list()));
        // load returns null once the row is gone from the database.
        assertNull(SalesDataAccess.INSTANCE.getProductCategoryDao().load("2"));
    }

    /** A category that a product belongs to is kept, and the user is told why. */
    @Test
    public void categoryInUseIsNotDeleted() {
        // Stores a product in favorites (category "2") through the same entity mapping the app
        // uses, so that category is in use.
        ProductModel product = new ProductModel();
        product.setAccountId(1L);
        product.setProductId("p-1");
        product.setProductName("Cola");
        product.setProductNameASCII("Cola");
        product.setProductCategoryId("2");
        product.setSalePrice(BigDecimal.TEN);
        product.setRegDate(new Date());
        SalesDataAccess.INSTANCE.getProductDao().insert(EntityModelMapper.toProductEntity(product));

        assertDeleteRefused(main.getString(R.string.favorite), "2");
    }

    /** A category with a sub-category is kept (the sub-category would be lost from the list), and the user is told why. */
    @Test
    public void categoryWithASubCategoryIsNotDeleted() {
        // A sub-category "3" under the default category "1", which makes "1" a parent.
        ProductCategoryEntity drinks = new ProductCategoryEntity();
        drinks.setAccountId(1L);
        drinks.setProductCategoryId("3");
        drinks.setCategoryName("Drinks");
        drinks.setCategoryNameASCII("drinks");
        drinks.setParentCategoryId("1");
        SalesDataAccess.INSTANCE.getProductCategoryDao().insert(drinks);

        assertDeleteRefused(main.getString(R.string.default_category), "1");
    }

    /** Delete on the category's edit screen is confirmed, refused with the reason, and the category stays. */
    private void assertDeleteRefused(String name, String categoryId) {
        openCategories();
        tapRow(list(), name);
        Fragment edit = current(main);
        tap(edit, R.id.tvDeleteCategory);
        // The confirmation is accepted; the refusal then arrives as a second dialog.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pause();

        assertEquals(main.getString(R.string.error_delete_product_category), message(dialog()));
        // The edit screen stays on top, and the category row is still stored.
        assertTrue(current(main) == edit);
        assertNotNull(SalesDataAccess.INSTANCE.getProductCategoryDao().load(categoryId));
    }
}
