package app.report.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.scroll.LoadMoreScrollListener

/** Loads the product report's next page (20 invoices) when the list nears its end. */
class ReportProductScrollListener(private val fragment: ReportProductFragment) : LoadMoreScrollListener() {
    override fun onLoadMore(totalItemCount: Int, recyclerView: RecyclerView) {
        if (!fragment.isLoading && fragment.hasMore) {
            fragment.isLoading = true
            fragment.page++
            fragment.loadProducts()
        }
    }
}
