/*
 * Receives the product list loaded after a category pick and rebuilds the product spinner on
 * SummaryInventoryFragment. It prepends a hint item and attaches a new ProductSpinnerAdapter and
 * SummaryProductSelectListener. It raises ignoreProductSelection so the first callback after the
 * rebind does not reload the summary. When a product was chosen through search
 * (pendingProductSelection), that product is located by id and selected, and the summary is
 * reloaded here.
 */
package app.inventory;

import android.content.Context;

import androidx.appcompat.widget.AppCompatSpinner;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductCategoryModel;
import com.draredor.mybase.common.models.model.ProductModel;

import app.base.adapter.HintArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Consumer for products list after category selection. Populates product spinner
 * and selects previously chosen product if present.
 */
public final class ProductListConsumer<T> implements io.reactivex.functions.Consumer {
    public final SummaryInventoryFragment owner;

    @Override
    public void accept(Object o) {
        List list = (List) o;
        SummaryInventoryFragment owner = this.owner;
        if (list == null) {
            list = new ArrayList<>();
        }
        Context context = owner.getContext();
        if (context != null) {
            // Raised before the adapter is set, so SummaryProductSelectListener swallows the
            // callback caused by the rebind.
            owner.ignoreProductSelection = true;
            ArrayList products = (ArrayList) list;
            ProductModel hint = new ProductModel();
            hint.setName(owner.getString(R.string.product));
            int position = 0;
            // The hint is inserted into the same list object given to both the adapter and the
            // listener, which keeps their positions aligned with index 0 as the hint.
            products.add(0, hint);
            owner.productAdapter = new ProductSpinnerAdapter(context, list, true);
            AppCompatSpinner spinner = (AppCompatSpinner) owner._$_findCachedViewById(R.id.spProduct);
            spinner.setAdapter(owner.productAdapter);
            AppCompatSpinner spinner1 = (AppCompatSpinner) owner._$_findCachedViewById(R.id.spProduct);
            spinner1.setOnItemSelectedListener(new SummaryProductSelectListener(owner, list));
            // Reselect the product chosen through search and reload the summary.
            if (owner.selectedProduct != null && owner.pendingProductSelection) {
                // Cleared first so that later category picks do not repeat this reselection.
                owner.pendingProductSelection = false;
                AppCompatSpinner spinner2 = (AppCompatSpinner) owner._$_findCachedViewById(R.id.spProduct);
                ProductModel selected = owner.selectedProduct;
                String selectedId;
                if (selected == null || (selectedId = selected.getId()) == null) {
                    selectedId = "";
                }
                HintArrayAdapter adapter = owner.productAdapter;
                int count = adapter != null ? adapter.getCount() : 0;
                // A linear scan by id. If nothing matches, position stays 0 and the hint is shown.
                // Example: for items [hint, A(id 7), B(id 9)] and selected id 9, the loop stops at
                // i = 2.
                for (int i = 0; i < count; i++) {
                    HintArrayAdapter currentAdapter = owner.productAdapter;
                    String id = null;
                    Object item;
                    if (currentAdapter != null) {
                        item = currentAdapter.getItemAt(i);
                    } else {
                        item = null;
                    }
                    if (!(item instanceof ProductModel)) {
                        item = null;
                    }
                    ProductModel product = (ProductModel) item;
                    if (product != null) {
                        id = product.getId();
                    }
                    if (Objects.equals(id, selectedId)) {
                        position = i;
                        break;
                    }
                }
                spinner2.setSelection(position);
                owner.loadSummary();
            }
        }
    }

    public ProductListConsumer(SummaryInventoryFragment owner, ProductCategoryModel category) {
        super();
        this.owner = owner;
    }
}
