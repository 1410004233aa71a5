package app.invoice.detail;

import app.data.InvoiceManager;
import app.data.SalesDataAccess;
import app.ui.navigation.FragmentNavigator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pos.mosa.R;
import com.draredor.mybase.common.models.event.NewInvoiceEvent;
import com.draredor.mybase.common.models.event.RefreshDataEvent;
import com.draredor.mybase.common.models.model.InvoiceModel;

import java.util.Objects;

/**
 * Xử lý khi xác nhận trên dialog: hóa đơn có trạng thái "3" thì xóa, ngược lại tạo hóa đơn mới
 */
public final class DeleteInvoiceListener extends p.n.b.h_2 implements p.n.a.p_2 {
    public DeleteInvoiceListener(InvoiceFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object d(Object dialog, Object which) {
        InvoiceModel invoice = this.fragment.invoiceModel;
        String status = null;
        if (invoice != null) {
            status = invoice.getStatus();
        }

        if (Objects.equals(status, "3")) {
            InvoiceFragment fragment = this.fragment;
            InvoiceManager manager = InvoiceManager.instance;
            InvoiceModel current = fragment.invoiceModel;
            boolean deleted = false;
            if (current != null) {
                try {
                    InvoiceModel savedInvoice = manager.getInvoiceModel(current.getInvoiceId());
                    SalesDataAccess.INSTANCE.deleteInvoiceDetails(current.getInvoiceId());
                    if (savedInvoice != null) {
                        manager.reverseInvoiceChanges(current, savedInvoice);
                    }
                    deleted = true;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            if (deleted) {
                FragmentNavigator navigator = fragment.navigator;
                if (navigator != null) {
                    navigator.popToRoot();
                }

                String message = fragment.getString(R.string.comfirm_delete_successful);
                fragment.showMessage(message);
                t.a.a.c.b().f(new RefreshDataEvent(true));
            }
        } else {
            InvoiceFragment fragment = this.fragment;
            fragment.invoiceModel = InvoiceManager.instance.createInvoice();
            fragment.refreshInvoiceDetails();
            t.a.a.c.b().f(new NewInvoiceEvent(fragment.invoiceModel, Integer.valueOf(7)));
        }

        return p.i_2.a;
    }

    public final InvoiceFragment fragment;
}
