package app.customer;

import android.content.DialogInterface;

import p.i_2;
import p.n.a.p_2;
import p.n.b.g;

public final class DismissDialogListener extends p.n.b.h_2 implements p_2 {

    public static final DismissDialogListener INSTANCE;

    static {
        DismissDialogListener dismissDialogListener = new DismissDialogListener();
        INSTANCE = dismissDialogListener;
    }

    public DismissDialogListener() {
        super(2);
    }

    @Override // p.n.a.p_2
    public Object d(Object dialogArg, Object whichArg) {
        DialogInterface dialogInterface = (DialogInterface)dialogArg;
        ((Number)whichArg).intValue();
        g.d(dialogInterface, "dialog");
        dialogInterface.dismiss();
        return i_2.a;
    }
}
