package app.billing;

import j.q.j_2;
import j.q.p_2;
import j.q.q_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 * <p>A value is delivered only once after it is set, so only one observer is notified of
 * each change.
 */
public final class SingleLiveEvent<T> extends p_2<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void d(j_2 owner, final q_2<? super T> observer) {
        // Forward a value only if one was set since the last delivery
        super.d(owner, new q_2<T>() {
            @Override
            public void a(T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.a(t);
                }
            }
        });
    }

    @Override
    public void h(T t) {
        pending.set(true);
        super.h(t);
    }

}
