package app.inventory;

import android.os.Bundle;

import app.billing.EntityModelMapper;
import app.ui.navigation.FragmentHost;
import app.ui.navigation.FragmentNavigator;

import com.draredor.mybase.common.models.entities.InventoryEntity;
import com.draredor.mybase.common.models.model.InventoryModel;

public final class InventoryEntityHandler extends p.n.b.h_2 implements p.n.a.l_2 {
    public final InventoryReportFragment fragment;
    
    @Override
    public Object e(Object obj) {
        InventoryEntity inventoryEntity = (InventoryEntity)obj;
        p.n.b.g.d(inventoryEntity, "inventoryEntity");
        InventoryModel inventoryModel = EntityModelMapper.toInventoryModel(inventoryEntity);
        Integer type = inventoryModel.getType();
        if (type == null || type != 1) {
            if (type != null && type == 2) {
                FragmentNavigator fragmentNavigator2 = fragment.navigator;
                if (fragmentNavigator2 != null) {
                    j.n.b.m_2 stockOutFragment = new StockOutFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("inventory", inventoryModel);
                    stockOutFragment.z0(bundle);
                    FragmentHost.DefaultImpls.addFragment$default(fragmentNavigator2, stockOutFragment, false, 0, 4, null);
                }
            }
        }
        else {
            FragmentNavigator fragmentNavigator = fragment.navigator;
            if (fragmentNavigator != null) {
                j.n.b.m_2 stockInFragment = new StockInFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("inventory", inventoryModel);
                stockInFragment.z0(bundle);
                FragmentHost.DefaultImpls.addFragment$default(fragmentNavigator, stockInFragment, false, 0, 4, null);
            }
        }
        return p.i_2.a;
    }

    public InventoryEntityHandler(InventoryReportFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
