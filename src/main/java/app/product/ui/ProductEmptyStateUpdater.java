/*
 * Empty-state toggle for the product picker dialog. When the adapter has items, the list is shown
 * and the empty layout hidden; otherwise the reverse happens. The views are looked up on the
 * dialog by id on every call.
 */
package app.product.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;
import com.draredor.mybase.common.views.customview.EmptyLayout;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductEmptyStateUpdater extends Lambda implements Function0 {
    public final ProductPickerDialog fragment;

    public ProductEmptyStateUpdater(ProductPickerDialog fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        BaseListAdapter adapter = this.fragment.adapter;
        // With no adapter set, the method never reaches the view toggle; throw null raises a
        // NullPointerException.
        if (adapter == null) {
            Intrinsics.h("adapter");
            throw null;
        }
        Collection items = adapter.items;
        // Null items and empty items both count as empty.
        if ((items != null && !items.isEmpty() ? 0 : 1) == 0) {
            LinearLayout layout = (EmptyLayout) this.fragment.findViewById(com.pos.mosa.R.id.layoutEmptyProduct);
            Intrinsics.c(layout, "layoutEmptyProduct");
            // GONE (8) and VISIBLE (0) are swapped between the two views, so only one of them
            // takes up space at a time.
            layout.setVisibility(8);
            ViewGroup group = (RecyclerView) this.fragment.findViewById(com.pos.mosa.R.id.rcvProduct);
            Intrinsics.c(group, "rcvProduct");
            group.setVisibility(0);
        } else {
            LinearLayout layout = (EmptyLayout) this.fragment.findViewById(com.pos.mosa.R.id.layoutEmptyProduct);
            Intrinsics.c(layout, "layoutEmptyProduct");
            layout.setVisibility(0);
            ViewGroup group = (RecyclerView) this.fragment.findViewById(com.pos.mosa.R.id.rcvProduct);
            Intrinsics.c(group, "rcvProduct");
            group.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
