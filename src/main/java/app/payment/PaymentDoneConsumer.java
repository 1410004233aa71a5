/*
 * Runs once a payment has completed. It pops navigation back to the root, creates and announces a
 * new invoice unless the payment was on credit, and posts a PaymentDoneEvent. If the fragment
 * holds an invoice, it then opens that invoice's detail screen on top of the root.
 */
package app.payment;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;

import app.invoice.detail.InvoiceDetailFragment;
import app.data.InvoiceManager;
import app.ui.navigation.FragmentHost;
import app.ui.navigation.FragmentNavigator;

import com.draredor.mybase.common.models.event.NewInvoiceEvent;
import com.draredor.mybase.common.models.event.PaymentDoneEvent;
import com.draredor.mybase.common.models.model.InvoiceModel;

import androidx.fragment.app.Fragment;

import java.math.BigDecimal;

public final class PaymentDoneConsumer implements io.reactivex.functions.Consumer {
    public final PaymentFragment owner;


    @Override
    public final void accept(Object it) {


        FragmentNavigator navigator = this.owner.getNavigator();
        if (navigator != null) {
            // The pop happens before the detail fragment is added, so the detail screen sits
            // directly above the root.
            navigator.popToRoot();
        }
        // Only non-credit payments get a new invoice and a NewInvoiceEvent.
        if (!this.owner.isCreditPayment) {
            InvoiceModel invoice = InvoiceManager.instance.createInvoice();
            EventBus.getDefault().post(new NewInvoiceEvent(invoice, null, 2));
        }
        // This event is posted on both the credit and non-credit paths.
        EventBus.getDefault().post(new PaymentDoneEvent(true));

        InvoiceModel invoice1 = this.owner.invoice;
        Fragment fragment;
        Bundle bundle;
        if (invoice1 != null) {
            // The navigator is fetched again here. If it is null, no detail screen opens, but both
            // events have already been posted.
            FragmentNavigator navigator1 = this.owner.getNavigator();
            if (navigator1 != null) {
                fragment =new InvoiceDetailFragment();
                bundle = new Bundle();
                // These two keys are the arguments the detail fragment receives, marking it as
                // opened from payment and carrying the invoice.
                bundle.putBoolean("isFromPayment",true);
                bundle.putParcelable("invoiceModel",invoice1);
                fragment.setArguments(bundle);
                navigator1.addFragment(fragment, false);
            }
        }
    }

    public PaymentDoneConsumer(PaymentFragment paymentFragment, BigDecimal amount) {
        this.owner = paymentFragment;
    }
}
