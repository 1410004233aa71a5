/*
 * Serializes a DataApp with Gson, writes it as an encrypted backup, zips the backup folder to
 * BackupHelper's zip path, then exports to Downloads, each step running only if the one before
 * returned true.
 */
package app.backup.ui;

import com.google.gson.Gson;
import com.draredor.mybase.common.models.model.DataApp;

import app.backup.BackupHelper;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class RestoreCallable<V> implements Callable<Boolean> {
    public final DataApp dataApp;

    public RestoreCallable(DataApp dataApp) {
        this.dataApp = dataApp;
    }

    @Override
    public Boolean call() throws IOException {
        String json = new Gson().toJson(this.dataApp);
        BackupHelper backupHelper = BackupHelper.INSTANCE;
        boolean writeEncryptedBackup = backupHelper.writeEncryptedBackup(json, false);
        if (writeEncryptedBackup) {
            writeEncryptedBackup = backupHelper.zipPath(backupHelper.getBackupDir(), backupHelper.getBackupZipPath());
        }
        // For example, a successful write followed by a failed zip returns false and never calls
        // exportToDownloads.
        return Boolean.valueOf(writeEncryptedBackup ? backupHelper.exportToDownloads(false) : writeEncryptedBackup);
    }
}
