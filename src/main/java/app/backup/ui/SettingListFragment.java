/*
 * Builds the settings menu screen: once the view exists it creates a SettingAdapter wired to a
 * click listener, lays the RecyclerView out vertically and fills the adapter with two group
 * headers, each followed by its setting rows. Views found by id are kept in a map cache that is
 * emptied when the view is destroyed, so lookups after the view is recreated reach the new views
 * rather than the old ones.
 */
package app.backup.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.report.ui.SettingAdapter;
import app.ui.dateperiod.BaseClickFragment;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.Setting;
import com.draredor.mybase.common.models.model.SettingGroup;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SettingListFragment extends BaseClickFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Maps a view id to the View found for it; created on first lookup and cleared by
     * onPostResume.
     */
    public HashMap viewCache;
    /**
     * Assigned in onViewCreated only when a Context is available; otherwise it keeps its previous
     * value.
     */
    public SettingAdapter settingAdapter;
    public final int layoutId = R.layout.fragment_setting;

    // Looks a view up in the fragment's root view once and keeps it for later calls
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            // With no root view yet the method returns null and caches nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null lookup result is stored too, but get returns null for it, so the next call
            // searches again.
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache so lookups after the view is recreated do not return views from
        // the destroyed one.
        onPostResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context context = getContext();
        // With no Context nothing is set up: no adapter, layout manager or items.
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            this.settingAdapter = new SettingAdapter(context, new SettingClickListener(this));
            RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rcvSetting);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvSetting");
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            RecyclerView adapterTarget = (RecyclerView) findCachedViewById(R.id.rcvSetting);
            Intrinsics.checkNotNullExpressionValue(adapterTarget, "rcvSetting");
            adapterTarget.setAdapter(this.settingAdapter);
            SettingAdapter adapter = this.settingAdapter;
            if (adapter != null) {
                // Nine entries in display order: a store-info header, five settings, a
                // store-setting header, then two settings; both headers pass 0, and each Setting
                // passes its own number and an icon.
                ArrayList settingItems = new ArrayList();
                String storeInfoGroup = getString(R.string.group_info_store);
                settingItems.add(new SettingGroup(storeInfoGroup, 0));
                String productTitle = getString(R.string.info_product);
                settingItems.add(new Setting(productTitle, 0, R.drawable.ic_setting_product));
                String categoryTitle = getString(R.string.info_product_category);
                settingItems.add(new Setting(categoryTitle, 2, R.drawable.ic_setting_product_category));
                String unitTitle = getString(R.string.info_product_unit);
                settingItems.add(new Setting(unitTitle, 1, R.drawable.ic_setting_unit));
                String customerTitle = getString(R.string.info_customer);
                settingItems.add(new Setting(customerTitle, 4, R.drawable.ic_customer));
                String printerTitle = getString(R.string.info_printer);
                settingItems.add(new Setting(printerTitle, 6, R.drawable.ic_printer));
                String storeSettingGroup = getString(R.string.group_setting_store);
                settingItems.add(new SettingGroup(storeSettingGroup, 0));
                String profileTitle = getString(R.string.info_profile);
                settingItems.add(new Setting(profileTitle, 7, R.drawable.ic_account));
                String inventoryTitle = getString(R.string.info_inventory);
                settingItems.add(new Setting(inventoryTitle, 3, R.drawable.ic_warehouse));
                // The adapter's old items are cleared first, so creating the view again does not
                // duplicate rows; notifyDataSetChanged then redraws the whole list.
                adapter.items.clear();
                if (!settingItems.isEmpty()) {
                    adapter.items.addAll(settingItems);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    // Clears the cached view lookups
    @Override
    public void onPostResume() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }
}
