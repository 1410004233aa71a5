/*
 * Takes the discount text and the chosen option from an input dialog. It stores the parsed value
 * on EditInvoiceDetailFragment as either an amount or a percent, then redraws the discount text.
 */
package app.invoice.detail;

import java.math.BigDecimal;

import app.util2.MoneyFormatter;

/**
 * Khi nhập giá trị giảm (theo số tiền hoặc phần trăm) thì cập nhật lại phần giảm giá
 */
public final class PriceInputListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final EditInvoiceDetailFragment editFragment;

    @Override
    public Object invoke(Object input, Object option) {
        String value = (String) input;
        int which = ((Number) option).intValue();
        // Option 0 stores an amount and any other option stores a percent. The other field is
        // zeroed, so only one kind of discount is set at a time.
        if (which == 0) {
            this.editFragment.reductionAmount = MoneyFormatter.parse(value);
            this.editFragment.reductionPercent = BigDecimal.ZERO;
        } else {
            this.editFragment.reductionPercent = MoneyFormatter.parse(value);
            this.editFragment.reductionAmount = BigDecimal.ZERO;
        }
        this.editFragment.updateDiscountText();
        return kotlin.Unit.INSTANCE;
    }

    public PriceInputListener(EditInvoiceDetailFragment fragment) {
        super(2);
        this.editFragment = fragment;
    }

}
