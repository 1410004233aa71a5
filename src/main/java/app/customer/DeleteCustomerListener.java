package app.customer;

import android.content.DialogInterface;

import app.data.SalesDataAccess;

import b.g.d.h.e.k.n_2;
import b.g.d.h.e.k.u;

import com.draredor.mybase.common.models.event.CustomerEvent;
import com.draredor.mybase.common.models.model.CustomerModel;

import java.io.File;
import java.util.Date;
import java.util.Objects;

import p.i_2;
import p.n.a.p_2;
import p.n.b.g;

import t.a.a.c;

public final class DeleteCustomerListener extends p.n.b.h_2 implements p_2 {

    public final CustomerEditFragment fragment;

    public DeleteCustomerListener(CustomerEditFragment customerEditFragment) {
        super(2);
        this.fragment = customerEditFragment;
    }

    @Override // p.n.a.p_2
    public Object d(Object dialogArg, Object whichArg) {
        DialogInterface dialogInterface = (DialogInterface)dialogArg;
        ((Number)whichArg).intValue();
        g.d(dialogInterface, "<anonymous parameter 0>");
        CustomerEditFragment customerEditFragment = this.fragment;
        CustomerModel customerModel = customerEditFragment.customerModel;
        if (customerModel != null) {
            String customerId = customerModel.getCustomerId();
            String str = customerEditFragment.imagePath;
            try {
                if (str != null) {
                    g.d(str, "filePath");
                    File file = new File(str);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                SalesDataAccess dataAccess = SalesDataAccess.INSTANCE;
                synchronized (dataAccess) {
                    if (customerId != null) {
                        dataAccess.getCustomerDao().deleteById(customerId);
                    }
                }
            } catch (Exception e) {
                // Reported to Crashlytics as a non-fatal exception.
                b.g.d.h.d crashlytics = b.c.b.a.a.H(e, "throwable").g.a(b.g.d.h.d.class);
                Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
                u controller = crashlytics.a.g;
                Thread thread = Thread.currentThread();
                Date date = b.c.b.a.a.w(controller);
                b.c.b.a.a.z(controller.m, new n_2(controller, date, e, thread));
            }
            c.b().f(new CustomerEvent(7, customerEditFragment.customerPosition, customerModel));
            customerEditFragment.onBack();
        }
        return i_2.a;
    }

}
