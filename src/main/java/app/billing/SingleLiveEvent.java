package app.billing;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 * <p>A value is delivered only once after it is set, so only one observer is notified of
 * each change.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * One flag shared by all observers. Whichever wrapper runs first after a set consumes the
     * value, and the others skip it.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        // Forward a value only if one was set since the last delivery
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        // Raised before super.setValue notifies the observers, so the wrappers see the flag set.
        pending.set(true);
        super.setValue(t);
    }

    /** Sets a new value (MainActivity hands the SKU details over this way). */
    public void update(T t) {
        setValue(t);
    }

}
