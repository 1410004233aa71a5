/*
 * Handles taps on the report settings list by opening the detail report for the tapped setting id.
 * Id 1 opens ReportCustomerFragment, 2 opens ChartFragment and 3 opens ReportProductFragment, each
 * added through the fragment's navigator. Any other id does nothing.
 */
package app.report.ui;

import app.report.chart.ChartFragment;
import app.ui.navigation.FragmentNavigator;
import app.ui.navigation.NavigationUtils;

import kotlin.jvm.functions.Function1;

public final class SettingActionHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<Integer, kotlin.Unit> {
    public final SettingAppFragment fragment;

    public SettingActionHandler(SettingAppFragment settingAppFragment) {
        super(1);
        this.fragment = settingAppFragment;
    }

    @Override
    public kotlin.Unit invoke(Integer num) {
        int intValue = num.intValue();
        SettingAppFragment settingAppFragment = this.fragment;
        // Nothing happens when isClickThrottled returns true or when the fragment is not added to
        // its activity, so a detached fragment never navigates.
        if (!settingAppFragment.isClickThrottled() && settingAppFragment.isAdded()) {
            if (intValue != 1) {
                if (intValue != 2) {
                    if (intValue == 3) {
                        // These ids match the Setting rows built in SettingAppFragment. Without a
                        // navigator the tap is dropped.
                        FragmentNavigator fragmentNavigator = settingAppFragment.getNavigator();
                        if (fragmentNavigator != null) {
                            NavigationUtils.Actions.addFragment(fragmentNavigator, new ReportProductFragment(), false, 0, 4, null);
                        }
                    }
                } else {
                    FragmentNavigator fragmentNavigator2 = settingAppFragment.getNavigator();
                    if (fragmentNavigator2 != null) {
                        NavigationUtils.Actions.addFragment(fragmentNavigator2, new ChartFragment(), false, 0, 4, null);
                    }
                }
            } else {
                FragmentNavigator fragmentNavigator3 = settingAppFragment.getNavigator();
                if (fragmentNavigator3 != null) {
                    NavigationUtils.Actions.addFragment(fragmentNavigator3, new ReportCustomerFragment(), false, 0, 4, null);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
