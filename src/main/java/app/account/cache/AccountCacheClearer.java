/*
 * RxJava error consumer that ignores the received error and clears the shared account held in
 * AppState.
 */
package app.account.cache;

import app.util.AppState;
import io.reactivex.functions.Consumer;

public final class AccountCacheClearer<T> implements Consumer {
    public static final AccountCacheClearer INSTANCE = new AccountCacheClearer();

    @Override
    public void accept(Object value) {
        Throwable throwable = (Throwable) value;
        AppState.account = null;
    }
}
