/*
 * Tests the network printer list and its add/edit screen, opened from the Other tab, against the
 * app's printer table. Helpers either store printers straight into the database through the DAO or
 * drive the screens through the shared Screens helpers (click, type, current, rows, waitFor), then
 * check both the list rows and the stored PrinterEntity rows. Covered are adding a printer, the
 * order of validation messages, editing a printer, toggling its active switch, keeping another
 * printer's switch when one is saved, and deleting with confirmation.
 */
package app.printer;

import static app.customer.Screens.click;
import static app.customer.Screens.clickRow;
import static app.customer.Screens.current;
import static app.customer.Screens.openOtherItem;
import static app.customer.Screens.rows;
import static app.customer.Screens.type;
import static app.customer.Screens.waitFor;
import static app.product.ui.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SalesDataAccess;
import app.util.AppState;

import com.draredor.mybase.common.models.entities.PrinterEntity;
import com.draredor.mybase.screen.StartTest;
import com.draredor.mybase.screen.main.MainActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.pos.mosa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Network printers from the Other tab. */
@RunWith(RobolectricTestRunner.class)
public class PrinterTest {

    private static RecyclerView list(PrinterListFragment screen) {
        return screen.requireView().findViewById(R.id.rcvPrint);
    }

    /**
     * Assumes an AlertDialog-style layout whose message sits in android.R.id.message.
     */
    private static String messageOf(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Writes an active printer with one copy under the current account, so the list opened
     * afterwards shows it.
     */
    private static void storePrinter(String id, String name, String ip) {
        PrinterEntity printer = new PrinterEntity();
        printer.setPrinterId(id);
        printer.setAccountId(AppState.accountId);
        printer.setPrinterName(name);
        printer.setIpAddress(ip);
        printer.setNumberPage(1);
        printer.setActive("1");
        SalesDataAccess.INSTANCE.getPrinterDao().insertOrReplace(printer);
    }

    /**
     * The list loads after the screen opens; its adapter stays null until then, so this waits for
     * it.
     */
    private static PrinterListFragment openPrinters(MainActivity main) {
        PrinterListFragment printers = openOtherItem(main, R.string.info_printer);
        waitFor("the printers loaded", () -> printers.adapter != null);
        return printers;
    }

    @Test
    public void addingKitchenAt127001WithTwoCopiesListsItActive() {
        MainActivity main = StartTest.launch();
        PrinterListFragment printers = openPrinters(main);
        // With no stored printers the empty-state layout shows first.
        waitFor("the empty list", () -> printers.requireView().findViewById(R.id.layoutEmptyPrint).getVisibility() == View.VISIBLE);

        // The top-right button opens the add screen.
        click(printers, R.id.imRight);
        PrinterEditFragment add = current(main);
        type(add, R.id.edPrinterName, "Kitchen");
        type(add, R.id.edAddressMac, "127.0.0.1");
        type(add, R.id.edNumberPage, "2");
        click(add, R.id.tvSave);

        // A successful save returns to the same list fragment and shows the success message.
        assertEquals(printers, current(main));
        assertEquals(main.getString(R.string.add_printer_success), messageOf(ShadowDialog.getLatestDialog()));
        List<String> rows = rows(list(printers));
        assertEquals(1, rows.size());
        // The row text starts with the name, then the address.
        assertTrue(rows.get(0), rows.get(0).startsWith("Kitchen|127.0.0.1|"));
        // A new printer is listed with its active switch on.
        assertTrue(((SwitchButton) list(printers).getChildAt(0).findViewById(R.id.swButtonFlash)).isChecked());
        assertEquals(View.GONE, printers.requireView().findViewById(R.id.layoutEmptyPrint).getVisibility());

        List<PrinterEntity> stored = SalesDataAccess.INSTANCE.getActivePrinters();
        assertEquals(1, stored.size());
        assertEquals("Kitchen", stored.get(0).getPrinterName());
        assertEquals("127.0.0.1", stored.get(0).getIpAddress());
        // The copies field is stored as a number: 2.
        assertEquals(2, (int) stored.get(0).getNumberPage());
    }

    @Test
    public void theEditScreenRefusesEachBadInputWithItsMessage() {
        MainActivity main = StartTest.launch();
        storePrinter("p1", "Bar", "127.0.0.1");
        PrinterListFragment printers = openPrinters(main);
        click(printers, R.id.imRight);
        PrinterEditFragment add = current(main);

        // With every field empty the name is checked first.
        click(add, R.id.tvSave);
        assertEquals(main.getString(R.string.error_empty_printer_name), messageOf(ShadowDialog.getLatestDialog()));

        type(add, R.id.edPrinterName, "Kitchen");
        click(add, R.id.tvSave);
        assertEquals(main.getString(R.string.error_empty_ip_address), messageOf(ShadowDialog.getLatestDialog()));

        // Three groups are not a valid IPv4 address, so the format check rejects it.
        type(add, R.id.edAddressMac, "127.0.0");
        click(add, R.id.tvSave);
        assertEquals(main.getString(R.string.error_format_ip_address), messageOf(ShadowDialog.getLatestDialog()));

        // a second printer at an address already in use
        type(add, R.id.edAddressMac, "127.0.0.1");
        click(add, R.id.tvSave);
        assertEquals(main.getString(R.string.error_exist_ip_address), messageOf(ShadowDialog.getLatestDialog()));

        // Each refusal keeps the edit screen open and stores nothing new.
        assertEquals(add, current(main));
        assertEquals(1, SalesDataAccess.INSTANCE.getPrinters().size());
    }

    @Test
    public void anEditedPrinterKeepsItsAddressAndSwitchingItOffLeavesItOutOfTheActivePrinters() {
        MainActivity main = StartTest.launch();
        storePrinter("p1", "Bar", "127.0.0.1");
        PrinterListFragment printers = openPrinters(main);
        waitFor("Bar listed", () -> rows(list(printers)).size() == 1);

        // Tapping a row opens that printer on the edit screen, prefilled.
        clickRow(list(printers), "Bar");
        PrinterEditFragment edit = current(main);
        type(edit, R.id.edPrinterName, "Kitchen");
        click(edit, R.id.tvSave);
        assertEquals(printers, current(main));
        assertEquals("Kitchen", SalesDataAccess.INSTANCE.getPrinters().get(0).getPrinterName());
        // Only the name changed; the stored address is kept.
        assertTrue(rows(list(printers)).get(0).startsWith("Kitchen|127.0.0.1|"));

        SwitchButton active = list(printers).getChildAt(0).findViewById(R.id.swButtonFlash);
        assertTrue(active.isChecked());
        active.performClick(); // a tap toggles the switch (it has no click listener of its own)
        waitFor("the switch off", () -> !active.isChecked());
        // The toggle is saved: active becomes "0" and the printer leaves the active list.
        assertTrue(SalesDataAccess.INSTANCE.getActivePrinters().isEmpty());
        assertEquals("0", SalesDataAccess.INSTANCE.getPrinters().get(0).getActive());
    }

    @Test
    public void savingOnePrinterLeavesTheOthersSwitchAsItWas() {
        MainActivity main = StartTest.launch();
        storePrinter("p1", "Bếp", "127.0.0.1");
        // A second printer with a different address, so the two rows can be told apart.
        storePrinter("p2", "Quầy thu ngân", "192.168.1.50");
        PrinterListFragment printers = openPrinters(main);
        waitFor("both listed", () -> rows(list(printers)).size() == 2);
        // Only the second printer is switched off before the edits.
        SwitchButton desk = row(list(printers), "Quầy thu ngân").findViewById(R.id.swButtonFlash);
        desk.performClick();
        waitFor("the switch off", () -> !desk.isChecked());

        // Each entry is a printer name and the copy count to save for it.
        String[][] edits = {{"Bếp", "3"}, {"Quầy thu ngân", "2"}};
        for (String[] edit : edits) {
            clickRow(list(printers), edit[0]);
            PrinterEditFragment screen = current(main);
            type(screen, R.id.edNumberPage, edit[1]);
            click(screen, R.id.tvSave);
            // Every save must go back to the list before the next row is tapped.
            assertEquals(printers, current(main));
        }
        PrinterEntity kitchen = SalesDataAccess.INSTANCE.getPrinterDao().load("p1");
        PrinterEntity cashier = SalesDataAccess.INSTANCE.getPrinterDao().load("p2");
        assertEquals(3, (int) kitchen.getNumberPage());
        // Saving Bếp kept it on and saving the cashier printer kept it off, so a save keeps each
        // printer's own active flag.
        assertEquals("1", kitchen.getActive());
        assertEquals(2, (int) cashier.getNumberPage());
        assertEquals("0", cashier.getActive());
    }

    @Test
    public void deletingAPrinterRemovesIt() {
        MainActivity main = StartTest.launch();
        storePrinter("p1", "Bar", "127.0.0.1");
        PrinterListFragment printers = openPrinters(main);
        waitFor("Bar listed", () -> rows(list(printers)).size() == 1);

        clickRow(list(printers), "Bar");
        PrinterEditFragment edit = current(main);
        click(edit, R.id.tvDeletePrinter);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button of the confirmation deletes.
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));

        assertEquals(printers, current(main));
        assertTrue(rows(list(printers)).isEmpty());
        // Removing the last printer brings back the empty-state layout.
        assertEquals(View.VISIBLE, printers.requireView().findViewById(R.id.layoutEmptyPrint).getVisibility());
        assertTrue(SalesDataAccess.INSTANCE.getPrinters().isEmpty());
    }
}
