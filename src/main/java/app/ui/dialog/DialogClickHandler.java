/*
 * Turns an Android dialog button click into a call to a two-argument Kotlin function, passing the
 * dialog and the button index boxed as an Integer. Kind 0 calls the function stored in
 * getContract, and kind 1 calls the one stored in invalidate. onClick never reads target, source
 * or extra.
 */
package app.ui.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object extra;
    public final Object getContract;
    public final Object invalidate;

    public DialogClickHandler(int kind, Object target, Object source, Object extra, Object getContract, Object invalidate) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.extra = extra;
        this.getContract = getContract;
        this.invalidate = invalidate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.kind;
        // For example, kind 1 with button index 2 calls invalidate with (dialog, 2).
        if (mode != 0) {
            if (mode == 1) {
                Function2 callback = (Function2) this.invalidate;
                // A null dialog fails here with an exception before the callback runs.
                Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialog");
                callback.invoke(dialogInterface, Integer.valueOf(i));
                return;
            }
            // Kinds other than 0 and 1 reach this line and throw a NullPointerException.
            throw null;
        } else {
            Function2 callback = (Function2) this.getContract;
            Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialog");
            callback.invoke(dialogInterface, Integer.valueOf(i));
        }
    }
}
