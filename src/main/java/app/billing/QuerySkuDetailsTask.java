package app.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * A runnable task that queries the sku details for a purchase.
 * @param manager is the initialized purchase manager to use for sku lookups.
 * @param params is where to obtain the Sku details.
 */
public final class QuerySkuDetailsTask implements Runnable {
    public final PurchaseManager manager;
    public final b.c.a.a.k_2.a params;

    @Override
    public final void run() {
        b.c.a.a.c billingClient = this.manager.billingClient;
        if (billingClient != null) {
            billingClient.f(this.params.a(), new b.c.a.a.l_2() {
                /**
                 * Callback method for a billing client interface.
                 * @param billingResult the result of the subscripion or in-app purchase
                 * @param skuDetailsList the list of Sku details to obtain.
                 */
                @Override
                public final void a(b.c.a.a.g billingResult, List<SkuDetails> skuDetailsList) {
                    p.n.b.g.d(billingResult, "billingResult");
                    int responseCode = billingResult.a;
                    if (responseCode == 0) {
                        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                            return;
                        }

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
    public QuerySkuDetailsTask(PurchaseManager manager, b.c.a.a.k_2.a params) {
        this.manager = manager;
        this.params = params;
    }
}
