package app.printer;

import android.widget.CompoundButton;

import app.data.SalesDataAccess;
import app.util.Outlines;
import b.g.d.h.e.k.n_2;
import b.g.d.h.e.k.u;

import com.draredor.mybase.common.models.model.PrinterModel;

import java.util.Date;
import java.util.Objects;

public final class PrinterActiveListener implements CompoundButton.OnCheckedChangeListener {
    public final PrinterModel printer;

    public PrinterActiveListener(PrinterModel printerModel) {
        this.printer = printerModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String printerId = this.printer.getPrinterId();
        String str = isChecked ? "1" : "0";
        p.n.b.g.d(str, "active");
        try {
            SalesDataAccess.INSTANCE.setPrinterActive(printerId, str);
        } catch (Exception e) {
            // Report the failure to Crashlytics
            b.g.d.h.d crashlytics = Outlines.getFirebaseApp(e, "throwable").g.a(b.g.d.h.d.class);
            Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
            u controller = crashlytics.a.g;
            Thread thread = Thread.currentThread();
            Date date = Outlines.newDate(controller);
            Outlines.submit(controller.m, new n_2(controller, date, e, thread));
        }
    }
}
