package app.report.ui;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    /**
     * Shared instance used as the onError handler of the summary subscription.
     */
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    // Errors from loading the report summary are ignored
    @Override
    public void accept(Throwable error) {
    }
}
