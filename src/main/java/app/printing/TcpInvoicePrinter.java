package app.printing;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.util.AppState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Prints an invoice image on a network (LAN) receipt printer: opens a TCP socket to the printer's IP on the
 * raw printing port 9100 (system property mosa.printer.port points it elsewhere, e.g. a stand-in) and sends the bitmap as an ESC/POS raster image (GS v 0) followed by a paper cut,
 * once per copy. The result goes to {@link AppState#statusCode}: 0 printed, 1 failed, 2 no connection.
 */
public final class TcpInvoicePrinter {
    public static final int PORT = 9100;
    public static final int CONNECT_TIMEOUT = 5000;

    public final String ipAddress;

    public TcpInvoicePrinter(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public final void printInvoice(Bitmap bitmap, int copies) {
        Socket socket = new Socket();
        try {
            try {
                socket.connect(new InetSocketAddress(this.ipAddress, Integer.getInteger("mosa.printer.port", PORT)), CONNECT_TIMEOUT);
            } catch (IOException | IllegalArgumentException e) {
                AppState.statusCode.postValue(2);
                return;
            }
            try {
                byte[] job = rasterImage(bitmap);
                OutputStream out = socket.getOutputStream();
                out.write(new byte[]{0x1B, 0x40});
                for (int i = 0; i < copies; i++) {
                    out.write(job);
                    // GS V 66 0: feed to the cutter and cut
                    out.write(new byte[]{0x1D, 0x56, 0x42, 0x00});
                }
                out.flush();
                AppState.statusCode.postValue(0);
            } catch (Exception e) {
                AppState.statusCode.postValue(1);
            }
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** GS v 0: the bitmap as 1-bit rows, a dot printed where the pixel is dark. */
    public static byte[] rasterImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream(8 + bytesPerRow * height);
        out.write(0x1D);
        out.write(0x76);
        out.write(0x30);
        out.write(0);
        out.write(bytesPerRow & 0xFF);
        out.write((bytesPerRow >> 8) & 0xFF);
        out.write(height & 0xFF);
        out.write((height >> 8) & 0xFF);
        int[] row = new int[width];
        byte[] bits = new byte[bytesPerRow];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            java.util.Arrays.fill(bits, (byte) 0);
            for (int x = 0; x < width; x++) {
                int pixel = row[x];
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) >= 128 && luminance < 128) {
                    bits[x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
            out.write(bits, 0, bytesPerRow);
        }
        return out.toByteArray();
    }
}
