/*
 * Holds a private action code that no member assigns or reads.
 */
package com.draredor.mybase.common.models.event;

public final class PurchaseEvent {
    private Integer action;
}
