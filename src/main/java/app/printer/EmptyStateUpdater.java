/*
 * Switches the printer list screen between its empty placeholder and its RecyclerView, depending
 * on whether the fragment's adapter holds any printers. It reads the adapter's items each time it
 * runs, so calling it after every list change keeps the two views in step, and exactly one of them
 * is visible afterwards.
 */
package app.printer;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;

import com.pos.mosa.R;
import com.draredor.mybase.common.views.customview.EmptyLayout;

import java.util.Collection;

public final class EmptyStateUpdater extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final PrinterListFragment fragment;

    public EmptyStateUpdater(PrinterListFragment printerListFragment) {
        super(0);
        this.fragment = printerListFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        BaseListAdapter baseListAdapter;
        Collection<Object> collection;
        // A missing adapter counts as an empty list, so the placeholder shows before the adapter
        // exists.
        PrinterListFragment printerListFragment = this.fragment;
        baseListAdapter = printerListFragment.adapter;
        if (baseListAdapter != null) {
            collection = baseListAdapter.items;
        } else {
            collection = null;
        }
        // The ternary gives 1 when there is nothing to show and null otherwise, so this branch
        // runs for a null or empty list. For zero printers the placeholder becomes VISIBLE and the
        // list GONE.
        if (!((collection == null || collection.isEmpty() ? 1 : null) == null)) {
            LinearLayout linearLayout = (EmptyLayout) printerListFragment.findChildView(R.id.layoutEmptyPrint);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "layoutEmptyPrint");
            linearLayout.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView) printerListFragment.findChildView(R.id.rcvPrint);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvPrint");
            recyclerView.setVisibility(View.GONE);
        } else {
            LinearLayout linearLayout2 = (EmptyLayout) printerListFragment.findChildView(R.id.layoutEmptyPrint);
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "layoutEmptyPrint");
            linearLayout2.setVisibility(View.GONE);
            RecyclerView recyclerView2 = (RecyclerView) printerListFragment.findChildView(R.id.rcvPrint);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvPrint");
            recyclerView2.setVisibility(View.VISIBLE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
