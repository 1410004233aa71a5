/*
 * RecyclerView adapter that lists Warehouse entries as rows with a name and an icon, and reports
 * taps to the onItemClick callback. The callback receives the tapped entry's type value. Rows come
 * from the BaseListAdapter items list, and the last row hides its divider line.
 */
package app.inventory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.Warehouse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WarehouseAdapter extends BaseListAdapter<Warehouse, RecyclerView.ViewHolder> {

    public final class WarehouseViewHolder extends RecyclerView.ViewHolder {
        public WarehouseViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_warehouse, viewGroup, false);
        return new WarehouseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof WarehouseViewHolder) {
            // On a tap the handler reads the item at the bound position and passes its type, not
            // the position, to the callback.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onItemClick.invoke(items.get(position).getType());
                }
            });
            WarehouseViewHolder warehouseViewHolder = (WarehouseViewHolder) holder;
            Object obj = this.items.get(position);
            Warehouse warehouse = (Warehouse) obj;
            View view = warehouseViewHolder.itemView;
            TextView textView = (TextView) view.findViewById(R.id.tvSetting);
            textView.setText(warehouse.getName());
            view = warehouseViewHolder.itemView;
            ((ImageView) view.findViewById(R.id.imSetting)).setImageResource(warehouse.getDrawable());
            // The early return fires unless position is the last valid index, e.g. with 4 items
            // only position 3 goes on to hide the divider.
            int size = this.items.size();
            if ((position < 0 || size <= position) || position != this.items.size() - 1) {
                return;
            }
            // 8 is View.GONE, so the divider takes no space under the final row.
            warehouseViewHolder.itemView.findViewById(R.id.viewLine).setVisibility(8);
        }
    }

    public WarehouseAdapter(Context context, Function1<? super Integer, Unit> onItemClick) {
        super(context);
        this.onItemClick = onItemClick;
    }

    /**
     * Supplied through the constructor and invoked with the tapped Warehouse's type value.
     */
    public Function1<? super Integer, Unit> onItemClick;
}
