package app.util;

import android.content.Context;

import com.draredor.mybase.common.core.MyApplication;

import p.n.b.g;

public final class RxSchedulers {

    public static final Context appContext = MyApplication.getAppContext();

    public static final <T> n.a.b_2<T> applyScheduler(n.a.b_2<T> $this$applyScheduler) {
        g.d($this$applyScheduler, "$this$applyScheduler");
        n.a.b_2<T> scheduled = $this$applyScheduler
                .n(n.a.l.a.b_4)
                .k(n.a.f.a.a.a());
        g.c(scheduled, "this.subscribeOn(Schedul\u2026dSchedulers.mainThread())");
        return scheduled;
    }
}
