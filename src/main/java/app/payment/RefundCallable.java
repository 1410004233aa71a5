/*
 * Settles an invoice against the amount the customer handed over, then saves it through
 * InvoiceManager. It returns Unit so it can run as a Callable. Comparing the input with the
 * invoice amount sets the payment status, refund and loan, and the payment method decides whether
 * the money is recorded as cash or bank. The invoice passed in is changed in place.
 */
package app.payment;

import app.data.InvoiceManager;
import app.util.AppState;

import com.draredor.mybase.common.models.model.InvoiceModel;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RefundCallable implements Callable {
   public final InvoiceModel invoice;
   public final PaymentFragment owner;
   public final BigDecimal inputAmount;

    @Override
    public final Object call() {
        InvoiceManager invoiceManager = InvoiceManager.instance;
        InvoiceModel invoiceModel = this.invoice;
        String typePayment = this.owner.paymentMethod;
        BigDecimal inputAmount = this.inputAmount;
        Intrinsics.checkNotNullParameter(invoiceModel, "invoiceModel");
        Intrinsics.checkNotNullParameter(typePayment, "typePayment");
        Intrinsics.checkNotNullParameter(inputAmount, "inputAmount");
        invoiceModel.setPaymentType(typePayment);
        invoiceModel.setReceiveAmount(inputAmount);
        BigDecimal cashAmount;
        // Worked example with an invoice amount of 100. An input of 0 or less gives status "0",
        // loan 100 and cash 0. An input of 40 gives status "2", loan 60 and cash 40. An input of
        // 130 gives status "1", refund 30 and cash 100.
        if (inputAmount.compareTo(BigDecimal.ZERO) <= 0) {
            invoiceModel.setPaymentStatus("0");
            BigDecimal bigDecimal = BigDecimal.ZERO;
            Intrinsics.checkNotNullExpressionValue(bigDecimal, "BigDecimal.ZERO");
            invoiceModel.setRefundAmount(bigDecimal);
            invoiceModel.setLoanAmount(invoiceModel.getAmount());
            cashAmount = BigDecimal.ZERO;
            Intrinsics.checkNotNullExpressionValue(cashAmount, "BigDecimal.ZERO");
        } else if (inputAmount.compareTo(invoiceModel.getAmount()) < 0) {
            invoiceModel.setPaymentStatus("2");
            BigDecimal bigDecimal = BigDecimal.ZERO;
            Intrinsics.checkNotNullExpressionValue(bigDecimal, "BigDecimal.ZERO");
            invoiceModel.setRefundAmount(bigDecimal);
            BigDecimal amountLoan = invoiceModel.getAmount().subtract(inputAmount);
            Intrinsics.checkNotNullExpressionValue(amountLoan, "amount.subtract(inputAmount)");
            invoiceModel.setLoanAmount(amountLoan);
            cashAmount = inputAmount;
        } else {
            invoiceModel.setPaymentStatus("1");
            BigDecimal refund = inputAmount.subtract(invoiceModel.getAmount());
            Intrinsics.checkNotNullExpressionValue(refund, "inputAmount.subtract(amount)");
            invoiceModel.setRefundAmount(refund);
            BigDecimal bigDecimal = BigDecimal.ZERO;
            Intrinsics.checkNotNullExpressionValue(bigDecimal, "BigDecimal.ZERO");
            invoiceModel.setLoanAmount(bigDecimal);
            // Cash is capped at the invoice amount, so any overpayment shows up only as the
            // refund.
            cashAmount = invoiceModel.getAmount();
        }
        // Method "1" records the capped cashAmount as cash and sets bank to 0. Any other method
        // records the full inputAmount as bank and sets cash to 0, even when the input exceeds the
        // amount.
        if (Intrinsics.areEqual(typePayment, "1")) {
            invoiceModel.setCashAmount(cashAmount);
            BigDecimal bigDecimal2 = BigDecimal.ZERO;
            Intrinsics.checkNotNullExpressionValue(bigDecimal2, "BigDecimal.ZERO");
            invoiceModel.setBankAmount(bigDecimal2);
        } else {
            invoiceModel.setBankAmount(inputAmount);
            BigDecimal bigDecimal2 = BigDecimal.ZERO;
            Intrinsics.checkNotNullExpressionValue(bigDecimal2, "BigDecimal.ZERO");
            invoiceModel.setCashAmount(bigDecimal2);
        }
        AppState appState = AppState.instance;
        invoiceModel.setInvoiceUser(null);
        invoiceModel.setRegUser(null);
        boolean isUpdate;
        // Status "3" means the invoice was already saved through this path, so only the update
        // date changes. Otherwise the registration and invoice dates are stamped and the status
        // becomes "3", which sends any second run on the same invoice down the update path.
        if (Intrinsics.areEqual(invoiceModel.getStatus(), "3")) {
            invoiceModel.setUpdDate(new Date());
            isUpdate = true;
        } else {
            invoiceModel.setRegDate(new Date());
            invoiceModel.setStatus("3");
            invoiceModel.setInvoiceDate(new Date());
            isUpdate = false;
        }
        // isUpdate tells the manager whether the invoice is being saved again.
        invoiceManager.saveInvoice(invoiceModel,isUpdate);
        return Unit.INSTANCE;
    }

    public RefundCallable(InvoiceModel invoice, PaymentFragment paymentFragment, BigDecimal inputAmount) {
        this.invoice = invoice;
        this.owner = paymentFragment;
        this.inputAmount = inputAmount;
    }
}
