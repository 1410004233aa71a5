/*
 * Exposes the application context and a helper that subscribes an Observable on the io scheduler
 * and delivers its items on the Android main thread.
 */
package app.util;

import android.content.Context;

import com.draredor.mybase.common.core.MyApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class RxSchedulers {

    /**
     * Read once when the class is initialized, so the application context must already be
     * available then.
     */
    public static final Context appContext = MyApplication.Companion.getAppContext();

    public static final <T> Observable<T> applyScheduler(Observable<T> observable) {
        Intrinsics.checkNotNullParameter(observable, "observable");
        // subscribeOn moves the upstream work, such as AppDataLoader.call, off the main thread;
        // observeOn moves emissions back onto it.
        Observable<T> scheduled = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(scheduled, "this.subscribeOn(Schedul\u2026dSchedulers.mainThread())");
        return scheduled;
    }

    /** Same as {@link #applyScheduler}. */
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return applyScheduler(observable);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
