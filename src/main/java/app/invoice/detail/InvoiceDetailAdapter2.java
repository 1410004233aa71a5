package app.invoice.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;
import app.util2.MoneyFormatter;
import com.android.tools.r8.GeneratedOutlineSupport;
import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.InvoiceDetailModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceDetailAdapter2 extends BaseListAdapter<InvoiceDetailModel, RecyclerView.ViewHolder> {
    public List<InvoiceDetailModel> invoiceDetails;

    public InvoiceDetailAdapter2(Context context, List<InvoiceDetailModel> invoiceDetails) {
        super(context);
        Intrinsics.d(context, "context");
        Intrinsics.d(invoiceDetails, "invoiceDetails");
        this.invoiceDetails = invoiceDetails;
    }

    @Override
    public int getItemCount() {
        return this.invoiceDetails.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.d(holder, "holder");
        if (holder instanceof InvoiceDetailViewHolder) {
            InvoiceDetailViewHolder viewHolder = (InvoiceDetailViewHolder) holder;
            InvoiceDetailModel invoiceDetailModel = this.invoiceDetails.get(position);
            Intrinsics.d(invoiceDetailModel, "invoiceDetailModel");
            View itemView = viewHolder.itemView;
            Intrinsics.c(itemView, "itemView");
            TextView tvProductName = (TextView) itemView.findViewById(R.id.tvProductName);
            Intrinsics.c(tvProductName, "itemView.tvProductName");
            tvProductName.setText(invoiceDetailModel.getProductName());
            Intrinsics.c(itemView, "itemView");
            TextView tvQuantity = (TextView) itemView.findViewById(R.id.tvQuantity);
            Intrinsics.c(tvQuantity, "itemView.tvQuantity");
            tvQuantity.setText(MoneyFormatter.format(invoiceDetailModel.getQuantity()));
            Intrinsics.c(itemView, "itemView");
            TextView tvUnitPrice = (TextView) itemView.findViewById(R.id.tvUnitPrice);
            Intrinsics.c(tvUnitPrice, "itemView.tvUnitPrice");
            tvUnitPrice.setText(MoneyFormatter.format(invoiceDetailModel.getProductPrice()));
            Intrinsics.c(itemView, "itemView");
            TextView tvReduction = (TextView) itemView.findViewById(R.id.tvReduction);
            Intrinsics.c(tvReduction, "itemView.tvReduction");
            tvReduction.setText(MoneyFormatter.format(invoiceDetailModel.getReductionPrice()));
            Intrinsics.c(itemView, "itemView");
            TextView tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            Intrinsics.c(tvPrice, "itemView.tvPrice");
            tvPrice.setText(MoneyFormatter.format(invoiceDetailModel.getSaleAmount()));
            if (position == this.invoiceDetails.size() - 1) {
                GeneratedOutlineSupport.y(viewHolder.itemView, "itemView", R.id.viewLine, "itemView.viewLine", 8);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.d(parent, "parent");
        return new InvoiceDetailViewHolder(GeneratedOutlineSupport.F(this.context, R.layout.item_print_invoice_detail, parent, false,
                "LayoutInflater.from(cont\u2026ce_detail, parent, false)"));
    }

    public final class InvoiceDetailViewHolder extends RecyclerView.ViewHolder {
        public InvoiceDetailViewHolder(View view) {
            super(view);
            Intrinsics.d(view, "view");
        }
    }
}
