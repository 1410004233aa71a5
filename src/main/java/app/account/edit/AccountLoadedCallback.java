package app.account.edit;

import com.draredor.mybase.common.models.model.AccountModel;

public final class AccountLoadedCallback<T> implements n.a.i.c {
    public final AccountEditFragment fragment;

    public AccountLoadedCallback(AccountEditFragment accountEditFragment) {
        this.fragment = accountEditFragment;
    }

    @Override
    public void a(Object o) {
        AccountModel accountModel = (AccountModel) o;
        AccountEditFragment accountEditFragment = this.fragment;
        accountEditFragment.accountModel = accountModel;
        AccountEditFragment.bindAccount(accountEditFragment);
    }
}
