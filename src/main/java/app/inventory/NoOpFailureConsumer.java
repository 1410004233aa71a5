package app.inventory;

public final class NoOpFailureConsumer<T> implements n.a.i.c {
    public static final NoOpFailureConsumer INSTANCE = new NoOpFailureConsumer();

    @Override
    public void a(Object obj) {
        Throwable throwable = (Throwable) obj;
    }
}
