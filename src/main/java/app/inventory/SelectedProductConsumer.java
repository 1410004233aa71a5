/*
 * Shows one fixed product in the StockInFragment's spinner once that product has loaded. It stores
 * the product on the fragment, builds a two-entry list of a hint and the product, selects the
 * product and disables the spinner so the choice cannot be changed.
 */
package app.inventory;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductModel;

import java.util.ArrayList;

public final class SelectedProductConsumer implements io.reactivex.functions.Consumer {
    public final StockInFragment fragment;

    @Override
    public void accept(Object obj) {
        final ProductModel product = (ProductModel)obj;
        // A null product leaves the fragment and the spinner untouched.
        if (product != null) {
            // Stored before the context check, so fragment.product is set even when the spinner
            // cannot be built.
            fragment.product = product;
            Context context = fragment.getContext();
            if (context != null) {
                final ArrayList list = new ArrayList();
                ProductModel productModel = new ProductModel();
                productModel.setProductName(fragment.getString(R.string.product));
                list.add(0, productModel);
                list.add(1, product);
                Intrinsics.checkNotNullExpressionValue(context, "it");
                fragment.productAdapter = new ProductSpinnerAdapter(context, list, false);
                AppCompatSpinner appCompatSpinner = (AppCompatSpinner)fragment
                        .getCachedView(R.id.spProduct);
                Intrinsics.checkNotNullExpressionValue(appCompatSpinner, "spProduct");
                appCompatSpinner.setAdapter(fragment.productAdapter);
                ((AppCompatSpinner)fragment.getCachedView(R.id
                        .spProduct)).setSelection(1);
                Spinner spinner = (AppCompatSpinner)fragment.getCachedView(R.id.spProduct);
                Intrinsics.checkNotNullExpressionValue(spinner, "spProduct");
                spinner.setEnabled(false);
            }
        }
    }

    public SelectedProductConsumer(StockInFragment fragment, String str) {
        this.fragment = fragment;
    }
}
