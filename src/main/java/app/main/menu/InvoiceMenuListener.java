package app.main.menu;

import android.view.MenuItem;

import app.ui.dateperiod.BaseFragment;

import com.pos.mosa.R;

import j.b.h.q0;

public final class InvoiceMenuListener implements q0.a {
    public InvoiceMenuListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_delete_invoice) {
            MainFragment mainFragment = fragment;
            int i = MainFragment.INITIAL_TAB;
            String message = mainFragment.getString(R.string.confirm_delete_invoice);
            BaseFragment.showConfirmDialog$default(mainFragment, message, null, DialogAction.DISMISS, DialogAction.SEND_INVOICE, 2, null);
        }
        return true;
    }

    public final MainFragment fragment;
}
