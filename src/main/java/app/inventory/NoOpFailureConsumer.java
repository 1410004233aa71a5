/*
 * Rx consumer that accepts a Throwable and discards it, so the failure has no effect.
 */
package app.inventory;

public final class NoOpFailureConsumer<T> implements io.reactivex.functions.Consumer {
    public static final NoOpFailureConsumer INSTANCE = new NoOpFailureConsumer();

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
    }
}
