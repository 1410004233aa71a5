package app.printer;

import android.content.DialogInterface;

import app.data.SalesDataAccess;
import app.util.Outlines;
import b.g.d.h.e.k.n_2;
import b.g.d.h.e.k.u;

import com.draredor.mybase.common.models.event.PrinterEvent;
import com.draredor.mybase.common.models.model.PrinterModel;

import java.util.Date;
import java.util.Objects;

import p.n.a.p_2;

public final class PrinterConfirmAction extends p.n.b.h_2 implements p_2<DialogInterface, Integer, p.i_2> {
    public final PrinterEditFragment fragment;

    public PrinterConfirmAction(PrinterEditFragment printerEditFragment) {
        super(2);
        this.fragment = printerEditFragment;
    }

    @Override
    public p.i_2 d(DialogInterface dialogInterface, Integer num) {
        invoke(dialogInterface, num.intValue());
        return p.i_2.a;
    }

    public final void invoke(DialogInterface dialogInterface, int i) {
        p.n.b.g.d(dialogInterface, "<anonymous parameter 0>");
        PrinterModel printerModel = this.fragment.printerModel;
        if (printerModel != null) {
            String printerId = printerModel.getPrinterId();
            try {
                SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
                synchronized (salesDataAccess) {
                    if (printerId != null) {
                        salesDataAccess.getPrinterDao().deletePrinter(printerId);
                    }
                }
            } catch (Exception e) {
                // Report the failure to Crashlytics
                b.g.d.h.d crashlytics = Outlines.getFirebaseApp(e, "throwable").g.a(b.g.d.h.d.class);
                Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
                u controller = crashlytics.a.g;
                Thread thread = Thread.currentThread();
                Date date = Outlines.newDate(controller);
                Outlines.submit(controller.m, new n_2(controller, date, e, thread));
            }
            t.a.a.c.b().f(new PrinterEvent(7, this.fragment.position, printerModel));
            this.fragment.onBack();
        }
    }
}
