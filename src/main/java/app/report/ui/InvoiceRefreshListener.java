/*
 * Swipe-to-refresh listener for the invoice report that reloads invoices with the fragment's
 * current search keyword and then turns off the refresh spinner.
 */
package app.report.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pos.mosa.R;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ReportInvoiceFragment fragment;

    public InvoiceRefreshListener(ReportInvoiceFragment reportInvoiceFragment) {
        this.fragment = reportInvoiceFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadInvoices(this.fragment.getSearchKeyword());
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)this.fragment.findCachedView(R.id.refreshInvoice);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "refreshInvoice");
        // The spinner stops as soon as loadInvoices returns. If loading continues asynchronously,
        // the spinner hides before the new data arrives.
        swipeRefreshLayout.setRefreshing(false);
    }
}
