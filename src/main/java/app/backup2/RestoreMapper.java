package app.backup2;

import com.draredor.mybase.common.models.model.DataApp;

import app.ui.rx.RxComposer;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreMapper<T, R> implements n.a.i.d {
    public static final RestoreMapper INSTANCE = new RestoreMapper<>();

    @Override
    public Object a(Object o) {
        DataApp it = (DataApp) o;
        Intrinsics.checkNotNullParameter(it, "it");
        RestoreCallable callable = new RestoreCallable<>(it);
        return RxComposer.INSTANCE.applySchedulers(new n.a.j.e.a.h_2<>(callable));
    }
}
