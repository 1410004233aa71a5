/*
 * Opens a fragment for an inventory record picked from the report list, chosen by the record's
 * type. The entity is mapped to an InventoryModel, which the new fragment receives under the
 * "inventory" argument key before it is pushed through the report fragment's navigator.
 */
package app.inventory;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.billing.EntityModelMapper;
import app.ui.navigation.FragmentHost;
import app.ui.navigation.FragmentNavigator;

import com.draredor.mybase.common.models.entities.InventoryEntity;
import com.draredor.mybase.common.models.model.InventoryModel;

public final class InventoryEntityHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final InventoryReportFragment fragment;
    
    @Override
    public Object invoke(Object obj) {
        InventoryEntity inventoryEntity = (InventoryEntity)obj;
        Intrinsics.checkNotNullParameter(inventoryEntity, "inventoryEntity");
        InventoryModel inventoryModel = EntityModelMapper.toInventoryModel(inventoryEntity);
        Integer type = inventoryModel.getType();
        // Type 1 opens StockInFragment and type 2 opens InventoryFragment; a null or any other
        // type opens nothing.
        if (type == null || type != 1) {
            if (type != null && type == 2) {
                FragmentNavigator fragmentNavigator2 = fragment.getNavigator();
                // With no navigator nothing opens and no error is raised.
                if (fragmentNavigator2 != null) {
                    Fragment stockOutFragment = new InventoryFragment();
                    Bundle bundle = new Bundle();
                    // The key is the same one InventoryMenuHandler sets to null, so here the
                    // opened fragment receives an existing record.
                    bundle.putParcelable("inventory", inventoryModel);
                    stockOutFragment.setArguments(bundle);
                    fragmentNavigator2.addFragment(stockOutFragment, false);
                }
            }
        }
        else {
            FragmentNavigator fragmentNavigator = fragment.getNavigator();
            if (fragmentNavigator != null) {
                Fragment stockInFragment = new StockInFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("inventory", inventoryModel);
                stockInFragment.setArguments(bundle);
                fragmentNavigator.addFragment(stockInFragment, false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public InventoryEntityHandler(InventoryReportFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
