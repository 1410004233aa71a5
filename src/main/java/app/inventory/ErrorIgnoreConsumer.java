package app.inventory;

public final class ErrorIgnoreConsumer<T> implements n.a.i.c {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer<>();

    @Override
    public void a(Object it) {
        // Errors are ignored.
    }
}
