/*
 * Turns content change notifications into calls to a one-argument function, passing the selfChange
 * flag each time. The Handler decides which thread onChange runs on.
 */
package app.media;

import android.database.ContentObserver;
import android.os.Handler;

import kotlin.jvm.functions.Function1;

public final class MediaStoreObserver extends ContentObserver {
    public final Function1 callback;

    public MediaStoreObserver(Function1 callback, Handler handler) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public void onChange(boolean selfChange) {
        // selfChange is autoboxed to a Boolean because Function1 takes an Object.
        this.callback.invoke(selfChange);
    }
}
