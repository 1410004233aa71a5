/*
 * An error handler that ignores the throwable it receives and shows the not-found message on the
 * owning InventoryFragment for any search failure.
 */
package app.inventory;

import com.pos.mosa.R;

/** Error handler for failed normalized search. */
public final class ProductErrorConsumer implements io.reactivex.functions.Consumer {
    public final InventoryFragment owner;

    @Override
    public void accept(Object o) {
        InventoryFragment owner = this.owner;
        String message = owner.getString(R.string.not_found_data);
        owner.showMessage(message);
    }

    public ProductErrorConsumer(InventoryFragment owner, String query) {
        super();
        this.owner = owner;
    }
}
