/*
 * Value object for an action code, a list position and a ProductModel, with equals, hashCode and
 * toString built over all three fields. The three constructors differ only in what they keep: the
 * one-argument form takes just an action, the three-argument form stores everything, and the flags
 * form may clear the position.
 */
package com.draredor.mybase.common.models.event;

import com.draredor.mybase.common.models.model.ProductModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProductEvent {
    private Integer action;
    private int position;
    private ProductModel productModel;

    public final Integer getAction() {
        return action;
    }

    public final int getPosition() {
        return position;
    }

    public final ProductModel getProductModel() {
        return productModel;
    }

    /**
     * Position defaults to 0 and the model to null, so new ProductEvent(3) equals new
     * ProductEvent(3, 0, null).
     */
    public ProductEvent(Integer action) {
        this(action, 0, null);
    }

    public ProductEvent(Integer action, int position, ProductModel productModel) {
        this.action = action;
        this.position = position;
        this.productModel = productModel;
    }

    // bit 2 of flags resets the position; the model argument is ignored and left unset
    public ProductEvent(Integer action, int position, ProductModel productModel, int flags) {
        // Only the 2 bit is checked: flags 3 zeroes the position, while flags 1 keeps the caller's
        // position.
        if ((flags & 2) != 0) {
            position = 0;
        }

        this.action = action;
        this.position = position;
        this.productModel = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ProductEvent) {
                ProductEvent event = (ProductEvent) o;
                if (Intrinsics.areEqual(this.action, event.action) && this.position == event.position && Intrinsics.areEqual(this.productModel, event.productModel)) {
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
        // Same scheme as the other events, (action * 31 + position) * 31 + model hash; action 3,
        // position 0 and a null model give 93 * 31 = 2883.
        int hash = (action != null ? action.hashCode() : 0) * 31 + this.position;
        ProductModel model = this.productModel;
        if (model != null) {
            modelHash = model.hashCode();
        }

        return hash * 31 + modelHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ProductEvent(action=");
        builder.append(this.action);
        builder.append(", position=");
        builder.append(this.position);
        builder.append(", productModel=");
        builder.append(this.productModel);
        builder.append(")");
        return builder.toString();
    }
}
