package app.payment;

import app.data.InvoiceManager;
import app.util.AppState;

import com.draredor.mybase.common.models.model.InvoiceModel;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.Callable;

import p.i_2;
import p.n.b.g;

public final class RefundCallable<V> implements Callable {
   public final InvoiceModel invoice;
   public final PaymentFragment owner;
   public final BigDecimal inputAmount;

    @Override
    public final Object call() {
        InvoiceManager invoiceManager = InvoiceManager.instance;
        InvoiceModel invoiceModel = this.invoice;
        String typePayment = this.owner.paymentMethod;
        BigDecimal inputAmount = this.inputAmount;
        g.d(invoiceModel, "invoiceModel");
        g.d(typePayment, "typePayment");
        g.d(inputAmount, "inputAmount");
        invoiceModel.setPaymentType(typePayment);
        invoiceModel.setReceiveAmount(inputAmount);
        BigDecimal cashAmount;
        if (inputAmount.compareTo(BigDecimal.ZERO) <= 0) {
            invoiceModel.setPaymentStatus("0");
            BigDecimal bigDecimal = BigDecimal.ZERO;
            g.c(bigDecimal, "BigDecimal.ZERO");
            invoiceModel.setRefundAmount(bigDecimal);
            invoiceModel.setLoanAmount(invoiceModel.getAmount());
            cashAmount = BigDecimal.ZERO;
            g.c(cashAmount, "BigDecimal.ZERO");
        } else if (inputAmount.compareTo(invoiceModel.getAmount()) < 0) {
            invoiceModel.setPaymentStatus("2");
            BigDecimal bigDecimal = BigDecimal.ZERO;
            g.c(bigDecimal, "BigDecimal.ZERO");
            invoiceModel.setRefundAmount(bigDecimal);
            BigDecimal amountLoan = invoiceModel.getAmount().subtract(inputAmount);
            g.c(amountLoan, "amount.subtract(inputAmount)");
            invoiceModel.setLoanAmount(amountLoan);
            cashAmount = inputAmount;
        } else {
            invoiceModel.setPaymentStatus("1");
            BigDecimal refund = inputAmount.subtract(invoiceModel.getAmount());
            g.c(refund, "inputAmount.subtract(amount)");
            invoiceModel.setRefundAmount(refund);
            BigDecimal bigDecimal = BigDecimal.ZERO;
            g.c(bigDecimal, "BigDecimal.ZERO");
            invoiceModel.setLoanAmount(bigDecimal);
            cashAmount = invoiceModel.getAmount();
        }
        if (g.a(typePayment, "1")) {
            invoiceModel.setCashAmount(cashAmount);
            BigDecimal bigDecimal2 = BigDecimal.ZERO;
            g.c(bigDecimal2, "BigDecimal.ZERO");
            invoiceModel.setBankAmount(bigDecimal2);
        } else {
            invoiceModel.setBankAmount(inputAmount);
            BigDecimal bigDecimal2 = BigDecimal.ZERO;
            g.c(bigDecimal2, "BigDecimal.ZERO");
            invoiceModel.setCashAmount(bigDecimal2);
        }
        AppState appState = AppState.instance;
        invoiceModel.setInvoiceUser(null);
        invoiceModel.setRegUser(null);
        boolean isUpdate;
        if (g.a(invoiceModel.getStatus(), "3")) {
            invoiceModel.setUpdDate(new Date());
            isUpdate = true;
        } else {
            invoiceModel.setRegDate(new Date());
            invoiceModel.setStatus("3");
            invoiceModel.setInvoiceDate(new Date());
            isUpdate = false;
        }
        invoiceManager.saveInvoice(invoiceModel,isUpdate);
        return i_2.a;
    }

    public RefundCallable(InvoiceModel invoice, PaymentFragment paymentFragment, BigDecimal inputAmount) {
        this.invoice = invoice;
        this.owner = paymentFragment;
        this.inputAmount = inputAmount;
    }
}
