package app.billing;

/**
 * Uses the manager to create the response to consuming a purchase.
 * @param manager is the initialized purchase manager to use in the response to consuming a purchase.
 * @see PurchaseManager
 */
public final class ConsumeListener implements b.c.a.a.i_2 {
    public final PurchaseManager manager;

    /**
     * Called to notify that an attempt to consume a purchase has occurred.
     * @param billingResult is the result of the consume attempt.
     * @param token is the token for the purchase.
     */
    @Override
    public final void a(b.c.a.a.g billingResult, String token) {
        p.n.b.g.d(billingResult, "billingResult");
        p.n.b.g.d(token, "token");
        PurchaseListener listener = this.manager.listener;
        if (listener != null) {
            listener.onError(billingResult.a, token);
        }
    }

    public ConsumeListener(PurchaseManager manager) {
        this.manager = manager;
    }
}
