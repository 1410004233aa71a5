/*
 * BaseEvent subclass holding a period number and a from/to date pair. The period can be changed
 * after construction through setPeriod, while the dates have no setter. equals, hashCode and
 * toString cover all three fields.
 */
package com.draredor.mybase.common.models.event;

import kotlin.jvm.internal.Intrinsics;

public final class TimeEvent extends BaseEvent {
    private int period;
    private String fromDate;
    private String toDate;

    public final int getPeriod() {
        return period;
    }

    public final String getFromDate() {
        return fromDate;
    }

    public final String getToDate() {
        return toDate;
    }

    /**
     * Changing the period changes equals and hashCode, so an event used as a hash key must not be
     * modified while it is stored.
     */
    public final void setPeriod(int period) {
        this.period = period;
    }

    // the date arguments are ignored; both dates are left unset
    public TimeEvent(int period, String fromDate, String toDate, int flags) {
        this.period = period;
        this.fromDate = null;
        this.toDate = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TimeEvent) {
                TimeEvent event = (TimeEvent) o;
                if (this.period == event.period && Intrinsics.areEqual(this.fromDate, event.fromDate) && Intrinsics.areEqual(this.toDate, event.toDate)) {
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
        // The hash is (period * 31 + fromDate hash) * 31 + toDate hash, with nulls counting as 0;
        // with both dates null, period 2 gives 62 * 31 = 1922.
        int hash = this.period * 31;
        String date = this.fromDate;
        int toDateHash = 0;
        hash = (hash + (date != null ? date.hashCode() : 0)) * 31;
        date = this.toDate;
        if (date != null) {
            toDateHash = date.hashCode();
        }

        return hash + toDateHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TimeEvent(period=");
        builder.append(this.period);
        builder.append(", fromDate=");
        builder.append(this.fromDate);
        builder.append(", toDate=");
        builder.append(this.toDate);
        builder.append(")");
        return builder.toString();
    }
}
