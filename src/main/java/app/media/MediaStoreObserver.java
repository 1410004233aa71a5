package app.media;

import android.database.ContentObserver;
import android.os.Handler;

import p.n.a.l_2;

public final class MediaStoreObserver extends ContentObserver {
    public final l_2 callback;

    public MediaStoreObserver(l_2 callback, Handler handlerV) {
        super(handlerV);
        this.callback = callback;
    }

    @Override
    public void onChange(boolean selfChange) {
        this.callback.e(selfChange);
    }
}
