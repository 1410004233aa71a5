/*
 * Callback that switches the product category list between its empty placeholder and the
 * RecyclerView, based on the items held by the list fragment's adapter.
 */
package app.category;

import kotlin.jvm.internal.Lambda;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pos.mosa.R;
import com.draredor.mybase.common.views.customview.EmptyLayout;

import java.util.Collection;

import app.base.adapter.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateAction extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ProductCategoryListFragment fragment;

    public EmptyStateAction(ProductCategoryListFragment productCategoryListFragment) {
        super(0);
        this.fragment = productCategoryListFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        ProductCategoryListFragment listFragment = this.fragment;
        Collection collectionItems;
        BaseListAdapter baseListAdapter = listFragment.adapter;
        // A missing adapter is treated the same as an empty item list, so the placeholder shows
        // before any adapter is set.
        if (baseListAdapter != null) {
            collectionItems = baseListAdapter.items;
        } else {
            collectionItems = null;
        }
        if (collectionItems == null || collectionItems.isEmpty()) {
            LinearLayout emptyLayout = (EmptyLayout) listFragment.findCachedView(R.id.layoutEmptyProductCategory);
            Intrinsics.checkNotNullExpressionValue(emptyLayout, "layoutEmptyProductCategory");
            // Visibility values are Android View constants, 0 being VISIBLE and 8 being GONE, so
            // only one of the two views is shown and takes up space.
            emptyLayout.setVisibility(0);
            ViewGroup recyclerView = (RecyclerView) listFragment.findCachedView(R.id.rcvProductCategory);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvProductCategory");
            recyclerView.setVisibility(8);
        } else {
            // Both branches set both views, so the result depends only on the current item count
            // and not on the earlier state, and calling this after every data change is harmless.
            LinearLayout emptyLayout2 = (EmptyLayout) listFragment.findCachedView(R.id.layoutEmptyProductCategory);
            Intrinsics.checkNotNullExpressionValue(emptyLayout2, "layoutEmptyProductCategory");
            emptyLayout2.setVisibility(8);
            ViewGroup recyclerView2 = (RecyclerView) listFragment.findCachedView(R.id.rcvProductCategory);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvProductCategory");
            recyclerView2.setVisibility(0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
