package app.account.edit;

public final class AccountErrorCallback<T> implements n.a.i.c {
    public final AccountEditFragment fragment;

    public AccountErrorCallback(AccountEditFragment accountEditFragment) {
        this.fragment = accountEditFragment;
    }

    @Override
    public void a(Object o) {
        Throwable th = (Throwable) o;
        AccountEditFragment.bindAccount(this.fragment);
    }
}
