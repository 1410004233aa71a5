/*
 * RecyclerView adapter for the printable list of invoice lines. It reads directly from the
 * invoiceDetails list it was given and creates one view holder type for every row. Each row shows
 * the product name, quantity, unit price, reduction and sale amount as text formatted by
 * MoneyFormatter. Each row has a divider, which is hidden on the final row so the list ends
 * without a trailing line.
 */
package app.invoice.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;
import app.util2.MoneyFormatter;
import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.InvoiceDetailModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PrintInvoiceDetailAdapter extends BaseListAdapter<InvoiceDetailModel, RecyclerView.ViewHolder> {
    /**
     * Public and reassignable. Both the item count and binding read this list directly, so after
     * replacing or changing it the adapter must be notified before the screen shows the change.
     */
    public List<InvoiceDetailModel> invoiceDetails;

    public PrintInvoiceDetailAdapter(Context context, List<InvoiceDetailModel> invoiceDetails) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(invoiceDetails, "invoiceDetails");
        this.invoiceDetails = invoiceDetails;
    }

    @Override
    public int getItemCount() {
        // Size is read on every call rather than cached, so it follows the current list.
        return this.invoiceDetails.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // onCreateViewHolder only ever builds InvoiceDetailViewHolder, so this check passes for
        // every holder this adapter creates; any other holder would be left unbound.
        if (holder instanceof InvoiceDetailViewHolder) {
            InvoiceDetailViewHolder viewHolder = (InvoiceDetailViewHolder) holder;
            // Row views are looked up by id on each bind, because the holder keeps no references
            // to them.
            InvoiceDetailModel invoiceDetailModel = this.invoiceDetails.get(position);
            Intrinsics.checkNotNullParameter(invoiceDetailModel, "invoiceDetailModel");
            View itemView = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView tvProductName = (TextView) itemView.findViewById(R.id.tvProductName);
            Intrinsics.checkNotNullExpressionValue(tvProductName, "itemView.tvProductName");
            tvProductName.setText(invoiceDetailModel.getProductName());
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView tvQuantity = (TextView) itemView.findViewById(R.id.tvQuantity);
            Intrinsics.checkNotNullExpressionValue(tvQuantity, "itemView.tvQuantity");
            tvQuantity.setText(MoneyFormatter.format(invoiceDetailModel.getQuantity()));
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView tvUnitPrice = (TextView) itemView.findViewById(R.id.tvUnitPrice);
            Intrinsics.checkNotNullExpressionValue(tvUnitPrice, "itemView.tvUnitPrice");
            tvUnitPrice.setText(MoneyFormatter.format(invoiceDetailModel.getProductPrice()));
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView tvReduction = (TextView) itemView.findViewById(R.id.tvReduction);
            Intrinsics.checkNotNullExpressionValue(tvReduction, "itemView.tvReduction");
            tvReduction.setText(MoneyFormatter.format(invoiceDetailModel.getReductionPrice()));
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            Intrinsics.checkNotNullExpressionValue(tvPrice, "itemView.tvPrice");
            tvPrice.setText(MoneyFormatter.format(invoiceDetailModel.getSaleAmount()));
            // The divider is made visible first because RecyclerView recycles holders: a holder
            // that was the last row before may still have its line GONE when it is rebound to a
            // middle row.
            itemView.findViewById(R.id.viewLine).setVisibility(View.VISIBLE);
            // With three items, only position 2 loses its divider; with one item, the only row has
            // none.
            if (position == this.invoiceDetails.size() - 1) {
                itemView.findViewById(R.id.viewLine).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row uses the item_print_invoice_detail layout, whatever the viewType.
        return new InvoiceDetailViewHolder(inflateItem(R.layout.item_print_invoice_detail, parent));
    }

    /**
     * Holder with no fields; binding finds its child views through itemView.
     */
    public final class InvoiceDetailViewHolder extends RecyclerView.ViewHolder {
        public InvoiceDetailViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
