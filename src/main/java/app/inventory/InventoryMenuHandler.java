package app.inventory;

import android.os.Bundle;

import app.ui.navigation.FragmentHost;
import app.ui.navigation.FragmentNavigator;

public final class InventoryMenuHandler extends p.n.b.h_2 implements p.n.a.l_2 {
    public final WarehouseFragment fragment;

    @Override
    public Object e(Object obj) {
        int intValue = ((Number)obj).intValue();
        WarehouseFragment fragment = this.fragment;
        int defaultIndex = WarehouseFragment.DEFAULT_INDEX;
        if (!fragment.isClickThrottled()) {
            if (intValue == 1) {
                FragmentNavigator fragmentNavigator = fragment.navigator;
                if (fragmentNavigator != null) {
                    j.n.b.m_2 stockInFragment = new StockInFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("inventory", null);
                    stockInFragment.z0(bundle);
                    FragmentHost.DefaultImpls.addFragment$default(fragmentNavigator, stockInFragment, false,
                            0, 4, null);
                }
            }
            else if (intValue == 2) {
                FragmentNavigator fragmentNavigator2 = fragment.navigator;
                if (fragmentNavigator2 != null) {
                    j.n.b.m_2 stockOutFragment = new StockOutFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("inventory", null);
                    stockOutFragment.z0(bundle);
                    FragmentHost.DefaultImpls.addFragment$default(fragmentNavigator2, stockOutFragment,
                            false, 0, 4, null);
                }
            }
            else {
                if (intValue != 3) {
                    if (fragment.isReportAllowed()) {
                        if (intValue != 4) {
                            if (intValue == 5) {
                                FragmentNavigator fragmentNavigator4 = fragment.navigator;
                                if (fragmentNavigator4 != null) {
                                    FragmentHost.DefaultImpls.addFragment$default(
                                            fragmentNavigator4, new SummaryInventoryFragment(), false, 0,
                                            4, null);
                                }
                            }
                        }
                        else {
                            FragmentNavigator fragmentNavigator3 = fragment.navigator;
                            if (fragmentNavigator3 != null) {
                                FragmentHost.DefaultImpls.addFragment$default(fragmentNavigator3,
                                        new StockReportFragment(), false, 0, 4,
                                        null);
                            }
                        }
                    }
                }
                else {
                    FragmentNavigator fragmentNavigator5 = fragment.navigator;
                    if (fragmentNavigator5 != null) {
                        FragmentHost.DefaultImpls.addFragment$default(
                                fragmentNavigator5, new InventoryListFragment(), false,
                                0, 4, null);
                    }
                }
            }
        }
        return p.i_2.a;
    }

    public InventoryMenuHandler(WarehouseFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
