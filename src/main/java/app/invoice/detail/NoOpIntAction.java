package app.invoice.detail;

public final class NoOpIntAction extends p.n.b.h_2 implements p.n.a.l_2 {
    public static final NoOpIntAction INSTANCE = new NoOpIntAction();

    public NoOpIntAction() {
        super(1);
    }

    @Override
    public Object e(Object value) {
        return p.i_2.a;
    }

}
