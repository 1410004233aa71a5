/*
 * An RxJava Action that calls dismissProgress on the held BackupFragment each time it runs.
 */
package app.backup.ui;

public final class DismissProgressRunnable implements io.reactivex.functions.Action {
    public final BackupFragment fragment;

    public DismissProgressRunnable(BackupFragment backupFragment) {
        this.fragment = backupFragment;
    }

    @Override
    public final void run() {
        this.fragment.dismissProgress();
    }
}
