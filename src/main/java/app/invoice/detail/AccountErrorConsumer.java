/*
 * Handles an error from the account stream by calling the fragment's bindAccountInfo with null and
 * ignoring the Throwable itself.
 */
package app.invoice.detail;

public final class AccountErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public final InvoiceDetailFragment fragment;

    public AccountErrorConsumer(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable error) {
        this.fragment.bindAccountInfo(null);
    }


}
