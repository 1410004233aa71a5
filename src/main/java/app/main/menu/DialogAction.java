/*
 * Gives dialog buttons a two-argument callback that takes the dialog and the button index, with
 * the action picked by kind. Kind 0 creates an invoice and posts it on the default EventBus. Kind
 * 1 dismisses the dialog.
 */
package app.main.menu;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import android.content.DialogInterface;

import app.data.InvoiceManager;

import com.draredor.mybase.common.models.event.NewInvoiceEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DialogAction extends Lambda implements Function2 {
    /**
     * NEW_INVOICE holds kind 0 and DISMISS holds kind 1. Each selects its branch in invoke.
     */
    public static final DialogAction NEW_INVOICE = new DialogAction(0);
    public static final DialogAction DISMISS = new DialogAction(1);
    public final int kind;

    public DialogAction(int i) {
        // Arity 2 matches Function2, so the base Lambda reports two parameters.
        super(2);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            DialogInterface dialogInterface = (DialogInterface) obj;
            ((Number) obj2).intValue();
            Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
            // The new invoice is posted together with the value 7. Only subscribers registered on
            // the default bus receive it.
            EventBus.getDefault().post(new NewInvoiceEvent(InvoiceManager.instance.createInvoice(), Integer.valueOf(7)));
        } else if (i == 1) {
            DialogInterface dialogInterface = (DialogInterface) obj;
            ((Number) obj2).intValue();
            Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
            dialogInterface.dismiss();
        } else {
            // Any kind other than 0 or 1 ends in a NullPointerException.
            throw null;
        }
        return Unit.INSTANCE;
    }
}
