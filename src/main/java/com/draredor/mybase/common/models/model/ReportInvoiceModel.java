/*
 * Gives a titled group of invoices a typed getter: it hands the title and list to ItemModel and
 * casts what getItems returns back to a list of InvoiceModel.
 */
package com.draredor.mybase.common.models.model;

import app.invoice.adapter.model.ItemModel;

import java.util.ArrayList;
import java.util.List;

public final class ReportInvoiceModel extends ItemModel {
    public ReportInvoiceModel(String title, ArrayList<InvoiceModel> list) {
        super(title, list);
    }

    @SuppressWarnings("unchecked")
    public final List<InvoiceModel> getInvoices() {
        return (List<InvoiceModel>) getItems();
    }
}
