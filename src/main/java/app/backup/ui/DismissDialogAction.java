/*
 * A shared two-argument Kotlin function for dialog buttons that closes the dialog it is given and
 * returns Unit.
 */
package app.backup.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function2<DialogInterface, Integer, Unit> {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(2);
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface, Integer num) {
        DialogInterface dialog = dialogInterface;
        // Unboxing the button index throws on null; the index never changes the outcome.
        num.intValue();
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
