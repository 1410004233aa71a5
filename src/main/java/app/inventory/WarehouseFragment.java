package app.inventory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actionbar.ActionBarActionHandler;
import app.ui.actionbar.ActionBarBack;
import app.ui.dateperiod.BaseClickFragment;
import app.ui.navigation.FragmentNavigator;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.Warehouse;
import com.draredor.mybase.common.views.customview.CustomActionBar;

import java.util.ArrayList;
import java.util.HashMap;

public final class WarehouseFragment extends BaseClickFragment
implements ActionBarActionHandler {
    public static final int DEFAULT_INDEX = 0;
    public WarehouseAdapter warehouseAdapter;
    public HashMap viewCache;
    public final int layoutResId;
    
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(id);
        if (view == null) {
            View view2 = K;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    @Override
    public void onAction(int i) {
    }

    @Override
    public void onBack() {
        FragmentNavigator fragmentNavigator = navigator;
        if (fragmentNavigator != null) {
            fragmentNavigator.popBackStackIfPossible();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        p.n.b.g.d(view, "view");
        super.onViewCreated(view, bundle);
        final Context context = j();
        if (context != null) {
            p.n.b.g.c(context, "it");
            final InventoryMenuHandler inventoryMenuHandler = new InventoryMenuHandler(this);
            this.warehouseAdapter = new WarehouseAdapter(context, inventoryMenuHandler);
            RecyclerView recyclerView = (RecyclerView)findViewCached(R.id.rcvWarehouse);
            p.n.b.g.c(recyclerView, "rcvWarehouse");
            recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
            RecyclerView recyclerView2 = (RecyclerView)findViewCached(R.id.rcvWarehouse);
            p.n.b.g.c(recyclerView2, "rcvWarehouse");
            recyclerView2.setAdapter(this.warehouseAdapter);
            WarehouseAdapter warehouseAdapter = this.warehouseAdapter;
            if (warehouseAdapter != null) {
                final ArrayList list = new ArrayList();
                String str = E(R.string.stock_in);
                list.add(new Warehouse(str, R.drawable.ic_stock_in, 1, 0, 8));
                String str2 = E(R.string.stock_out);
                list.add(new Warehouse(str2, R.drawable.ic_stock_out, 2, 0, 8));
                String str3 = E(R.string.inventory);
                list.add(new Warehouse(str3, R.drawable.ic_boxes, 3, 0, 8));
                String str4 = E(R.string.stock_in_out_report);
                list.add(new Warehouse(str4, R.drawable.ic_inventory, 4, 1));
                String str5 = E(R.string.stock_summary_report);
                list.add(new Warehouse(str5, R.drawable.ic_stock_report, 5, 1));
                warehouseAdapter.items.clear();
                if (!list.isEmpty()) {
                    warehouseAdapter.items.addAll(list);
                }
                warehouseAdapter.a_4.b();
            }
        }
    }

    public WarehouseFragment() {
        layoutResId = R.layout.fragment_warehouse;
    }

    @Override
    public int getLayoutResId() {
        return layoutResId;
    }

    @Override
    public void onPostResume() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void X() {
        super.X();
        onPostResume();
    }

    @Override
    public void setupActionBar() {
        Context context = j();
        if (context != null) {
            ((CustomActionBar)findViewCached(R.id.actionbar)).i(context,
                    new ActionBarBack(this));
        }

    }

    @Override
    public String getTitle() {
        String str = this.E(R.string.info_inventory);
        p.n.b.g.c(str, "getString(R.string.info_inventory)");
        return str;
    }
}
