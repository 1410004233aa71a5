/*
 * Click handler for an empty-list layout. It opens a ProductEditFragment with no product model and
 * position 0 through the navigator of the layout's callback, which it takes to be a SaleFragment.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.View;

import app.product.SaleFragment;
import app.product.ui.ProductEditFragment;
import app.ui.navigation.FragmentNavigator;

import com.draredor.mybase.common.views.customview.EmptyLayout;

import androidx.fragment.app.Fragment;

public final class EmptyLayoutClickListener implements View.OnClickListener {
    public final EmptyLayout layout;

    @Override
    public final void onClick(View it) {
        FragmentNavigator screenNavigator;
        EmptyLayout emptyLayout = this.layout;
        EmptyLayout.Callback callback = emptyLayout.callback;
        // Nothing happens when the layout has no callback or the fragment has no navigator. A
        // callback that is not a SaleFragment fails the cast.
        if (callback != null && (screenNavigator = ((SaleFragment) callback).getNavigator()) != null) {
            Fragment fragment = new ProductEditFragment();
            Bundle args = new Bundle();
            args.putParcelable("productModel", null);
            args.putInt("productPosition", 0);
            fragment.setArguments(args);
            // Added through the callback fragment's navigator with the flag set to false.
            screenNavigator.addFragment(fragment, false);
        }
    }

    public EmptyLayoutClickListener(EmptyLayout emptyLayout) {
        this.layout = emptyLayout;
    }
}
