/*
 * Handles search results for InventoryFragment. A non-empty list yields its first element as the
 * product, sets searchPending and reloads categories. A null or empty list shows the not-found
 * message instead.
 */
package app.inventory;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductModel;

import java.util.List;

/** Takes the first product found by the search, flags it as searched and reloads. */
public final class SingleProductConsumer implements io.reactivex.functions.Consumer {
    public final InventoryFragment owner;

    @Override
    public void accept(Object o) {
        List list = (List) o;
        if (list != null && !list.isEmpty()) {
            InventoryFragment owner = this.owner;
            // Only the first match is used; any further results are dropped.
            ProductModel product = (ProductModel) list.get(0);
            owner.searchPending = true;
            owner.product = product;
            owner.loadCategories();
        } else {
            InventoryFragment owner = this.owner;
            String message = owner.getString(R.string.not_found_data);
            owner.showMessage(message);
        }
    }

    public SingleProductConsumer(InventoryFragment owner, String query) {
        super();
        this.owner = owner;
    }
}
