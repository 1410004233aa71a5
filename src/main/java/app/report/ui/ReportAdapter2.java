package app.report.ui;

import android.content.Context;
import android.view.View;

import com.draredor.mybase.common.models.model.InvoiceModel;
import com.draredor.mybase.common.models.model.ReportInvoiceModel;

import java.util.List;

public final class ReportAdapter2 extends b.k.a.b_2<ReportAdapter2.ReportParentViewHolder, ReportAdapter2.ReportChildViewHolder> {
    public Context context;
    public p.n.a.l_2<? super InvoiceModel, p.i_2> onChildItemClick;

    // Walks the flat positions from the last one back and hands each position whose group is not expanded to the controller
    public final void collapseUnexpanded() {
        int position = this.c.a.size() - 1;
        if (0 <= position) {
            while (true) {
                b.k.a.a controller = this.d;
                b.k.a.d.c listPosition = controller.b.a(position);
                if (!controller.b.b_4[listPosition.b_4]) {
                    this.d.a(position);
                }

                if (position == 0) {
                    break;
                }

                --position;
            }
        }

    }

    public ReportAdapter2(Context context, List<ReportInvoiceModel> items, p.n.a.l_2<? super InvoiceModel, p.i_2> onClickChildItem) {
        super(items);
        this.context = context;
        this.onChildItemClick = onClickChildItem;
    }

    public final class ReportChildViewHolder extends b.k.a.e.a {
        public ReportChildViewHolder(View view) {
            super(view);
        }
    }

    public final class ReportParentViewHolder extends b.k.a.e.b_2 {
        public ReportParentViewHolder(View view) {
            super(view);
        }
    }
}
