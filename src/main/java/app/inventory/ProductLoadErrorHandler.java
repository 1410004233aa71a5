/*
 * Error path of the product search: any failure shows the same not-found message that an empty
 * result gives, and the throwable itself is not used.
 */
package app.inventory;

import com.pos.mosa.R;

import io.reactivex.functions.Consumer;

public final class ProductLoadErrorHandler implements Consumer<Throwable> {
    public final StockInFragment fragment;

    public ProductLoadErrorHandler(StockInFragment stockInFragment, String str) {
        this.fragment = stockInFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable th) {
        StockInFragment stockInFragment = this.fragment;
        String message = stockInFragment.getString(R.string.not_found_data);
        stockInFragment.showMessage(message);
    }
}
