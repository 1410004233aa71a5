/*
 * RxJava consumer that stores each received AccountModel as the shared account in AppState,
 * replacing any earlier value.
 */
package app.account.cache;

import com.draredor.mybase.common.models.model.AccountModel;

import app.util.AppState;
import io.reactivex.functions.Consumer;

public final class AccountCacheSetter<T> implements Consumer {
    public static final AccountCacheSetter INSTANCE = new AccountCacheSetter();

    @Override
    public void accept(Object value) {
        AccountModel accountModel = (AccountModel) value;
        AppState.account = accountModel;
    }
}
