package app.report.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pos.mosa.R;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ReportInvoiceFragment this$0;

    public InvoiceRefreshListener(ReportInvoiceFragment reportInvoiceFragment) {
        this.this$0 = reportInvoiceFragment;
    }

    @Override
    public final void onRefresh() {
        this.this$0.loadInvoices(this.this$0.getSearchKeyword());
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)this.this$0.findCachedView(R.id.refreshInvoice);
        Intrinsics.checkNotNullExpressionValue((Object)swipeRefreshLayout, (String)"refreshInvoice");
        swipeRefreshLayout.setRefreshing(false);
    }
}
