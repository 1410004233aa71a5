/*
 * Reads the stored account from SalesDataAccess and copies its fields into a new AccountModel. It
 * returns null when no account exists or when the read or copy throws. A single shared INSTANCE
 * serves as the Callable.
 */
package app.invoice.detail;

import com.draredor.mybase.common.models.entities.AccountEntity;
import com.draredor.mybase.common.models.model.AccountModel;

import app.data.SalesDataAccess;
import java.util.concurrent.Callable;

public final class AccountLoader<V> implements Callable<AccountModel> {

    @Override
    public final AccountModel call() {
        // Stays null unless an account is found and copied, so callers must handle a null result.
        AccountModel model = null;
        try {
            AccountEntity account = SalesDataAccess.INSTANCE.getAccount();
            if (account != null) {
                AccountModel model2 = new AccountModel();
                model2.setAccountId(account.getAccountId());
                model2.setAccountFullName(account.getAccountFullName());
                model2.setAccountNo(account.getAccountNo());
                model2.setAccountType(account.getAccountType());
                model2.setCompanyName(account.getCompanyName());
                model2.setAddress(account.getAddress());
                model2.setEmail(account.getEmail());
                model2.setMobile(account.getMobile());
                model2.setWebsite(account.getWebsite());
                model2.setRegDate(account.getRegDate());
                model2.setRegUser(account.getRegUser());
                // Assigned only after every setter has run, so an exception partway through the
                // copy still yields null rather than a half-filled model.
                model = model2;
            }
        } catch (Exception e) {
        }
        return model;
    }

    public static final AccountLoader INSTANCE = new AccountLoader<>();
}
