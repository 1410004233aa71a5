package app.billing;

import b.c.a.a.e;
import b.c.a.a.g;

/**
 * Marks the manager as ready once billing setup succeeds and then runs the pending request.
 */
public final class ConnectionListener implements e {
    @Override
    public final void a(g billingResult) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            this.owner.isReady = true;
            this.owner.responseCode = responseCode;
            if (this.onReady != null) this.onReady.run();
        }
    }

    @Override
    public void b() {
        this.owner.isReady = false;
    }

    public final PurchaseManager owner;
    public final Runnable onReady;

    public ConnectionListener(PurchaseManager owner, Runnable onReady) {
        this.owner = owner;
        this.onReady = onReady;
    }
}
