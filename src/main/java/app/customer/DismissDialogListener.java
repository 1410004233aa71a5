/*
 * Dialog button handler that just dismisses the dialog it was called for and ignores which button
 * was pressed.
 */
package app.customer;

import kotlin.jvm.internal.Lambda;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener extends Lambda<kotlin.Unit> implements Function2<DialogInterface, Integer, kotlin.Unit> {

    /**
     * One shared instance, made when the class loads. It holds no state, so it can serve every
     * dialog.
     */
    public static final DismissDialogListener INSTANCE;

    static {
        DismissDialogListener dismissDialogListener = new DismissDialogListener();
        INSTANCE = dismissDialogListener;
    }

    public DismissDialogListener() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public kotlin.Unit invoke(DialogInterface dialogArg, Integer whichArg) {
        DialogInterface dialogInterface = (DialogInterface)dialogArg;
        ((Number)whichArg).intValue();
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
        return Unit.INSTANCE;
    }
}
