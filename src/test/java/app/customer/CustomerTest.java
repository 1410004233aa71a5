/*
 * Drives the customer screens under Robolectric. They open from the Other tab, and in select mode
 * from the cart's customer field. Each test launches the main activity. Some first write customers
 * straight through the DAO with storeCustomer. All then work the screens through the
 * app.customer.Screens helpers. A row's visible texts are joined with '|', so "name|phone|" checks
 * that fields appear side by side in that order. Tests also cover an edit argument surviving a
 * Parcel round trip, a picked photo that is copied to the customer's image path and deleted with
 * the customer, the image disk cache, search, and setting a customer on the cart's invoice.
 */
package app.customer;

import static app.customer.Screens.click;
import static app.customer.Screens.clickRow;
import static app.customer.Screens.current;
import static app.customer.Screens.openOtherItem;
import static app.customer.Screens.rows;
import static app.customer.Screens.text;
import static app.customer.Screens.type;
import static app.customer.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.backup.BackupHelper;
import app.data.SalesDataAccess;
import app.invoice.detail.InvoiceFragment;
import app.util.AppState;

import com.draredor.mybase.common.models.entities.CustomerEntity;
import com.draredor.mybase.common.models.model.CustomerModel;
import com.draredor.mybase.screen.StartTest;
import com.draredor.mybase.screen.main.MainActivity;
import com.draredor.mybase.screen.media.MediaStoreActivity;
import com.pos.mosa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

