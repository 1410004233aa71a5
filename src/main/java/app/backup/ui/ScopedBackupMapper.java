/*
 * An RxJava mapping function that turns each DataApp into an Observable running a
 * ScopedBackupCallable, deferring the write and zip until subscription and applying
 * RxSchedulers.applySchedulers to it.
 */
package app.backup.ui;

import com.draredor.mybase.common.models.model.DataApp;

import app.util.RxSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class ScopedBackupMapper<T, R> implements io.reactivex.functions.Function {
    public static final ScopedBackupMapper INSTANCE = new ScopedBackupMapper<>();

    @Override
    public Object apply(Object o) {
        DataApp it = (DataApp) o;
        Intrinsics.checkNotNullParameter(it, "it");
        ScopedBackupCallable callable = new ScopedBackupCallable<>(it);
        return RxSchedulers.applySchedulers(new io.reactivex.internal.operators.observable.ObservableFromCallable<>(callable));
    }
}
