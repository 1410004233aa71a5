package com.draredor.mybase.common.models.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import t.a.b.a;
import t.a.b.f;
import t.a.b.g.d;

/**
 * DAO for table "Accounts".
 */
public class AccountEntityDao extends a {

    public static final String TABLENAME = "Accounts";

    /**
     * Properties of entity AccountEntity.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static f AccountId = new f(0, Long.class, "accountId", true, "ACCOUNT_ID");
        public final static f AccountFullName = new f(1, String.class, "accountFullName", false, "ACCOUNT_FULL_NAME");
        public final static f AccountNo = new f(2, String.class, "accountNo", false, "ACCOUNT_NO");
        public final static f AccountType = new f(3, String.class, "accountType", false, "ACCOUNT_TYPE");
        public final static f CompanyName = new f(4, String.class, "companyName", false, "COMPANY_NAME");
        public final static f Address = new f(5, String.class, "address", false, "ADDRESS");
        public final static f Email = new f(6, String.class, "email", false, "EMAIL");
        public final static f Mobile = new f(7, String.class, "mobile", false, "MOBILE");
        public final static f Website = new f(8, String.class, "website", false, "WEBSITE");
        public final static f RegDate = new f(9, Date.class, "regDate", false, "REG_DATE");
        public final static f RegUser = new f(10, String.class, "regUser", false, "REG_USER");
        public final static f IsSynchronized = new f(11, String.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }


    public AccountEntityDao(t.a.b.i.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /* Binds the entity's values to a plain SQLite statement */
    @Override
    public void d(SQLiteStatement stmt, Object entityObject) {
        AccountEntity entity = (AccountEntity) entityObject;
        stmt.clearBindings();

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(1, accountId);
        }

        String accountFullName = entity.getAccountFullName();
        if (accountFullName != null) {
            stmt.bindString(2, accountFullName);
        }

        String accountNo = entity.getAccountNo();
        if (accountNo != null) {
            stmt.bindString(3, accountNo);
        }

        String accountType = entity.getAccountType();
        if (accountType != null) {
            stmt.bindString(4, accountType);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(5, companyName);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(8, mobile);
        }

        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(9, website);
        }

        java.util.Date regDate = entity.getRegDate();
        if (regDate != null) {
            stmt.bindLong(10, regDate.getTime());
        }

        String regUser = entity.getRegUser();
        if (regUser != null) {
            stmt.bindString(11, regUser);
        }

        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindString(12, isSynchronized);
        }
    }

    /* Binds the entity's values to the library's wrapped statement */
    @Override
    public void e(d stmt, Object entityObject) {
        AccountEntity entity = (AccountEntity) entityObject;
        stmt.a.clearBindings();

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.a.bindLong(1, accountId);
        }

        String accountFullName = entity.getAccountFullName();
        if (accountFullName != null) {
            stmt.a.bindString(2, accountFullName);
        }

        String accountNo = entity.getAccountNo();
        if (accountNo != null) {
            stmt.a.bindString(3, accountNo);
        }

        String accountType = entity.getAccountType();
        if (accountType != null) {
            stmt.a.bindString(4, accountType);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.a.bindString(5, companyName);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.a.bindString(6, address);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.a.bindString(7, email);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.a.bindString(8, mobile);
        }

        String website = entity.getWebsite();
        if (website != null) {
            stmt.a.bindString(9, website);
        }

        java.util.Date regDate = entity.getRegDate();
        if (regDate != null) {
            stmt.a.bindLong(10, regDate.getTime());
        }

        String regUser = entity.getRegUser();
        if (regUser != null) {
            stmt.a.bindString(11, regUser);
        }

        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.a.bindString(12, isSynchronized);
        }
    }

    /* Reads the key column from the cursor */
    @Override
    public Object r(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /* Builds an entity from the cursor's current row */
    @Override
    public Object q(Cursor cursor, int offset) {
        AccountEntity entity = new AccountEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // accountId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountFullName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accountNo
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // accountType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // companyName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // email
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mobile
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // website
                cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // regDate
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // regUser
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // isSynchronized
        );
        return entity;
    }

    /* Stores the inserted row id as the entity's key */
    @Override
    public Object v(Object entityObject, long rowId) {
        ((AccountEntity) entityObject).setAccountId(rowId);
        return rowId;
    }

    /* Returns the entity's key, or null for no entity */
    @Override
    public Object j(Object entityObject) {
        AccountEntity entity = (AccountEntity) entityObject;
        return entity != null ? entity.getAccountId() : null;
    }
}
