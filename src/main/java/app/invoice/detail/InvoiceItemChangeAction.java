/*
 * Row callback that takes a position from its single argument and asks the owning invoice screen
 * to remove the invoice detail at that index.
 */
package app.invoice.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvoiceItemChangeAction extends Lambda implements Function1 {
    public final InvoiceFragment fragment;

    public InvoiceItemChangeAction(InvoiceFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        int position = ((Number) o).intValue();
        InvoiceFragment fragment = this.fragment;
        fragment.removeInvoiceDetail(position);
        return Unit.INSTANCE;
    }
}
