package app.invoice.detail;

public final class ReloadConsumer<T> implements j.q.q_2<Boolean> {

    public ReloadConsumer(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Boolean changed) {
        this.fragment.popBackStack();
    }

    public final InvoiceDetailFragment fragment;
}
