/*
 * Shared dialog-button handler that closes whichever dialog it is given and ignores the button
 * index; it holds no state, so the single INSTANCE serves any dialog.
 */
package app.category;

import kotlin.jvm.internal.Lambda;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogAction extends Lambda<kotlin.Unit> implements Function2<DialogInterface, Integer, kotlin.Unit> {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(2);
    }

    @Override
    public kotlin.Unit invoke(DialogInterface o, Integer o1) {
        DialogInterface dialogInterface = (DialogInterface) o;
        ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
