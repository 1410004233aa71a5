package app.report.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ReportRefreshListener implements SwipeRefreshLayout.h_2 {
    public final ReportFragment fragment;

    @Override
    public final void a() {
        ReportFragment reportFragment = this.fragment;
        int companion = ReportFragment.COMPANION;
        reportFragment.loadSummary();
    }

    public ReportRefreshListener(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
