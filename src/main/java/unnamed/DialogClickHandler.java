package unnamed;

import android.content.DialogInterface;

import p.n.a.p_2;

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
        if (mode != 0) {
            if (mode == 1) {
                p_2 callback = (p_2) this.invalidate;
                p.n.b.g.c(dialogInterface, "dialog");
                callback.d(dialogInterface, Integer.valueOf(i));
                return;
            }
            throw null;
        } else {
            p_2 callback = (p_2) this.getContract;
            p.n.b.g.c(dialogInterface, "dialog");
            callback.d(dialogInterface, Integer.valueOf(i));
        }
    }
}
