/*
 * Keeps invoice totals as BigDecimal values: profit, revenue, invoice count, discount, customer
 * debt, total, tax, sale, cash, bank and two further amounts. Every amount starts at zero and is
 * then replaced through paired getters and setters. Nothing here adds or checks the values, so any
 * running sum must be computed elsewhere and written back with a setter. With no equals or
 * hashCode overrides, two instances compare by identity.
 */
package com.draredor.mybase.common.models.model;

import java.math.BigDecimal;

public final class SummaryInvoice {

    private BigDecimal profitAmount;//profit
    private BigDecimal revenueAmount;//revenue
    /**
     * Invoice count, held as a BigDecimal alongside the money amounts and starting at zero.
     */
    private BigDecimal numberInvoice;
    private BigDecimal reductionAmount;//giảm giá
    private BigDecimal customerLoanAmount;//nợ khách
    private BigDecimal productWholeAmount;//tổng tiền
    private BigDecimal productSaleAmount;
    private BigDecimal taxAmount;//Thuế
    private BigDecimal saleAmount;//bán
    private BigDecimal cashAmount;//Tiền mặt
    private BigDecimal bankAmount;//chuyển khoản
    private BigDecimal inventoryAmount;

    /**
     * Sets every amount to BigDecimal.ZERO rather than leaving it null, so each getter returns
     * zero until its setter is called. BigDecimal is immutable, so the one ZERO constant shared
     * across fields cannot be changed through any of them.
     */
    public SummaryInvoice() {
        this.profitAmount = BigDecimal.ZERO;
        this.revenueAmount = BigDecimal.ZERO;
        this.numberInvoice = BigDecimal.ZERO;
        this.reductionAmount = BigDecimal.ZERO;
        this.customerLoanAmount = BigDecimal.ZERO;
        this.productWholeAmount = BigDecimal.ZERO;
        this.productSaleAmount = BigDecimal.ZERO;
        this.taxAmount = BigDecimal.ZERO;
        this.saleAmount = BigDecimal.ZERO;
        this.cashAmount = BigDecimal.ZERO;
        this.bankAmount = BigDecimal.ZERO;
        this.inventoryAmount = BigDecimal.ZERO;
    }

    public final BigDecimal getBankAmount() {
        return this.bankAmount;
    }

    public final BigDecimal getCashAmount() {
        return this.cashAmount;
    }

    public final BigDecimal getCustomerLoanAmount() {
        return this.customerLoanAmount;
    }

    public final BigDecimal getNumberInvoice() {
        return this.numberInvoice;
    }

    public final BigDecimal getProductWholeAmount() {
        return this.productWholeAmount;
    }

    public final BigDecimal getProfitAmount() {
        return this.profitAmount;
    }

    public final BigDecimal getReductionAmount() {
        return this.reductionAmount;
    }

    public final BigDecimal getRevenueAmount() {
        return this.revenueAmount;
    }

    public final BigDecimal getSaleAmount() {
        return this.saleAmount;
    }

    public final BigDecimal getTaxAmount() {
        return this.taxAmount;
    }

    /**
     * Setters store the value with no null check, so passing null replaces the starting zero and a
     * later getter then returns null.
     */
    public final void setBankAmount(BigDecimal bankAmount) {
        this.bankAmount = bankAmount;
    }

    public final void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }

    public final void setCustomerLoanAmount(BigDecimal customerLoanAmount) {
        this.customerLoanAmount = customerLoanAmount;
    }

    public final void setNumberInvoice(BigDecimal numberInvoice) {
        this.numberInvoice = numberInvoice;
    }

    public final void setProductWholeAmount(BigDecimal productWholeAmount) {
        this.productWholeAmount = productWholeAmount;
    }

    public final void setProfitAmount(BigDecimal profitAmount) {
        this.profitAmount = profitAmount;
    }

    public final void setReductionAmount(BigDecimal reductionAmount) {
        this.reductionAmount = reductionAmount;
    }

    public final void setRevenueAmount(BigDecimal revenueAmount) {
        this.revenueAmount = revenueAmount;
    }

    public final void setSaleAmount(BigDecimal saleAmount) {
        this.saleAmount = saleAmount;
    }

    public final void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }
}
