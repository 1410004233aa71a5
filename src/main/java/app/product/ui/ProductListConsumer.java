/*
 * Receives a loaded product list and hands it to the picker dialog's adapter, with a flag that is
 * false only for page 0 so the adapter can tell the first page from later ones.
 */
package app.product.ui;

import com.draredor.mybase.common.models.model.ProductCategoryModel;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductListConsumer<T> implements Consumer {
    public final ProductPickerDialog fragment;
    public final int page;

    public ProductListConsumer(ProductPickerDialog fragment, ProductCategoryModel category, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        ProductAdapter adapter = this.fragment.adapter;
        // A missing adapter ends in a NullPointerException from throw null.
        if (adapter == null) {
            Intrinsics.h("adapter");
            throw null;
        }
        adapter.setItems(list, this.page != 0);
    }
}
