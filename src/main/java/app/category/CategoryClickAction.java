/*
 * Click handler for a row in the product category list, given the tapped model and its adapter
 * position. In select mode it posts a SelectCategoryEvent with the position and model on the
 * default EventBus and then leaves the list. Otherwise it opens ProductCategoryEditFragment for
 * that category through the fragment's navigator.
 */
package app.category;

import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;

import com.draredor.mybase.common.models.event.SelectCategoryEvent;
import com.draredor.mybase.common.models.model.ProductCategoryModel;

import app.ui.navigation.FragmentHost;
import app.ui.navigation.FragmentNavigator;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickAction extends Lambda<kotlin.Unit> implements Function2<ProductCategoryModel, Integer, kotlin.Unit> {
    public final ProductCategoryListFragment fragment;

    public CategoryClickAction(ProductCategoryListFragment productCategoryListFragment) {
        super(2);
        this.fragment = productCategoryListFragment;
    }

    @Override
    public kotlin.Unit invoke(ProductCategoryModel o, Integer o1) {
        ProductCategoryModel productCategoryModel = (ProductCategoryModel) o;
        // The position arrives boxed from the Function2 call and is unboxed once for both the
        // event and the arguments.
        int i = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(productCategoryModel, "item");
        ProductCategoryListFragment listFragment = this.fragment;
        if (listFragment.selectMode) {
            EventBus.getDefault().post(new SelectCategoryEvent(i, productCategoryModel));
            this.fragment.onBack();
        } else {
            FragmentNavigator fragmentNavigator = listFragment.getNavigator();
            // With no navigator available, a click outside select mode does nothing.
            if (fragmentNavigator != null) {
                ProductCategoryEditFragment.Companion companion = ProductCategoryEditFragment.Companion;
                Fragment editFragment = new ProductCategoryEditFragment();
                Bundle bundle = new Bundle();
                // The model and its list position travel together in the arguments, so the edit
                // screen knows both which category and which row it came from.
                bundle.putParcelable("productCategoryModel", productCategoryModel);
                bundle.putInt("position", i);
                editFragment.setArguments(bundle);
                fragmentNavigator.addFragment(editFragment, false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
