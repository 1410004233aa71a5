/*
 * RxJava success consumer that stores the loaded AccountModel on the edit fragment and then
 * rebinds the fragment's views.
 */
package app.account.edit;

import com.draredor.mybase.common.models.model.AccountModel;

public final class AccountLoadedCallback implements io.reactivex.functions.Consumer {
    public final AccountEditFragment fragment;

    public AccountLoadedCallback(AccountEditFragment accountEditFragment) {
        this.fragment = accountEditFragment;
    }

    @Override
    public void accept(Object o) {
        AccountModel accountModel = (AccountModel) o;
        AccountEditFragment accountEditFragment = this.fragment;
        // The model is assigned first so that the bind call that follows works from the newly
        // loaded account.
        accountEditFragment.accountModel = accountModel;
        AccountEditFragment.bindAccount(accountEditFragment);
    }
}
