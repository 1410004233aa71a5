/*
 * Shared one-argument Kotlin function that ignores its argument and returns Unit, for a callback
 * that must do nothing.
 */
package app.invoice.detail;

public final class NoOpIntAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpIntAction INSTANCE = new NoOpIntAction();

    public NoOpIntAction() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return kotlin.Unit.INSTANCE;
    }

}
