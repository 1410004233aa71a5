package app.category;

import android.content.DialogInterface;

import p.n.a.p_2;
import p.n.b.g;

public final class DismissDialogAction extends p.n.b.h_2 implements p_2 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(2);
    }

    @Override
    public Object d(Object o, Object o1) {
        DialogInterface dialogInterface = (DialogInterface) o;
        ((Number) o1).intValue();
        g.d(dialogInterface, "dialog");
        dialogInterface.dismiss();
        return p.i_2.a;
    }
}
