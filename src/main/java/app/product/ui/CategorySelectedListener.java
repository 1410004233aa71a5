/*
 * Spinner listener that turns the chosen entry into the picker's selected product category and
 * then reloads the products. The first spinner entry stands for no category, so entry n maps to
 * categories[n - 1].
 */
package app.product.ui;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.draredor.mybase.common.models.model.ProductCategoryModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CategorySelectedListener<T> implements MaterialSpinner.OnItemSelectedListener<Object> {
    public final ProductPickerDialog fragment;
    public final List categories;
    public final ArrayList categoryList;

    public CategorySelectedListener(ProductPickerDialog fragment, List categories, ArrayList categoryList) {
        this.fragment = fragment;
        this.categories = categories;
        this.categoryList = categoryList;
    }

    @Override
    public final void onItemSelected(MaterialSpinner spinner, int position, long id, Object item) {
        ProductPickerDialog fragment = this.fragment;
        // Stays null, meaning no category, when position is 0, when categories is null or empty,
        // or when position is past the last index of categoryList.
        ProductCategoryModel model = null;
        if (position > 0) {
            Collection categories = this.categories;
            if ((categories != null && !categories.isEmpty() ? false : true) == false && position <= categoryList.size() - 1) {
                model = (ProductCategoryModel) this.categories.get(position - 1);
            }
        }
        // The selection is stored before the reload is triggered.
        fragment.selectedCategory = model;
        this.fragment.reloadProducts();
    }
}
