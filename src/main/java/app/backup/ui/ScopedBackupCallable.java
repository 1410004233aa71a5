/*
 * Serializes a DataApp with Gson, writes it as an encrypted backup and, only if that succeeds,
 * zips the backup folder to BackupHelper's zip path; the result is the zip outcome, or false when
 * the write fails.
 */
package app.backup.ui;

import com.google.gson.Gson;
import com.draredor.mybase.common.models.model.DataApp;

import app.backup.BackupHelper;

import java.util.concurrent.Callable;

public final class ScopedBackupCallable<V> implements Callable<Boolean> {
    public final DataApp dataApp;

    public ScopedBackupCallable(DataApp dataApp) {
        this.dataApp = dataApp;
    }

    @Override
    public Boolean call() {
        String json = new Gson().toJson(this.dataApp);
        BackupHelper backupHelper = BackupHelper.INSTANCE;
        boolean writeEncryptedBackup = backupHelper.writeEncryptedBackup(json, false);
        if (writeEncryptedBackup) {
            return Boolean.valueOf(backupHelper.zipPath(backupHelper.getBackupDir(), backupHelper.getBackupZipPath()));
        }
        return Boolean.valueOf(writeEncryptedBackup);
    }
}
