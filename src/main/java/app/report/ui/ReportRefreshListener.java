/*
 * Pull-to-refresh listener that reloads the given report fragment's summary, whose load stops the
 * spinner when it finishes.
 */
package app.report.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ReportRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ReportFragment fragment;

    @Override
    public final void onRefresh() {
        ReportFragment reportFragment = this.fragment;
        reportFragment.loadSummary();
    }

    public ReportRefreshListener(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
