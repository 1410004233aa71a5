/*
 * Pairs a product id with an introductory price, both strings that start null, with value equality
 * over both; because two nulls compare equal, a new instance equals any other new instance.
 */
package com.draredor.mybase.common.models.model;

import java.util.Objects;

public final class SkuModel {

    private String productId = null;

    private String introductoryPrice = null;

    public final String getProductId() {
        return this.productId;
    }

    @Override
    public boolean equals(Object other) {
        return this == other ||
                other instanceof SkuModel &&
                        Objects.equals(this.productId, ((SkuModel) other).productId) &&
                        Objects.equals(this.introductoryPrice, ((SkuModel) other).introductoryPrice);
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so two instances with both fields null each hash to 0 * 31 + 0 = 0,
        // matching their equality.
        return (productId != null ? productId.hashCode() : 0) * 31 +
                (introductoryPrice != null ? introductoryPrice.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SkuModel(productId=" + this.productId + ", " +
                "introductoryPrice=" + this.introductoryPrice + ")";
    }
}
