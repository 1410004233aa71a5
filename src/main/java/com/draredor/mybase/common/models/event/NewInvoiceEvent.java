/*
 * Carries an InvoiceModel and an optional Integer action code, both exposed by getters.
 */
package com.draredor.mybase.common.models.event;

import com.draredor.mybase.common.models.model.InvoiceModel;

public final class NewInvoiceEvent {
    private InvoiceModel invoiceModel;
    private Integer action;

    public final Integer getAction() {
        return action;
    }

    public final InvoiceModel getInvoiceModel() {
        return invoiceModel;
    }

    /**
     * The only constructor that stores the given action, so it is the one to use whenever
     * getAction() must return a value.
     */
    public NewInvoiceEvent(InvoiceModel invoiceModel, Integer action) {
        this.invoiceModel = invoiceModel;
        this.action = action;
    }

    // the action argument is ignored here; the action is always left unset
    public NewInvoiceEvent(InvoiceModel invoiceModel, Integer action, int flags) {
        this.invoiceModel = invoiceModel;
        this.action = null;
    }
}
