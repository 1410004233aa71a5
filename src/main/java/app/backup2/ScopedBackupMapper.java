package app.backup2;

import com.draredor.mybase.common.models.model.DataApp;

import app.ui.rx.RxComposer;

import kotlin.jvm.internal.Intrinsics;

public final class ScopedBackupMapper<T, R> implements n.a.i.d {
    public static final ScopedBackupMapper INSTANCE = new ScopedBackupMapper<>();

    @Override
    public Object a(Object o) {
        DataApp it = (DataApp) o;
        Intrinsics.checkNotNullParameter(it, "it");
        ScopedBackupCallable callable = new ScopedBackupCallable<>(it);
        return RxComposer.INSTANCE.applySchedulers(new n.a.j.e.a.h_2<>(callable));
    }
}
