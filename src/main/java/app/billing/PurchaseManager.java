package app.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.util.RxSchedulers;
import app.util2.SignatureVerifier;

import b.c.a.a.a;
import b.c.a.a.c;
import b.c.a.a.d;
import b.c.a.a.f;
import b.c.a.a.g;
import b.c.a.a.j_2;
import b.c.a.a.k_2;
import b.c.a.a.l_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * PurchaseManager connects to the billing client, validates and acknowledges purchases
 * and launches subscription purchase flows.
 */
public final class PurchaseManager implements j_2 {

    public c billingClient;

    public int responseCode;
    public boolean isReady;

    public PurchaseListener listener;

    public PurchaseManager(PurchaseListener listener) {
        this.listener = listener;
        final Context context = RxSchedulers.appContext;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = new d(null, true, context, this);
        Runnable onReady = new PurchaseHistoryTask(this);
        billingClient.g(new ConnectionListener(this, onReady));
    }

    @Override
    public void a(g billingResult, List<Purchase> purchases) {
        switch (billingResult.a) {
            case 0: {
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        String originalJson = purchase.a;
                        String signature = purchase.b;
                        boolean isValidPurchase;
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
                        int purchaseState = purchase.c.optInt("purchaseState", 1);
                        // Purchases in state 4 are skipped.
                        if (purchaseState != 4) {
                            boolean isAcknowledged = purchase.c.optBoolean("acknowledged", true);
                            if (isAcknowledged) {
                                if (listener != null) listener.onAcknowledged(true);
                            } else {
                                String purchaseToken = purchase.a();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                a params = new a();
                                params.a = purchaseToken;
                                if (billingClient != null)
                                    billingClient.a(params, new BillingSetupListener(this));
                            }
                        }
                    }
                }
                break;
            }
            case 7: {
                if (listener != null) listener.onPurchasesResult(7, purchases);
                break;
            }
        }
    }

    public final void executeServiceRequest(Runnable runnable) {
        if (isReady) {
            runnable.run();
        } else {
            if (billingClient != null) {
                billingClient.g(new ConnectionListener(this, runnable));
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
        ArrayList list = new ArrayList();
        list.add(productId);
        k_2.a paramsBuilder = new k_2.a();
        paramsBuilder.b = new ArrayList(list);
        paramsBuilder.a = "subs";
        executeServiceRequest(new Launcher(this, paramsBuilder, activity));
    }

    private final class Launcher implements Runnable {
        private final PurchaseManager manager;
        private final k_2.a builder;
        private final Activity activity;

        @Override
        public final void run() {
            c billingClient = manager.billingClient;
            if (billingClient != null) {
                billingClient.f(builder.a(), new FlowLauncher(this));
            }
        }

        public Launcher(PurchaseManager manager, k_2.a builder, Activity activity) {
            this.manager = manager;
            this.builder = builder;
            this.activity = activity;
        }

        private final class FlowLauncher implements l_2 {
            final Launcher launcher;

            @Override
            public final void a(g billingResult, List<SkuDetails> list) {
                if (billingResult.a == 0 && !(list == null || list.isEmpty())) {
                    PurchaseManager manager = launcher.manager;
                    Activity activity = launcher.activity;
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
                        String skuType = first.d();
                        int typeCount = skuDetailsList.size();
                        for (int i = 0; i < typeCount; i++) {
                            SkuDetails other = skuDetailsList.get(i);
                            if (!skuType.equals("play_pass_subs") && !other.d().equals("play_pass_subs") && !skuType.equals(other.d())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String packageName = first.e();
                        int packageCount = skuDetailsList.size();
                        for (int i = 0; i < packageCount; i++) {
                            SkuDetails other = skuDetailsList.get(i);
                            if (!skuType.equals("play_pass_subs") && !other.d().equals("play_pass_subs")
                                    && !packageName.equals(other.e())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    f flowParams = new f();
                    flowParams.a = !skuDetailsList.get(0).e().isEmpty();
                    flowParams.b = null;
                    flowParams.d = null;
                    flowParams.c = null;
                    flowParams.e = 0;
                    flowParams.f = skuDetailsList;
                    flowParams.g = false;
                    c billingClient = manager.billingClient;
                    if (billingClient != null) {
                        billingClient.d(activity, flowParams);
                    }
                }
            }

            public FlowLauncher(Launcher launcher) {
                this.launcher = launcher;
            }

        }

    }

}
