/*
 * Callback bound to a ProductUnitListFragment that switches between the product unit list and the
 * empty-state layout, based on whether the fragment's adapter holds any items. A missing adapter
 * counts as an empty list. Visibility codes 0 and 8 are View.VISIBLE and View.GONE, so each branch
 * shows exactly one of the two views.
 */
package app.productunit;

import androidx.recyclerview.widget.RecyclerView;

import com.pos.mosa.R;
import com.draredor.mybase.common.views.customview.EmptyLayout;

import java.util.Collection;

import app.base.adapter.BaseListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateUpdater extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {
    public final ProductUnitListFragment owner;

    public EmptyStateUpdater(ProductUnitListFragment productUnitListFragment) {
        super(0);
        this.owner = productUnitListFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        ProductUnitListFragment fragment = this.owner;
        BaseListAdapter adapter = fragment.adapter;
        Collection items;
        // The adapter may still be null here; items then stays null and the else branch shows the
        // empty layout.
        if (adapter != null) {
            items = adapter.items;
        } else {
            items = null;
        }
        // Show the list when it has items, otherwise the empty layout.
        if (items != null && !items.isEmpty()) {
            // The not-null checks throw if either view cannot be found, for example before the
            // fragment's view exists.
            EmptyLayout emptyLayout = (EmptyLayout) fragment.getCachedView(R.id.layoutEmptyProductUnit);
            Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "layoutEmptyProductUnit");
            // 8 (GONE) hides the empty layout without keeping its space, and 0 below shows the
            // list.
            emptyLayout.setVisibility(8);
            RecyclerView recyclerView = (RecyclerView) fragment.getCachedView(R.id.rcvProductUnit);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcvProductUnit");
            recyclerView.setVisibility(0);
        } else {
            EmptyLayout emptyLayout2 = (EmptyLayout) fragment.getCachedView(R.id.layoutEmptyProductUnit);
            Intrinsics.checkExpressionValueIsNotNull(emptyLayout2, "layoutEmptyProductUnit");
            emptyLayout2.setVisibility(0);
            RecyclerView recyclerView2 = (RecyclerView) fragment.getCachedView(R.id.rcvProductUnit);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rcvProductUnit");
            recyclerView2.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
