/*
 * Shows a list that mixes day headers with stock movement rows, choosing the layout and binding by
 * each item's runtime class. Items come from the inherited items list, and the inherited context
 * is used for inflation. Header rows show a name and a formatted amount. Entity rows show product,
 * quantity with unit, amount and time, and forward taps to the callback.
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

import com.draredor.mybase.common.models.entities.InventoryEntity;
import com.draredor.mybase.common.models.model.InventoryGroup;
import com.pos.mosa.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stock history list (InventoryReportFragment): the entries grouped by day. The items are
 * InventoryGroup headers (the day and its total amount) followed by that day's InventoryEntity
 * rows; tapping a row hands the entry to [onItemClick] (InventoryEntityHandler opens it for editing).
 */
public final class InventoryAdapter extends BaseListAdapter<Object, RecyclerView.ViewHolder> {
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_ITEM = 1;
    public final Function1<? super InventoryEntity, Unit> onItemClick;

    public InventoryAdapter(Context context, Function1<? super InventoryEntity, Unit> onItemClick) {
        super(context);
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not an InventoryGroup counts as a row, so the list must hold only
        // groups and InventoryEntity objects.
        return items.get(position) instanceof InventoryGroup ? TYPE_GROUP : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_GROUP ? R.layout.item_inventory_group : R.layout.item_inventory;
        // Both view types share one holder class, and views are found by id at bind time.
        // attachToRoot is false because RecyclerView attaches the view itself.
        return new InventoryViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        View view = holder.itemView;
        if (item instanceof InventoryGroup) {
            InventoryGroup group = (InventoryGroup) item;
            ((TextView) view.findViewById(R.id.tvGroup)).setText(group.getName());
            ((TextView) view.findViewById(R.id.tvAmount)).setText(MoneyFormatter.format(group.getAmount()));
            // Headers get no click handler, so tapping a day header does nothing.
            view.setOnClickListener(null);
            return;
        }
        // Any other object here throws ClassCastException.
        final InventoryEntity inventory = (InventoryEntity) item;
        ((TextView) view.findViewById(R.id.tvProductName)).setText(inventory.getProductName());
        Integer type = inventory.getType();
        // Type 1 shows the input quantity, and any other value, including null, shows the output
        // quantity. For example, type 1 with input 5.0 and unit "Kg" gives the formatted 5
        // followed by " kg".
        Double quantity = type != null && type == 1 ? inventory.getQuantityInput() : inventory.getQuantityOutput();
        String unitName = inventory.getUnitName() != null ? inventory.getUnitName().toLowerCase() : "";
        ((TextView) view.findViewById(R.id.tvQuantity)).setText(String.format("%s %s",
                MoneyFormatter.format(quantity != null ? new BigDecimal(String.valueOf(quantity)) : BigDecimal.ZERO), unitName));
        Double amount = inventory.getAmount();
        ((TextView) view.findViewById(R.id.tvAmount)).setText(
                MoneyFormatter.format(amount != null ? new BigDecimal(String.valueOf(amount)) : BigDecimal.ZERO));
        ((TextView) view.findViewById(R.id.tvTime)).setText(inventory.getRegDate() != null
                ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(inventory.getRegDate()) : "");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the entity captured at bind time.
                onItemClick.invoke(inventory);
            }
        });
    }

    public static final class InventoryViewHolder extends RecyclerView.ViewHolder {
        public InventoryViewHolder(View view) {
            super(view);
        }
    }
}
