package app.billing;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * A runnable task that queries the sku details for a purchase.
 * @param manager is the initialized purchase manager to use for sku lookups.
 * @param params is where to obtain the Sku details.
 */
public final class QuerySkuDetailsTask implements Runnable {
    public final PurchaseManager manager;
    /**
     * The builder is kept and built on each run, so changes made to it before run are included.
     */
    public final SkuDetailsParams.Builder params;

    @Override
    public final void run() {
        BillingClient billingClient = this.manager.billingClient;
        // Without a billing client, nothing is queried and the listener hears nothing.
        if (billingClient != null) {
            billingClient.querySkuDetailsAsync(this.params.build(), new SkuDetailsResponseListener() {
                /**
                 * Callback method for a billing client interface.
                 * @param billingResult the result of the subscripion or in-app purchase
                 * @param skuDetailsList the list of Sku details to obtain.
                 */
                @Override
                public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                    int responseCode = billingResult.getResponseCode();
                    // Only an OK (0) response with a non-empty list reaches the listener. Failures
                    // and empty results produce no callback at all.
                    if (responseCode == 0) {
                        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                            return;
                        }

                        // The listener is read when the response arrives, not when the query
                        // starts.
                        PurchaseListener listener = manager.listener;
                        if (listener != null) {
                            listener.onSkuDetails(skuDetailsList);
                        }
                    }

                }
            });
        }

    }

    /**
     * Initializes the query task for the Sku details.
     * @param manager is the initialized instance of the purchase manager to use for the query.
     * @param params is where information shall be obtained about the Sku details.
     */
    public QuerySkuDetailsTask(PurchaseManager manager, SkuDetailsParams.Builder params) {
        this.manager = manager;
        this.params = params;
    }
}
