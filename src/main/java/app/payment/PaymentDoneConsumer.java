package app.payment;

import android.os.Bundle;

import app.invoice.detail.InvoiceDetailFragment;
import app.data.InvoiceManager;
import app.ui.navigation.FragmentHost;
import app.ui.navigation.FragmentNavigator;

import com.draredor.mybase.common.models.event.NewInvoiceEvent;
import com.draredor.mybase.common.models.event.PaymentDoneEvent;
import com.draredor.mybase.common.models.model.InvoiceModel;

import j.n.b.m_2;

import java.math.BigDecimal;

public final class PaymentDoneConsumer<T> implements n.a.i.c {
    public final PaymentFragment owner;


    @Override
    public final void a(Object it) {


        FragmentNavigator navigator = this.owner.navigator;
        if (navigator != null) {
            navigator.popToRoot();
        }
        if (!this.owner.isCreditPayment) {
            InvoiceModel invoice = InvoiceManager.instance.createInvoice();
            t.a.a.c.b().f(new NewInvoiceEvent(invoice, null, 2));
        }
        t.a.a.c.b().f(new PaymentDoneEvent(true));

        InvoiceModel invoice1 = this.owner.invoice;
        m_2 fragment;
        Bundle bundle;
        if (invoice1 != null) {
            FragmentNavigator navigator1 = this.owner.navigator;
            if (navigator1 != null) {
                fragment =new InvoiceDetailFragment();
                bundle = new Bundle();
                bundle.putBoolean("isFromPayment",true);
                bundle.putParcelable("invoiceModel",invoice1);
                fragment.z0(bundle);
                FragmentHost.DefaultImpls.openFragment(navigator1, fragment, false, 0, 4, null);
            }
        }
    }

    public PaymentDoneConsumer(PaymentFragment paymentFragment, BigDecimal amount) {
        this.owner = paymentFragment;
    }
}
