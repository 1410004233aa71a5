/*
 * Serializes the given DataApp to JSON with Gson and passes it to BackupHelper to write an
 * encrypted backup, returning that call's boolean as the callable's result.
 */
package app.backup.ui;

import com.google.gson.Gson;
import com.draredor.mybase.common.models.model.DataApp;

import app.backup.BackupHelper;

import java.util.concurrent.Callable;

public final class BackupCallable<V> implements Callable<Boolean> {
    public final DataApp dataApp;

    public BackupCallable(DataApp dataApp) {
        this.dataApp = dataApp;
    }

    @Override
    public Boolean call() {
        String json = new Gson().toJson(this.dataApp);
        return Boolean.valueOf(BackupHelper.INSTANCE.writeEncryptedBackup(json, false));
    }
}
