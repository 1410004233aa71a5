package com.draredor.mybase.common.models.model;

import b.k.a.d.a;

import java.util.ArrayList;

public final class ReportInvoiceModel extends a<InvoiceModel> {
    public ReportInvoiceModel(String title, ArrayList<InvoiceModel> list) {
        super(title, list);
    }
}
