/*
 * Groups a date string with a list of product models, with equality and hashing over both fields.
 * The three-argument constructor takes a bit mask that can blank either argument. The product list
 * can be replaced afterwards through its setter, while the date cannot.
 */
package com.draredor.mybase.common.models.model;

import java.util.List;
import java.util.Objects;

public final class SummaryProduct {
    private String date;
    private List<ProductModel> products;

    /**
     * Bit 1 of i sets the date to null and bit 2 sets the list to null, ignoring the passed
     * values. For example, i = 2 keeps the date and stores a null list, and i = 3 leaves both
     * null.
     */
    public SummaryProduct(String date, List list, int i) {
        date = (i & 1) != 0 ? (String) null : date;
        List list2 = (i & 2) != 0 ? (List) null : list;
        this.date = date;
        this.products = list2;
    }

    public SummaryProduct() {
        this.date = (String) null;
        this.products = (List) null;
    }

    public final String getDate() {
        return this.date;
    }

    public final List<ProductModel> getProducts() {
        return this.products;
    }

    public final void setProducts(List<ProductModel> products) {
        this.products = products;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SummaryProduct) {
                SummaryProduct other = (SummaryProduct)o;
                if (Objects.equals(this.date, other.date) && Objects.equals(this.products, other.products)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int fieldHash = this.date != null ? this.date.hashCode() : 0;
        int result = fieldHash * 31;
        fieldHash = this.products != null ? this.products.hashCode() : 0;
        return result + fieldHash;
    }

    @Override
    public String toString() {
        return "SummaryProduct(date=" + date + ", products=" + products + ")";
    }
}
