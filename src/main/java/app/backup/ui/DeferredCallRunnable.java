/*
 * Rx Action that forwards its run call to onTaskComplete on the backup fragment it holds.
 */
package app.backup.ui;

public final class DeferredCallRunnable implements io.reactivex.functions.Action {
    public final BackupFragment target;

    public DeferredCallRunnable(BackupFragment backupFragment) {
        this.target = backupFragment;
    }

    @Override
    public final void run() {
        target.onTaskComplete();
    }
}
