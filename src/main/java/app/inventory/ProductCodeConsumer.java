/*
 * Rx consumer that forwards each emitted product code string unchanged to the
 * InventoryListFragment's searchByProductCode.
 */
package app.inventory;

public final class ProductCodeConsumer<T> implements io.reactivex.functions.Consumer {
    public final InventoryListFragment fragment;

    @Override
    public void accept(Object obj) {
        final String str = (String)obj;
        InventoryListFragment fragment = this.fragment;
        int defaultCode = InventoryListFragment.DEFAULT_CODE;
        fragment.searchByProductCode(str);
    }

    public ProductCodeConsumer(InventoryListFragment fragment) {
        this.fragment = fragment;
    }
}
