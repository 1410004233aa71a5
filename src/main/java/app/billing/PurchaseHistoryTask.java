package app.billing;

/**
 * Reports the response code of the purchase manager to its listener.
 * @param manager is the purchase manager whose response code is reported.
 */
public final class PurchaseHistoryTask implements Runnable {
    public final PurchaseManager manager;

    @Override
    public final void run() {
        PurchaseListener listener = this.manager.listener;
        if (listener != null) {
            // Reports the manager's responseCode as it stands when the task runs, not when the
            // task was created.
            listener.onConnectionState(this.manager.responseCode);
        }

    }

    public PurchaseHistoryTask(PurchaseManager manager) {
        this.manager = manager;
    }
}
