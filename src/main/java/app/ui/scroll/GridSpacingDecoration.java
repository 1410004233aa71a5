/*
 * Item decoration that spaces a three-column grid. Each column gets a share of the spacing on its
 * left and right, so every gap between neighbouring cells adds up to the full spacing. Items after
 * the first row also get the full spacing on top.
 */
package app.ui.scroll;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // The column comes from the adapter position, so any item in the list gets the same
        // offsets wherever it is drawn.
        int position = holder != null ? holder.getAdapterPosition() : -1;
        // Splits the spacing over three columns; rows after the first also get top spacing
        int column = position % 3;
        int space = this.spacing;
        // With spacing 30: column 0 gets left 0 and right 20, column 1 gets 10 and 10, column 2
        // gets 20 and 0, so each gap between cells is 30.
        rect.left = (column * space) / 3;
        rect.right = space - (((column + 1) * space) / 3);
        if (position >= 3) {
            rect.top = space;
        }
    }

    /**
     * Only spacing is stored; getItemOffsets works with a fixed three columns.
     */
    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge, Context context) {
        this.spacing = spacing;
    }
}
