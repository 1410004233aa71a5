package app.invoice.detail;

import app.printer.PrinterListFragment;
import app.ui.navigation.FragmentNavigator;

public final class DialogDismissListener extends p.n.b.h_2 implements p.n.a.l_2 {
    public final InvoiceDetailFragment fragment;

    public DialogDismissListener(InvoiceDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object e(Object value) {
        FragmentNavigator navigator = this.fragment.navigator;
        if (navigator != null) {
            navigator.addFragment(new PrinterListFragment(), true, 3);
        }

        return p.i_2.a;
    }

}
