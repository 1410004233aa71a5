/*
 * Dialog button callback, shared through INSTANCE, that dismisses the dialog it receives whichever
 * button was pressed.
 */
package app.productunit;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogListener extends Lambda<kotlin.Unit> implements Function2<DialogInterface, Integer, kotlin.Unit> {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public kotlin.Unit invoke(DialogInterface dialog, Integer which) {
        DialogInterface dialogInterface = (DialogInterface) dialog;
        Number number = (Number) which;
        number.intValue();
        Intrinsics.checkParameterIsNotNull(dialogInterface, "dialog");
        dialogInterface.dismiss();
        return Unit.INSTANCE;
    }

    public DismissDialogListener() {
        // Arity 2 matches the two parameters that invoke takes.
        super(2);
    }
}
