/*
 * Reacts to the result of a scoped-storage backup: true refreshes the backup time and then shows
 * the scoped-storage success message, false shows the backup-database error message.
 */
package app.backup.ui;

import com.pos.mosa.R;

import kotlin.jvm.internal.Intrinsics;

public final class ScopedBackupResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final BackupFragment fragment;

    public ScopedBackupResultConsumer(BackupFragment backupFragment) {
        this.fragment = backupFragment;
    }

    @Override
    public void accept(Object o) {
        Boolean isSuccess = (Boolean) o;
        String str;
        // A null result throws here before either branch is taken.
        Intrinsics.checkNotNullExpressionValue(isSuccess, "isSuccess");
        if (isSuccess.booleanValue()) {
            BackupFragment backupFragment = this.fragment;
            str = backupFragment.getString(R.string.confirm_backup_scoped_storage_success);
            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.confi\u2026p_scoped_storage_success)");
            // The backup time is updated only on success, before the confirmation text is shown.
            backupFragment.showBackupTime();
            backupFragment.showMessage(str, false);
            return;
        }
        BackupFragment backupFragment = this.fragment;
        str = backupFragment.getString(R.string.error_backup_database);
        Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.error_backup_database)");
        backupFragment.showMessage(str, false);
    }
}
