package app.backup2;

import app.common.CodeOutlines;

import com.pos.mosa.R;

import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BackupErrorReporter<T> implements n.a.i.c {
    public final BackupFragment fragment;

    public BackupErrorReporter(BackupFragment backupFragment) {
        this.fragment = backupFragment;
    }

    @Override
    public void a(Object o) {
        Throwable it = (Throwable) o;
        BackupFragment backupFragment = this.fragment;
        String string = backupFragment.getString(R.string.error_backup_database);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_backup_database)");
        backupFragment.showMessage(string, false);
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "throwable");
        // Reports the error to Crashlytics
        b.g.d.c firebaseApp = b.g.d.c.b();
        firebaseApp.a();
        b.g.d.h.d crashlytics = firebaseApp.g.a(b.g.d.h.d.class);
        Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
        b.g.d.h.e.k.u controller = crashlytics.a.g;
        Thread currentThread = Thread.currentThread();
        Date date = CodeOutlines.newDate(controller);
        CodeOutlines.submit(controller.m, new b.g.d.h.e.k.n_2(controller, date, it, currentThread));
    }
}
