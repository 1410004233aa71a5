/*
 * Handles the confirm button of a delete-stock dialog for a StockInFragment by taking the
 * fragment's current stock entry back out. invoke checks availability first, then calls
 * InvoiceManager to delete the entry, update the product's stock and insert a history row, in that
 * order. On success it shows a message, posts a RefreshInventory and a ProductEvent on the default
 * EventBus, and navigates back. On a failure it shows an alert and stays on the screen.
 */
package app.inventory;

import org.greenrobot.eventbus.EventBus;

import android.content.DialogInterface;

import app.data.InvoiceManager;
import app.ui.dateperiod.BaseFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.draredor.mybase.common.models.event.ProductEvent;
import com.draredor.mybase.common.models.event.RefreshInventory;
import com.draredor.mybase.common.models.model.InventoryModel;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DeleteStockConfirmListener extends Lambda<Unit> implements Function2<DialogInterface, Integer, Unit> {
    public final StockInFragment fragment;

    public DeleteStockConfirmListener(StockInFragment stockInFragment) {
        super(2);
        this.fragment = stockInFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(DialogInterface dialogInterface, Integer num) {
        // The button index is not used, so the same action runs for whichever button this is bound
        // to.
        num.intValue();
        StockInFragment stockInFragment = this.fragment;
        InventoryModel inventoryModel = stockInFragment.inventory;
        if (inventoryModel != null) {
            BigDecimal bigDecimal = BigDecimal.ZERO;
            // A false answer from the fragment for a zero quantity aborts before any data call, so
            // nothing is deleted and no event is posted.
            if (!stockInFragment.isQuantityAvailable(bigDecimal)) {
                String message = stockInFragment.getString(com.pos.mosa.R.string.error_delete_stock);
                stockInFragment.showAlert(message, false);
                return Unit.INSTANCE;
            }
            String inventoryId = inventoryModel.getInventoryId();
            String productId = inventoryModel.getProductId();
            // The entry's input quantity is negated so the stock update and the history row take
            // it back out; an input of 5 becomes -5.
            BigDecimal quantityChange = inventoryModel.getQuantityInput().negate();
            if (inventoryId != null) {
                try {
                    InvoiceManager invoiceManager = InvoiceManager.INSTANCE;
                    invoiceManager.deleteInventory(inventoryId);
                    invoiceManager.updateProductStock(productId, quantityChange, 1);
                    invoiceManager.insertStockHistory(inventoryId, productId, quantityChange, 1);
                } catch (Exception e) {
                    // An exception from any of the three calls is recorded and returns early, so
                    // no success message, events or navigation follow.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    stockInFragment.showAlert(stockInFragment.getString(com.pos.mosa.R.string.error_delete_stock), false);
                    return Unit.INSTANCE;
                }
            }
            String message = stockInFragment.getString(com.pos.mosa.R.string.delete_success);
            stockInFragment.showMessage(message);
            // This is also reached when inventoryId is null: then no data call is made, but the
            // message, events and navigation still happen.
            EventBus eventBus = EventBus.getDefault();
            eventBus.post(new RefreshInventory(true));
            eventBus.post(new ProductEvent(3, 0, null, 6));
            stockInFragment.onBack();
        }
        return Unit.INSTANCE;
    }
}
