/*
 * Value object pairing an action code and a list position with a ProductCategoryModel. equals,
 * hashCode and toString are all derived from those same three fields, so equal events also hash
 * alike.
 */
package com.draredor.mybase.common.models.event;

import com.draredor.mybase.common.models.model.ProductCategoryModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProductCategoryEvent {
    private Integer action;
    private int position;
    private ProductCategoryModel productCategoryModel;

    public final Integer getAction() {
        return action;
    }

    public final int getPosition() {
        return position;
    }

    public final ProductCategoryModel getProductCategoryModel() {
        return productCategoryModel;
    }

    public ProductCategoryEvent(Integer action, int position, ProductCategoryModel productCategoryModel) {
        this.action = action;
        this.position = position;
        this.productCategoryModel = productCategoryModel;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ProductCategoryEvent) {
                ProductCategoryEvent event = (ProductCategoryEvent) o;
                // All three fields must match; areEqual treats two nulls as equal and otherwise
                // defers to the objects' own equals.
                if (Intrinsics.areEqual(this.action, event.action) && this.position == event.position && Intrinsics.areEqual(this.productCategoryModel, event.productCategoryModel)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Integer action = this.action;
        int modelHash = 0;
        // The hash is (action * 31 + position) * 31 + model hash, with a null action or model
        // counting as 0; action 1, position 4 and a null model give 35 * 31 = 1085.
        int hash = (action != null ? action.hashCode() : 0) * 31 + this.position;
        ProductCategoryModel model = this.productCategoryModel;
        if (model != null) {
            modelHash = model.hashCode();
        }

        return hash * 31 + modelHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Produces text such as ProductCategoryEvent(action=1, position=4,
        // productCategoryModel=null).
        builder.append("ProductCategoryEvent(action=");
        builder.append(this.action);
        builder.append(", position=");
        builder.append(this.position);
        builder.append(", productCategoryModel=");
        builder.append(this.productCategoryModel);
        builder.append(")");
        return builder.toString();
    }
}
