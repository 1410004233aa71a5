package app.inventory;

import android.content.Context;
import android.widget.Spinner;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductCategoryModel;
import com.draredor.mybase.common.models.model.ProductModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stock-out counterpart of {@link ProductSpinnerConsumer}: fills the product spinner of
 * {@link InventoryFragment} with the products of the chosen category (a hint item first),
 * fills the sale price on selection ({@link ProductSelectListener}) and reselects the product
 * picked through the search or the barcode.
 */
public final class CategoryProductsConsumer implements Consumer<Object> {
    public final InventoryFragment fragment;

    /**
     * The category is taken at construction but never read; the list arrives in accept().
     */
    public CategoryProductsConsumer(InventoryFragment fragment, ProductCategoryModel category) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object obj) {
        // A null result is treated as an empty list, so the spinner then holds only the hint item.
        List<ProductModel> list = (List<ProductModel>) obj;
        if (list == null) {
            list = new ArrayList<>();
        }
        Context context = fragment.getContext();
        if (context != null) {
            ProductModel hintModel = new ProductModel();
            hintModel.setProductName(fragment.getString(R.string.product));
            // The hint sits at position 0, so every product is one position below its index in the
            // loaded list. The listener gets this same list so that its positions match the
            // adapter's.
            list.add(0, hintModel);
            fragment.productAdapter = new ProductSpinnerAdapter(context, list, false);
            Spinner spinner = (Spinner) fragment.findCachedView(R.id.spProduct);
            spinner.setAdapter(fragment.productAdapter);
            spinner.setOnItemSelectedListener(new ProductSelectListener(fragment, list));
            // Reselects only while a search or barcode pick is pending. The first product with a
            // matching id wins; with no match the hint stays selected.
            if (fragment.product != null && fragment.searchPending) {
                String id = fragment.product.getProductId() != null ? fragment.product.getProductId() : "";
                int selection = 0;
                for (int position = 0; position < list.size(); position++) {
                    if (Objects.equals(list.get(position).getProductId(), id)) {
                        selection = position;
                        break;
                    }
                }
                spinner.setSelection(selection);
            }
        }
    }
}
