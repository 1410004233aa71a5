/*
 * Holds one product's stock figures: identifiers, unit name, and the current, incoming, outgoing
 * and opening quantities, all as nullable boxed values. An instance is built in one step through
 * the eight-argument constructor or left empty through the no-argument one. There are no setters,
 * so fields never change after construction. Equality, hashing and the text form all cover the
 * same eight fields in the same order, so equal objects hash alike.
 */
package com.draredor.mybase.common.models.model;

import java.util.Objects;

public final class SummaryInventory {
    private String productId = null;
    private String productName = null;
    private String productCode = null;
    private String unitName = null;
    private Double quantity = null;
    private Double quantityInput = null;
    private Double quantityOutput = null;
    private Double quantityOpenStock = null;

    /**
     * Stores each argument as given with no checks, so any of the eight values may be null.
     */
    public SummaryInventory(String productId, String productName, String productCode, String unitName, Double quantity, Double quantityInput, Double quantityOutput, Double quantityOpenStock) {
        this.productId = productId;
        this.productName = productName;
        this.productCode = productCode;
        this.unitName = unitName;
        this.quantity = quantity;
        this.quantityInput = quantityInput;
        this.quantityOutput = quantityOutput;
        this.quantityOpenStock = quantityOpenStock;
    }

    /**
     * Leaves every field null, and with no setters such an instance stays empty.
     */
    public SummaryInventory() {
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getProductCode() {
        return this.productCode;
    }

    public final Double getQuantity() {
        return this.quantity;
    }

    public final Double getQuantityInput() {
        return this.quantityInput;
    }

    public final Double getQuantityOutput() {
        return this.quantityOutput;
    }

    public final Double getQuantityOpenStock() {
        return this.quantityOpenStock;
    }

    /**
     * Two objects are equal only when all eight fields match under Objects.equals, where two nulls
     * count as equal. For the Double quantities, Double.equals treats 0.0 and -0.0 as different
     * and NaN as equal to NaN.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SummaryInventory) {
                SummaryInventory other = (SummaryInventory)o;
                if (Objects.equals(this.productId, other.productId) && Objects.equals(this.productName, other.productName) && Objects.equals(this.productCode, other.productCode) && Objects.equals(this.unitName, other.unitName) && Objects.equals(this.quantity, other.quantity) && Objects.equals(this.quantityInput, other.quantityInput) && Objects.equals(this.quantityOutput, other.quantityOutput) && Objects.equals(this.quantityOpenStock, other.quantityOpenStock)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the fields in declaration order with the multiplier 31 and uses 0 for any null field.
     * An instance with every field null hashes to 0, since each step only multiplies or adds zero.
     */
    public int hashCode() {
        int fieldHash = this.productId != null ? this.productId.hashCode() : 0;
        int result = fieldHash * 31;
        fieldHash = this.productName != null ? this.productName.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.productCode != null ? this.productCode.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.unitName != null ? this.unitName.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.quantity != null ? this.quantity.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.quantityInput != null ? this.quantityInput.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.quantityOutput != null ? this.quantityOutput.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.quantityOpenStock != null ? this.quantityOpenStock.hashCode() : 0;
        return result + fieldHash;
    }

    @Override
    public String toString() {
        return "SummaryInventory(productId=" + productId + ", productName=" + productName + ", productCode=" + productCode + ", unitName=" + unitName + ", quantity=" + quantity + ", quantityInput=" + quantityInput + ", quantityOutput=" + quantityOutput + ", quantityOpenStock=" + quantityOpenStock + ")";
    }
}
