/*
 * Switches the inventory list screen between its empty-state layout and its RecyclerView,
 * depending on whether the fragment's adapter holds any items. It reads the adapter and the views
 * from the InventoryListFragment it is built with, so it must run after that fragment's views
 * exist.
 */
package app.inventory;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;

import com.pos.mosa.R;
import com.draredor.mybase.common.views.customview.EmptyLayout;

import java.util.Collection;

public final class EmptyStateUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final InventoryListFragment fragment;

    @Override
    public Object invoke() {
        BaseListAdapter baseListAdapter = this.fragment.adapter;
        // A missing adapter counts the same as an empty one and falls through to the empty state.
        Collection collection = baseListAdapter != null ? baseListAdapter.items : null;
        if (collection != null && !collection.isEmpty()) {
            EmptyLayout emptyLayout3 = (EmptyLayout)this.fragment.findViewCached(R.id.layoutEmptyInventory);
            // The null check throws NullPointerException if the fragment's view lookup finds
            // nothing, rather than skipping the update.
            Intrinsics.checkNotNullExpressionValue(emptyLayout3, "layoutEmptyInventory");
            // 8 is View.GONE and 0 is View.VISIBLE; in both branches exactly one of the two views
            // is shown.
            emptyLayout3.setVisibility(8);
            RecyclerView recyclerView2 = (RecyclerView)this.fragment.findViewCached(R.id.rcvInventory);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvInventory");
            recyclerView2.setVisibility(0);
        }
        else {
            EmptyLayout emptyLayout = (EmptyLayout)this.fragment.findViewCached(R.id.layoutEmptyInventory);
            Intrinsics.checkNotNullExpressionValue(emptyLayout, "layoutEmptyInventory");
            emptyLayout.setVisibility(0);
            RecyclerView recyclerView = (RecyclerView)this.fragment.findViewCached(R.id.rcvInventory);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvInventory");
            recyclerView.setVisibility(8);
        }
        return kotlin.Unit.INSTANCE;
    }

    public EmptyStateUpdater(InventoryListFragment inventoryListFragment) {
        super(0);
        this.fragment = inventoryListFragment;
    }
}
