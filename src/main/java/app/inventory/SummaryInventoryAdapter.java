/*
 * RecyclerView adapter for per-product inventory summary rows: product label, quantity in,
 * quantity out, beginning quantity and closing inventory. onCreateViewHolder inflates a plain
 * holder, and onBindViewHolder fills it from the BaseListAdapter items list. Each nullable Double
 * quantity becomes a BigDecimal, with null mapped to zero. The beginning and closing figures are
 * derived from these values, and MoneyFormatter formats every number shown.
 */
package app.inventory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;
import app.util2.MoneyFormatter;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.SummaryInventory;

import java.math.BigDecimal;

import kotlin.text.StringsKt;

public final class SummaryInventoryAdapter extends BaseListAdapter<SummaryInventory, RecyclerView.ViewHolder> {

    public final class SummaryViewHolder extends RecyclerView.ViewHolder {
        public SummaryViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_summary_inventory, viewGroup, false);
        return new SummaryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        String str;
        // Holders of any other type are left untouched.
        if (holder instanceof SummaryViewHolder) {
            SummaryViewHolder summaryViewHolder = (SummaryViewHolder) holder;
            Object obj = this.items.get(i);
            SummaryInventory summaryInventory = (SummaryInventory) obj;
            View view = summaryViewHolder.itemView;
            TextView textView = (TextView) view.findViewById(R.id.tvProductName);
            String productCode = summaryInventory.getProductCode();
            // With no code the label is the trimmed name, or null when the name is null; with a
            // code it is the name plus the code in brackets, e.g. name " Tea " and code "T1" give
            // "Tea (T1)", and a null name with code "T1" gives " (T1)".
            if (productCode == null || productCode.length() == 0) {
                String productName = summaryInventory.getProductName();
                if (productName != null) {
                    str = StringsKt.trim(productName).toString();
                } else {
                    str = null;
                }
            } else {
                String productName = summaryInventory.getProductName();
                if (productName != null) {
                    str = StringsKt.trim(productName).toString();
                } else {
                    str = "";
                }
                str = str + new StringBuilder(" (").append(summaryInventory.getProductCode()).append(')').toString();
            }
            textView.setText(str);
            Double quantity = summaryInventory.getQuantity();
            // Going through String.valueOf keeps the short decimal form of the double, so 0.1
            // becomes exactly 0.1 rather than the long binary expansion new BigDecimal(double)
            // would produce.
            BigDecimal quantityValue = quantity != null ? new BigDecimal(String.valueOf(quantity.doubleValue())) : BigDecimal.ZERO;
            Double quantityInput = summaryInventory.getQuantityInput();
            BigDecimal inputValue = quantityInput != null ? new BigDecimal(String.valueOf(quantityInput.doubleValue())) : BigDecimal.ZERO;
            Double quantityOutput = summaryInventory.getQuantityOutput();
            BigDecimal outputValue = quantityOutput != null ? new BigDecimal(String.valueOf(quantityOutput.doubleValue())) : BigDecimal.ZERO;
            Double quantityOpenStock = summaryInventory.getQuantityOpenStock();
            BigDecimal openStockValue = quantityOpenStock != null ? new BigDecimal(String.valueOf(quantityOpenStock.doubleValue())) : BigDecimal.ZERO;
            // With stock movements the closing stock is computed from the opening stock
            BigDecimal inventoryValue;
            // Example: open stock 10, input 5, output 3 gives closing 12; when input and output
            // are both zero or below, closing simply shows the stored quantity.
            if (inputValue.compareTo(BigDecimal.ZERO) > 0 || outputValue.compareTo(BigDecimal.ZERO) > 0) {
                inventoryValue = openStockValue.add(inputValue.subtract(outputValue));
            } else {
                inventoryValue = quantityValue;
            }
            // The same condition switches the beginning column to open stock, so the example above
            // shows 10 there instead of the stored quantity.
            if (inputValue.compareTo(BigDecimal.ZERO) > 0 || outputValue.compareTo(BigDecimal.ZERO) > 0) {
                quantityValue = openStockValue;
            }
            // Each text view is looked up through findViewById on every bind, because the holder
            // caches no views.
            view = summaryViewHolder.itemView;
            TextView textView2 = (TextView) view.findViewById(R.id.tvQuantityInput);
            textView2.setText(MoneyFormatter.format(inputValue));
            View view2 = summaryViewHolder.itemView;
            TextView textView3 = (TextView) view2.findViewById(R.id.tvQuantityOutput);
            textView3.setText(MoneyFormatter.format(outputValue));
            View view3 = summaryViewHolder.itemView;
            TextView textView4 = (TextView) view3.findViewById(R.id.tvQuantityBegin);
            textView4.setText(MoneyFormatter.format(quantityValue));
            View view4 = summaryViewHolder.itemView;
            TextView textView5 = (TextView) view4.findViewById(R.id.tvInventory);
            textView5.setText(MoneyFormatter.format(inventoryValue));
        }
    }

    public SummaryInventoryAdapter(Context context) {
        super(context);
    }
}
