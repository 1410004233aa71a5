package unnamed;

import android.content.DialogInterface;

import app.data.InvoiceManager;

import com.draredor.mybase.common.models.event.NewInvoiceEvent;

import p.i_2;
import p.n.a.p_2;
import p.n.b.h_2;

public final class DialogAction extends h_2 implements p_2 {
    public static final DialogAction SEND_INVOICE = new DialogAction(0);
    public static final DialogAction DISMISS = new DialogAction(1);
    public final int kind;

    public DialogAction(int i) {
        super(2);
        this.kind = i;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            DialogInterface dialogInterface = (DialogInterface) obj;
            ((Number) obj2).intValue();
            p.n.b.g.d(dialogInterface, "<anonymous parameter 0>");
            t.a.a.c.b().f(new NewInvoiceEvent(InvoiceManager.instance.createInvoice(), Integer.valueOf(7)));
        } else if (i == 1) {
            DialogInterface dialogInterface = (DialogInterface) obj;
            ((Number) obj2).intValue();
            p.n.b.g.d(dialogInterface, "dialog");
            dialogInterface.dismiss();
        } else {
            throw null;
        }
        return i_2.a;
    }
}
