package app.category;

import kotlin.jvm.internal.Lambda;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogAction extends Lambda implements Function2 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        DialogInterface dialogInterface = (DialogInterface) o;
        ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
