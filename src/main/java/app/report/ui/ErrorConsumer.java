package app.report.ui;

public final class ErrorConsumer<T> implements n.a.i.c<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    // Errors from loading the report summary are ignored
    @Override
    public void a(Throwable error) {
    }
}
