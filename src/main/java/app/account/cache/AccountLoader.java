/*
 * Callable that reads the stored account entity through SalesDataAccess and copies its fields into
 * a new AccountModel. It returns null when no account is stored or when reading or mapping throws.
 */
package app.account.cache;

import com.draredor.mybase.common.models.entities.AccountEntity;
import com.draredor.mybase.common.models.model.AccountModel;

import java.util.concurrent.Callable;

import app.data.SalesDataAccess;
import kotlin.jvm.internal.Intrinsics;

public final class AccountLoader<V> implements Callable {
    public static final AccountLoader INSTANCE = new AccountLoader();

    @Override
    public Object call() {
        AccountModel accountModel = null;
        // Any failure while reading or mapping the stored account yields null.
        try {
            AccountEntity entity = SalesDataAccess.INSTANCE.getAccount();
            if (entity != null) {
                Intrinsics.checkParameterIsNotNull(entity, "account");
                // Fields are copied one by one, so a field added to the entity reaches the model
                // only if a matching setter call is added here.
                AccountModel model = new AccountModel();
                model.setAccountId(entity.getAccountId());
                model.setAccountFullName(entity.getAccountFullName());
                model.setAccountNo(entity.getAccountNo());
                model.setAccountType(entity.getAccountType());
                model.setCompanyName(entity.getCompanyName());
                model.setAddress(entity.getAddress());
                model.setEmail(entity.getEmail());
                model.setMobile(entity.getMobile());
                model.setWebsite(entity.getWebsite());
                model.setRegDate(entity.getRegDate());
                model.setRegUser(entity.getRegUser());
                accountModel = model;
            }
        } catch (Exception e) {
        }
        // Null covers both a missing account and a failure, and callers cannot tell the two apart.
        return accountModel;
    }
}
