/*
 * Confirm-button callback on the printer edit screen. It deletes the edited printer from storage,
 * posts a PrinterEvent carrying the fragment's position and model, and leaves the screen. When no
 * model is loaded it does nothing.
 */
package app.printer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import android.content.DialogInterface;

import app.data.SalesDataAccess;

import com.draredor.mybase.common.models.event.PrinterEvent;
import com.draredor.mybase.common.models.model.PrinterModel;

import java.util.Date;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

public final class PrinterConfirmAction extends Lambda<kotlin.Unit> implements Function2<DialogInterface, Integer, kotlin.Unit> {
    public final PrinterEditFragment fragment;

    public PrinterConfirmAction(PrinterEditFragment printerEditFragment) {
        super(2);
        this.fragment = printerEditFragment;
    }

    @Override
    public kotlin.Unit invoke(DialogInterface dialogInterface, Integer num) {
        invoke(dialogInterface, num.intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
        PrinterModel printerModel = this.fragment.printerModel;
        if (printerModel != null) {
            String printerId = printerModel.getPrinterId();
            try {
                SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
                // The delete runs while holding the SalesDataAccess monitor, which serialises it
                // with other code locking the same instance. A null printer id skips the delete
                // but still goes on to the event and the back navigation.
                synchronized (salesDataAccess) {
                    if (printerId != null) {
                        salesDataAccess.getPrinterDao().deletePrinter(printerId);
                    }
                }
            } catch (Exception e) {
                // Report the failure to Crashlytics
                FirebaseCrashlytics.getInstance().recordException(e);
                // On failure nothing is posted and the screen stays open, so subscribers never
                // hear of a removal that did not happen.
                return;
            }
            EventBus.getDefault().post(new PrinterEvent(7, this.fragment.position, printerModel));
            this.fragment.onBack();
        }
    }
}
