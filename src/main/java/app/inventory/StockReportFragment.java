/*
 * Shows a two-tab ViewPager of InventoryReportFragment pages, whose date range comes from the
 * DatePeriodFragment base class. onViewCreated sets the period label, the click on the period
 * selector and the pager with its tabs. Picking a new period (onPeriodChanged) or a
 * RefreshInventory event delivered on the main thread both call reloadPages. reloadPages makes the
 * pager destroy both pages and build them again. Each page learns its range and its type only from
 * the Bundle that getItem builds when it is created.
 */
package app.inventory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.actionbar.ActionBarActionHandler;
import app.ui.actionbar.ActionBarBack;
import app.ui.dateperiod.DatePeriodFragment;
import app.ui.navigation.FragmentNavigator;

import com.draredor.mybase.common.models.event.RefreshInventory;
import com.draredor.mybase.common.views.customview.CustomActionBar;
import com.google.android.material.tabs.TabLayout;
import com.pos.mosa.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Stock history: a "stock in" and a "stock out" page (InventoryReportFragment, type 1 and 2) for
 * the chosen period (today at first). Choosing another period, or editing/deleting an entry
 * (RefreshInventory), reloads both pages.
 */
public final class StockReportFragment extends DatePeriodFragment implements ActionBarActionHandler {
    /**
     * Sent as the "type" argument: the page at position 0 gets 1, and every other position gets 2.
     */
    public static final int TYPE_STOCK_IN = 1;
    public static final int TYPE_STOCK_OUT = 2;
    /**
     * Null until onViewCreated builds it; reloadPages checks for that.
     */
    public StockReportPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_report;
    }

    @Override
    public String getTitle() {
        return getString(R.string.stock_in_out_report);
    }

    @Override
    public void setupActionBar() {
        Context context = getContext();
        if (context != null) {
            ((CustomActionBar) findViewCached(R.id.actionbar)).setup(context, new ActionBarBack(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) findViewCached(R.id.tvTime)).setText(buildPeriodLabel(1, null, null));
        // Clicks reach onViewClicked through the base class's listener.
        findViewCached(R.id.layoutSelectTime).setOnClickListener(this);
        // The adapter uses this fragment's child fragment manager, so the pages are nested inside
        // this fragment.
        pagerAdapter = new StockReportPagerAdapter(this);
        ViewPager viewPager = (ViewPager) findViewCached(R.id.vpStockReport);
        viewPager.setAdapter(pagerAdapter);
        ((TabLayout) findViewCached(R.id.tabStockReport)).setupWithViewPager(viewPager);
    }

    @Override
    public void onViewClicked(View view) {
        if (view == findViewCached(R.id.layoutSelectTime)) {
            showPeriodPicker(2);
        }
    }

    /**
     * The label is updated first, then the pages. getItem reads getPeriodStart and getPeriodEnd
     * when a page is rebuilt, so it relies on those already returning the new range.
     */
    @Override
    public void onPeriodChanged(int type, String fromDate, String toDate) {
        ((TextView) findViewCached(R.id.tvTime)).setText(buildPeriodLabel(type, fromDate, toDate));
        reloadPages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshInventory(RefreshInventory event) {
        reloadPages();
    }

    /** Recreates both pages so that they load the entries again from the first page. */
    public final void reloadPages() {
        // The adapter is still null if an event arrives before onViewCreated.
        if (pagerAdapter != null) {
            // Because getItemPosition always answers POSITION_NONE, this makes the ViewPager
            // remove both pages and call getItem again for each one.
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBack() {
        FragmentNavigator navigator = getNavigator();
        if (navigator != null) {
            navigator.popBackStackIfPossible();
        }
    }

    @Override
    public void onAction(int action) {
    }

    /** The two pages of the report, built for the current period. */
    public static final class StockReportPagerAdapter extends FragmentStatePagerAdapter {
        public final StockReportFragment owner;

        public StockReportPagerAdapter(StockReportFragment owner) {
            // With this behaviour only the visible page is resumed; the other page stays started.
            super(owner.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.owner = owner;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // A new page is built on every call, and the period is read now. After a reload, a
            // period changed to last week therefore reaches the page as that week's start and end
            // in milliseconds.
            InventoryReportFragment page = new InventoryReportFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("fromDate", owner.getPeriodStart().getTime());
            bundle.putLong("toDate", owner.getPeriodEnd().getTime());
            bundle.putString("productModel", null);
            bundle.putString("productCategoryModel", null);
            bundle.putInt("type", position == 0 ? TYPE_STOCK_IN : TYPE_STOCK_OUT);
            page.setArguments(bundle);
            return page;
        }

        @Override
        public int getCount() {
            // Always two pages; getPageTitle gives them the "stock in" and "stock out" titles.
            return 2;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // No existing page is ever reused after notifyDataSetChanged, which is what forces the
            // full rebuild in reloadPages.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // TabLayout.setupWithViewPager takes its tab labels from here.
            return owner.getString(position == 0 ? R.string.stock_in : R.string.stock_out);
        }
    }
}
