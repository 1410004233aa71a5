package app.billing;

/**
 * A listener for the setup of the billing application.
 * @param manager is the initialized instance of the purchase manager.
 * @see PurchaseManager
 */
public final class BillingSetupListener
        implements b.c.a.a.b_2 {
    public final PurchaseManager manager;

    @Override
    public final void a(b.c.a.a.g it) {
        p.n.b.g.d(it, "it");
        if (it.a == 0) {
            PurchaseListener listener = this.manager.listener;
            if (listener != null) {
                listener.onAcknowledged(true);
            }
        }

    }

    public BillingSetupListener(PurchaseManager manager) {
        this.manager = manager;
    }
}
