/*
 * Dialog button action that only dismisses the dialog and returns Unit; it holds no state, so the
 * shared dismissAction instance can be reused for any dialog.
 */
package app.inventory;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DismissListener extends Lambda<Unit> implements Function2<DialogInterface, Integer, Unit> {
    public static final DismissListener dismissAction = new DismissListener();

    public DismissListener() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(DialogInterface dialogInterface, Integer num) {
        dialogInterface.dismiss();
        return Unit.INSTANCE;
    }
}
