/*
 * Four-page adapter for the main screen's pager, ordered sale, invoice report, report and
 * settings. It records in currentFragment whichever page the pager makes primary, and other code
 * reads that field to find the visible page.
 */
package app.main.menu;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.backup.ui.SettingListFragment;
import app.product.SaleFragment;
import app.report.ui.ReportFragment;
import app.report.ui.ReportInvoiceFragment;

import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    public Fragment currentFragment;

    @Override
    public Fragment getItem(int position) {
        // Any position outside 0 to 3 falls back to a new SaleFragment; each call builds a new
        // instance, and FragmentPagerAdapter calls this only when no fragment exists for that
        // position yet.
        if (position == 0) {
            return new SaleFragment();
        }
        if (position == 1) {
            return new ReportInvoiceFragment();
        }
        if (position == 2) {
            return new ReportFragment();
        }
        if (position == 3) {
            return new SettingListFragment();
        } else {
            return new SaleFragment();
        }
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        // The field is updated before super runs, so it already names the new page during the base
        // call.
        if (!Intrinsics.areEqual(this.currentFragment, obj)) {
            this.currentFragment = (Fragment) obj;
        }
        super.setPrimaryItem(viewGroup, i, obj);
    }

    public MainPagerAdapter(FragmentManager fm) {
        // With this behavior only the visible page reaches the resumed state; the other pages stop
        // at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
