/*
 * Queries the owned purchases of one SKU type through the manager's billing client. When the query
 * succeeds (response code 0), it hands the whole list to the listener. It then starts an
 * asynchronous consume for every purchase that is neither acknowledged nor pending. Each consume
 * result reaches the listener's onError with its code and token through a ConsumeListener. With no
 * client or a failed query, nothing is reported.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.Objects;

/**
 * Queries the purchases of a SKU type, reports them and consumes those that are neither
 * acknowledged nor pending.
 */
public final class ConsumePurchasesTask implements Runnable {
    public final PurchaseManager manager;
    /**
     * Passed unchanged to queryPurchases.
     */
    public final String skuType;

    @Override
    public final void run() {
        BillingClient billingClient = manager.billingClient;
        Purchase.PurchasesResult purchasesResult;
        if (billingClient != null) {
            purchasesResult = billingClient.queryPurchases(skuType);
        } else {
            // A missing client is turned into a missing result, so the check below skips
            // everything.
            purchasesResult = null;
        }
        if (purchasesResult != null && purchasesResult.getBillingResult().getResponseCode() == 0) {
            PurchaseListener listener = manager.listener;
            if (listener != null) {
                listener.onPurchases(purchasesResult.getPurchasesList());
            }

            List<Purchase> purchases = purchasesResult.getPurchasesList();
            if (purchases != null) {
                PurchaseManager purchaseManager = manager;
                Intrinsics.checkNotNullExpressionValue(purchases, "it");
                Objects.requireNonNull(purchaseManager);
                for (Purchase purchase : purchases) {
                    // 1 is the default and 2 marks a pending purchase. An acknowledged purchase is
                    // skipped, an unacknowledged pending one gets 2 and is skipped, and an
                    // unacknowledged purchased one keeps 1 and is consumed.
                    int state = 1;
                    if (!purchase.isAcknowledged()) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                            state = 2;
                        }
                        if (state != 2) {
                            String token = purchase.getPurchaseToken();
                            Intrinsics.checkNotNullExpressionValue(token, "purchase.purchaseToken");
                            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                            Intrinsics.checkNotNullExpressionValue(consumeParams, "ConsumeParams.newBuilder\u2026en(purchaseToken).build()");
                            // The client is read again for each purchase; when it is null, that
                            // consume is skipped.
                            BillingClient client = purchaseManager.billingClient;
                            if (client != null) {
                                // Results arrive later, after run has returned, through a new
                                // listener per purchase.
                                client.consumeAsync(consumeParams, new ConsumeListener(purchaseManager));
                            }
                        }
                    }
                }
            }
        }

    }

    public ConsumePurchasesTask(PurchaseManager manager, String skuType) {
        this.manager = manager;
        this.skuType = skuType;
    }
}
