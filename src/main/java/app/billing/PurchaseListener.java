/*
 * Callback contract through which the billing code reports purchases, SKU details, connection
 * state, acknowledgement outcomes and errors to its client.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface PurchaseListener {
    void onPurchases(List<? extends Purchase> purchases);

    void onSkuDetails(List<? extends SkuDetails> skuDetails);

    void onConnectionState(int state);

    void onAcknowledged(boolean acknowledged);

    void onPurchasesResult(int responseCode, List<? extends Purchase> purchases);

    void onError(int code, String message);
}
