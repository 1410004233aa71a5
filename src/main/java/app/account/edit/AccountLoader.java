/*
 * Callable that reads the stored account through SalesDataAccess and copies its fields one by one
 * into a new AccountModel for the edit screen. It returns null when no account is stored and also
 * when any exception is thrown during the read or the copy, so callers must treat null as nothing
 * to show.
 */
package app.account.edit;

import com.draredor.mybase.common.models.entities.AccountEntity;
import com.draredor.mybase.common.models.model.AccountModel;

import java.util.concurrent.Callable;

import app.data.SalesDataAccess;
import kotlin.jvm.internal.Intrinsics;

public final class AccountLoader<V> implements Callable {
    /**
     * The class keeps no state, so this one shared instance can serve every load.
     */
    public static final AccountLoader INSTANCE = new AccountLoader<>();

    @Override
    public Object call() {
        AccountModel result = null;
        try {
            AccountEntity accountEntityCall = SalesDataAccess.INSTANCE.getAccount();
            if (accountEntityCall != null) {
                Intrinsics.checkNotNullParameter(accountEntityCall, "account");
                AccountModel accountModel = new AccountModel();
                accountModel.setAccountId(accountEntityCall.getAccountId());
                accountModel.setAccountFullName(accountEntityCall.getAccountFullName());
                accountModel.setAccountNo(accountEntityCall.getAccountNo());
                accountModel.setAccountType(accountEntityCall.getAccountType());
                accountModel.setCompanyName(accountEntityCall.getCompanyName());
                accountModel.setAddress(accountEntityCall.getAddress());
                accountModel.setEmail(accountEntityCall.getEmail());
                accountModel.setMobile(accountEntityCall.getMobile());
                accountModel.setWebsite(accountEntityCall.getWebsite());
                accountModel.setRegDate(accountEntityCall.getRegDate());
                accountModel.setRegUser(accountEntityCall.getRegUser());
                result = accountModel;
            }
        } catch (Exception unused) {
        }
        // Null here covers both the empty-store case and a caught failure, and the caller cannot
        // tell them apart.
        return result;
    }
}
