/*
 * Immutable carrier for four optional Integer values (quantity, time report invoice, time report,
 * invoice type), any of which may be null. Both short constructors delegate to the flags
 * constructor, which alone assigns the fields.
 */
package com.draredor.mybase.common.models.event;

public final class LiveDataEvent {
    private Integer currentQuantity;
    private Integer currentTimeReportInvoice;
    private Integer currentTimeReport;
    private Integer currentInvoiceType;

    public final Integer getCurrentInvoiceType() {
        return currentInvoiceType;
    }

    public final Integer getCurrentQuantity() {
        return currentQuantity;
    }

    public final Integer getCurrentTimeReport() {
        return currentTimeReport;
    }

    public final Integer getCurrentTimeReportInvoice() {
        return currentTimeReportInvoice;
    }

    // each set bit in flags replaces the matching argument with null
    public LiveDataEvent(Integer currentQuantity, Integer currentTimeReportInvoice, Integer currentTimeReport, Integer currentInvoiceType, int flags) {
        // Flag values: 1 quantity, 2 time report invoice, 4 time report, 8 invoice type; flags 5
        // clears quantity and time report but keeps the other two arguments.
        if ((flags & 1) != 0) {
            currentQuantity = null;
        }

        if ((flags & 2) != 0) {
            currentTimeReportInvoice = null;
        }

        if ((flags & 4) != 0) {
            currentTimeReport = null;
        }

        if ((flags & 8) != 0) {
            currentInvoiceType = null;
        }

        this.currentQuantity = currentQuantity;
        this.currentTimeReportInvoice = currentTimeReportInvoice;
        this.currentTimeReport = currentTimeReport;
        this.currentInvoiceType = currentInvoiceType;
    }

    /** The cart's item count only (SaleFragment). */
    public LiveDataEvent(Integer currentQuantity) {
        // Flags 0 clears nothing; the other three fields are null only because null is passed for
        // them.
        this(currentQuantity, null, null, null, 0);
    }

    /**
     * 15 is 1|2|4|8, so all four fields end up null.
     */
    public LiveDataEvent() {
        this(null, null, null, null, 15);
    }
}
