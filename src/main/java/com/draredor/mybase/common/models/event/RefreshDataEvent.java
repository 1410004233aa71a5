/*
 * Immutable holder of one boolean flag, fixed at construction and read through isRefresh().
 */
package com.draredor.mybase.common.models.event;

public final class RefreshDataEvent {
    private boolean isRefresh;

    public final boolean isRefresh() {
        return isRefresh;
    }

    public RefreshDataEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
