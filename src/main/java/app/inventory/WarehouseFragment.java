/*
 * Shows the warehouse menu, five entries for stock in, stock out, the inventory list and two stock
 * reports, and routes taps to InventoryMenuHandler. Views are found through findViewCached, whose
 * cache is emptied when the view is destroyed so a recreated hierarchy is searched again. The
 * fragment also supplies the layout, title and back action for the action bar, and
 * isReportAllowed, which InventoryMenuHandler consults for the report entries.
 */
package app.inventory;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.prefs.AppPreferences;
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
    /**
     * Maps view ids to views; created on first lookup and emptied when the view is destroyed.
     */
    public HashMap viewCache;
    public final int layoutResId;
    
    /**
     * Returns the cached view for the id, or finds it in the fragment's root view and caches it.
     * Without a root view it returns null and caches nothing; a lookup that finds nothing stores
     * null, and since a null entry reads as missing, the search repeats on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(id);
        if (view == null) {
            View view2 = getView();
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
        // With no navigator the back action does nothing.
        FragmentNavigator fragmentNavigator = getNavigator();
        if (fragmentNavigator != null) {
            fragmentNavigator.popBackStackIfPossible();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final Context context = getContext();
        // Without a context neither the adapter nor the list is set up.
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            // The handler keeps this fragment, so taps reach its navigator, its click throttle and
            // its access check.
            final InventoryMenuHandler inventoryMenuHandler = new InventoryMenuHandler(this);
            this.warehouseAdapter = new WarehouseAdapter(context, inventoryMenuHandler);
            RecyclerView recyclerView = (RecyclerView)findViewCached(R.id.rcvWarehouse);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvWarehouse");
            // 1 is LinearLayoutManager.VERTICAL, with the order not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
            RecyclerView recyclerView2 = (RecyclerView)findViewCached(R.id.rcvWarehouse);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvWarehouse");
            recyclerView2.setAdapter(this.warehouseAdapter);
            WarehouseAdapter warehouseAdapter = this.warehouseAdapter;
            if (warehouseAdapter != null) {
                final ArrayList list = new ArrayList();
                String str = getString(R.string.stock_in);
                // The third arguments, 1 to 5, are the values InventoryMenuHandler branches on: 1
                // and 2 the stock in and out screens, 3 the inventory list, 4 and 5 the reports.
                list.add(new Warehouse(str, R.drawable.ic_stock_in, 1, 0, 8));
                String str2 = getString(R.string.stock_out);
                list.add(new Warehouse(str2, R.drawable.ic_stock_out, 2, 0, 8));
                String str3 = getString(R.string.inventory);
                list.add(new Warehouse(str3, R.drawable.ic_boxes, 3, 0, 8));
                String str4 = getString(R.string.stock_in_out_report);
                list.add(new Warehouse(str4, R.drawable.ic_inventory, 4, 1));
                String str5 = getString(R.string.stock_summary_report);
                list.add(new Warehouse(str5, R.drawable.ic_stock_report, 5, 1));
                // The entries replace the base adapter's list in place, then notifyDataSetChanged
                // redraws every row.
                warehouseAdapter.items.clear();
                if (!list.isEmpty()) {
                    warehouseAdapter.items.addAll(list);
                }
                warehouseAdapter.notifyDataSetChanged();
            }
        }
    }

    public WarehouseFragment() {
        layoutResId = R.layout.fragment_warehouse;
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @Override
    public void onPostResume() {
        // Only empties the view cache; onDestroyView calls it for that purpose.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Emptying the cache after the view is gone stops findViewCached from returning views of
        // the old hierarchy once the view is recreated.
        super.onDestroyView();
        onPostResume();
    }

    @Override
    public void setupActionBar() {
        Context context = getContext();
        // Without a context the action bar is left as it is.
        if (context != null) {
            ((CustomActionBar)findViewCached(R.id.actionbar)).setup(context,
                    new ActionBarBack(this));
        }

    }

    @Override
    public String getTitle() {
        String str = this.getString(R.string.info_inventory);
        Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.info_inventory)");
        return str;
    }

    /**
     * The stock reports (items 4 and 5, the ones marked typePayment 1) belong to MOSA Pro: they open
     * only when the subscription is bought (AppPreferences.isPurchased); otherwise the report stays
     * closed and the user is told to upgrade (the drawer's "Remove ads" item sells the subscription).
     */
    public final boolean isReportAllowed() {
        // Returns true at once when purchased; otherwise it shows the upgrade message itself and
        // returns false, so a caller only has to skip the action.
        if (AppPreferences.INSTANCE.isPurchased()) {
            return true;
        }
        showMessage(getString(R.string.upgrade_mosa));
        return false;
    }
}
