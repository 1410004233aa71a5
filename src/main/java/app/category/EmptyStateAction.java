package app.category;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pos.mosa.R;
import com.draredor.mybase.common.views.customview.EmptyLayout;

import java.util.Collection;

import app.base.adapter.BaseListAdapter;

import p.n.b.g;

public final class EmptyStateAction extends p.n.b.h_2 implements p.n.a.a {
    public final ProductCategoryListFragment fragment;

    public EmptyStateAction(ProductCategoryListFragment productCategoryListFragment) {
        super(0);
        this.fragment = productCategoryListFragment;
    }

    @Override
    public Object a() {
        ProductCategoryListFragment listFragment = this.fragment;
        Collection collectionItems;
        BaseListAdapter baseListAdapter = listFragment.adapter;
        if (baseListAdapter != null) {
            collectionItems = baseListAdapter.items;
        } else {
            collectionItems = null;
        }
        if (collectionItems == null || collectionItems.isEmpty()) {
            LinearLayout emptyLayout = (EmptyLayout) listFragment.findCachedView(R.id.layoutEmptyProductCategory);
            g.c(emptyLayout, "layoutEmptyProductCategory");
            emptyLayout.setVisibility(0);
            ViewGroup recyclerView = (RecyclerView) listFragment.findCachedView(R.id.rcvProductCategory);
            g.c(recyclerView, "rcvProductCategory");
            recyclerView.setVisibility(8);
        } else {
            LinearLayout emptyLayout2 = (EmptyLayout) listFragment.findCachedView(R.id.layoutEmptyProductCategory);
            g.c(emptyLayout2, "layoutEmptyProductCategory");
            emptyLayout2.setVisibility(8);
            ViewGroup recyclerView2 = (RecyclerView) listFragment.findCachedView(R.id.rcvProductCategory);
            g.c(recyclerView2, "rcvProductCategory");
            recyclerView2.setVisibility(0);
        }
        return p.i_2.a;
    }
}
