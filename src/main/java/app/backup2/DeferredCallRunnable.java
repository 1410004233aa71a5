package app.backup2;

public final class DeferredCallRunnable implements n.a.i.a {
    public final BackupFragment target;

    public DeferredCallRunnable(BackupFragment backupFragment) {
        this.target = backupFragment;
    }

    @Override
    public final void run() {
        target.onTaskComplete();
    }
}
