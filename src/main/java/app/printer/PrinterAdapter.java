package app.printer;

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

import p.n.a.p_2;

public final class PrinterAdapter extends BaseListAdapter<PrinterModel, RecyclerView.ViewHolder> {
    public p.n.a.a<p.i_2> emptyLayoutAction;
    public p_2<? super PrinterModel, ? super Integer, p.i_2> onItemClick;

    public final class PrinterViewHolder extends RecyclerView.ViewHolder {
        public PrinterViewHolder(View view) {
            super(view);
            p.n.b.g.d(view, "view");
        }
    }

    public PrinterAdapter(Context context, p_2<? super PrinterModel, ? super Integer, p.i_2> onItemClick, p.n.a.a<p.i_2> emptyLayout) {
        super(context);
        p.n.b.g.d(context, "context");
        p.n.b.g.d(onItemClick, "onItemClick");
        p.n.b.g.d(emptyLayout, "emptyLayout");
        this.onItemClick = onItemClick;
        this.emptyLayoutAction = emptyLayout;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        p.n.b.g.d(holder, "holder");
        if (holder instanceof PrinterViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    int pos = ((PrinterViewHolder) holder).f();
                    if (pos >= 0 && pos < PrinterAdapter.this.items.size()) {
                        PrinterAdapter adapter = PrinterAdapter.this;
                        p_2 listener = adapter.onItemClick;
                        Object item = adapter.items.get(pos);
                        p.n.b.g.c(item, "items[pos]");
                        listener.d(item, pos);
                    }
                }
            });
            RecyclerView.ViewHolder printerHolder = (PrinterViewHolder) holder;
            Object obj = this.items.get(i);
            p.n.b.g.c(obj, "items[position]");
            PrinterModel printerModel = (PrinterModel) obj;
            p.n.b.g.d(printerModel, "printer");
            View view = printerHolder.itemView;
            p.n.b.g.c(view, "itemView");
            TextView textView = (TextView) view.findViewById(R.id.tvPrinterName);
            p.n.b.g.c(textView, "itemView.tvPrinterName");
            textView.setText(printerModel.getPrinterName());
            View view2 = printerHolder.itemView;
            p.n.b.g.c(view2, "itemView");
            TextView textView2 = (TextView) view2.findViewById(R.id.tvPrinterIp);
            p.n.b.g.c(textView2, "itemView.tvPrinterIp");
            textView2.setText(printerModel.getIpAddress());
            View view3 = printerHolder.itemView;
            p.n.b.g.c(view3, "itemView");
            SwitchButton switchButton = (SwitchButton) view3.findViewById(R.id.swButtonFlash);
            p.n.b.g.c(switchButton, "itemView.swButtonFlash");
            switchButton.setChecked(p.n.b.g.a(printerModel.getActive(), "1"));
            View view4 = printerHolder.itemView;
            p.n.b.g.c(view4, "itemView");
            ((SwitchButton) view4.findViewById(R.id.swButtonFlash)).setOnCheckedChangeListener(new PrinterActiveListener(printerModel));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        p.n.b.g.d(viewGroup, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_printer, viewGroup, false);
        p.n.b.g.c(inflate, "LayoutInflater.from(cont\u2026m_printer, parent, false)");
        return new PrinterViewHolder(inflate);
    }
}
