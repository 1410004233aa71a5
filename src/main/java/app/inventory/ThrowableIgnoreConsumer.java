/*
 * A stateless shared consumer whose accept discards its argument, exposed through the single
 * INSTANCE.
 */
package app.inventory;

public final class ThrowableIgnoreConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ThrowableIgnoreConsumer INSTANCE = new ThrowableIgnoreConsumer<>();

    @Override
    public void accept(Object it) {
        // Errors are ignored.
    }
}
