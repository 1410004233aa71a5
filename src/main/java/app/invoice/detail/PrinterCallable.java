/*
 * Prints the on-screen invoice to every active printer. If loading the printers throws, it posts
 * status 1 to AppState.statusCode; if the list is null or empty, it posts 3. Otherwise, for each
 * printer it renders the layoutPrint view into a bitmap the size of layoutBitmap. It then hands
 * that bitmap and the printer's page count to a TcpInvoicePrinter built from the printer's IP
 * address.
 */
package app.invoice.detail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.data.SalesDataAccess;
import app.printing.TcpInvoicePrinter;
import app.util.AppState;
import com.pos.mosa.R;
import com.draredor.mybase.common.models.entities.PrinterEntity;

import java.util.List;
import java.util.concurrent.Callable;

public final class PrinterCallable implements Callable<kotlin.Unit> {
    public PrinterCallable(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit call() {
        List<PrinterEntity> printers = null;
        try {
            printers = SalesDataAccess.INSTANCE.getActivePrinters();
        } catch (Exception e) {
            AppState.statusCode.postValue(1);
            return kotlin.Unit.INSTANCE;
        }

        // Status 3 matches the no-printer dialog in PrintResultConsumer, just as 1 above matches
        // its print-failure message.
        if (printers == null || printers.isEmpty()) {
            AppState.statusCode.postValue(3);
            return kotlin.Unit.INSTANCE;
        } else {
            for (PrinterEntity printer : printers) {
                String ipAddress = printer.getIpAddress();
                TcpInvoicePrinter invoicePrinter = new TcpInvoicePrinter(ipAddress);
                View layoutPrint = (ScrollView) this.fragment.findCachedView(R.id.layoutPrint);
                LinearLayout layoutBitmap = (LinearLayout) this.fragment.findCachedView(R.id.layoutBitmap);
                // Bitmap.createBitmap rejects a zero width or height, so layoutBitmap must already
                // be laid out when call runs.
                int width = layoutBitmap.getWidth();
                layoutBitmap = (LinearLayout) this.fragment.findCachedView(R.id.layoutBitmap);
                int height = layoutBitmap.getHeight();

                //Vẽ nội dung layoutPrint lên bitmap có kích thước của layoutBitmap
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // A new ARGB_8888 bitmap starts fully transparent. The view's background, or plain
                // white if it has none, is therefore painted before the view itself to give the
                // print a solid base.
                Drawable background = layoutPrint.getBackground();
                if (background != null) {
                    background.draw(canvas);
                } else {
                    canvas.drawColor(Color.WHITE);
                }
                layoutPrint.draw(canvas);

                int numberPage = printer.getNumberPage();
                invoicePrinter.printInvoice(bitmap, numberPage);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public final InvoiceDetailFragment fragment;
}
