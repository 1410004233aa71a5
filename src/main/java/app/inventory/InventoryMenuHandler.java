/*
 * Handles taps on the warehouse menu by entry number, opening the matching inventory fragment
 * through the WarehouseFragment's navigator. Taps are dropped while the fragment reports its click
 * as throttled, and entries 4 and 5 open only when WarehouseFragment.isReportAllowed grants
 * access. Entries 1 and 2 pass a null "inventory" argument, where InventoryEntityHandler passes an
 * existing record.
 */
package app.inventory;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.navigation.FragmentHost;
import app.ui.navigation.FragmentNavigator;

public final class InventoryMenuHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final WarehouseFragment fragment;

    @Override
    public Object invoke(Object obj) {
        int intValue = ((Number)obj).intValue();
        WarehouseFragment fragment = this.fragment;
        int defaultIndex = WarehouseFragment.DEFAULT_INDEX;
        // A throttled tap is ignored entirely and the handler just returns Unit.
        if (!fragment.isClickThrottled()) {
            if (intValue == 1) {
                FragmentNavigator fragmentNavigator = fragment.getNavigator();
                if (fragmentNavigator != null) {
                    Fragment stockInFragment = new StockInFragment();
                    Bundle bundle = new Bundle();
                    // The key is put with a null value, so the fragment gets an "inventory" entry
                    // that holds no model.
                    bundle.putParcelable("inventory", null);
                    stockInFragment.setArguments(bundle);
                    fragmentNavigator.addFragment(stockInFragment, false);
                }
            }
            else if (intValue == 2) {
                FragmentNavigator fragmentNavigator2 = fragment.getNavigator();
                if (fragmentNavigator2 != null) {
                    Fragment stockOutFragment = new InventoryFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("inventory", null);
                    stockOutFragment.setArguments(bundle);
                    fragmentNavigator2.addFragment(stockOutFragment, false);
                }
            }
            else {
                // Entry 3 opens InventoryListFragment without the access check.
                if (intValue != 3) {
                    // The access check runs for every value other than 1, 2 and 3, before 4 and 5
                    // are told apart; when it fails it has already shown its message and nothing
                    // opens.
                    if (fragment.isReportAllowed()) {
                        if (intValue != 4) {
                            if (intValue == 5) {
                                FragmentNavigator fragmentNavigator4 = fragment.getNavigator();
                                if (fragmentNavigator4 != null) {
                                    fragmentNavigator4.addFragment(new SummaryInventoryFragment(), false);
                                }
                            }
                        }
                        else {
                            FragmentNavigator fragmentNavigator3 = fragment.getNavigator();
                            if (fragmentNavigator3 != null) {
                                fragmentNavigator3.addFragment(new StockReportFragment(), false);
                            }
                        }
                    }
                }
                else {
                    FragmentNavigator fragmentNavigator5 = fragment.getNavigator();
                    if (fragmentNavigator5 != null) {
                        fragmentNavigator5.addFragment(new InventoryListFragment(), false);
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public InventoryMenuHandler(WarehouseFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
