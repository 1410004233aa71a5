/*
 * Click listener for a product row that opens an ImageViewDialog with the row's context and the
 * product name. A new dialog is built on every click, and nothing is kept between clicks.
 */
package app.product.ui;

import android.view.View;

import app.ui.dialog.ImageViewDialog;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final ProductAdapter.ListViewHolder productEntry;
    public final String productName;

    public ShowDialogClickListener(ProductAdapter.ListViewHolder productEntry, String productName) {
        this.productEntry = productEntry;
        this.productName = productName;
    }

    @Override
    public final void onClick(View view) {
        new ImageViewDialog(this.productEntry.itemView.getContext(), this.productName).show();
    }
}
