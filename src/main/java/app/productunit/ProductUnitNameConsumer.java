/*
 * RxJava consumer that passes each received string to the owning fragment's loadProductUnits,
 * which reloads the list.
 */
package app.productunit;

import io.reactivex.functions.Consumer;

public final class ProductUnitNameConsumer implements Consumer {
    public final ProductUnitListFragment owner;

    @Override
    public void accept(Object value) {
        String text = (String) value;
        this.owner.loadProductUnits(text);
    }

    public ProductUnitNameConsumer(ProductUnitListFragment productUnitListFragment) {
        this.owner = productUnitListFragment;
    }
}
