/*
 * A stateless shared consumer that discards its argument. CategorySelectListener passes INSTANCE
 * as its product-load error handler.
 */
package app.inventory;

public final class ErrorIgnoreConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer<>();

    @Override
    public void accept(Object it) {
        // Errors are ignored.
    }
}
