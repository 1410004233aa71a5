/*
 * Deletes the inventory record shown in an InventoryFragment once the user confirms a dialog, then
 * reverses its stock effect and tells the rest of the app. The boxed invoke from Function2 unwraps
 * the button index and hands off to the int overload. That overload reads the fragment's inventory
 * field and asks InvoiceManager to delete the record and apply the negated output quantity. On
 * success it shows a message, posts refresh events on the default EventBus and navigates back; an
 * exception in the store calls is sent to Crashlytics and ends the flow with an error message.
 */
package app.inventory;

import android.content.DialogInterface;

import app.data.InvoiceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pos.mosa.R;
import com.draredor.mybase.common.models.event.ProductEvent;
import com.draredor.mybase.common.models.event.RefreshInventory;
import com.draredor.mybase.common.models.model.InventoryModel;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class ConfirmInventoryDeleteListener extends Lambda<Unit> implements Function2<DialogInterface, Integer, Unit> {

    public ConfirmInventoryDeleteListener(InventoryFragment fragment) {
        // Arity two matches the (dialog, button index) pair that Function2 receives.
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface, Integer num) {
        invoke(dialogInterface, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(DialogInterface dialogInterface, int i) {
        BigDecimal negate;
        InventoryFragment inventoryFragment = fragment;
        // With no inventory loaded in the fragment nothing happens at all: no message, no events
        // and no navigation.
        InventoryModel inventoryModel = inventoryFragment.inventory;
        if (inventoryModel != null) {
            String inventoryId = inventoryModel.getInventoryId();
            String productId = inventoryModel.getProductId();
            // The output quantity is negated once and reused for both stock calls, e.g. an output
            // of 5 is passed as -5.
            negate = inventoryModel.getQuantityOutput().negate();
            // A record without an id skips the store calls but still shows the success message,
            // posts the events and goes back.
            if (inventoryId != null) {
                try {
                    InvoiceManager invoiceManager = InvoiceManager.instance;
                    // The three calls run in this order, and an exception in any of them skips the
                    // ones after it as well as the success path.
                    invoiceManager.deleteInventory(inventoryId);
                    invoiceManager.adjustStockQuantity(productId, negate, 2);
                    invoiceManager.updateProductStock(inventoryId, productId, negate, 2);
                } catch (Exception e2) {
                    FirebaseCrashlytics.getInstance().recordException(e2);
                    inventoryFragment.showMessage(inventoryFragment.getString(R.string.error_delete_stock));
                    // Returning here keeps the fragment open and posts no refresh events.
                    return;
                }
            }
            String message = inventoryFragment.getString(R.string.delete_success);
            inventoryFragment.showMessage(message);
            EventBus.getDefault().post(new RefreshInventory(true));
            EventBus.getDefault().post(new ProductEvent(3, 0, null, 6));
            inventoryFragment.onBack();
        }
    }

    public final InventoryFragment fragment;
}
