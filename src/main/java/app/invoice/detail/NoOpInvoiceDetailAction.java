/*
 * Shared two-argument Kotlin function that ignores both arguments and returns Unit, matching the
 * shape of the adapter's onItemClick callback.
 */
package app.invoice.detail;

public final class NoOpInvoiceDetailAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final NoOpInvoiceDetailAction INSTANCE = new NoOpInvoiceDetailAction();

    @Override
    public Object invoke(Object model, Object position) {
        return kotlin.Unit.INSTANCE;
    }

    public NoOpInvoiceDetailAction() {
        super(2);
    }

}
