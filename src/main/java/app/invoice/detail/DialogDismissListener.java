/*
 * Opens a PrinterListFragment through the detail fragment's navigator. It can be used both as a
 * one-argument Kotlin function and as a dialog button click listener, and does nothing when the
 * fragment has no navigator.
 */
package app.invoice.detail;

import app.printer.PrinterListFragment;
import app.ui.navigation.FragmentNavigator;

public final class DialogDismissListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1, android.content.DialogInterface.OnClickListener {
    public final InvoiceDetailFragment fragment;

    public DialogDismissListener(InvoiceDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        FragmentNavigator navigator = this.fragment.getNavigator();
        if (navigator != null) {
            navigator.addFragment(new PrinterListFragment(), true, 3);
        }

        return kotlin.Unit.INSTANCE;
    }

    /** The OK button of the "no printer" dialog. */
    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // The dialog is passed as invoke's argument, which invoke ignores.
        invoke(dialog);
    }

}
