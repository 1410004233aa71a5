/*
 * Serializes the given app data to JSON with Gson and has BackupHelper write it as an encrypted
 * backup. On newer Android versions the backup directory is then zipped and exported to Downloads.
 */
package app.backup;

import android.os.Build;

import com.google.gson.Gson;
import com.draredor.mybase.common.models.model.DataApp;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BackupTask<V> implements Callable {
    @Override
    public Object call() throws IOException {
        Gson gson = new Gson();
        String jsonString = gson.toJson(dataApp);
        BackupHelper backupHelper = BackupHelper.INSTANCE;
        // On API 30+ the written backup is also zipped and exported
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean completed = backupHelper.writeEncryptedBackup(jsonString, true);
            if (completed) {
                // Each step runs only if the previous one reported success, so a failed write
                // leaves no zip and a failed zip exports nothing.
                completed = backupHelper.zipPath(backupHelper.getBackupTempDir(), backupHelper.getStorageRoot() + "/mosa/mosa_backup_temp.zip");
                if (completed) {
                    backupHelper.exportToDownloads(true);
                }
            }
        } else {
            // The write result is not checked here because no step follows it.
            backupHelper.writeEncryptedBackup(jsonString, true);
        }

        // Returns Unit so that the wrapping observable emits exactly one item once the work is
        // done.
        return Unit.INSTANCE;

    }

    public final DataApp dataApp;

    public BackupTask(DataApp dataApp) {
        this.dataApp = dataApp;
    }
}
