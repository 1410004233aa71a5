/*
 * Runs when the restore confirmation button is pressed: it dismisses the dialog, then chooses a
 * restore source by platform level. On Android 11 (API 30) and later it restores from the Uri
 * returned by findBackupDownloadUri, falling back to restoreByType when that is null. On earlier
 * versions it checks for a fixed backup file under external storage and restores from the SD card
 * if the file exists, otherwise it shows a not-found message.
 */
package app.backup.ui;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import app.backup.BackupHelper;
import app.util.RxSchedulers;

import com.pos.mosa.R;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RestoreConfirmAction extends Lambda<Unit> implements Function2<DialogInterface, Integer, Unit> {
    public final BackupFragment fragment;

    public RestoreConfirmAction(BackupFragment backupFragment) {
        super(2);
        this.fragment = backupFragment;
    }

    @Override
    public Unit invoke(DialogInterface dialogInterface, Integer num) {
        String str;
        DialogInterface dialog = dialogInterface;
        // Unboxing throws on a null button index; the index itself plays no part in choosing a
        // path.
        num.intValue();
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        BackupFragment backupFragment = this.fragment;
        // A null fragment fails here, after the dialog has already been dismissed.
        Objects.requireNonNull(backupFragment);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Uri findBackupDownloadUri = BackupHelper.INSTANCE.findBackupDownloadUri();
            if (findBackupDownloadUri != null) {
                backupFragment.restoreFromUri(findBackupDownloadUri);
            } else {
                // The value 1 is passed to restoreByType unchanged whenever no backup Uri is
                // found.
                backupFragment.restoreByType(1);
            }
        } else {
            StringBuilder builder = new StringBuilder();
            StringBuilder dirBuilder = new StringBuilder();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                File externalFilesDir = RxSchedulers.appContext.getExternalFilesDir(null);
                if (externalFilesDir != null) {
                    str = externalFilesDir.getPath();
                    if (str == null) {
                        str = "";
                    }
                } else {
                    str = "";
                }
            } else {
                // The storage root for the check below; with a root of /sdcard the file looked for
                // is /sdcard/mosa/backup/backup_mosa_new.txt.
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                Intrinsics.checkNotNullExpressionValue(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
                str = externalStorageDirectory.getPath();
                Intrinsics.checkNotNullExpressionValue(str, "Environment.getExternalStorageDirectory().path");
            }
            // Restores from the backup file in the external storage folder when it is there
            if (new File(builder.append(dirBuilder.append(str).append("/mosa/backup").toString()).append("/")
                    .append("backup_mosa_new.txt").toString()).exists()) {
                backupFragment.restoreFromSdCard(false);
            } else {
                // Shown when that file is missing; no restore is attempted in this case.
                String string = backupFragment.getString(R.string.error_restore_data_via_sdcard_not_found);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error\u2026ata_via_sdcard_not_found)");
                backupFragment.showMessage(string, false);
            }
        }
        return Unit.INSTANCE;
    }
}
