package app.product.ui;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
    }
}
