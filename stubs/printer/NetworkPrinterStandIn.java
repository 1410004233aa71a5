/*
 * Stand-in for a network (LAN) receipt printer, the device app.printing.TcpInvoicePrinter talks to.
 *
 * How to start it (from the repository root, after a build has compiled the stubs into target/classes):
 *     java -cp target/classes printer.NetworkPrinterStandIn [port] [folder]
 * or straight from the source file with JDK 11+:
 *     java stubs/printer/NetworkPrinterStandIn.java [port] [folder]
 * port defaults to 9100 (the raw printing port the app uses), folder to ./printer-jobs.
 * Point the printer's IP in the app's printer settings at 127.0.0.1.
 *
 * It accepts TCP connections on 127.0.0.1 and writes the bytes of each connection (one print job: the ESC/POS
 * commands the app sends) to a new file job-<n>.bin in the folder. From code (e.g. a test):
 *     NetworkPrinterStandIn printer = new NetworkPrinterStandIn(9100, dir); printer.start(); ... printer.close();
 */
package printer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

public final class NetworkPrinterStandIn implements Runnable, AutoCloseable {
    public final File folder;
    public final ServerSocket serverSocket;
    /** Jobs written so far (counted once the file is complete). */
    public final AtomicInteger jobCount = new AtomicInteger();
    public Thread thread;

    public NetworkPrinterStandIn(int port, File folder) throws IOException {
        this.folder = folder;
        folder.mkdirs();
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9100;
        File folder = new File(args.length > 1 ? args[1] : "printer-jobs");
        NetworkPrinterStandIn printer = new NetworkPrinterStandIn(port, folder);
        System.out.println("Printer stand-in listening on 127.0.0.1:" + printer.serverSocket.getLocalPort()
                + ", jobs go to " + folder.getAbsolutePath());
        printer.run();
    }

    /** Serves on a background thread. */
    public NetworkPrinterStandIn start() {
        thread = new Thread(this, "printer-stand-in");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                InputStream in = socket.getInputStream();
                ByteArrayOutputStream job = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                // Reads until the app closes the connection, so a job reaches a file only then; a
                // real printer prints bytes as they arrive.
                while ((read = in.read(buffer)) != -1) {
                    job.write(buffer, 0, read);
                }
                if (job.size() == 0) {
                    continue;
                }
                File file = new File(folder, "job-" + (jobCount.get() + 1) + ".bin");
                Files.write(file.toPath(), job.toByteArray());
                jobCount.incrementAndGet();
                System.out.println("Received " + job.size() + " bytes -> " + file.getName());
            } catch (IOException e) {
                if (!serverSocket.isClosed()) {
                    System.err.println("Printer stand-in: " + e);
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        // the port is released once the serving thread has left accept()
        if (thread != null) {
            try {
                thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
