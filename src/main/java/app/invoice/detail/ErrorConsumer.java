/*
 * Shared RxJava error consumer that discards every Throwable it receives.
 */
package app.invoice.detail;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public final void accept(Throwable error) {
    }
}
