package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Queries the purchases of a SKU type, reports them and consumes those that are neither
 * acknowledged nor pending.
 */
public final class ConsumePurchasesTask implements Runnable {
    public final PurchaseManager manager;
    public final String skuType;

    @Override
    public final void run() {
        b.c.a.a.c billingClient = manager.billingClient;
        Purchase.a purchasesResult;
        if (billingClient != null) {
            purchasesResult = billingClient.e(skuType);
        } else {
            purchasesResult = null;
        }
        if (purchasesResult != null && purchasesResult.b.a == 0) {
            PurchaseListener listener = manager.listener;
            if (listener != null) {
                listener.onPurchases(purchasesResult.a);
            }

            List<Purchase> purchases = purchasesResult.a;
            if (purchases != null) {
                PurchaseManager purchaseManager = manager;
                p.n.b.g.c(purchases, "it");
                Objects.requireNonNull(purchaseManager);
                for (Purchase purchase : purchases) {
                    JSONObject json = purchase.c;
                    int state = 1;
                    if (!json.optBoolean("acknowledged", true)) {
                        if (purchase.c.optInt("purchaseState", 1) == 4) {
                            state = 2;
                        }
                        if (state != 2) {
                            String token = purchase.a();
                            p.n.b.g.c(token, "purchase.purchaseToken");
                            b.c.a.a.h_2 consumeParams = new b.c.a.a.h_2();
                            consumeParams.a = token;
                            p.n.b.g.c(consumeParams, "ConsumeParams.newBuilder\u2026en(purchaseToken).build()");
                            b.c.a.a.c client = purchaseManager.billingClient;
                            if (client != null) {
                                client.b(consumeParams, new ConsumeListener(purchaseManager));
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
