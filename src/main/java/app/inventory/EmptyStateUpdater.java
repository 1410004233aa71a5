package app.inventory;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;

import com.pos.mosa.R;
import com.draredor.mybase.common.views.customview.EmptyLayout;

import java.util.Collection;

public final class EmptyStateUpdater extends p.n.b.h_2 implements p.n.a.a {
    public final InventoryListFragment fragment;

    @Override
    public Object a() {
        BaseListAdapter baseListAdapter = this.fragment.adapter;
        Collection collection = baseListAdapter != null ? baseListAdapter.items : null;
        if (collection != null && !collection.isEmpty()) {
            EmptyLayout emptyLayout3 = (EmptyLayout)this.fragment.findViewCached(R.id.layoutEmptyInventory);
            p.n.b.g.c(emptyLayout3, "layoutEmptyInventory");
            emptyLayout3.setVisibility(8);
            RecyclerView recyclerView2 = (RecyclerView)this.fragment.findViewCached(R.id.rcvInventory);
            p.n.b.g.c(recyclerView2, "rcvInventory");
            recyclerView2.setVisibility(0);
        }
        else {
            EmptyLayout emptyLayout = (EmptyLayout)this.fragment.findViewCached(R.id.layoutEmptyInventory);
            p.n.b.g.c(emptyLayout, "layoutEmptyInventory");
            emptyLayout.setVisibility(0);
            RecyclerView recyclerView = (RecyclerView)this.fragment.findViewCached(R.id.rcvInventory);
            p.n.b.g.c(recyclerView, "rcvInventory");
            recyclerView.setVisibility(8);
        }
        return p.i_2.a;
    }

    public EmptyStateUpdater(InventoryListFragment inventoryListFragment) {
        super(0);
        this.fragment = inventoryListFragment;
    }
}
