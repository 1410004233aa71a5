/*
 * Persists a printer's on/off switch. Each toggle writes "1" or "0" into the in-memory model and
 * into storage, and undoes both if the write throws.
 */
package app.printer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import app.data.SalesDataAccess;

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
        // This string form matches the adapter, which checks the switch only when active equals
        // "1".
        String str = isChecked ? "1" : "0";
        Intrinsics.checkNotNullParameter(str, "active");
        this.printer.setActive(str);
        try {
            SalesDataAccess.INSTANCE.setPrinterActive(printerId, str);
        } catch (Exception e) {
            // Report the failure to Crashlytics
            FirebaseCrashlytics.getInstance().recordException(e);
            // nothing was stored: the printer and its switch go back to the stored state
            this.printer.setActive(isChecked ? "0" : "1");
            // The listener is detached around setChecked so that reverting the switch does not
            // call back into this method and try another write.
            compoundButton.setOnCheckedChangeListener(null);
            compoundButton.setChecked(!isChecked);
            compoundButton.setOnCheckedChangeListener(this);
        }
    }
}
