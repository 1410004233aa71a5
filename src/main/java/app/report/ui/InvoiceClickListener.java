/*
 * Click listener for a child row in the report adapter that forwards the row's invoice to the
 * adapter's onChildItemClick callback. Of its constructor arguments, only the invoice and the
 * adapter are kept.
 */
package app.report.ui;

import android.view.View;

import app.invoice.adapter.model.ItemModel;

import com.draredor.mybase.common.models.model.InvoiceModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InvoiceClickListener implements View.OnClickListener {
    public final InvoiceModel invoiceModel;
    public final ReportAdapter2 adapter;

    public InvoiceClickListener(InvoiceModel invoiceModel, ReportAdapter2 adapter, ItemModel itemModel, int n, ReportAdapter2.ReportChildViewHolder reportChildViewHolder) {
        this.invoiceModel = invoiceModel;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read from the adapter at click time, so assigning a new onChildItemClick
        // later also changes what existing listeners call.
        Function1 function1 = this.adapter.onChildItemClick;
        InvoiceModel invoiceModel = this.invoiceModel;
        Intrinsics.checkNotNullExpressionValue(invoiceModel, "invoiceModel");
        function1.invoke(invoiceModel);
    }
}
