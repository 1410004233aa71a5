/*
 * Runs when the confirmation dialog is accepted and branches on the current invoice's status. If
 * the status equals the string "3", the invoice's details are deleted and its changes are reversed
 * through InvoiceManager. The fragment then pops to the navigation root, shows a success message
 * and posts a RefreshDataEvent. Any other status, including a missing invoice, replaces the
 * fragment's invoice with a freshly created one, refreshes the detail list and posts a
 * NewInvoiceEvent carrying it.
 */
package app.invoice.detail;

import org.greenrobot.eventbus.EventBus;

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
public final class DeleteInvoiceListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public DeleteInvoiceListener(InvoiceFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object dialog, Object which) {
        InvoiceModel invoice = this.fragment.invoiceModel;
        String status = null;
        if (invoice != null) {
            status = invoice.getStatus();
        }

        // Objects.equals accepts a null status, so a null invoice falls through to the new-invoice
        // branch instead of throwing.
        if (Objects.equals(status, "3")) {
            InvoiceFragment fragment = this.fragment;
            InvoiceManager manager = InvoiceManager.instance;
            InvoiceModel current = fragment.invoiceModel;
            boolean deleted = false;
            if (current != null) {
                try {
                    // The saved copy is read before the details are deleted, then passed with the
                    // in-memory invoice to reverseInvoiceChanges. If no saved copy exists, only
                    // the details are removed, but the deletion still counts as successful.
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

            // Navigation, the success message and the refresh event happen only after deletion
            // succeeds. When an exception is recorded to Crashlytics, the screen is left as it
            // was.
            if (deleted) {
                FragmentNavigator navigator = fragment.getNavigator();
                if (navigator != null) {
                    navigator.popToRoot();
                }

                String message = fragment.getString(R.string.comfirm_delete_successful);
                fragment.showMessage(message);
                EventBus.getDefault().post(new RefreshDataEvent(true));
            }
        } else {
            InvoiceFragment fragment = this.fragment;
            fragment.invoiceModel = InvoiceManager.instance.createInvoice();
            fragment.refreshInvoiceDetails();
            EventBus.getDefault().post(new NewInvoiceEvent(fragment.invoiceModel, Integer.valueOf(7)));
        }

        return kotlin.Unit.INSTANCE;
    }

    public final InvoiceFragment fragment;
}
