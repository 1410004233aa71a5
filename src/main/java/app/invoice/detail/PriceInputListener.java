package app.invoice.detail;

import java.math.BigDecimal;

import app.util2.MoneyFormatter;

/**
 * Khi nhập giá trị giảm (theo số tiền hoặc phần trăm) thì cập nhật lại phần giảm giá
 */
public final class PriceInputListener extends p.n.b.h_2 implements p.n.a.p_2 {
    public final EditInvoiceDetailFragment editFragment;

    @Override
    public Object d(Object input, Object option) {
        String value = (String) input;
        int which = ((Number) option).intValue();
        if (which == 0) {
            this.editFragment.reductionAmount = MoneyFormatter.parse(value);
            this.editFragment.reductionPercent = BigDecimal.ZERO;
        } else {
            this.editFragment.reductionPercent = MoneyFormatter.parse(value);
            this.editFragment.reductionAmount = BigDecimal.ZERO;
        }
        this.editFragment.updateDiscountText();
        return p.i_2.a;
    }

    public PriceInputListener(EditInvoiceDetailFragment fragment) {
        super(2);
        this.editFragment = fragment;
    }

}
