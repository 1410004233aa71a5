/*
 * Immutable carrier of an action code, a list position and a ProductUnitModel, each set once by
 * the constructor and read through getters. With no equals or hashCode overrides, events compare
 * by identity.
 */
package com.draredor.mybase.common.models.event;

import com.draredor.mybase.common.models.model.ProductUnitModel;

public final class ProductUnitEvent {
    private Integer action;
    private int position;
    private ProductUnitModel productUnitModel;

    public final Integer getAction() {
        return action;
    }

    public final int getPosition() {
        return position;
    }

    public final ProductUnitModel getProductUnitModel() {
        return productUnitModel;
    }

    public ProductUnitEvent(Integer action, int position, ProductUnitModel productUnitModel) {
        this.action = action;
        this.position = position;
        this.productUnitModel = productUnitModel;
    }
}
