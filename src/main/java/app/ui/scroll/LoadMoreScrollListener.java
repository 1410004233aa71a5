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
        int totalItemCount = layoutManager != null ? layoutManager.J() : 0;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = new int[((StaggeredGridLayoutManager) layoutManager).r];
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int spanCount = staggeredGridLayoutManager.r;
            for (int spanIndex = 0; spanIndex < spanCount; spanIndex++) {
                StaggeredGridLayoutManager.f span = staggeredGridLayoutManager.s[spanIndex];
                int start;
                int end;
                if (staggeredGridLayoutManager.y) {
                    end = span.a.size();
                    start = 0;
                } else {
                    start = span.a.size() - 1;
                    end = -1;
                }
                lastVisibleItemPositions[spanIndex] = span.g(start, end, false, true, false);
            }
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
            lastVisiblePosition = ((GridLayoutManager) layoutManager).m1();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).m1();
        }
        // Asks for more items once the last visible one is within five of the end
        if (totalItemCount != 0 && lastVisiblePosition + 5 > totalItemCount) {
            onLoadMore(totalItemCount, recyclerView);
        }
    }
}
