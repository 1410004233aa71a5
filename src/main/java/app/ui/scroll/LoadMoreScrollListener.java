/*
 * Scroll listener that finds the last visible adapter position for staggered-grid, grid or linear
 * layout managers and compares it with the total item count. When the last visible item comes near
 * the end, it calls onLoadMore with that count. This check runs on every onScrolled call, so
 * onLoadMore can fire many times in a row. Subclasses must ignore calls while a load is already
 * running.
 */
package app.ui.scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public abstract void onLoadMore(int totalItemCount, RecyclerView recyclerView);

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "view");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisiblePosition = 0;
        // Without a layout manager the total is 0, which blocks the load call.
        int totalItemCount = layoutManager != null ? layoutManager.getItemCount() : 0;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span; the loop keeps the largest. For
            // example, spans ending at 17 and 19 give 19.
            int[] lastVisibleItemPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int spanCount = staggeredGridLayoutManager.getSpanCount();
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
            Intrinsics.checkNotNullExpressionValue(lastVisibleItemPositions, "lastVisibleItemPositions");
            int maxPosition = 0;
            while (lastVisiblePosition < spanCount) {
                if (lastVisiblePosition == 0) {
                    maxPosition = lastVisibleItemPositions[lastVisiblePosition];
                } else {
                    int position = lastVisibleItemPositions[lastVisiblePosition];
                    if (position > maxPosition) {
                        maxPosition = position;
                    }
                }
                lastVisiblePosition++;
            }
            lastVisiblePosition = maxPosition;
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // Asks for more items once the last visible one is within five of the end
        if (totalItemCount != 0 && lastVisiblePosition + 5 > totalItemCount) {
            onLoadMore(totalItemCount, recyclerView);
        }
    }
}
