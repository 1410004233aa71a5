package com.draredor.mybase.common.models.event;

import com.draredor.mybase.common.models.model.ProductModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps an optional product. The no-argument constructor leaves it null.
 */
public final class SearchEvent {
    private ProductModel productModel;

    public final ProductModel getProductModel() {
        return productModel;
    }

    public SearchEvent(ProductModel productModel) {
        this.productModel = productModel;
    }

    public SearchEvent() {
        productModel = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {//câu lệnh if: kiểm tra tham chiếu đến "this" và "other".
            if (other instanceof SearchEvent) {//instanceof: kiểm tra "other" có phải là thuộc loại tùy ý "SearchEvent".
                SearchEvent other1 = (SearchEvent) other;
                //kiểm tra "productModel" của "this" và "other".
                if (Intrinsics.areEqual(this.productModel, other1.productModel)) {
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
        int result;

        // A null product hashes to 0, so all empty searches are equal and hash alike.
        result = this.productModel != null ? this.productModel.hashCode() : 0;

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SearchEvent(productModel=");
        builder.append(this.productModel);
        builder.append(")");
        return builder.toString();
    }
}
