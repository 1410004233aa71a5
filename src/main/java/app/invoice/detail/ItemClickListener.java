/*
 * Routes a row click to the InvoiceDetailAdapter callback chosen by kind. Kind 0 passes the row's
 * item and its position to onItemClick; kind 1 passes only the position to onRightMenuClick.
 */
package app.invoice.detail;

import android.view.View;

/**
 * Listener bắt sự kiện click vào item (kind = 0) hoặc button xóa của item (kind = 1)
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Captured when the listener is created in onBindViewHolder and used directly as the index
     * into items.
     */
    public final int position;
    /**
     * Typed as Object and cast on each click, so it must be an InvoiceDetailAdapter or onClick
     * throws ClassCastException.
     */
    public final Object adapter;

    public ItemClickListener(int kind, int position, Object adapter) {
        this.kind = kind;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((InvoiceDetailAdapter) this.adapter).onItemClick.invoke(((InvoiceDetailAdapter) this.adapter).items.get(this.position), this.position);
                return;
            case 1:
                ((InvoiceDetailAdapter) this.adapter).onRightMenuClick.invoke(this.position);
                return;
            default:
                throw null;
        }
    }

}
