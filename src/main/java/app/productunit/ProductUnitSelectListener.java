/*
 * Row-click handler for ProductUnitListFragment whose result depends on the fragment's selectMode
 * flag. In select mode it posts a SelectUnitEvent with the tapped position and model on the
 * default EventBus, then goes back. Otherwise it opens a ProductUnitEditFragment for the tapped
 * unit through the fragment's navigator.
 */
package app.productunit;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.draredor.mybase.common.models.event.SelectUnitEvent;
import com.draredor.mybase.common.models.model.ProductUnitModel;

import org.greenrobot.eventbus.EventBus;

import app.ui.navigation.FragmentHost;
import app.ui.navigation.FragmentNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductUnitSelectListener extends Lambda<kotlin.Unit> implements Function2<ProductUnitModel, Integer, kotlin.Unit> {
    public final ProductUnitListFragment owner;

    @Override
    public kotlin.Unit invoke(ProductUnitModel item, Integer position) {
        ProductUnitModel productUnitModel = (ProductUnitModel) item;
        int intValue = ((Number) position).intValue();
        Intrinsics.checkParameterIsNotNull(productUnitModel, "item");
        ProductUnitListFragment productUnitListFragment = this.owner;
        boolean selectMode = productUnitListFragment.selectMode;
        if (selectMode) {
            EventBus.getDefault().post(new SelectUnitEvent(intValue, productUnitModel));
            this.owner.onBack();
        } else if (!selectMode) {
            FragmentNavigator fragmentNavigator = productUnitListFragment.getNavigator();
            // Without a navigator the tap does nothing.
            if (fragmentNavigator != null) {
                Fragment productUnitEditFragment = new ProductUnitEditFragment();
                Bundle bundle = new Bundle();
                // The model and position travel as fragment arguments under these keys, so
                // renaming a key here requires the same change wherever these arguments are read.
                bundle.putParcelable("productUnitModel", productUnitModel);
                bundle.putInt("position", intValue);
                productUnitEditFragment.setArguments(bundle);
                fragmentNavigator.addFragment(productUnitEditFragment, true);
            }
        }
        return Unit.INSTANCE;
    }

    public ProductUnitSelectListener(ProductUnitListFragment productUnitListFragment) {
        super(2);
        this.owner = productUnitListFragment;
    }
}
