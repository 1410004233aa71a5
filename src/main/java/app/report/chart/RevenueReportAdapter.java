/*
 * Lists SummaryRevenue rows in a RecyclerView, each showing a date, a revenue amount and a profit
 * amount. onCreateViewHolder inflates the revenue row layout into a RevenueViewHolder.
 * onBindViewHolder fills that holder's three text views from the item at the bound position and
 * formats both amounts with MoneyFormatter. No click handling is attached to the rows.
 */
package app.report.chart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;
import app.util2.MoneyFormatter;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.SummaryRevenue;

import kotlin.jvm.internal.Intrinsics;

/**
 * The items list and context both come from BaseListAdapter; this class adds only the row layout
 * and its binding.
 */
public final class RevenueReportAdapter extends BaseListAdapter<SummaryRevenue, RecyclerView.ViewHolder> {

    public RevenueReportAdapter(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only RevenueViewHolder rows are filled; any other holder is left as it was.
        if (holder instanceof RevenueViewHolder) {
            Object item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "items[position]");
            SummaryRevenue summaryRevenue = (SummaryRevenue) item;
            Intrinsics.checkNotNullParameter(summaryRevenue, "summary");
            View view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView = (TextView) view.findViewById(R.id.tvDate);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvDate");
            // The date string is shown exactly as the model returns it.
            textView.setText(summaryRevenue.getDate());
            View view2 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            TextView textView2 = (TextView) view2.findViewById(R.id.tvRevenue);
            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tvRevenue");
            // Revenue and profit go through the same MoneyFormatter call, so both columns share
            // one money format.
            textView2.setText(MoneyFormatter.format(summaryRevenue.getRevenueAmount()));
            View view3 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view3, "itemView");
            TextView textView3 = (TextView) view3.findViewById(R.id.tvProfit);
            Intrinsics.checkNotNullExpressionValue(textView3, "itemView.tvProfit");
            textView3.setText(MoneyFormatter.format(summaryRevenue.getProfitAmount()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        return new RevenueViewHolder(
                android.view.LayoutInflater.from(this.context).inflate(R.layout.item_report_revenue, viewGroup, false));
    }

    /**
     * Keeps no view references; onBindViewHolder looks up all three text views with findViewById
     * on every bind.
     */
    public final class RevenueViewHolder extends RecyclerView.ViewHolder {

        public RevenueViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

    }

}
