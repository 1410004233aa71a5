/*
 * Handles a backup error by showing the backup-database error text on the held fragment and then
 * recording the Throwable with Firebase Crashlytics.
 */
package app.backup.ui;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.pos.mosa.R;

import kotlin.jvm.internal.Intrinsics;

public final class BackupErrorReporter<T> implements io.reactivex.functions.Consumer {
    public final BackupFragment fragment;

    public BackupErrorReporter(BackupFragment backupFragment) {
        this.fragment = backupFragment;
    }

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        BackupFragment backupFragment = this.fragment;
        String string = backupFragment.getString(R.string.error_backup_database);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_backup_database)");
        backupFragment.showMessage(string, false);
        // The null checks come after showMessage, so a null throwable still gets the error text
        // shown, then throws here before anything is recorded.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "throwable");
        // Reports the error to Crashlytics
        FirebaseCrashlytics.getInstance().recordException(it);
    }
}
