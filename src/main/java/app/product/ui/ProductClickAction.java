/*
 * Tap handler for a product row in the product list. It runs NavigationHelper.beforeNavigate with
 * the fragment's context, then opens a ProductEditFragment that carries the tapped product and its
 * position. The third argument, the row's ImageView, is only null-checked and is otherwise unused.
 */
package app.product.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ui.navigation.FragmentNavigator;
import app.ui.navigation.helper.NavigationHelper;
import com.draredor.mybase.common.models.model.ProductModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductClickAction extends Lambda<kotlin.Unit> implements Function3<ProductModel, Integer, ImageView, kotlin.Unit> {
    public final ProductListFragment fragment;

    public ProductClickAction(ProductListFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(ProductModel o, Integer o1, ImageView o2) {
        ProductModel model = (ProductModel) o;
        int position = ((Number) o1).intValue();
        ImageView imageView = (ImageView) o2;
        Intrinsics.checkNotNullParameter(model, "item");
        Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
        ProductListFragment fragment = this.fragment;
        int defaultPosition = ProductListFragment.DEFAULT_POSITION;
        Context context = fragment.getContext();
        // getContext returns null while the fragment is detached; the pre-navigation step is then
        // skipped, but navigation still goes ahead when a navigator exists.
        if (context != null) {
            NavigationHelper.beforeNavigate(context);
        }
        FragmentNavigator navigator = fragment.getNavigator();
        if (navigator != null) {
            // These argument keys form the contract with ProductEditFragment; renaming one here
            // needs the same change wherever the arguments are read.
            Fragment productEditFragment = new ProductEditFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("productModel", model);
            bundle.putInt("productPosition", position);
            productEditFragment.setArguments(bundle);
            // A null navigator means no edit screen is created at all.
            NavigationHelper.addFragment(navigator, productEditFragment, false, 0, 4, null);
        }
        return Unit.INSTANCE;
    }
}
