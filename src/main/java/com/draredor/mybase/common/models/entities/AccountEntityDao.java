/*
 * Maps AccountEntity objects to rows of the Accounts table for the greenDAO base class, which
 * calls these overrides when it inserts, updates, loads and refreshes. Properties gives each of
 * the twelve columns an ordinal, which fixes both the statement bind index (ordinal plus one) and
 * the cursor column (offset plus ordinal), so all three must stay in step. Writing runs from the
 * entity's getters through bindValues; reading runs from the cursor through readEntity into the
 * constructor or the setters. The accountId column is the key, and after an insert
 * updateKeyAfterInsert copies the new row id into the entity.
 */
package com.draredor.mybase.common.models.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "Accounts".
 */
public class AccountEntityDao extends AbstractDao<AccountEntity, Long> {

    public static final String TABLENAME = "Accounts";

    /**
     * Properties of entity AccountEntity.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property has the primary-key flag set, which is why readKey and getKey work
         * with accountId. Ordinal 0 means bind index 1 and cursor column offset + 0.
         */
        public final static Property AccountId = new Property(0, Long.class, "accountId", true, "ACCOUNT_ID");
        public final static Property AccountFullName = new Property(1, String.class, "accountFullName", false, "ACCOUNT_FULL_NAME");
        public final static Property AccountNo = new Property(2, String.class, "accountNo", false, "ACCOUNT_NO");
        public final static Property AccountType = new Property(3, String.class, "accountType", false, "ACCOUNT_TYPE");
        public final static Property CompanyName = new Property(4, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        public final static Property Email = new Property(6, String.class, "email", false, "EMAIL");
        public final static Property Mobile = new Property(7, String.class, "mobile", false, "MOBILE");
        public final static Property Website = new Property(8, String.class, "website", false, "WEBSITE");
        /**
         * Declared as Date but held in the table as a long: bindValues writes getTime() and the
         * readers wrap the long in a new Date. For example, a Date of 1000 ms after the epoch is
         * stored as 1000.
         */
        public final static Property RegDate = new Property(9, Date.class, "regDate", false, "REG_DATE");
        public final static Property RegUser = new Property(10, String.class, "regUser", false, "REG_USER");
        public final static Property IsSynchronized = new Property(11, String.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }


    /**
     * Hands the table config and session straight to AbstractDao; this class keeps no state of its
     * own.
     */
    public AccountEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /* Binds the entity's values to a plain SQLite statement */
    @Override
    public void bindValues(SQLiteStatement stmt, AccountEntity entityObject) {
        AccountEntity entity = (AccountEntity) entityObject;
        // A statement may be reused for several entities, so old bindings are cleared first.
        // Without this, a null field would keep the previous entity's value instead of going in as
        // NULL.
        stmt.clearBindings();

        // Each field below is bound only when non-null; an index left unbound after clearing is
        // NULL in SQLite. Bind indexes are one-based, so accountId goes to 1 and isSynchronized to
        // 12.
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
    public void bindValues(DatabaseStatement stmt, AccountEntity entityObject) {
        AccountEntity entity = (AccountEntity) entityObject;
        // Same clearing and null-skipping as the SQLiteStatement overload. The two must bind the
        // same indexes, since the base class may hand either statement type.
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

    /* Reads the key column from the cursor */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. A NULL there yields null rather than
        // whatever getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /* Builds an entity from the cursor's current row */
    @Override
    public AccountEntity readEntity(Cursor cursor, int offset) {
        // Columns are read by position from offset, so with offset 3 accountId is column 3 and
        // isSynchronized is column 14. Every column is checked with isNull first, so NULL becomes
        // a null field rather than a converted value.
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
    public Long updateKeyAfterInsert(AccountEntity entityObject, long rowId) {
        ((AccountEntity) entityObject).setAccountId(rowId);
        // The row id returned by the insert replaces accountId on the entity and is also returned
        // as the key, so the caller's object matches its stored row.
        return rowId;
    }

    /* Returns the entity's key, or null for no entity */
    @Override
    public Long getKey(AccountEntity entityObject) {
        // Unlike hasKey, this accepts a null entity and returns null. Otherwise it returns
        // accountId, which may itself be null before an insert.
        AccountEntity entity = (AccountEntity) entityObject;
        return entity != null ? entity.getAccountId() : null;
    }

    /**
     * Refills an existing entity in place from the same column positions as the constructor-based
     * readEntity. Every field is overwritten, so a NULL column clears a value the entity held.
     */
    @Override
    public void readEntity(Cursor cursor, AccountEntity entity, int offset) {
        entity.setAccountId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountFullName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccountNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAccountType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompanyName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMobile(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWebsite(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRegDate(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setRegUser(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsSynchronized(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    /**
     * Calls the getter directly, so the entity must not be null. It is true once accountId is set,
     * whether by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(AccountEntity entity) {
        return entity.getAccountId() != null;
    }

    /**
     * Returning true tells the base class that entities of this type may be changed in place, as
     * the readEntity overload above does.
     */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

}
