package app.backup2;

import com.pos.mosa.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShowBackingUpConsumer<T> implements n.a.i.c {
    public final BackupFragment fragment;

    public ShowBackingUpConsumer(BackupFragment backupFragment) {
        this.fragment = backupFragment;
    }

    @Override
    public void a(Object o) {
        n.a.g.b_2 disposable = (n.a.g.b_2) o;
        BackupFragment backupFragment = this.fragment;
        String string = backupFragment.getString(R.string.backing_up);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.backing_up)");
        backupFragment.showProgress(string);
    }
}
