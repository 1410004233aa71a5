/*
 * Switches the search screen between its empty-state layout and the results list, depending on
 * whether the search fragment's adapter holds any items. Each call reads the items afresh and sets
 * the visibility of both views.
 */
package app.search;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;

import com.pos.mosa.R;
import com.draredor.mybase.common.views.customview.EmptyLayout;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchEmptyStateUpdater
extends Lambda
implements Function0 {
    public final SearchFragment fragment;

    public SearchEmptyStateUpdater(SearchFragment searchFragment) {
        super(0);
        this.fragment = searchFragment;
    }

    @Override
    public Object invoke() {
        BaseListAdapter baseListAdapter = this.fragment.adapter;
        // Unlike the sale-screen version, a null adapter does not throw here. It is treated like
        // an empty list and shows the empty layout.
        Collection collection = baseListAdapter != null ? baseListAdapter.items : null;
        // A null or empty collection picks the else branch, so the first branch runs only when at
        // least one result exists.
        if ((collection == null || collection.isEmpty() ? 1 : 0) == 0) {
            EmptyLayout emptyLayout = (EmptyLayout)this.fragment.findCachedView(R.id.layoutEmptySearch);
            Intrinsics.checkNotNullExpressionValue(emptyLayout, (String)"layoutEmptySearch");
            // 8 is View.GONE and 0 is View.VISIBLE. The two branches set opposite values, so only
            // one view is ever shown.
            emptyLayout.setVisibility(8);
            RecyclerView recyclerView = (RecyclerView)this.fragment.findCachedView(R.id.rcvSearch);
            Intrinsics.checkNotNullExpressionValue(recyclerView, (String)"rcvSearch");
            recyclerView.setVisibility(0);
        } else {
            EmptyLayout emptyLayout = (EmptyLayout)this.fragment.findCachedView(R.id.layoutEmptySearch);
            Intrinsics.checkNotNullExpressionValue(emptyLayout, (String)"layoutEmptySearch");
            emptyLayout.setVisibility(0);
            RecyclerView recyclerView = (RecyclerView)this.fragment.findCachedView(R.id.rcvSearch);
            Intrinsics.checkNotNullExpressionValue(recyclerView, (String)"rcvSearch");
            recyclerView.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
