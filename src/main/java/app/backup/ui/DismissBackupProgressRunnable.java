/*
 * An RxJava Action that, when run, tells the held BackupFragment to dismiss its progress display;
 * it takes no input.
 */
package app.backup.ui;

public final class DismissBackupProgressRunnable implements io.reactivex.functions.Action {
    public final BackupFragment fragment;

    public DismissBackupProgressRunnable(BackupFragment backupFragment) {
        this.fragment = backupFragment;
    }

    @Override
    public final void run() {
        this.fragment.dismissProgress();
    }
}
