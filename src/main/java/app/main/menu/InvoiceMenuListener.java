/*
 * Popup menu handler for a MainFragment: choosing the delete-invoice item opens a confirmation
 * dialog carrying the NEW_INVOICE and DISMISS actions.
 */
package app.main.menu;

import android.view.MenuItem;

import app.ui.dateperiod.BaseFragment;

import com.pos.mosa.R;

import androidx.appcompat.widget.PopupMenu;

public final class InvoiceMenuListener implements PopupMenu.OnMenuItemClickListener {
    public InvoiceMenuListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_delete_invoice) {
            MainFragment mainFragment = fragment;
            String message = mainFragment.getString(R.string.confirm_delete_invoice);
            mainFragment.showConfirmDialog(message, null, DialogAction.NEW_INVOICE, DialogAction.DISMISS);
        }
        // True is returned for every item, so each click counts as handled, including items this
        // listener does nothing with.
        return true;
    }

    public final MainFragment fragment;
}
