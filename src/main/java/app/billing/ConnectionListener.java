/*
 * Setup callback tied to one PurchaseManager and an optional follow-up action. It writes the
 * manager's isReady and responseCode fields, which executeServiceRequest reads to decide whether
 * to reconnect.
 */
package app.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Marks the manager as ready once billing setup succeeds and then runs the pending request.
 */
public final class ConnectionListener implements BillingClientStateListener {
    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        // Only code 0 (OK) counts. On any other result the flag is left as it was and onReady
        // never runs, so that request is lost.
        if (responseCode == 0) {
            this.owner.isReady = true;
            this.owner.responseCode = responseCode;
            if (this.onReady != null) this.onReady.run();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // This only clears the flag. The next executeServiceRequest starts a fresh connection.
        this.owner.isReady = false;
    }

    public final PurchaseManager owner;
    public final Runnable onReady;

    public ConnectionListener(PurchaseManager owner, Runnable onReady) {
        this.owner = owner;
        this.onReady = onReady;
    }
}
