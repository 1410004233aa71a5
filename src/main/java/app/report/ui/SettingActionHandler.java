package app.report.ui;

import app.report.chart.ChartFragment;
import app.ui.navigation.FragmentNavigator;
import app.ui.navigation.NavigationUtils;

import p.n.a.l_2;

public final class SettingActionHandler extends p.n.b.h_2 implements l_2<Integer, p.i_2> {
    public final SettingAppFragment fragment;

    public SettingActionHandler(SettingAppFragment settingAppFragment) {
        super(1);
        this.fragment = settingAppFragment;
    }

    @Override
    public p.i_2 e(Integer num) {
        int intValue = num.intValue();
        SettingAppFragment settingAppFragment = this.fragment;
        if (!settingAppFragment.isClickThrottled() && settingAppFragment.Q0()) {
            if (intValue != 1) {
                if (intValue != 2) {
                    if (intValue == 3) {
                        FragmentNavigator fragmentNavigator = settingAppFragment.navigator;
                        if (fragmentNavigator != null) {
                            NavigationUtils.Actions.addFragment(fragmentNavigator, new ReportProductFragment(), false, 0, 4, null);
                        }
                    }
                } else {
                    FragmentNavigator fragmentNavigator2 = settingAppFragment.navigator;
                    if (fragmentNavigator2 != null) {
                        NavigationUtils.Actions.addFragment(fragmentNavigator2, new ChartFragment(), false, 0, 4, null);
                    }
                }
            } else {
                FragmentNavigator fragmentNavigator3 = settingAppFragment.navigator;
                if (fragmentNavigator3 != null) {
                    NavigationUtils.Actions.addFragment(fragmentNavigator3, new ReportCustomerFragment(), false, 0, 4, null);
                }
            }
        }
        return p.i_2.a;
    }
}
