/*
 * Shared RxJava consumer that discards every Unit value it receives.
 */
package app.invoice.detail;

public final class UnitConsumer<T> implements io.reactivex.functions.Consumer<kotlin.Unit> {
    public static final UnitConsumer INSTANCE = new UnitConsumer<>();

    @Override
    public final void accept(kotlin.Unit unit) {
    }
}
