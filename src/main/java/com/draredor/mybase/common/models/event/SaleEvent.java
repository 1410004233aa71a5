/*
 * Immutable value object around one boolean, isRefreshData, with equals, hashCode and toString
 * built from that flag alone.
 */
package com.draredor.mybase.common.models.event;

public final class SaleEvent {
    private boolean isRefreshData;

    public SaleEvent(boolean isRefreshData) {
        this.isRefreshData = isRefreshData;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SaleEvent) {
                SaleEvent event = (SaleEvent) o;
                if (this.isRefreshData == event.isRefreshData) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, so events with the same flag hash alike,
        // consistent with equals.
        boolean refreshData = this.isRefreshData;
        int hash = 0;
        if (refreshData) {
            hash = 1;
        }

        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Yields SaleEvent(isRefreshData=true) or SaleEvent(isRefreshData=false).
        builder.append("SaleEvent(isRefreshData=");
        builder.append(this.isRefreshData);
        builder.append(")");
        return builder.toString();
    }
}
