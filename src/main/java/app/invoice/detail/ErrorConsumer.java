package app.invoice.detail;

public final class ErrorConsumer<T> implements n.a.i.c<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public final void a(Throwable error) {
    }
}
