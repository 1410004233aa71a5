/*
 * Dialog button callback that only dismisses the dialog it is attached to; it holds no state, so
 * the single INSTANCE can be shared by every dialog.
 */
package app.main.menu;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogListener extends Lambda<Unit> implements Function2<DialogInterface, Integer, Unit> {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    public DismissDialogListener() {
        super(2);
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface, Integer num) {
        // The index is unboxed and passed on, but the int overload ignores it.
        invoke(dialogInterface, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
