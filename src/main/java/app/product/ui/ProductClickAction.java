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

public final class ProductClickAction extends Lambda implements Function3 {
    public final ProductListFragment fragment;

    public ProductClickAction(ProductListFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        ProductModel model = (ProductModel) o;
        int position = ((Number) o1).intValue();
        ImageView imageView = (ImageView) o2;
        Intrinsics.d(model, "item");
        Intrinsics.d(imageView, "<anonymous parameter 2>");
        ProductListFragment fragment = this.fragment;
        int defaultPosition = ProductListFragment.DEFAULT_POSITION;
        Context context = fragment.j();
        if (context != null) {
            NavigationHelper.beforeNavigate(context);
        }
        FragmentNavigator navigator = fragment.navigator;
        if (navigator != null) {
            Fragment productEditFragment = new ProductEditFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("productModel", model);
            bundle.putInt("productPosition", position);
            productEditFragment.setArguments(bundle);
            NavigationHelper.addFragment(navigator, productEditFragment, false, 0, 4, null);
        }
        return Unit.INSTANCE;
    }
}
