/*
 * Stores the product picked in the summary product spinner on the fragment and reloads the
 * summary. The one callback flagged by ignoreProductSelection skips the reload.
 */
package app.inventory;

import android.view.View;
import android.widget.AdapterView;

import com.draredor.mybase.common.models.model.ProductModel;

import java.util.List;

public final class SummaryProductSelectListener implements AdapterView.OnItemSelectedListener {
    public final SummaryInventoryFragment owner;
    public final List<ProductModel> products;

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the hint prepended by ProductListConsumer and clears the product filter.
        // With [hint, A, B], position 1 gives A.
        this.owner.selectedProduct = position > 0 && position <= products.size() - 1 ? products.get(position) : null;
        SummaryInventoryFragment owner = this.owner;
        if (owner.ignoreProductSelection) {
            owner.ignoreProductSelection = false;
        } else {
            owner.loadSummary();
        }
    }

    public SummaryProductSelectListener(SummaryInventoryFragment owner, List<ProductModel> products) {
        super();
        this.owner = owner;
        this.products = products;
    }
}
