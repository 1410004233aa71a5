package app.billing;

import kotlin.jvm.internal.Intrinsics;

/**
 * Uses the manager to create the response to consuming a purchase.
 * @param manager is the initialized purchase manager to use in the response to consuming a purchase.
 * @see PurchaseManager
 */
public final class ConsumeListener implements com.android.billingclient.api.ConsumeResponseListener {
    public final PurchaseManager manager;

    /**
     * Called to notify that an attempt to consume a purchase has occurred.
     * @param billingResult is the result of the consume attempt.
     * @param token is the token for the purchase.
     */
    @Override
    public final void onConsumeResponse(com.android.billingclient.api.BillingResult billingResult, String token) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(token, "token");
        PurchaseListener listener = this.manager.listener;
        if (listener != null) {
            // Every consume response goes to onError with its raw response code and token, success
            // included. The listener must check the code itself.
            listener.onError(billingResult.getResponseCode(), token);
        }
    }

    public ConsumeListener(PurchaseManager manager) {
        this.manager = manager;
    }
}
