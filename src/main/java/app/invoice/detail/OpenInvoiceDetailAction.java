/*
 * Handles a tap on an invoice line. Unless the invoice screen reports that clicks are throttled,
 * it builds an edit screen for that line, passes the line model and its position as arguments, and
 * registers the invoice screen as the target that receives the result.
 */
package app.invoice.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.navigation.FragmentNavigator;
import com.draredor.mybase.common.models.model.InvoiceDetailModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenInvoiceDetailAction extends Lambda implements Function2 {
    public final InvoiceFragment fragment;

    public OpenInvoiceDetailAction(InvoiceFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        InvoiceDetailModel model = (InvoiceDetailModel) o;
        int position = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(model, "item");
        InvoiceFragment fragment = this.fragment;

        // A throttled tap returns without creating anything.
        if (!fragment.isClickThrottled()) {
            Fragment editFragment = new EditInvoiceDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("invoiceDetailModel", model);
            bundle.putInt("position", position);
            editFragment.setArguments(bundle);
            // Request code 3 identifies this edit in the result that the target fragment receives;
            // the same value is passed to addFragment.
            editFragment.setTargetFragment(fragment, 3);
            FragmentNavigator navigator = fragment.getNavigator();
            // Without a navigator, the prepared fragment is dropped and nothing opens.
            if (navigator != null) {
                navigator.addFragment(editFragment, true, 3);
            }
        }
        return Unit.INSTANCE;
    }
}
