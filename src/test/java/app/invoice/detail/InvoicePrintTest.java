/*
 * Robolectric tests that pay a two-line cash sale, press Print on the receipt and check the
 * outcome: the ESC/POS bytes a local socket server records, the error and status code when nothing
 * listens on the printer port, and the printer list offered when no printer exists. The app learns
 * the printer port from the system property "mosa.printer.port", which the printing tests set
 * before paying and the After hook clears.
 */
package app.invoice.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.data.SalesDataAccess;
import app.payment.PaymentFlow;
import app.printer.PrinterListFragment;
import app.billing.SingleLiveEvent;
import app.util.AppState;

import com.draredor.mybase.common.models.entities.PrinterEntity;
import com.draredor.mybase.screen.main.MainActivity;
import com.pos.mosa.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import printer.NetworkPrinterStandIn;

/** Print the receipt to the network printers (the printer stand-in on 127.0.0.1). */
@RunWith(RobolectricTestRunner.class)
public class InvoicePrintTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** A process starts with no receipt listening for print results; those of earlier tests' screens are left behind. */
    @Before
    public void freshPrintResults() {
        // A fresh event keeps a status set in an earlier test from satisfying the closed-port
        // test's check.
        AppState.statusCode = new SingleLiveEvent<>();
    }

    @After
    public void clearPort() {
        // System properties are process-wide, so without this one test's port would leak into
        // later tests.
        System.clearProperty("mosa.printer.port");
    }

    private static void addPrinter(int copies) {
        PrinterEntity printer = new PrinterEntity();
        printer.setPrinterId("PR1");
        printer.setAccountId(1L);
        printer.setPrinterName("Counter");
        printer.setIpAddress("127.0.0.1");
        printer.setNumberPage(copies);
        printer.setActive("1");
        SalesDataAccess.INSTANCE.getPrinterDao().insert(printer);
    }

    /** Presses Print on the receipt and waits for the print result dialog; returns its message. */
    private static String print(InvoiceDetailFragment receipt) {
        // Captured before the click so the wait only accepts a dialog opened by this press.
        Dialog before = ShadowDialog.getLatestDialog();
        receipt.requireView().findViewById(R.id.btPrint).performClick();
        // waitFor idles the main looper in 50 ms steps for about 5 s and fails if no new, showing
        // AlertDialog appears.
        PaymentFlow.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    private static int unsigned(byte b) {
        // Java bytes are signed; masking turns 0xC8 into 200 rather than -56 before it is weighted
        // by 256.
        return b & 0xFF;
    }

    @Test
    public void printingSendsAnEscPosRasterOfTheReceiptOncePerCopy() throws Exception {
        File jobs = temp.newFolder("jobs");
        // Port 0 lets the OS pick a free port.
        try (NetworkPrinterStandIn standIn = new NetworkPrinterStandIn(0, jobs).start()) {
            System.setProperty("mosa.printer.port", String.valueOf(standIn.serverSocket.getLocalPort()));
            InvoiceDetailFragment receipt = PaymentFlow.payTwoLinesInCash();
            addPrinter(2);

            String message = print(receipt);

            assertEquals(receipt.getString(R.string.print_success), message);
            // Both copies arrive as one job, so the count settles at 1 and job-1.bin holds them.
            PaymentFlow.waitFor(() -> standIn.jobCount.get() == 1);
            byte[] job = Files.readAllBytes(new File(jobs, "job-1.bin").toPath());
            View receiptArea = receipt.requireView().findViewById(R.id.layoutBitmap);
            // One bit per dot, rounded up to whole bytes: 385 dots give (385 + 7) / 8 = 49 bytes.
            int bytesPerRow = (receiptArea.getWidth() + 7) / 8;
            int height = receiptArea.getHeight();
            assertTrue(bytesPerRow > 0 && height > 0);
            // A raster block is an 8-byte header plus the packed rows, e.g. 48 bytes by 100 rows
            // gives 8 + 4800 = 4808.
            int image = 8 + bytesPerRow * height;
            // Two leading bytes, then per copy the raster block and a 4-byte cut; with 4808 the
            // job is 2 + 2 * 4812 = 9626 bytes.
            assertEquals(2 + 2 * (image + 4), job.length);
            assertEquals(0x1B, job[0]);
            assertEquals(0x40, job[1]);
            for (int copy = 0; copy < 2; copy++) {
                int at = 2 + copy * (image + 4);
                // GS v 0, normal mode, width in bytes and height in dots (little-endian)
                assertEquals(0x1D, job[at]);
                assertEquals(0x76, job[at + 1]);
                assertEquals(0x30, job[at + 2]);
                // Byte at + 3 is not checked; width and height are stored low byte first.
                assertEquals(bytesPerRow, unsigned(job[at + 4]) + 256 * unsigned(job[at + 5]));
                assertEquals(height, unsigned(job[at + 6]) + 256 * unsigned(job[at + 7]));
                // GS V 66 0: cut
                assertEquals(0x1D, job[at + image]);
                assertEquals(0x56, job[at + image + 1]);
            }
        }
    }

    @Test
    public void aClosedPrinterPortGivesResultTwoAndTellsTheUser() throws Exception {
        int port;
        // Binding port 0 and closing the socket leaves a port number with nothing listening on it.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        System.setProperty("mosa.printer.port", String.valueOf(port));
        InvoiceDetailFragment receipt = PaymentFlow.payTwoLinesInCash();
        addPrinter(1);

        String message = print(receipt);

        // The failed connection publishes status 2 to the event reset in the Before hook.
        assertEquals(Integer.valueOf(2), AppState.statusCode.getValue());
        assertEquals(receipt.getString(R.string.error_connect_printer), message);
    }

    @Test
    public void withNoActivePrinterTheUserIsOfferedThePrinterList() {
        // No printer is inserted and the port property stays unset.
        InvoiceDetailFragment receipt = PaymentFlow.payTwoLinesInCash();
        MainActivity main = (MainActivity) receipt.requireActivity();

        String message = print(receipt);

        assertEquals(receipt.getString(R.string.print_not_found), message);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the navigation posted by the button click before the current fragment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PaymentFlow.current(main) instanceof PrinterListFragment);
    }
}
