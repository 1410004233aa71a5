/*
 * Shared dialog button callback typed for a DialogInterface and the clicked button index; it
 * dismisses the dialog and ignores which button was pressed.
 */
package app.product.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<kotlin.Unit> implements Function2<DialogInterface, Integer, kotlin.Unit> {
    /**
     * Holds no state, so this one instance can be attached to any number of dialogs.
     */
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(2);
    }

    @Override
    public kotlin.Unit invoke(DialogInterface o, Integer o1) {
        DialogInterface dialog = (DialogInterface) o;
        ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
