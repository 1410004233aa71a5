/*
 * Same shape as RefreshDataEvent: one boolean set by the constructor and exposed by isRefresh().
 */
package com.draredor.mybase.common.models.event;

public final class RefreshInventory {
    private boolean isRefresh;

    public final boolean isRefresh() {
        return isRefresh;
    }

    public RefreshInventory(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
