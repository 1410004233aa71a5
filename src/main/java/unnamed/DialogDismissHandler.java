package unnamed;

import android.content.DialogInterface;

import p.n.a.p_2;

public final class DialogDismissHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object getContract;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.kind;
        if (mode == 0) {
            p_2 callback = (p_2) this.getContract;
            p.n.b.g.c(dialogInterface, "dialog");
            callback.d(dialogInterface, Integer.valueOf(i));
        } else if (mode == 1) {
            p_2 callback = (p_2) this.getContract;
            p.n.b.g.c(dialogInterface, "dialog");
            callback.d(dialogInterface, Integer.valueOf(i));
        } else {
            throw null;
        }
    }

    public DialogDismissHandler(int kind, Object getContract) {
        this.kind = kind;
        this.getContract = getContract;
    }
}
