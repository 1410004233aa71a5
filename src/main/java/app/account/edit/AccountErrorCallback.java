/*
 * RxJava error consumer for the account edit screen: whatever the error, it rebinds the fragment's
 * views from the account state the fragment already holds.
 */
package app.account.edit;

public final class AccountErrorCallback implements io.reactivex.functions.Consumer {
    public final AccountEditFragment fragment;

    public AccountErrorCallback(AccountEditFragment accountEditFragment) {
        this.fragment = accountEditFragment;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        AccountEditFragment.bindAccount(this.fragment);
    }
}
