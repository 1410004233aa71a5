package app.inventory;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductModel;

import java.util.List;

/** Takes the first product found by the search, flags it as searched and reloads. */
public final class SingleProductConsumer<T> implements n.a.i.c {
    public final InventoryFragment $owner;

    @Override
    public void a(Object o) {
        List list = (List) o;
        if (list != null) {
            InventoryFragment owner = this.$owner;
            ProductModel product = (ProductModel) list.get(0);
            owner.searchPending = true;
            owner.selectedProduct = product;
            owner.loadData();
        } else {
            InventoryFragment owner = this.$owner;
            String message = owner.getString(R.string.not_found_data);
            owner.showMessage(message);
        }
    }

    public SingleProductConsumer(InventoryFragment $owner, String $query) {
        super();
        this.$owner = $owner;
    }
}
