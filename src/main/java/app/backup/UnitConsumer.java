/*
 * Shared singleton consumer for Rx subscriptions that need a success handler but use no result.
 */
package app.backup;

import io.reactivex.functions.Consumer;

public final class UnitConsumer<T> implements Consumer {

    public static final UnitConsumer INSTANCE = new UnitConsumer<>();

    // The result is ignored.
    @Override
    public void accept(Object o) { }
}
