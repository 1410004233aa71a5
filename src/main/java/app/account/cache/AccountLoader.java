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
                AccountModel model = new AccountModel();
                model.setUserId(entity.getUserId());
                model.setId(entity.getId());
                model.setUserName(entity.getUserName());
                model.setFullName(entity.getFullName());
                model.setPhone(entity.getPhone());
                model.setEmail(entity.getEmail());
                model.setAvatar(entity.getAvatar());
                model.setAddress(entity.getAddress());
                model.setToken(entity.getToken());
                model.setShopId(entity.getShopId());
                model.setShopName(entity.getShopName());
                accountModel = model;
            }
        } catch (Exception e) {
        }
        return accountModel;
    }
}
