/*
 * Dialog click listener for choosing a parent category on the category edit screen. The clicked
 * index picks an entry from the category list captured at construction, and that entry's id and
 * name are copied onto the category being edited before the parent-category label is refreshed.
 */
package app.category;

import android.content.DialogInterface;
import android.widget.TextView;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductCategoryModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryPickListener implements DialogInterface.OnClickListener {
    public final List categories;
    public final ProductCategoryEditFragment fragment;

    public CategoryPickListener(List list, ProductCategoryEditFragment productCategoryEditFragment) {
        this.categories = list;
        this.fragment = productCategoryEditFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The index comes straight from the dialog, so this list must hold the categories in the
        // same order the dialog showed them or the wrong parent is picked.
        ProductCategoryModel productCategoryModel = (ProductCategoryModel) this.categories.get(i);
        ProductCategoryEditFragment editFragment = this.fragment;
        ProductCategoryModel productCategoryModel2 = editFragment.productCategory;
        // With no category being edited, the model is left untouched, but the label below is still
        // set to the chosen name.
        if (productCategoryModel2 != null) {
            productCategoryModel2.setParentCategoryId(productCategoryModel.getProductCategoryId());
        }
        ProductCategoryModel productCategoryModel3 = editFragment.productCategory;
        if (productCategoryModel3 != null) {
            productCategoryModel3.setParentCategoryName(productCategoryModel.getCategoryName());
        }
        TextView textView = (TextView) editFragment.findCachedView(R.id.tvParentCategory);
        Intrinsics.checkNotNullExpressionValue(textView, "tvParentCategory");
        textView.setText(productCategoryModel.getCategoryName());
    }
}
