/*
 * Fills the product spinner of a StockInFragment with a loaded product list, puts a hint entry at
 * the top, and reselects the fragment's chosen product once. It replaces fragment.productAdapter,
 * attaches a WholePriceUpdater that receives the same list, and clears the fragment's
 * productSelected flag after using it.
 */
package app.inventory;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

import app.base.adapter.HintArrayAdapter;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductCategoryModel;
import com.draredor.mybase.common.models.model.ProductModel;

import java.util.ArrayList;
import java.util.List;

public final class ProductSpinnerConsumer implements io.reactivex.functions.Consumer {
    public final StockInFragment fragment;

    @Override
    public void accept(Object obj) {
        List<ProductModel> list = (List) obj;
        StockInFragment fragment = this.fragment;
        // A null list is shown as just the hint entry.
        if (list == null) {
            list = new ArrayList<>();
        }
        int noSelection = StockInFragment.NO_SELECTION;
        Context context = fragment.getContext();
        // getContext is null when the fragment is not attached; then nothing changes, not even the
        // adapter.
        if (context != null) {
            ArrayList productList = (ArrayList) list;
            ProductModel hintModel = new ProductModel();
            hintModel.setProductName(fragment.getString(R.string.product));
            // The hint is a new model named with the "product" string; inserting it at index 0
            // shifts every real product down one position in the received list itself.
            productList.add(0, hintModel);
            Intrinsics.checkNotNullExpressionValue(context, "it");
            fragment.productAdapter = new ProductSpinnerAdapter(context, list, false);
            AppCompatSpinner spinner = (AppCompatSpinner)fragment.getCachedView(R.id.spProduct);
            Intrinsics.checkNotNullExpressionValue(spinner, "spProduct");
            spinner.setAdapter(fragment.productAdapter);
            ((Spinner)(AppCompatSpinner)fragment.getCachedView(R.id.spProduct)).setOnItemSelectedListener(new WholePriceUpdater(fragment, list));
            // The flag is cleared first, so only the first load restores the product and later
            // reloads leave the spinner's selection alone.
            if (fragment.product != null && fragment.productSelected) {
                fragment.productSelected = false;
                Spinner spinner2 = (AppCompatSpinner)fragment.getCachedView(R.id.spProduct);
                ProductModel productModel = fragment.product;
                String id;
                // A missing product or id is matched as an empty string.
                if (productModel == null || (id = productModel.getProductId()) == null) {
                    id = "";
                }
                HintArrayAdapter hintArrayAdapter = fragment.productAdapter;
                int i = 0;
                int count = hintArrayAdapter != null ? hintArrayAdapter.getCount() : 0;
                // Linear scan for the first adapter item whose product id equals the target; for
                // items [hint, P1, P2] and target P2 the loop stops at position 2, and items that
                // are not products compare as null.
                for (int position = 0; position < count; position++) {
                    HintArrayAdapter hintArrayAdapter2 = fragment.productAdapter;
                    Object item = hintArrayAdapter2 != null ? hintArrayAdapter2
                            .getItemAt(position) : null;
                    if (!(item instanceof ProductModel)) {
                        item = null;
                    }
                    final ProductModel productModel2 = (ProductModel) item;
                    if (Intrinsics.areEqual(productModel2 != null ? productModel2
                            .getProductId() : null, id)) {
                        i = position;
                        break;
                    }
                }
                // With no match the index stays 0, which selects the hint.
                spinner2.setSelection(i);
            }
        }
    }

    public ProductSpinnerConsumer(StockInFragment fragment, ProductCategoryModel productCategoryModel) {
        this.fragment = fragment;
    }
}
