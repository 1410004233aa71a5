/*
 * Applies a reduction typed by the user to the invoice held by the invoice screen, then recomputes
 * and redisplays the totals. A reduction is kept either as a fixed amount or as a percent:
 * whichever one is set from the text, this call resets the other to zero, so only one of them
 * carries the new value.
 */
package app.invoice.detail;

import app.data.InvoiceManager;
import app.util2.MoneyFormatter;
import com.draredor.mybase.common.models.model.InvoiceModel;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvoicePriceInputAction extends Lambda implements Function2 {
    public final InvoiceFragment fragment;

    public InvoicePriceInputAction(InvoiceFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        String value = (String) o;
        int reductionType = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(value, "value");
        // Type 0 means the text is an amount, and any other type means a percent; for example,
        // type 1 with text "15" stores MoneyFormatter.parse("15") as the percent and sets the
        // amount to BigDecimal.ZERO.
        if (reductionType == 0) {
            InvoiceModel invoiceModel = this.fragment.invoiceModel;
            if (invoiceModel != null) {
                invoiceModel.setReductionAmount(MoneyFormatter.parse(value));
            }
            if (invoiceModel != null) {
                BigDecimal zero = BigDecimal.ZERO;
                Intrinsics.checkNotNullExpressionValue(zero, "BigDecimal.ZERO");
                invoiceModel.setReductionPercent(zero);
            }
        } else {
            InvoiceModel invoiceModel = this.fragment.invoiceModel;
            if (invoiceModel != null) {
                invoiceModel.setReductionPercent(MoneyFormatter.parse(value));
            }
            if (invoiceModel != null) {
                BigDecimal zero = BigDecimal.ZERO;
                Intrinsics.checkNotNullExpressionValue(zero, "BigDecimal.ZERO");
                invoiceModel.setReductionAmount(zero);
            }
        }
        // Everything is skipped when no invoice is loaded: with a null invoiceModel the input
        // changes nothing and the screen is not refreshed.
        InvoiceModel invoiceModel = this.fragment.invoiceModel;
        if (invoiceModel != null) {
            InvoiceManager invoiceManager = InvoiceManager.instance;
            // Recalculation comes first so that the refresh runs only after the model already
            // holds the new reduction.
            invoiceManager.finalizeInvoiceTotals(invoiceModel);
            this.fragment.updateTotals();
        }
        return Unit.INSTANCE;
    }
}
