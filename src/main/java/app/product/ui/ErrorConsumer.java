/*
 * RxJava error consumer that reports each Throwable it receives to Crashlytics; as a stateless
 * singleton, INSTANCE can serve any subscription.
 */
package app.product.ui;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        FirebaseCrashlytics.getInstance().recordException(it);
    }
}
