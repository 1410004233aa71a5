/*
 * Reacts to an integer print result. It first dismisses the fragment's loading dialog if that
 * dialog is showing, then shows a message dialog chosen by the code. Finally it logs the code,
 * together with the current account's contact details, to Firebase Analytics. Codes outside 0 to 3
 * show no dialog but are still logged. Any exception while logging is recorded in Crashlytics
 * instead of propagating.
 */
package app.invoice.detail;

import android.app.Dialog;
import android.os.Bundle;

import app.ui.dateperiod.BaseFragment;
import app.util.AppState;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.AccountModel;

public final class PrintResultConsumer implements androidx.lifecycle.Observer<Integer> {

    public PrintResultConsumer(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Integer result) {
        Dialog loadingDialog = this.fragment.dialog;
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                Dialog dialog = this.fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

        InvoiceDetailFragment fragment1 = this.fragment;
        int code = result.intValue();
        String message;
        // Code 0 shows print_success, 1 shows print_fail, 2 shows error_connect_printer, and 3
        // shows print_not_found. For code 3, the dialog's action opens the printer list through
        // DialogDismissListener.
        if (code != 0) {
            if (code != 1) {
                if (code == 2) {
                    message = fragment1.getString(R.string.error_connect_printer);
                    fragment1.showDialog(message);
                } else if (code == 3) {
                    message = fragment1.getString(R.string.print_not_found);
                    fragment1.showDialogWithAction(message, true, new DialogDismissListener(fragment1));
                }
            } else {
                message = fragment1.getString(R.string.print_fail);
                fragment1.showDialog(message);
            }
        } else {
            message = fragment1.getString(R.string.print_success);
            fragment1.showDialog(message);
        }

        //Ghi lại kết quả in lên Firebase Analytics
        try {
            // Logging is skipped when the fragment is detached or has no analytics instance.
            if (fragment1.getContext() != null) {
                FirebaseAnalytics analytics = fragment1.analytics;
                if (analytics != null) {
                    Bundle params = new Bundle();
                    params.putString("printCode", "code = " + code);
                    // Builds a string such as "contact: <mobile> - <email> - <full name>". Each
                    // part is appended as "null" when AppState.account or that field is null.
                    StringBuilder contact = new StringBuilder();
                    contact.append("contact: ");
                    AccountModel account = AppState.account;
                    contact.append(account != null ? account.getMobile() : null);
                    contact.append(" - ");
                    account = AppState.account;
                    contact.append(account != null ? account.getEmail() : null);
                    contact.append(" - ");
                    account = AppState.account;
                    contact.append(account != null ? account.getAccountFullName() : null);
                    params.putString("contactAccount", contact.toString());
                    analytics.logEvent("result_print", params);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final InvoiceDetailFragment fragment;
}
