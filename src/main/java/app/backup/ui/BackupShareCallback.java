/*
 * Reacts to the Boolean result of a backup zip task by sharing the backup file or reporting the
 * failure. On success it builds an ACTION_SEND intent that carries a FileProvider content URI for
 * the backup zip. Send mode 1 tries to aim the intent straight at one handler chosen by name from
 * the installed SEND activities; any other mode shows a system chooser. On failure it shows an
 * error message through the fragment. Both share paths work out the file location from the Android
 * version and record unexpected exceptions to Crashlytics.
 */
package app.backup.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.draredor.mybase.common.core.MyApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.pos.mosa.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implemented as a raw Consumer, so accept receives Object and casts it to Boolean; an emission of
 * any other type throws ClassCastException.
 */
public final class BackupShareCallback<T> implements io.reactivex.functions.Consumer {
    public final BackupFragment fragment;
    /**
     * 1 selects the direct send path; every other value opens a chooser.
     */
    public final int sendMode;

    public BackupShareCallback(
        BackupFragment backupFragment,
        int sendMode
    ) {
        this.fragment = backupFragment;
        this.sendMode = sendMode;
    }

    @Override
    public void accept(Object o) {
        Boolean isSuccess = (Boolean) o;
        // Throws NullPointerException for a null emission before any branch runs.
        Intrinsics.checkNotNullExpressionValue(isSuccess, "isSuccess");
        if (isSuccess) {
            if (this.sendMode == 1) {
                BackupFragment backupFragment = this.fragment;
                // A null context means the fragment is detached, and the share is skipped without
                // any message.
                Context it = backupFragment.getContext();
                if (it != null) {
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        // The wildcard MIME type makes the query below list every activity that
                        // handles SEND for any type.
                        intent.setType("*/*");
                        PackageManager pm = backupFragment.requireContext().getPackageManager();
                        List<ResolveInfo> packageInfos = pm.queryIntentActivities(intent, 0);
                        Intrinsics.checkNotNullExpressionValue(packageInfos, "activity.packageManager.…tentActivities(intent, 0)");
                        // Linear search: the first entry in query order that passes either test
                        // wins, and info stays null when none match.
                        Iterator<ResolveInfo> it2 = packageInfos.iterator();
                        ResolveInfo info;
                        while (true) {
                            if (!it2.hasNext()) {
                                info = null;
                                break;
                            }
                            ResolveInfo next = it2.next();
                            String str = next.activityInfo.packageName;
                            Intrinsics.checkNotNullExpressionValue(str, "info.activityInfo.packageName");
                            // For each entry the package-name test runs before the activity-name
                            // test, and it is case-sensitive.
                            if (kotlin.text.StringsKt.endsWith(str, ".gm", false)) {
                                // 是 gmail
                                info = next;
                                break;
                            }
                            String str2 = next.activityInfo.name;
                            Intrinsics.checkNotNullExpressionValue(str2, "info.activityInfo.name");
                            // Lowercased with the default locale, so the "gmail" match below
                            // ignores case in the activity class name.
                            String lowerCase = str2.toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
                            if (kotlin.text.StringsKt.contains(lowerCase, "gmail", false)) {
                                // 包含 gmail
                                info = next;
                                break;
                            }
                        }
                        // With a match the intent becomes explicit; without one it stays implicit
                        // and the system picks a handler, or throws ActivityNotFoundException if
                        // there is none.
                        if (info != null) {
                            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                        }
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        // The authority is the app package plus ".provider"; it must equal the
                        // FileProvider's declared authority or getUriForFile throws.
                        String authority = it.getPackageName() + ".provider";
                        StringBuilder builder = new StringBuilder();
                        String path;
                        // On API 30 and later the app-specific external files directory is the
                        // base; a null directory or path falls back to an empty prefix.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            File externalFilesDir = MyApplication.instance.getExternalFilesDir(null);
                            if (externalFilesDir != null) {
                                path = externalFilesDir.getPath();
                                if (path == null) {
                                    path = "";
                                }
                            } else {
                                path = "";
                            }
                        } else {
                            // Before API 30 the shared external storage root is the base.
                            File externalStorageDirectory = Environment.getExternalStorageDirectory();
                            Intrinsics.checkNotNullExpressionValue(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
                            path = externalStorageDirectory.getPath();
                            Intrinsics.checkNotNullExpressionValue(path, "Environment.getExternalStorageDirectory().path");
                        }
                        // Example: a base of /sdcard yields /sdcard/mosa/mosa_backup.zip.
                        File backupFile =
                            new File(builder.append(path).append("/mosa/mosa_backup.zip").toString());
                        // getUriForFile maps the file to a content URI under the authority; a file
                        // outside the provider's configured paths makes it throw
                        // IllegalArgumentException, which the generic catch below handles.
                        intent
                            .putExtra(
                                Intent.EXTRA_STREAM,
                                FileProvider.getUriForFile(it, authority, backupFile)
                            );
                        // Started without a chooser, so a matched handler opens directly.
                        backupFragment.startActivity(intent);
                    } catch (ActivityNotFoundException e2) {
                        // Only reached when no activity can handle the intent; the user sees a
                        // short toast.
                        Toast.makeText(
                            backupFragment.requireContext(),
                            backupFragment.getString(R.string.error_send_email),
                            Toast.LENGTH_SHORT
                        ).show();
                    } catch (Exception e3) {
                        // Any other failure, such as a URI mapping error, is only recorded, with
                        // no message to the user.
                        FirebaseCrashlytics.getInstance().recordException(e3);
                    }
                }
            } else {
                BackupFragment backupFragment = this.fragment;
                Context it = backupFragment.getContext();
                if (it != null) {
                    try {
                        // Same intent and file setup as mode 1, without the handler search.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("*/*");
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        String authority = it.getPackageName() + ".provider";
                        StringBuilder builder = new StringBuilder();
                        String path;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            File externalFilesDir = MyApplication.instance.getExternalFilesDir(null);
                            if (externalFilesDir != null) {
                                path = externalFilesDir.getPath();
                                if (path == null) {
                                    path = "";
                                }
                            } else {
                                path = "";
                            }
                        } else {
                            File externalStorageDirectory = Environment.getExternalStorageDirectory();
                            Intrinsics.checkNotNullExpressionValue(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
                            path = externalStorageDirectory.getPath();
                            Intrinsics.checkNotNullExpressionValue(path, "Environment.getExternalStorageDirectory().path");
                        }
                        File backupFile =
                            new File(builder.append(path).append("/mosa/mosa_backup.zip").toString());
                        intent
                            .putExtra(
                                Intent.EXTRA_STREAM,
                                FileProvider
                                    .getUriForFile(it, authority, backupFile)
                            );
                        // Wrapped in a chooser titled with the share_app string so the user picks
                        // the target.
                        backupFragment
                            .startActivity(
                                Intent
                                    .createChooser(
                                        intent,
                                        backupFragment.getString(R.string.share_app)
                                    )
                            );
                    } catch (Exception e4) {
                        // Every exception on this path, including launch errors, is recorded
                        // without a toast.
                        FirebaseCrashlytics.getInstance().recordException(e4);
                    }
                }
            }
        } else {
            BackupFragment backupFragment = this.fragment;
            String string = backupFragment.getString(R.string.error_zip_and_send_email);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_zip_and_send_email)");
            // When the upstream task failed, the zip-and-send error text is shown instead of
            // sharing.
            backupFragment.showMessage(string, false);
        }
    }
}
