/*
 * RxJava consumer that forwards each search string to the invoice report page. It goes from the
 * MainFragment's navigator to the current fragment, then through that fragment's pager adapter to
 * the page marked as primary. loadInvoices is called only when that page is a
 * ReportInvoiceFragment that reports itself ready; in every other case the query is dropped.
 */
package app.main.menu;

import androidx.fragment.app.Fragment;

import app.report.ui.ReportInvoiceFragment;
import app.ui.navigation.FragmentNavigator;

import io.reactivex.functions.Consumer;

public final class SearchQueryConsumer implements Consumer<String> {
    public SearchQueryConsumer(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String str) {
        ReportInvoiceFragment reportInvoiceFragment;
        MainPagerAdapter pagerAdapter;
        Fragment currentFragment;
        MainFragment mainFragment = fragment;

        FragmentNavigator fragmentNavigator = mainFragment.getNavigator();
        if (fragmentNavigator != null) {
            currentFragment = fragmentNavigator.getCurrentFragment();
        } else {
            currentFragment = null;
        }
        // The navigator's current fragment is checked rather than the held one, and instanceof
        // also rejects null.
        if (currentFragment instanceof MainFragment) {
            Fragment pageFragment;
            pagerAdapter = ((MainFragment) currentFragment).pagerAdapter;
            if (pagerAdapter != null) {
                pageFragment = pagerAdapter.currentFragment;
            } else {
                pageFragment = null;
            }
            if (pageFragment instanceof ReportInvoiceFragment) {
                reportInvoiceFragment = (ReportInvoiceFragment) pageFragment;
            } else {
                reportInvoiceFragment = null;
            }
            if (reportInvoiceFragment != null) {
                // A query that arrives before the page is ready is skipped, not queued.
                if (reportInvoiceFragment.isReady()) {
                    reportInvoiceFragment.loadInvoices(str);
                }
            }
        }
    }

    public final MainFragment fragment;
}
