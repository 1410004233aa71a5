package app.base.activity;

import android.content.DialogInterface;

import p.n.a.l_2;
import p.n.b.g;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final l_2 listener;

    public DialogClickListener(l_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        l_2 callback = this.listener;
        g.c(dialogInterface, "dialog");
        callback.e(dialogInterface);
    }
}
