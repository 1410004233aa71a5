/*
 * Keeps the refund label in step with the received-amount field. After each edit it parses the
 * text, subtracts the invoice amount and shows the label text followed by the formatted difference
 * in tvRefundCustomer. Only afterTextChanged does any work.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.InvoiceModel;

import app.util2.MoneyFormatter;

import java.math.BigDecimal;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class RefundTextWatcher implements TextWatcher {
    public final PaymentFragment owner;
    @Override
    public void afterTextChanged(Editable s) {
        BigDecimal received = MoneyFormatter.parse(s != null ? s.toString() : null);
        InvoiceModel invoice = this.owner.invoice;
        BigDecimal amount;
        // A missing invoice or amount counts as zero, so the label then shows the whole received
        // amount.
        if (invoice == null || (amount = invoice.getAmount()) == null) {
            amount = BigDecimal.ZERO;
        }
        // The difference can be negative. For example, receiving 40 against an amount of 100
        // displays -60, formatted by MoneyFormatter.
        String format = String.format("%s : %s", Arrays.copyOf(new Object[]{this.owner.getString(R.string.text_refund_payment), MoneyFormatter.format(received.subtract(amount))}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        // The view is looked up through the fragment's cached view lookup on every edit.
        TextView textView = (TextView) owner.findCachedView(R.id.tvRefundCustomer);
        Intrinsics.checkNotNullExpressionValue(textView, "tvRefundCustomer");
        textView.setText(format);
    }

    public RefundTextWatcher(PaymentFragment paymentFragment) {
        this.owner = paymentFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
