/*
 * Receives the products found for a search in StockInFragment. No match shows a not-found message;
 * otherwise the first match becomes the fragment's selected product and its categories are loaded.
 */
package app.inventory;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ProductFoundHandler implements Consumer<List<? extends ProductModel>> {
    public final StockInFragment fragment;

    public ProductFoundHandler(StockInFragment stockInFragment, String str) {
        this.fragment = stockInFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(List<? extends ProductModel> list) {
        List<? extends ProductModel> list2 = list;
        if (list2 == null || list2.isEmpty()) {
            StockInFragment stockInFragment = this.fragment;
            String message = stockInFragment.getString(R.string.not_found_data);
            stockInFragment.showMessage(message);
            return;
        }
        StockInFragment stockInFragment2 = this.fragment;
        // Only the first match is used, and both fields are set before loadCategories runs.
        ProductModel productModel = list2.get(0);
        stockInFragment2.productSelected = true;
        stockInFragment2.product = productModel;
        stockInFragment2.loadCategories();
    }
}
