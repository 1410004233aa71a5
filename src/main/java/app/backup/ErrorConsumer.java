/*
 * Shared singleton consumer for Rx subscriptions whose errors are swallowed without any handling.
 */
package app.backup;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    // Errors are ignored.
    @Override
    public void accept(Object o) {
    }
}
