/*
 * Pairs a date string with profit and revenue amounts, each readable and writable.
 */
package com.draredor.mybase.common.models.model;

import java.math.BigDecimal;

public final class SummaryRevenue {
    private String date;
    private BigDecimal profitAmount;//profit
    private BigDecimal revenueAmount;//revenue

    /**
     * The amounts start at BigDecimal.ZERO while the date stays null until setDate is called, so a
     * fresh instance reports zero profit and revenue for no date.
     */
    public SummaryRevenue() {
        this.profitAmount = BigDecimal.ZERO;
        this.revenueAmount = BigDecimal.ZERO;
    }

    public final String getDate() {
        return this.date;
    }

    public final BigDecimal getProfitAmount() {
        return this.profitAmount;
    }

    public final BigDecimal getRevenueAmount() {
        return this.revenueAmount;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setProfitAmount(BigDecimal profitAmount) {
        this.profitAmount = profitAmount;
    }

    public final void setRevenueAmount(BigDecimal revenueAmount) {
        this.revenueAmount = revenueAmount;
    }
}
