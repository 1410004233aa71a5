/*
 * Toggles the sale screen's product area between an empty-state layout and the product list,
 * depending on whether the fragment's product adapter holds any items. Each call reads the
 * adapter's current items and sets the visibility of both views, so the result reflects the list
 * at the moment of the call.
 */
package app.product;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;

import com.pos.mosa.R;
import com.draredor.mybase.common.views.customview.EmptyLayout;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductEmptyStateUpdater
extends Lambda
implements Function0 {
    public final SaleFragment this$0;

    public ProductEmptyStateUpdater(SaleFragment saleFragment) {
        super(0);
        this.this$0 = saleFragment;
    }

    @Override
    public Object invoke() {
        // The adapter must be set before this runs. A null adapter raises the
        // uninitialized-property exception naming "adapter" rather than being treated as an empty
        // list.
        BaseListAdapter baseListAdapter = this.this$0.productAdapter;
        if (baseListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String)"adapter");
            throw null;
        }
        Collection collection = baseListAdapter.items;
        // A null or empty collection counts as empty, so the first branch runs only when at least
        // one item exists. For example, three products show the list and hide the empty layout.
        if ((collection == null || collection.isEmpty() ? 1 : 0) == 0) {
            EmptyLayout emptyLayout = (EmptyLayout)this.this$0.findCachedView(R.id.layoutEmptyProduct);
            Intrinsics.checkNotNullExpressionValue((Object)emptyLayout, (String)"layoutEmptyProduct");
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so only one of the two views takes
            // up space at a time.
            emptyLayout.setVisibility(8);
            RecyclerView recyclerView = (RecyclerView)this.this$0.findCachedView(R.id.rcvProduct);
            Intrinsics.checkNotNullExpressionValue((Object)recyclerView, (String)"rcvProduct");
            recyclerView.setVisibility(0);
        } else {
            EmptyLayout emptyLayout = (EmptyLayout)this.this$0.findCachedView(R.id.layoutEmptyProduct);
            Intrinsics.checkNotNullExpressionValue((Object)emptyLayout, (String)"layoutEmptyProduct");
            emptyLayout.setVisibility(0);
            RecyclerView recyclerView = (RecyclerView)this.this$0.findCachedView(R.id.rcvProduct);
            Intrinsics.checkNotNullExpressionValue((Object)recyclerView, (String)"rcvProduct");
            recyclerView.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
