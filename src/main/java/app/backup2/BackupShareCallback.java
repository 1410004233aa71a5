package app.backup2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.core.AppContext;
import app.ui.navigation.FragmentHost;

import com.pos.mosa.R;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import p.n.b.g;

public final class BackupShareCallback<T> implements n.a.i.c {
    public final BackupFragment fragment;
    public final int sendMode;

    public BackupShareCallback(
        BackupFragment backupFragment,
        int sendMode
    ) {
        this.fragment = backupFragment;
        this.sendMode = sendMode;
    }

    @Override
    public void a(Object o) {
        Boolean isSuccess = (Boolean) o;
        g.c(isSuccess, "isSuccess");
        if (isSuccess) {
            if (this.sendMode == 1) {
                BackupFragment backupFragment = this.fragment;
                int i2 = BackupFragment.state;
                Context it = backupFragment.j();
                if (it != null) {
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("*/*");
                        PackageManager pm = backupFragment.L0().getPackageManager();
                        List<ResolveInfo> packageInfos = pm.queryIntentActivities(intent, 0);
                        g.c(packageInfos, "activity.packageManager.…tentActivities(intent, 0)");
                        Iterator<ResolveInfo> it2 = packageInfos.iterator();
                        ResolveInfo info;
                        while (true) {
                            if (!it2.hasNext()) {
                                info = null;
                                break;
                            }
                            ResolveInfo next = it2.next();
                            String str = next.activityInfo.packageName;
                            g.c(str, "info.activityInfo.packageName");
                            if (FragmentHost.FragmentNavigator.o(str, ".gm", false, 2)) {
                                // 是 gmail
                                info = next;
                                break;
                            }
                            String str2 = next.activityInfo.name;
                            g.c(str2, "info.activityInfo.name");
                            String lowerCase = str2.toLowerCase();
                            g.c(lowerCase, "(this as java.lang.String).toLowerCase()");
                            if (p.s.g.a(lowerCase, "gmail", false, 2)) {
                                // 包含 gmail
                                info = next;
                                break;
                            }
                        }
                        if (info != null) {
                            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                        }
                        g.c(it, "it");
                        String authority = it.getPackageName() + ".provider";
                        StringBuilder builder = new StringBuilder();
                        String path;
                        if (Build.VERSION.SDK_INT >= 30) {
                            File externalFilesDir = AppContext.instance.getExternalFilesDir(null);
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
                            g.c(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
                            path = externalStorageDirectory.getPath();
                            g.c(path, "Environment.getExternalStorageDirectory().path");
                        }
                        File backupFile =
                            new File(builder.append(path).append("/mosa/mosa_backup.zip").toString());
                        intent
                            .putExtra(
                                Intent.EXTRA_STREAM,
                                FileProvider.a(it, authority).b(backupFile)
                            );
                        backupFragment.H0(intent);
                    } catch (ActivityNotFoundException e2) {
                        Toast.makeText(
                            backupFragment.L0(),
                            backupFragment.E(R.string.error_send_email),
                            Toast.LENGTH_SHORT
                        ).show();
                    } catch (Exception e3) {
                        b.g.d.h.d crashlytics = b.c.b.a.a.H(e3, "throwable").g.a(b.g.d.h.d.class);
                        Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
                        b.g.d.h.e.k.u controller = crashlytics.a.g;
                        Thread thread = Thread.currentThread();
                        Date date = b.c.b.a.a.w(controller);
                        b.c.b.a.a.z(controller.m, new b.g.d.h.e.k.n_2(controller, date, e3, thread));
                    }
                }
            } else {
                BackupFragment backupFragment = this.fragment;
                int i3 = BackupFragment.state;
                Context it = backupFragment.j();
                if (it != null) {
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("*/*");
                        g.c(it, "it");
                        String authority = it.getPackageName() + ".provider";
                        StringBuilder builder = new StringBuilder();
                        String path;
                        if (Build.VERSION.SDK_INT >= 30) {
                            File externalFilesDir = AppContext.instance.getExternalFilesDir(null);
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
                            g.c(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
                            path = externalStorageDirectory.getPath();
                            g.c(path, "Environment.getExternalStorageDirectory().path");
                        }
                        File backupFile =
                            new File(builder.append(path).append("/mosa/mosa_backup.zip").toString());
                        intent
                            .putExtra(
                                Intent.EXTRA_STREAM,
                                FileProvider
                                    .a(it, authority)
                                    .b(backupFile)
                            );
                        backupFragment
                            .H0(
                                Intent
                                    .createChooser(
                                        intent,
                                        backupFragment.E(R.string.share_app)
                                    )
                            );
                    } catch (Exception e4) {
                        b.g.d.h.d crashlytics = b.c.b.a.a.H(e4, "throwable").g.a(b.g.d.h.d.class);
                        Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
                        b.g.d.h.e.k.u controller = crashlytics.a.g;
                        Thread thread = Thread.currentThread();
                        Date date = b.c.b.a.a.w(controller);
                        b.c.b.a.a.z(controller.m, new b.g.d.h.e.k.n_2(controller, date, e4, thread));
                    }
                }
            }
        } else {
            BackupFragment backupFragment = this.fragment;
            String string = backupFragment.E(R.string.error_zip_and_send_email);
            g.c(string, "getString(R.string.error_zip_and_send_email)");
            backupFragment.showMessage(string, false);
        }
    }
}
