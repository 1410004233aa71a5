/*
 * Adapter for grouped report invoice models that keeps a context and a child-click callback, and
 * can toggle each visited group whose expanded flag is false. Its parent and child holders add
 * nothing to the base holders.
 */
package app.report.ui;

import android.content.Context;
import android.view.View;

import app.invoice.adapter.GroupedInvoiceAdapter;
import app.invoice.adapter.ItemBinder;
import app.invoice.adapter.holder.GroupViewHolder;
import app.invoice.adapter.holder.ItemViewHolder;
import app.invoice.adapter.model.PositionModel;

import com.draredor.mybase.common.models.model.InvoiceModel;
import com.draredor.mybase.common.models.model.ReportInvoiceModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportAdapter2 extends GroupedInvoiceAdapter<ReportAdapter2.ReportParentViewHolder, ReportAdapter2.ReportChildViewHolder> {
    public Context context;
    public Function1<? super InvoiceModel, Unit> onChildItemClick;

    // Walks the flat positions from the last one back and hands each position whose group is not expanded to the controller
    public final void collapseUnexpanded() {
        // Starts from the group count minus one; with no groups this is -1, so the loop body never
        // runs.
        int position = this.getItems().getGroups().size() - 1;
        if (0 <= position) {
            while (true) {
                ItemBinder controller = this.getHelper();
                PositionModel listPosition = controller.getItems().positionAt(position);
                if (!controller.getItems().getExpanded()[listPosition.getGroupIndex()]) {
                    this.getHelper().toggleGroup(position);
                }

                // Stops after handling position 0, so the index never goes negative.
                if (position == 0) {
                    break;
                }

                --position;
            }
        }

    }

    /**
     * Hands the list to the base adapter and keeps the context and click callback in public
     * fields.
     */
    public ReportAdapter2(Context context, List<ReportInvoiceModel> items, Function1<? super InvoiceModel, Unit> onClickChildItem) {
        super((List) items);
        this.context = context;
        this.onChildItemClick = onClickChildItem;
    }

    public final class ReportChildViewHolder extends ItemViewHolder {
        public ReportChildViewHolder(View view) {
            super(view);
        }
    }

    public final class ReportParentViewHolder extends GroupViewHolder {
        public ReportParentViewHolder(View view) {
            super(view);
        }
    }
}
