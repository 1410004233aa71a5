package app.inventory;

public final class NoOpErrorConsumer<T> implements n.a.i.c {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override
    public void a(Object obj) {
        Throwable throwable = (Throwable) obj;
    }
}
