/*
 * Screen listing the three detail reports. onViewCreated fills a SettingAdapter with customer,
 * revenue and product rows carrying ids 1, 2 and 3. The SettingActionHandler given to the adapter
 * turns those ids into report screens. onBack pops the navigator's back stack. Child views are
 * reached through an id cache that is emptied when the view is destroyed.
 */
package app.report.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actionbar.ActionBarActionHandler;
import app.ui.actionbar.ActionBarBack;
import app.ui.dateperiod.BaseClickFragment;
import app.ui.navigation.FragmentNavigator;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.Setting;
import com.draredor.mybase.common.views.customview.CustomActionBar;

import java.util.ArrayList;
import java.util.HashMap;

public final class SettingAppFragment extends BaseClickFragment implements ActionBarActionHandler {
    public static final int TYPE_NONE = 0;
    public SettingAdapter adapter;
    public final int layoutId = R.layout.fragment_setting_app;
    public HashMap viewCache;

    /**
     * Finds a view by id once and then serves it from viewCache. Returns null before the view
     * exists, and an id with no match is searched again on the next call.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Left empty because this screen handles no action bar action besides back.
     */
    @Override
    public void onAction(int i) {
    }

    @Override
    public void onBack() {
        // Without a navigator the back request is ignored.
        FragmentNavigator fragmentNavigator = this.getNavigator();
        if (fragmentNavigator != null) {
            fragmentNavigator.popBackStackIfPossible();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context context = getContext();
        // List setup is skipped when there is no context.
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            this.adapter = new SettingAdapter(context, new SettingActionHandler(this));
            RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rcvSettingApp);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvSettingApp");
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.rcvSettingApp);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvSettingApp");
            recyclerView2.setAdapter(this.adapter);
            SettingAdapter settingAdapter = this.adapter;
            if (settingAdapter != null) {
                ArrayList arrayList = new ArrayList();
                String customerDetail = getString(R.string.report_customer_detail);
                // SettingActionHandler switches on these ids 1, 2 and 3, so changing one here
                // means changing it there too.
                arrayList.add(new Setting(customerDetail, 1, 0));
                String revenueDetail = getString(R.string.report_revenue_detail);
                arrayList.add(new Setting(revenueDetail, 2, 0));
                String productDetail = getString(R.string.report_product_detail);
                arrayList.add(new Setting(productDetail, 3, 0));
                // Items are replaced rather than appended, so recreating the view does not
                // duplicate rows.
                settingAdapter.items.clear();
                if (!arrayList.isEmpty()) {
                    settingAdapter.items.addAll(arrayList);
                }
                settingAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPostResume() {
        // Empties the view cache. onDestroyView calls this as well, so no view from a destroyed
        // layout is served later.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Sets up the action bar with an ActionBarBack wrapping this fragment, which implements
     * ActionBarActionHandler.
     */
    @Override
    public void setupActionBar() {
        ((CustomActionBar) findViewCached(R.id.actionbar)).setup(requireContext(), new ActionBarBack(this));
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onPostResume();
    }

    @Override
    public String getTitle() {
        String title = getString(R.string.report_detail);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.report_detail)");
        return title;
    }
}
