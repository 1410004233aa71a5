/*
 * Rx consumer that casts the emitted value to Throwable and then ignores it.
 */
package app.inventory;

public final class NoOpErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
    }
}
