package app.invoice.detail;

public final class AccountErrorConsumer<T> implements n.a.i.c<Throwable> {
    public final InvoiceDetailFragment fragment;

    public AccountErrorConsumer(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Throwable error) {
        InvoiceDetailFragment.bindAccountInfo(this.fragment, null);
    }


}
