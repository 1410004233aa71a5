/*
 * Carries a list position and a ProductCategoryModel, and only the model has a getter. The
 * no-argument constructor leaves the position at 0 and the model null.
 */
package com.draredor.mybase.common.models.event;

import com.draredor.mybase.common.models.model.ProductCategoryModel;

public final class SelectCategoryEvent {
    private int position;
    private ProductCategoryModel productCategoryModel;

    public final ProductCategoryModel getProductCategoryModel() {
        return productCategoryModel;
    }

    public SelectCategoryEvent(int position, ProductCategoryModel productCategoryModel) {
        this.position = position;
        this.productCategoryModel = productCategoryModel;
    }

    public SelectCategoryEvent() {
        position = 0;
        productCategoryModel = null;
    }
}
