/*
 * Drives the backup screen, opened from the home toolbar, and checks the data layer, files and
 * dialogs after each action. The actions are backup, restore, share, a backup on a damaged
 * database, a restore with nothing to read, and the automatic backup when the activity stops.
 * Background work is awaited by running the main looper in a polling loop. Results are read from
 * the newest dialog, so each test dismisses a dialog it is finished with before the next step.
 * TestMediaStore, registered under the "media" authority, receives the export to Downloads;
 * restore then reads that export back.
 */
package app.backup.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.BackupHelper;
import app.data.SalesDataAccess;
import app.data.prefs.AppPreferences;
import app.main.menu.MainFragment;
import app.product.SaleFragment;
import app.product.ui.ProductAdapter;

import com.draredor.mybase.common.models.event.ProductEvent;

import com.draredor.mybase.common.models.entities.CustomerEntity;
import com.draredor.mybase.common.models.entities.InvoiceEntity;
import com.draredor.mybase.common.models.entities.ProductEntity;
import com.draredor.mybase.common.models.model.ProductModel;
import com.draredor.mybase.screen.StartTest;
import com.draredor.mybase.screen.main.MainActivity;
import com.pos.mosa.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Back up, share and restore all data; the automatic backup when the app is stopped. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    /** Runs the main looper until the condition holds (Rx work runs on Schedulers.io()), at most 5 s. */
    static void waitFor(BooleanSupplier condition) {
        // Checks the condition, runs queued main-thread work, then sleeps 50 ms, for at most 100
        // rounds (about 5 s). The loop stops early as soon as the condition holds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last idle and check, so a condition met during the final sleep still passes;
        // otherwise the test fails with "condition not met in time".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * Reads the standard message view of an AlertDialog; a dialog without one gives null.
     */
    private static String messageOf(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Waits for a message dialog saying the given text. */
    private static void waitForMessage(MainActivity main, int stringId) {
        String expected = main.getString(stringId);
        try {
            waitFor(() -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && expected.equals(messageOf(dialog));
            });
        } catch (AssertionError e) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            throw new AssertionError("expected " + expected + " but the screen says "
                    + (dialog == null ? null : messageOf(dialog)) + "; reported: "
                    + com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recorded, e);
        }
    }

    /**
     * Inserts a bare invoice for account 1 with code "HD" plus the id, amount 50000 and status
     * "3". The insert goes straight through the DAO, bypassing the sale screens.
     */
    private static void addPaidInvoice(String id) {
        InvoiceEntity invoice = new InvoiceEntity();
        invoice.setAccountId(1L);
        invoice.setInvoiceId(id);
        invoice.setInvoiceCode("HD" + id);
        invoice.setInvoiceDate(new Date());
        invoice.setAmount(50000.0);
        invoice.setStatus("3");
        SalesDataAccess.INSTANCE.getInvoiceDao().insert(invoice);
    }

    /**
     * One product, one customer and one paid invoice under account 1, with fixed ids so they can
     * be loaded by id after a restore. The Vietnamese names check that non-ASCII text survives the
     * round trip.
     */
    private static void addShopData() {
        ProductEntity product = new ProductEntity();
        product.setAccountId(1L);
        product.setProductId("p-backup");
        product.setProductName("Cà phê sữa");
        product.setSalePrice(25000.0);
        product.setStatus("1");
        SalesDataAccess.INSTANCE.getProductDao().insert(product);
        CustomerEntity customer = new CustomerEntity();
        customer.setAccountId(1L);
        customer.setCustomerId("c-backup");
        customer.setCustomerFullName("Nguyễn Văn A");
        SalesDataAccess.INSTANCE.getCustomerDao().insert(customer);
        addPaidInvoice("i-backup");
    }

    /** Opens the backup screen the way the app does: the home toolbar's settings button. */
    private static BackupFragment openBackupScreen(MainActivity main) {
        main.findViewById(R.id.imBarSetting).performClick();
        // Lets the fragment transaction started by the click commit before the current fragment is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return (BackupFragment) main.screenNavigator.getCurrentFragment();
    }

    private static File backupFile() {
        return new File(BackupHelper.INSTANCE.getBackupDir(), BackupHelper.BACKUP_FILE_NAME);
    }

    /**
     * Clicks the restore row, checks the confirmation asks about restoring from the device, and
     * accepts it. The restore's result dialog is awaited by the caller.
     */
    private static void confirmRestoreFromDevice(MainActivity main, BackupFragment screen) {
        screen.requireView().findViewById(R.id.layoutRestore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.confirm_restore_database_from_memory), messageOf(confirm));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backupWritesTheFileAndZipAndRestoreBringsTheRowsBack() throws Exception {
        // The fake media provider counts exports to Downloads; restore later finds the backup
        // there.
        TestMediaStore downloads = Robolectric.setupContentProvider(TestMediaStore.class, "media");
        MainActivity main = StartTest.launch();
        addShopData();
        // Row counts taken before the backup are compared after the restore to prove every table
        // came back.
        long products = SalesDataAccess.INSTANCE.getProductDao().count();
        long customers = SalesDataAccess.INSTANCE.getCustomerDao().count();
        long units = SalesDataAccess.INSTANCE.getProductUnitDao().count();
        long invoices = SalesDataAccess.INSTANCE.getInvoiceDao().count();
        BackupFragment screen = openBackupScreen(main);
        // The screen behind the settings button is also a SettingFragment.
        assertTrue(screen instanceof SettingFragment);

        screen.requireView().findViewById(R.id.layoutBackup).performClick();
        waitForMessage(main, R.string.confirm_backup_scoped_storage_success);
        assertTrue(backupFile().exists());
        File zip = new File(BackupHelper.INSTANCE.getBackupZipPath());
        assertTrue(zip.exists());
        // The zip must hold the backup file as its first entry, under the same name.
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry = in.getNextEntry();
            assertEquals(BackupHelper.BACKUP_FILE_NAME, entry.getName());
        }
        // the backup is encrypted: the product name is not readable in it
        String written = new String(java.nio.file.Files.readAllBytes(backupFile().toPath()), "UTF-8");
        assertFalse(written.contains("p-backup"));
        // Exactly one export reached Downloads.
        assertEquals(1, downloads.count());
        // Closed so the success dialog is not left open under the restore confirmation.
        ShadowDialog.getLatestDialog().dismiss();

        // the restore finds the export in Downloads
        BackupHelper.INSTANCE.deleteRecursively(new File(BackupHelper.INSTANCE.getMosaDir()));
        SalesDataAccess.INSTANCE.clearAllTables();
        assertEquals(0, SalesDataAccess.INSTANCE.getProductDao().count());

        confirmRestoreFromDevice(main, screen);
        waitForMessage(main, R.string.restore_success);
        assertEquals(products, SalesDataAccess.INSTANCE.getProductDao().count());
        assertEquals(customers, SalesDataAccess.INSTANCE.getCustomerDao().count());
        assertEquals(units, SalesDataAccess.INSTANCE.getProductUnitDao().count());
        assertEquals(invoices, SalesDataAccess.INSTANCE.getInvoiceDao().count());
        // detachAll empties the DAO's cache, so load reads the restored row from the database
        // instead of returning a cached object.
        SalesDataAccess.INSTANCE.getProductDao().detachAll();
        assertEquals("Cà phê sữa", SalesDataAccess.INSTANCE.getProductDao().load("p-backup").getProductName());
        SalesDataAccess.INSTANCE.getCustomerDao().detachAll();
        assertEquals("Nguyễn Văn A", SalesDataAccess.INSTANCE.getCustomerDao().load("c-backup").getCustomerFullName());
    }

    /**
     * Compares the Sale tab's product ids in list order with the expected ones exactly, so an
     * extra product or a different order fails.
     */
    private static boolean saleTabLists(SaleFragment sale, String... productIds) {
        RecyclerView list = sale.requireView().findViewById(R.id.rcvProduct);
        List<String> listed = new ArrayList<>();
        for (ProductModel product : ((ProductAdapter) list.getAdapter()).getData()) {
            listed.add(product.getProductId());
        }
        return listed.equals(Arrays.asList(productIds));
    }

    @Test
    public void backupShowsItsTimeAndRestoreRefreshesTheSaleTab() {
        Robolectric.setupContentProvider(TestMediaStore.class, "media");
        MainActivity main = StartTest.launch();
        addShopData();
        // The Sale tab is taken from the main pager before the backup screen opens. It is checked
        // again after the restore.
        SaleFragment sale = (SaleFragment) ((MainFragment) main.screenNavigator.getCurrentFragment()).pagerAdapter.currentFragment;
        BackupFragment screen = openBackupScreen(main);
        screen.requireView().findViewById(R.id.layoutBackup).performClick();
        waitForMessage(main, R.string.confirm_backup_scoped_storage_success);
        TextView backupTime = screen.requireView().findViewById(R.id.tvBackupTime);
        // The label must show the backup time that the backup stored in the preferences.
        assertEquals(main.getString(R.string.last_backup_time, AppPreferences.INSTANCE.getBackupTime()), backupTime.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // a product added after the backup shows in the Sale tab
        ProductEntity later = new ProductEntity();
        later.setAccountId(1L);
        later.setProductId("p-later");
        later.setProductName("Trà đá");
        later.setProductNameASCII("tra da");
        later.setStatus("1");
        SalesDataAccess.INSTANCE.getProductDao().insert(later);
        // The product was inserted directly, so the test posts the product event and expects the
        // Sale tab to reload on it.
        EventBus.getDefault().post(new ProductEvent(1));
        waitFor(() -> saleTabLists(sale, "p-backup", "p-later"));

        confirmRestoreFromDevice(main, screen);
        waitForMessage(main, R.string.restore_success);
        // After the restore only the backed-up product is listed, so the restore both replaced the
        // data and refreshed the tab.
        waitFor(() -> saleTabLists(sale, "p-backup"));
    }

    @Test
    public void aBackupThatCannotReadTheUnitsSaysItFailedAndWritesNoFile() {
        Robolectric.setupContentProvider(TestMediaStore.class, "media");
        MainActivity main = StartTest.launch();
        addShopData();
        // The folder is emptied first, so any backup file found later could only come from this
        // run.
        BackupHelper.INSTANCE.deleteRecursively(new File(BackupHelper.INSTANCE.getMosaDir()));
        // a damaged database: reading the units fails
        SalesDataAccess.INSTANCE.getProductUnitDao().getDatabase().execSQL("DROP TABLE ProductUnits");
        BackupFragment screen = openBackupScreen(main);

        screen.requireView().findViewById(R.id.layoutBackup).performClick();
        waitForMessage(main, R.string.error_backup_database);
        // The failed backup must leave no file behind.
        assertFalse(backupFile().exists());
    }

    @Test
    public void restoreWithoutABackupSaysNoneWasFound() {
        Robolectric.setupContentProvider(TestMediaStore.class, "media");
        MainActivity main = StartTest.launch();
        // With the folder gone and a fresh media provider holding no export, there is nothing to
        // restore from.
        BackupHelper.INSTANCE.deleteRecursively(new File(BackupHelper.INSTANCE.getMosaDir()));
        long products = SalesDataAccess.INSTANCE.getProductDao().count();
        BackupFragment screen = openBackupScreen(main);

        confirmRestoreFromDevice(main, screen);
        waitForMessage(main, R.string.error_restore_data_via_sdcard_not_found);
        // A restore that found nothing leaves the products untouched.
        assertEquals(products, SalesDataAccess.INSTANCE.getProductDao().count());
    }

    @Test
    public void shareSendsTheZipThroughTheFileProvider() {
        MainActivity main = StartTest.launch();
        addShopData();
        BackupFragment screen = openBackupScreen(main);

        screen.requireView().findViewById(R.id.layoutShareBackup).performClick();
        // Sharing runs in the background, so the test waits until an activity start is recorded.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent, which carries the zip as a content URI from the app's
        // file provider.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);
        assertEquals("content", stream.getScheme());
        assertEquals("com.pos.mosa.provider", stream.getAuthority());
        assertEquals("mosa_backup.zip", stream.getLastPathSegment());
        // The zip that was shared also exists on disk.
        assertTrue(new File(BackupHelper.INSTANCE.getBackupZipPath()).exists());
    }

    /**
     * The automatic backup is written to the temporary backup folder, not the backup folder used
     * by the backup row.
     */
    private static File automaticBackup() {
        return new File(BackupHelper.INSTANCE.getBackupTempDir(), BackupHelper.BACKUP_FILE_NAME);
    }

    @Test
    public void stoppingTheAppWritesTheAutomaticBackupOnlyWithAPaidInvoice() {
        MainActivity main = StartTest.launch();
        BackupHelper.INSTANCE.deleteRecursively(new File(BackupHelper.INSTANCE.getMosaDir()));
        // Stopping with no paid invoice must write nothing.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        // A fixed ten rounds (about 0.5 s) is given, because there is no result to poll for before
        // checking for absence.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertFalse(automaticBackup().exists());

        // Restart, start and resume bring the activity back to the foreground before the second
        // stop.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        addPaidInvoice("i-auto");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        // The second stop, now with a paid invoice, must produce the temporary zip in the app
        // folder.
        waitFor(() -> new File(BackupHelper.INSTANCE.getMosaDir(), "mosa_backup_temp.zip").exists());
        assertTrue(automaticBackup().exists());
        // The automatic backup writes only the temporary copy, never the regular backup file.
        assertFalse(backupFile().exists());
    }
}
