package app.invoice.detail;

public final class NoOpInvoiceDetailAction extends p.n.b.h_2 implements p.n.a.p_2 {
    public static final NoOpInvoiceDetailAction INSTANCE = new NoOpInvoiceDetailAction();

    @Override
    public Object d(Object model, Object position) {
        return p.i_2.a;
    }

    public NoOpInvoiceDetailAction() {
        super(2);
    }

}
