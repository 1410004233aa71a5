/*
 * Pairs a list position with a ProductUnitModel, of which only the model is readable; the
 * no-argument form yields position 0 and a null model.
 */
package com.draredor.mybase.common.models.event;

import com.draredor.mybase.common.models.model.ProductUnitModel;

public final class SelectUnitEvent {
    private int position;
    private ProductUnitModel productUnitModel;

    public final ProductUnitModel getProductUnitModel() {
        return productUnitModel;
    }

    public SelectUnitEvent(int position, ProductUnitModel productUnitModel) {
        this.position = position;
        this.productUnitModel = productUnitModel;
    }

    public SelectUnitEvent() {
        position = 0;
        productUnitModel = null;
    }
}
