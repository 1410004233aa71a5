/*
 * Construction builds a billing client that sends purchase updates back to this object, then
 * starts a connection whose listener sets isReady and runs a history task. Later requests go
 * through executeServiceRequest, which runs them at once when ready or reconnects first.
 * launchBillingFlow uses that path to query SKU details and opens the flow from the query
 * callback. Updated purchases have their signatures checked; pending ones are skipped and
 * unacknowledged ones are acknowledged. After release the client is null, so later requests do
 * nothing.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.util.RxSchedulers;
import app.util2.SignatureVerifier;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * PurchaseManager connects to the billing client, validates and acknowledges purchases
 * and launches subscription purchase flows.
 */
public final class PurchaseManager implements PurchasesUpdatedListener {

    /**
     * Becomes null after release. Every use below checks for null first, so calls made after
     * release are silently ignored.
     */
    public BillingClient billingClient;

    /**
     * Written only by ConnectionListener, and only with 0 after a successful setup.
     */
    public int responseCode;
    public boolean isReady;

    /**
     * May be null; each callback into it is guarded.
     */
    public PurchaseListener listener;

    public PurchaseManager(PurchaseListener listener) {
        this.listener = listener;
        // The application context must already be set before construction, otherwise this throws
        // IllegalArgumentException.
        final Context context = RxSchedulers.appContext;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // enablePendingPurchases is required by the billing library before build.
        // setListener(this) routes purchase updates to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        // This first connection runs PurchaseHistoryTask only if setup returns OK.
        Runnable onReady = new PurchaseHistoryTask(this);
        billingClient.startConnection(new ConnectionListener(this, onReady));
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // 0 is OK and 7 is ITEM_ALREADY_OWNED. Any other code is ignored without telling the
        // listener.
        switch (billingResult.getResponseCode()) {
            case 0: {
                // A null list with OK does nothing.
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        String originalJson = purchase.getOriginalJson();
                        String signature = purchase.getSignature();
                        boolean isValidPurchase;
                        // A verification exception is logged and treated as an invalid signature,
                        // so that purchase is skipped rather than aborting the loop.
                        try {
                            isValidPurchase=
                                    SignatureVerifier.verify("YOUR_BASE64_ENCODED_PUBLIC_KEY", originalJson, signature);
                        } catch (Exception e) {
                            Log.e("PurchaseHelper", "Exception trying to validate a purchase: " + e);
                            isValidPurchase = false;
                        }
                        if (!isValidPurchase) {
                            continue;
                        }
                        int purchaseState = purchase.getPurchaseState();
                        // Pending purchases are skipped.
                        if (purchaseState != Purchase.PurchaseState.PENDING) {
                            boolean isAcknowledged = purchase.isAcknowledged();
                            if (isAcknowledged) {
                                if (listener != null) listener.onAcknowledged(true);
                            } else {
                                String purchaseToken = purchase.getPurchaseToken();
                                // A null token throws out of the loop, so any purchases after it
                                // in the list are not processed.
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                                // The acknowledgement result arrives asynchronously through a
                                // BillingSetupListener bound to this manager. After release the
                                // acknowledgement is dropped.
                                if (billingClient != null)
                                    billingClient.acknowledgePurchase(params, new BillingSetupListener(this));
                            }
                        }
                    }
                }
                break;
            }
            case 7: {
                // The raw purchases list, which may be null, is passed straight to the listener.
                if (listener != null) listener.onPurchasesResult(7, purchases);
                break;
            }
        }
    }

    /**
     * When ready, the runnable runs synchronously on the caller's thread. Otherwise a new
     * connection is started, and the runnable runs only if that setup returns OK. After release
     * the runnable is dropped.
     */
    public final void executeServiceRequest(Runnable runnable) {
        if (isReady) {
            runnable.run();
        } else {
            if (billingClient != null) {
                billingClient.startConnection(new ConnectionListener(this, runnable));
            }
        }
    }

    /**
     * Queries the details of the given subscription SKU and launches its purchase flow.
     *
     * @param activity activity that hosts the purchase flow
     * @param productId      subscription SKU
     */
    public final void launchBillingFlow(Activity activity, String productId) {
        // The SKU is wrapped in a one-element list; "subs" selects the subscription product type
        // for the query.
        ArrayList list = new ArrayList();
        list.add(productId);
        SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
        paramsBuilder.setSkusList(new ArrayList(list));
        paramsBuilder.setType("subs");
        executeServiceRequest(new Launcher(this, paramsBuilder, activity));
    }

    /**
     * Captures the manager, the query parameters and the activity, so that the asynchronous query
     * callback can still reach them later.
     */
    private final class Launcher implements Runnable {
        private final PurchaseManager manager;
        private final SkuDetailsParams.Builder builder;
        private final Activity activity;

        @Override
        public final void run() {
            BillingClient billingClient = manager.billingClient;
            if (billingClient != null) {
                // The query is asynchronous, and FlowLauncher receives the result. Building the
                // params happens here, at run time.
                billingClient.querySkuDetailsAsync(builder.build(), new FlowLauncher(this));
            }
        }

        public Launcher(PurchaseManager manager, SkuDetailsParams.Builder builder, Activity activity) {
            this.manager = manager;
            this.builder = builder;
            this.activity = activity;
        }

        private final class FlowLauncher implements SkuDetailsResponseListener {
            final Launcher launcher;

            @Override
            public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                // If the result is not OK or the list is empty, nothing happens and no listener is
                // told.
                if (billingResult.getResponseCode() == 0 && !(list == null || list.isEmpty())) {
                    PurchaseManager manager = launcher.manager;
                    Activity activity = launcher.activity;
                    // Only the first returned SkuDetails is used, even when the query yields
                    // several.
                    SkuDetails skuDetails = list.get(0);
                    ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                    skuDetailsList.add(skuDetails);
                    if (skuDetailsList.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }
                    int size = skuDetailsList.size();
                    for (int i = 0; i < size; i++) {
                        if (skuDetailsList.get(i) == null) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }
                    if (skuDetailsList.size() > 1) {
                        SkuDetails first = skuDetailsList.get(0);
                        String skuType = first.getType();
                        int typeCount = skuDetailsList.size();
                        for (int i = 0; i < typeCount; i++) {
                            SkuDetails other = skuDetailsList.get(i);
                            // Types must match unless either side is "play_pass_subs". For
                            // example, "subs" with "inapp" throws, while "subs" with
                            // "play_pass_subs" passes.
                            if (!skuType.equals("play_pass_subs") && !other.getType().equals("play_pass_subs") && !skuType.equals(other.getType())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                    }
                    // The flow is launched with the activity captured when launchBillingFlow was
                    // called.
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                    BillingClient billingClient = manager.billingClient;
                    if (billingClient != null) {
                        billingClient.launchBillingFlow(activity, flowParams);
                    }
                }
            }

            public FlowLauncher(Launcher launcher) {
                this.launcher = launcher;
            }

        }

    }

    /**
     * Ends the connection to the billing service (the activity is going away).
     */
    public final void release() {
        // endConnection is called only on a connected client. The fields below are reset in every
        // case, so a later request cannot reuse a released client.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
        billingClient = null;
        isReady = false;
    }

}
