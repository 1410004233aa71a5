package app.inventory;

public final class ThrowableIgnoreConsumer<T> implements n.a.i.c {
    public static final ThrowableIgnoreConsumer INSTANCE = new ThrowableIgnoreConsumer<>();

    @Override
    public void a(Object it) {
        // Errors are ignored.
    }
}
