/*
 * RecyclerView adapter for the printer list, with rows inflated from item_printer and bound from
 * the inherited items list. Each row shows a printer's name, its IP address and an active switch.
 * Tapping a row passes the printer and its current position to onItemClick. The switch is wired to
 * a PrinterActiveListener that stores changes for that printer.
 */
package app.printer;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;

import com.kyleduo.switchbutton.SwitchButton;
import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.PrinterModel;

import kotlin.jvm.functions.Function2;

public final class PrinterAdapter extends BaseListAdapter<PrinterModel, RecyclerView.ViewHolder> {
    /**
     * Holds the callback passed in as emptyLayout at construction.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> emptyLayoutAction;
    public Function2<? super PrinterModel, ? super Integer, kotlin.Unit> onItemClick;

    /**
     * Plain holder: binding looks up the child views through itemView each time rather than
     * keeping them.
     */
    public final class PrinterViewHolder extends RecyclerView.ViewHolder {
        public PrinterViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    public PrinterAdapter(Context context, Function2<? super PrinterModel, ? super Integer, kotlin.Unit> onItemClick, kotlin.jvm.functions.Function0<kotlin.Unit> emptyLayout) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(emptyLayout, "emptyLayout");
        this.onItemClick = onItemClick;
        this.emptyLayoutAction = emptyLayout;
    }

    /**
     * Binds only PrinterViewHolder instances; any other holder type is left as it is.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof PrinterViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position is read at click time rather than captured at bind, so a row
                    // that moved after binding reports its current index. A click is ignored when
                    // the position is -1 (no position) or past the end of the list after removals.
                    int pos = ((PrinterViewHolder) holder).getAdapterPosition();
                    if (pos >= 0 && pos < PrinterAdapter.this.items.size()) {
                        PrinterAdapter adapter = PrinterAdapter.this;
                        Function2 listener = adapter.onItemClick;
                        Object item = adapter.items.get(pos);
                        Intrinsics.checkNotNullExpressionValue(item, "items[pos]");
                        listener.invoke(item, pos);
                    }
                }
            });
            RecyclerView.ViewHolder printerHolder = (PrinterViewHolder) holder;
            PrinterModel printerModel = this.items.get(position);
            Intrinsics.checkNotNullParameter(printerModel, "printer");
            View view = printerHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView = (TextView) view.findViewById(R.id.tvPrinterName);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvPrinterName");
            textView.setText(printerModel.getPrinterName());
            View view2 = printerHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            TextView textView2 = (TextView) view2.findViewById(R.id.tvPrinterIp);
            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tvPrinterIp");
            textView2.setText(printerModel.getIpAddress());
            View view3 = printerHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view3, "itemView");
            SwitchButton switchButton = (SwitchButton) view3.findViewById(R.id.swButtonFlash);
            Intrinsics.checkNotNullExpressionValue(switchButton, "itemView.swButtonFlash");
            // The old listener is cleared before setChecked because a recycled row still carries
            // the previous printer's listener. Without this, binding would store the previous
            // printer's flag. For example, a row reused from an active printer for an inactive one
            // would write "0" for the active printer.
            switchButton.setOnCheckedChangeListener(null);
            switchButton.setChecked(Intrinsics.areEqual(printerModel.getActive(), "1"));
            View view4 = printerHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view4, "itemView");
            ((SwitchButton) view4.findViewById(R.id.swButtonFlash)).setOnCheckedChangeListener(new PrinterActiveListener(printerModel));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_printer, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(cont\u2026m_printer, parent, false)");
        return new PrinterViewHolder(inflate);
    }
}
