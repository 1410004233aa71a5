/*
 * Sends action-bar clicks to the handle of the ActionBarSale held in getContract. Kind 0 calls
 * onHomeClicked, and kinds 1, 2 and 3 call onActionClicked with 2, 7 and 9.
 */
package app.ui.actionbar;

import android.view.View;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object getContract;

    public ViewClickHandler(int kind, Object getContract) {
        this.kind = kind;
        this.getContract = getContract;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((ActionBarSale) this.getContract).handle.onHomeClicked();
        } else if (i == 1) {
            ((ActionBarSale) this.getContract).handle.onActionClicked(2);
        } else if (i == 2) {
            ((ActionBarSale) this.getContract).handle.onActionClicked(7);
        } else if (i != 3) {
            // Any kind outside 0 to 3 throws a NullPointerException.
            throw null;
        } else {
            ((ActionBarSale) this.getContract).handle.onActionClicked(9);
        }
    }
}
