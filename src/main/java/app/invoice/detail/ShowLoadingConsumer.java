/*
 * When an RxJava stream is subscribed, builds a loading dialog that outside touches cannot
 * dismiss, shows it, and stores it in the fragment's dialog field. PrintResultConsumer later reads
 * that field to dismiss the dialog.
 */
package app.invoice.detail;

import android.app.Dialog;
import android.content.Context;

import com.pos.mosa.R;

public final class ShowLoadingConsumer implements io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {
    public ShowLoadingConsumer(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(io.reactivex.disposables.Disposable disposable) {
        Dialog dialog;
        Context context = this.fragment.getContext();
        if (context != null) {
            Dialog dialog1 = new Dialog(context, R.style.DialogTheme);
            dialog1.setContentView(R.layout.layout_loading);
            dialog1.setCanceledOnTouchOutside(false);
            dialog = dialog1;
        } else {
            dialog = null;
        }

        // Assigned even when null, so a detached fragment overwrites any earlier dialog reference
        // rather than keeping it.
        this.fragment.dialog = dialog;
        if (dialog != null) {
            dialog.show();
        }

    }

    public final InvoiceDetailFragment fragment;
}
