/*
 * Turns the type of a tapped setting item into the screen to open and pushes that screen through
 * the fragment's navigator. It is called as a one-argument Kotlin function, and taps the fragment
 * reports as throttled are dropped before any screen is made.
 */
package app.backup.ui;

import androidx.fragment.app.Fragment;

import app.account.edit.AccountEditFragment;
import app.category.ProductCategoryListFragment;
import app.customer.CustomerSelectFragment;
import app.inventory.WarehouseFragment;
import app.printer.PrinterListFragment;
import app.product.ui.ProductListFragment;
import app.productunit.ProductUnitListFragment;
import app.ui.navigation.FragmentNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the screen of the Other tab's item that was tapped, chosen by the item's type
 * (the types SettingListFragment gives its items).
 */
public final class SettingClickListener extends Lambda<kotlin.Unit> implements Function1<Integer, Unit> {
    public final SettingListFragment fragment;

    public SettingClickListener(SettingListFragment fragment) {
        // The 1 is the arity that Lambda expects for a one-argument function.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer type) {
        if (this.fragment.isClickThrottled()) {
            return Unit.INSTANCE;
        }
        Fragment screen;
        switch (type) {
            case 0:
                screen = new ProductListFragment();
                break;
            case 1:
                screen = new ProductUnitListFragment();
                break;
            case 2:
                screen = new ProductCategoryListFragment();
                break;
            case 3:
                screen = new WarehouseFragment();
                break;
            case 4:
                screen = new CustomerSelectFragment();
                break;
            case 6:
                screen = new PrinterListFragment();
                break;
            case 7:
                screen = new AccountEditFragment();
                break;
            // Type 5, and any type not listed, lands here and opens nothing.
            default:
                return Unit.INSTANCE;
        }
        FragmentNavigator navigator = this.fragment.getNavigator();
        // With no navigator, the screen that was built is dropped.
        if (navigator != null) {
            navigator.addFragment(screen, false);
        }
        return Unit.INSTANCE;
    }
}
