/*
 * Pops the invoice detail fragment off the back stack whenever the observed Boolean changes,
 * whatever its value.
 */
package app.invoice.detail;

public final class ReloadConsumer implements androidx.lifecycle.Observer<Boolean> {

    public ReloadConsumer(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean changed) {
        this.fragment.popBackStack();
    }

    public final InvoiceDetailFragment fragment;
}
