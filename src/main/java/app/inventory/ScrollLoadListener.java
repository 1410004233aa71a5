/*
 * Loads the next report page when the user scrolls to the bottom of the inventory report.
 */
package app.inventory;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ScrollLoadListener implements NestedScrollView.OnScrollChangeListener {
    public final InventoryReportFragment host;

    public ScrollLoadListener(InventoryReportFragment inventoryReportFragment) {
        this.host = inventoryReportFragment;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View childAt = nestedScrollView.getChildAt(0);
        int measuredHeight = childAt.getMeasuredHeight();
        // At the bottom of the content, load the next page unless one is loading or none is left
        if (scrollY == measuredHeight - nestedScrollView.getMeasuredHeight() && this.host.hasMore && !this.host.loading) {
            InventoryReportFragment inventoryReportFragment = this.host;
            inventoryReportFragment.page++;
            inventoryReportFragment.loadInventory();
        }
    }
}
