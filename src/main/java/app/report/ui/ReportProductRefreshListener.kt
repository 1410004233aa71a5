package app.report.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull to refresh on the product report: reloads it from the first page. */
class ReportProductRefreshListener(private val fragment: ReportProductFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.resetList()
    }
}
