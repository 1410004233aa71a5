package app.billing;

import kotlin.jvm.internal.Intrinsics;

/**
 * A listener for the setup of the billing application.
 * @param manager is the initialized instance of the purchase manager.
 * @see PurchaseManager
 */
public final class BillingSetupListener
        implements com.android.billingclient.api.AcknowledgePurchaseResponseListener {
    public final PurchaseManager manager;

    @Override
    public final void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Only response code 0 (OK) is passed on. Any other acknowledgement result reaches no
        // listener.
        if (it.getResponseCode() == 0) {
            PurchaseListener listener = this.manager.listener;
            if (listener != null) {
                listener.onAcknowledged(true);
            }
        }

    }

    public BillingSetupListener(PurchaseManager manager) {
        this.manager = manager;
    }
}