/** Customers from the Other tab and, in select mode, from the cart. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

    private static RecyclerView list(CustomerSelectFragment screen) {
        return screen.requireView().findViewById(R.id.rcvCustomer);
    }

    private static boolean shows(CustomerSelectFragment screen, String text) {
        // The list must be visible, and some row's joined text must contain the given text.
        // rows().toString() concatenates all rows, so a match may span rows.
        return list(screen).getVisibility() == View.VISIBLE && rows(list(screen)).toString().contains(text);
    }

    private static boolean showsEmpty(CustomerSelectFragment screen) {
        // Both must hold: the empty-state layout is shown and the list is GONE.
        return screen.requireView().findViewById(R.id.layoutEmptyCustomer).getVisibility() == View.VISIBLE
                && list(screen).getVisibility() == View.GONE;
    }

    /**
     * insertOrReplace means a second call with the same id overwrites the row. The account id
     * comes from AppState, so the row belongs to the running account.
     */
    private static void storeCustomer(String id, String name, String phone) {
        CustomerEntity customer = new CustomerEntity();
        customer.setCustomerId(id);
        customer.setAccountId(AppState.accountId);
        customer.setCustomerFullName(name);
        customer.setCustomerFullNameASCII(name);
        customer.setPhone(phone);
        customer.setIsDefault("0");
        customer.setStatus("1");
        customer.setRegDate(new Date());
        SalesDataAccess.INSTANCE.getCustomerDao().insertOrReplace(customer);
    }

    @Test
    public void addEditAndDeleteACustomer() {
        MainActivity main = StartTest.launch();
        CustomerSelectFragment customers = openOtherItem(main, R.string.info_customer);
        // The store already holds one customer that the list does not show. That is why the counts
        // below are 2 after one add and 1 after its delete.
        waitFor("the empty list", () -> showsEmpty(customers));

        click(customers, R.id.imRight);
        // current is generic. A different screen on top fails here with a ClassCastException.
        CustomerEditFragment add = current(main);
        type(add, R.id.edCustomerName, "Anna Nguyen");
        type(add, R.id.edCustomerPhone, "0901234567");
        click(add, R.id.tvSave);
        assertTrue(current(main) instanceof CustomerSelectFragment);
        // The add screen closes back to the same list instance, which reloads in the background.
        waitFor("the new customer listed", () -> shows(customers, "Anna Nguyen|0901234567"));

        clickRow(list(customers), "Anna Nguyen");
        CustomerEditFragment edit = current(main);
        assertEquals("Anna Nguyen", text(edit, R.id.edCustomerName));
        assertEquals("0901234567", text(edit, R.id.edCustomerPhone));
        type(edit, R.id.edCustomerName, "Anna Tran");
        type(edit, R.id.edCustomerAddress, "12 Le Loi");
        click(edit, R.id.tvSave);
        // Once set, the address appears after the phone in the row.
        waitFor("the edited customer listed", () -> shows(customers, "Anna Tran|0901234567|12 Le Loi"));
        // Editing replaced the row rather than adding one.
        assertEquals(1, rows(list(customers)).size());
        assertEquals(2, SalesDataAccess.INSTANCE.getCustomerDao().count());

        clickRow(list(customers), "Anna Tran");
        CustomerEditFragment delete = current(main);
        click(delete, R.id.tvDeleteCustomer);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button of the confirmation dialog carries out the delete.
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(current(main) instanceof CustomerSelectFragment);
        waitFor("the empty list again", () -> showsEmpty(customers));
        assertEquals(1, SalesDataAccess.INSTANCE.getCustomerDao().count());
    }

    @Test
    public void theCustomerHandedToTheEditScreenKeepsItsDateThroughAParcel() {
        MainActivity main = StartTest.launch();
        storeCustomer("c1", "Anna", "0901111111");
        CustomerSelectFragment customers = openOtherItem(main, R.string.info_customer);
        waitFor("Anna listed", () -> shows(customers, "Anna"));
        clickRow(list(customers), "Anna");
        CustomerEditFragment edit = current(main);
        // The edit screen receives the customer under the "customerModel" argument key.
        CustomerModel handed = edit.requireArguments().getParcelable("customerModel");
        assertNotNull(handed.getRegDate());
        // argumentThroughParcel writes the arguments into a Parcel and reads them back, as happens
        // when the app is in the background. Equal dates show that the registration date survives
        // that trip.
        assertEquals(handed.getRegDate(), Screens.<CustomerModel>argumentThroughParcel(edit, "customerModel").getRegDate());
    }

    @Test
    public void aPickedPhotoIsKeptWithTheCustomerAndDeletedWithIt() throws Exception {
        MainActivity main = StartTest.launch();
        CustomerSelectFragment customers = openOtherItem(main, R.string.info_customer);
        click(customers, R.id.imRight);
        CustomerEditFragment add = current(main);
        type(add, R.id.edCustomerName, "Anna");

        click(add, R.id.imCustomer);
        // Tapping the photo must start the media picker for a result.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStoreActivity.class.getName(), picker.intent.getComponent().getClassName());
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // The picker's answer is faked: RESULT_OK with a file URI under the "uri" extra, pointing
        // at a three-byte file.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("uri", Uri.fromFile(photo)));
        click(add, R.id.tvSave);

        // The stored path is derived from the customer id that the add screen's model holds after
        // save.
        File stored = new File(BackupHelper.INSTANCE.getCustomerImagePath(add.customerModel.getCustomerId()));
        // The photo is stored as a byte-for-byte copy.
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(stored.toPath()));

        waitFor("Anna listed", () -> shows(customers, "Anna"));
        clickRow(list(customers), "Anna");
        click(current(main), R.id.tvDeleteCustomer);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Deleting the customer also removes the stored photo file.
        assertFalse(stored.exists());
    }

    @Test
    public void aListedPhotoIsReadFromItsFileAndNotKeptInTheImageDiskCache() throws Exception {
        MainActivity main = StartTest.launch();
        storeCustomer("c1", "Anna", "0901111111");
        File photo = new File(BackupHelper.INSTANCE.getCustomerImagePath("c1"));
        photo.getParentFile().mkdirs();
        // A real 8x8 JPEG is written at the path the list reads, before the list opens, so the row
        // can decode it.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        CustomerSelectFragment customers = openOtherItem(main, R.string.info_customer);
        waitFor("Anna listed", () -> shows(customers, "Anna"));
        // Anna is the only customer, so her row is child 0.
        ImageView image = list(customers).getChildAt(0).findViewById(R.id.imCustomer);
        waitFor("her photo shown", () -> image.getDrawable() instanceof BitmapDrawable);
        // Gives any background disk-cache write time to finish before the cache directory is
        // checked.
        Thread.sleep(500);
        // a photo replaced at the same path must show at once, so no copy of it may be cached
        File[] cached = new File(main.getCacheDir(), "image_manager_disk_cache").listFiles((dir, name) -> !name.startsWith("journal"));
        // listFiles returns null when the directory was never created, which counts as zero.
        assertEquals(0, cached == null ? 0 : cached.length);
        // Removes the photo from the customer image path.
        photo.delete();
    }

    @Test
    public void aNameIsRequired() {
        MainActivity main = StartTest.launch();
        CustomerSelectFragment customers = openOtherItem(main, R.string.info_customer);
        click(customers, R.id.imRight);
        CustomerEditFragment add = current(main);
        type(add, R.id.edCustomerPhone, "0901234567");
        click(add, R.id.tvSave);
        // A missing name keeps the add screen on top and shows the error. The count stays at the
        // one preexisting row.
        assertEquals(add, current(main));
        assertEquals(main.getString(R.string.error_empty_customer_name), messageOf(ShadowDialog.getLatestDialog()));
        assertEquals(1, SalesDataAccess.INSTANCE.getCustomerDao().count());
    }

    @Test
    public void searchByPhoneFindsTheCustomerAndNoMatchShowsTheEmptyState() {
        MainActivity main = StartTest.launch();
        storeCustomer("c1", "Anna", "0901111111");
        storeCustomer("c2", "Binh", "0902222222");
        CustomerSelectFragment customers = openOtherItem(main, R.string.info_customer);
        waitFor("both customers", () -> rows(list(customers)).size() == 2);

        // "22222" occurs only in the second customer's phone.
        type(customers, R.id.editSearch, "22222");
        waitFor("only Binh", () -> rows(list(customers)).size() == 1 && shows(customers, "Binh|0902222222"));

        // "0999" matches neither phone, so the empty state replaces the list.
        type(customers, R.id.editSearch, "0999");
        waitFor("the empty state", () -> showsEmpty(customers));
    }

    @Test
    public void pickingACustomerInSelectModeSetsItOnTheCartsInvoice() {
        MainActivity main = StartTest.launch();
        storeCustomer("c1", "Anna", "0901111111");
        // The sale tab opens the cart's invoice screen.
        click(main.findViewById(R.id.imSaleStore));
        InvoiceFragment cart = current(main);

        // In this mode, tapping a customer picks it instead of opening its edit screen.
        click(cart, R.id.layoutCustomerInvoice);
        CustomerSelectFragment select = current(main);
        waitFor("Anna listed", () -> shows(select, "Anna"));
        clickRow(list(select), "Anna");

        // Picking returns to the same cart instance and copies id, name and phone onto its invoice
        // model.
        assertEquals(cart, current(main));
        assertEquals("c1", cart.invoiceModel.getCustomerId());
        assertEquals("Anna", cart.invoiceModel.getCustomerName());
        assertEquals("0901111111", cart.invoiceModel.getCustomerPhone());
        assertEquals("Anna", text(cart, R.id.tvCustomerInvoice));
        // The customer id is also written to the stored invoice row.
        assertEquals("c1", SalesDataAccess.INSTANCE.getInvoiceDao().load(cart.invoiceModel.getInvoiceId()).getCustomerId());
    }

    /**
     * Package-private so that other tests in this package can read an AlertDialog's message.
     */
    static String messageOf(android.app.Dialog dialog) {
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
