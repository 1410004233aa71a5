/*
 * Swipe-to-refresh handler for the printer list: each pull-down reloads the printers through the
 * fragment.
 */
package app.printer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PrinterListFragment fragment;

    public RefreshListener(PrinterListFragment printerListFragment) {
        this.fragment = printerListFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadPrinters();
    }
}
