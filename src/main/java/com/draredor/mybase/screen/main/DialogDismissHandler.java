/*
 * Forwards a dialog button click to the Function2 stored in getContract, passing the dialog and
 * the button index as an Integer. Kinds 0 and 1 take the same path, and any other kind throws a
 * NullPointerException.
 */
package com.draredor.mybase.screen.main;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

public final class DialogDismissHandler implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * This must be a Function2, or the cast in onClick throws a ClassCastException.
     */
    public final Object getContract;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.kind;
        if (mode == 0) {
            Function2 callback = (Function2) this.getContract;
            // A null dialog fails this check before the callback is invoked.
            Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialog");
            callback.invoke(dialogInterface, Integer.valueOf(i));
        } else if (mode == 1) {
            Function2 callback = (Function2) this.getContract;
            Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialog");
            callback.invoke(dialogInterface, Integer.valueOf(i));
        } else {
            throw null;
        }
    }

    public DialogDismissHandler(int kind, Object getContract) {
        this.kind = kind;
        this.getContract = getContract;
    }
}
