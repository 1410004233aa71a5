package app.invoice.detail;

public final class UnitConsumer<T> implements n.a.i.c<p.i_2> {
    public static final UnitConsumer INSTANCE = new UnitConsumer<>();

    @Override
    public final void a(p.i_2 unit) {
    }
}
