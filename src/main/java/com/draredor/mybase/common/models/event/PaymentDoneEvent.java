/*
 * Immutable holder of one boolean, isDone, read back through isDone().
 */
package com.draredor.mybase.common.models.event;

public final class PaymentDoneEvent {
    private boolean isDone;

    public final boolean isDone() {
        return isDone;
    }

    public PaymentDoneEvent(boolean isDone) {
        this.isDone = isDone;
    }
}
