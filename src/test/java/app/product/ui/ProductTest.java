package app.product.ui;

import static app.product.ui.Screens.current;
import static app.product.ui.Screens.pause;
import static app.product.ui.Screens.row;
import static app.product.ui.Screens.tap;
import static app.product.ui.Screens.tapRow;
import static app.product.ui.Screens.type;
import static app.product.ui.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.backup.BackupHelper;
import app.billing.EntityModelMapper;
import app.category.ProductCategoryListFragment;
import app.data.SalesDataAccess;
import app.data.prefs.AppPreferences;
import app.main.menu.MainFragment;
import app.product.SaleFragment;

import com.draredor.mybase.common.models.entities.ProductEntity;
import com.draredor.mybase.common.models.model.ProductModel;
import com.draredor.mybase.screen.StartTest;
import com.draredor.mybase.screen.main.MainActivity;
import com.draredor.mybase.screen.media.MediaStoreActivity;
import com.pos.mosa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Date;

/** The product list, adding/editing/deleting a product, its image. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    private MainActivity main;

    @Before
    public void start() {
        Screens.freshDatabase();
        main = StartTest.launch();
    }

    private static void seedProduct(String id, String name, String ascii, long price) {
        ProductModel model = new ProductModel();
        model.setAccountId(1L);
        model.setProductId(id);
        model.setProductName(name);
        model.setProductNameASCII(ascii);
        model.setProductCategoryId("1");
        model.setUnitId("1");
        model.setProductType("0");
        model.setStatus("1");
        model.setSalePrice(new BigDecimal(price));
        model.setWholePrice(BigDecimal.ZERO);
        model.setQuantity(BigDecimal.ZERO);
        model.setQuantityDraft(BigDecimal.ZERO);
        model.setRegDate(new Date());
        SalesDataAccess.INSTANCE.getProductDao().insert(EntityModelMapper.toProductEntity(model));
    }

    private ProductListFragment openProducts() {
        Fragment screen = Screens.openOther(main, R.string.info_product);
        assertTrue(screen instanceof ProductListFragment);
        return (ProductListFragment) screen;
    }

    private static RecyclerView list(Fragment screen) {
        return screen.requireView().findViewById(R.id.rcvProduct);
    }

    private static String price(long value) {
        return String.format(RuntimeEnvironment.getApplication().getString(R.string.product_price),
                AppPreferences.INSTANCE.formatPrice(new BigDecimal(value)));
    }

    /** Add "Café sữa" with a price and a category, see it in the list and the Sale tab; search it. */
    @Test
    public void addedProductIsListedSoldAndFoundWithoutAccents() {
        seedProduct("p-tea", "Trà đá", "Tra da", 5000);
        ProductListFragment products = openProducts();
        waitFor("seeded product listed", () -> row(list(products), "Trà đá") != null);

        tap(products, R.id.imRight);
        Fragment edit = current(main);
        assertTrue(edit instanceof ProductEditFragment);
        type(edit, R.id.edProductName, "Café sữa");
        type(edit, R.id.edSalePrice, "25000");
        tap(edit, R.id.layoutCategory);
        Fragment categories = current(main);
        assertTrue(categories instanceof ProductCategoryListFragment);
        RecyclerView categoryList = categories.requireView().findViewById(R.id.rcvProductCategory);
        waitFor("categories listed", () -> row(categoryList, main.getString(R.string.favorite)) != null);
        tapRow(categoryList, main.getString(R.string.favorite));
        assertTrue(current(main) == edit);
        assertEquals(main.getString(R.string.favorite),
                ((TextView) edit.requireView().findViewById(R.id.tvCategory)).getText().toString());
        tap(edit, R.id.tvSave);

        assertTrue(current(main) == products);
        waitFor("new product listed", () -> row(list(products), "Café sữa") != null);
        ProductEntity saved = SalesDataAccess.INSTANCE.searchProducts("cafe").get(0);
        assertEquals("2", saved.getProductCategoryId());
        assertEquals(25000.0, saved.getSalePrice(), 0.001);

        // searching without accents finds it, and only it
        type(products, R.id.edSearch, "cafe");
        waitFor("search result", () -> list(products).getAdapter().getItemCount() == 1);
        assertNotNull(row(list(products), "Café sữa"));
        assertNull(row(list(products), "Trà đá"));

        // a search matching nothing shows the empty state
        type(products, R.id.edSearch, "xyz");
        waitFor("empty state", () -> products.requireView().findViewById(R.id.layoutEmptyProduct).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(products).getVisibility());

        // the Sale tab sells it
        tap(products, R.id.imBack);
        main.findViewById(R.id.tabSale).performClick();
        pause();
        RecyclerView sale = current(main).requireView().findViewById(R.id.rcvProduct);
        waitFor("product on sale", () -> row(sale, "Café sữa") != null);
    }

    /** A product switched off sale in its edit screen is no longer on the Sale tab. */
    @Test
    public void productSwitchedOffSaleIsNotOnTheSaleTab() {
        seedProduct("p-tea", "Trà đá", "Tra da", 5000);
        seedProduct("p-milk", "Sữa tươi", "Sua tuoi", 12000);
        ProductListFragment products = openProducts();
        waitFor("product listed", () -> row(list(products), "Trà đá") != null);
        tapRow(list(products), "Trà đá");
        Fragment edit = current(main);
        tap(edit, R.id.swActive);
        tap(edit, R.id.tvSave);
        assertTrue(current(main) == products);
        assertEquals("0", SalesDataAccess.INSTANCE.getProductDao().load("p-tea").getStatus());

        tap(products, R.id.imBack);
        main.findViewById(R.id.tabSale).performClick();
        pause();
        RecyclerView sale = current(main).requireView().findViewById(R.id.rcvProduct);
        waitFor("the product on sale listed", () -> row(sale, "Sữa tươi") != null);
        assertNull(row(sale, "Trà đá"));
    }

    /** The empty Sale tab's "add product" button opens the new-product screen. */
    @Test
    public void emptySaleTabsButtonOpensTheNewProductScreen() {
        MainFragment home = (MainFragment) current(main);
        waitFor("the Sale tab", () -> home.pagerAdapter.currentFragment instanceof SaleFragment);
        Fragment sale = home.pagerAdapter.currentFragment;
        waitFor("the empty state", () -> sale.requireView().findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        tap(sale, R.id.btEmpty);
        Fragment edit = current(main);
        assertTrue(edit instanceof ProductEditFragment);
        assertEquals(View.GONE, edit.requireView().findViewById(R.id.tvDeleteProduct).getVisibility());
    }

    /** Editing the price of a listed product shows the new price. */
    @Test
    public void editedPriceIsShown() {
        AppPreferences.INSTANCE.setGridViewProduct(false);
        seedProduct("p-milk", "Sữa tươi", "Sua tuoi", 12000);
        ProductListFragment products = openProducts();
        waitFor("product listed", () -> row(list(products), "Sữa tươi") != null);
        assertNotNull(row(list(products), price(12000)));

        tapRow(list(products), "Sữa tươi");
        Fragment edit = current(main);
        assertTrue(edit instanceof ProductEditFragment);
        type(edit, R.id.edSalePrice, "30000");
        tap(edit, R.id.tvSave);

        assertTrue(current(main) == products);
        waitFor("new price shown", () -> row(list(products), price(30000)) != null);
        assertNull(row(list(products), price(12000)));
        assertEquals(30000.0, SalesDataAccess.INSTANCE.getProductDao().load("p-milk").getSalePrice(), 0.001);
    }

    /** The product handed to the edit screen keeps its price and date once Android parcels the arguments. */
    @Test
    public void productHandedToTheEditScreenKeepsItsPriceThroughAParcel() {
        AppPreferences.INSTANCE.setGridViewProduct(false);
        seedProduct("p-milk", "Sữa tươi", "Sua tuoi", 12000);
        ProductListFragment products = openProducts();
        waitFor("product listed", () -> row(list(products), "Sữa tươi") != null);
        tapRow(list(products), "Sữa tươi");
        Fragment edit = current(main);
        ProductModel handed = edit.requireArguments().getParcelable("productModel");
        ProductModel copy = app.customer.Screens.argumentThroughParcel(edit, "productModel");
        assertEquals(0, new BigDecimal(12000).compareTo(copy.getSalePrice()));
        assertNotNull(handed.getRegDate());
        assertEquals(handed.getRegDate(), copy.getRegDate());
    }

    /** Deleting a product removes its row, its database row and its image file. */
    @Test
    public void deletedProductLosesItsRowAndImage() throws Exception {
        seedProduct("p-cake", "Bánh", "Banh", 8000);
        File image = new File(BackupHelper.INSTANCE.getProductImagePath("p-cake"));
        image.getParentFile().mkdirs();
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        ProductListFragment products = openProducts();
        waitFor("product listed", () -> row(list(products), "Bánh") != null);

        tapRow(list(products), "Bánh");
        Fragment edit = current(main);
        tap(edit, R.id.tvDeleteProduct);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pause();

        assertTrue(current(main) == products);
        waitFor("row removed", () -> row(list(products), "Bánh") == null);
        assertNull(SalesDataAccess.INSTANCE.getProductDao().load("p-cake"));
        assertFalse(image.exists());
    }

    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** An image picked from the MediaStore is copied to the product's image file and shown in the list. */
    @Test
    public void pickedImageIsCopiedAndShown() throws Exception {
        AppPreferences.INSTANCE.setGridViewProduct(false);
        // the device's MediaStore holds one image (Robolectric's media provider)
        byte[] bytes = png();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri photo = main.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // its content (file descriptors need java.io opened to Robolectric: hand the stream over directly)
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(bytes));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        ProductListFragment products = openProducts();
        tap(products, R.id.imRight);
        Fragment edit = current(main);
        type(edit, R.id.edProductName, "Bánh mì");
        type(edit, R.id.edSalePrice, "15000");
        tap(edit, R.id.imProduct);

        // the picker shows the image; tapping it returns its uri
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStoreActivity.class.getName(), pick.getComponent().getClassName());
        MediaStoreActivity picker = Robolectric.buildActivity(MediaStoreActivity.class, pick).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rcvMedia);
        waitFor("image in the picker", () -> grid.getAdapter().getItemCount() == 1);
        row(grid, "\u0000");
        grid.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(photo, shadowOf(picker).getResultIntent().getParcelableExtra("uri"));
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        tap(edit, R.id.tvSave);
        assertTrue(current(main) == products);
        ProductEntity saved = SalesDataAccess.INSTANCE.searchProducts("banh mi").get(0);
        File copy = new File(BackupHelper.INSTANCE.getProductImagePath(saved.getProductId()));
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));

        waitFor("product listed", () -> row(list(products), "Bánh mì") != null);
        ImageView image = row(list(products), "Bánh mì").findViewById(R.id.imProductList);
        // the copied file decoded by Glide (the default image is a shape, not a bitmap)
        waitFor("image shown", () -> image.getDrawable() instanceof BitmapDrawable);
    }
}
