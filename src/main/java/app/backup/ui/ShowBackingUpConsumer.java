/*
 * An RxJava consumer that takes a Disposable and shows the localized backing-up text as progress
 * on the held BackupFragment; the Disposable itself is not touched.
 */
package app.backup.ui;

import com.pos.mosa.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShowBackingUpConsumer<T> implements io.reactivex.functions.Consumer {
    public final BackupFragment fragment;

    public ShowBackingUpConsumer(BackupFragment backupFragment) {
        this.fragment = backupFragment;
    }

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException if the value passed in is not a Disposable.
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
        BackupFragment backupFragment = this.fragment;
        String string = backupFragment.getString(R.string.backing_up);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.backing_up)");
        backupFragment.showProgress(string);
    }
}
