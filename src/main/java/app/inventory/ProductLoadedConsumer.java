/*
 * Shows one loaded product on InventoryFragment. It stores the product, builds a two-item list of
 * a hint and that product, selects the product and disables the spinner so the choice cannot be
 * changed. A null product leaves everything untouched. With no context, the product is stored but
 * no spinner is bound.
 */
package app.inventory;

import android.content.Context;

import androidx.appcompat.widget.AppCompatSpinner;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.ProductModel;

import java.util.ArrayList;

/** Binds the loaded product to a disabled product spinner. */
public final class ProductLoadedConsumer<T> implements io.reactivex.functions.Consumer {
    public final InventoryFragment owner;

    @Override
    public void accept(Object o) {
        ProductModel product = (ProductModel) o;
        if (product != null) {
            InventoryFragment owner = this.owner;
            owner.product = product;
            Context context = owner.getContext();
            if (context != null) {
                ArrayList<ProductModel> list = new ArrayList<>();
                ProductModel hint = new ProductModel();
                hint.setName(owner.getString(R.string.product));
                list.add(0, hint);
                list.add(1, product);
                // Index 0 holds the hint, so the setSelection(1) below targets the loaded product
                // itself.
                owner.productAdapter = new ProductSpinnerAdapter(context, list, false);
                AppCompatSpinner spinner = (AppCompatSpinner) owner.findCachedView(R.id.spProduct);
                spinner.setAdapter(owner.productAdapter);
                ((AppCompatSpinner) owner.findCachedView(R.id.spProduct)).setSelection(1);
                AppCompatSpinner spinner1 = (AppCompatSpinner) owner.findCachedView(R.id.spProduct);
                spinner1.setEnabled(false);
            }
        }
    }

    public ProductLoadedConsumer(InventoryFragment owner, String searchKey) {
        super();
        this.owner = owner;
    }
}
