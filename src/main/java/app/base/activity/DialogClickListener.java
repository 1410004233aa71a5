/*
 * Adapts a Kotlin one-argument function to a dialog click listener; the dialog is passed on and
 * the button index is dropped.
 */
package app.base.activity;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Function1 listener;

    public DialogClickListener(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Function1 callback = this.listener;
        Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialog");
        // which is not forwarded, so the callback cannot tell which button was pressed.
        callback.invoke(dialogInterface);
    }
}
