package app.printer;

import android.content.DialogInterface;

import p.n.a.p_2;

public final class DismissDialogAction extends p.n.b.h_2 implements p_2<DialogInterface, Integer, p.i_2> {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(2);
    }

    @Override
    public p.i_2 d(DialogInterface dialogInterface, Integer num) {
        invoke(dialogInterface, num.intValue());
        return p.i_2.a;
    }

    public final void invoke(DialogInterface dialogInterface, int i) {
        p.n.b.g.d(dialogInterface, "dialog");
        dialogInterface.dismiss();
    }
}
