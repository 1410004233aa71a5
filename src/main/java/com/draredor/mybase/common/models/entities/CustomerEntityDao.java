/*
 * Maps CustomerEntity objects to rows of the Customers table for the greenDAO base class, which
 * calls these overrides to insert, update, load and refresh rows. The twenty Properties fix each
 * column's ordinal. That ordinal is both the bind index minus one and the cursor column minus
 * offset, so bindValues, both readEntity methods and the Properties list must change together.
 * Unlike the account mapping, the key is the String customerId at ordinal 1 rather than the first
 * column. So readKey reads offset + 1, and an insert never assigns a key: the caller supplies
 * customerId before inserting.
 */
package com.draredor.mybase.common.models.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "Customers".
 */
public class CustomerEntityDao extends AbstractDao<CustomerEntity, String> {

    public static final String TABLENAME = "Customers";

    /**
     * Properties of entity CustomerEntity.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is accountId, an ordinary column here: its primary-key flag is false, so it
         * does not identify the row.
         */
        public final static Property AccountId = new Property(0, Long.class, "accountId", false, "ACCOUNT_ID");
        /**
         * The only property flagged as primary key. Because it sits at ordinal 1, key reads use
         * offset + 1 and it binds at index 2.
         */
        public final static Property CustomerId = new Property(1, String.class, "customerId", true, "CUSTOMER_ID");
        public final static Property CustomerCode = new Property(2, String.class, "customerCode", false, "CUSTOMER_CODE");
        public final static Property CustomerFullName = new Property(3, String.class, "customerFullName", false, "CUSTOMER_FULL_NAME");
        public final static Property CustomerFullNameASCII = new Property(4, String.class, "customerFullNameASCII", false, "CUSTOMER_FULL_NAME_ASCII");
        /**
         * CustomerCategoryId at ordinal 5 is also the field that CustomerEntity's getGroupId and
         * setGroupId read and write.
         */
        public final static Property CustomerCategoryId = new Property(5, String.class, "customerCategoryId", false, "CUSTOMER_CATEGORY_ID");
        public final static Property CustomerCategoryName = new Property(6, String.class, "customerCategoryName", false, "CUSTOMER_CATEGORY_NAME");
        public final static Property CustomerType = new Property(7, String.class, "customerType", false, "CUSTOMER_TYPE");
        public final static Property Email = new Property(8, String.class, "email", false, "EMAIL");
        public final static Property Phone = new Property(9, String.class, "phone", false, "PHONE");
        public final static Property Address = new Property(10, String.class, "address", false, "ADDRESS");
        /**
         * stateId is a Long column: a null value is left unbound and so stored as NULL, and it is
         * read back as null rather than a number.
         */
        public final static Property StateId = new Property(11, Long.class, "stateId", false, "STATE_ID");
        public final static Property Description = new Property(12, String.class, "description", false, "DESCRIPTION");
        public final static Property Status = new Property(13, String.class, "status", false, "STATUS");
        /**
         * IsDefault, Status and IsSynchronized are String columns; the mapping stores their text
         * as given.
         */
        public final static Property IsDefault = new Property(14, String.class, "isDefault", false, "IS_DEFAULT");
        /**
         * RegDate and UpdDate are Date properties stored as long epoch milliseconds, through the
         * getTime and new Date conversions in the bind and read methods.
         */
        public final static Property RegDate = new Property(15, Date.class, "regDate", false, "REG_DATE");
        public final static Property RegUser = new Property(16, String.class, "regUser", false, "REG_USER");
        public final static Property UpdDate = new Property(17, Date.class, "updDate", false, "UPD_DATE");
        public final static Property UpdUser = new Property(18, String.class, "updUser", false, "UPD_USER");
        public final static Property IsSynchronized = new Property(19, String.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }


    /**
     * Passes config and session to AbstractDao; this class keeps no state of its own, so the
     * overrides below depend only on their arguments.
     */
    public CustomerEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /* Binds the entity's values to a plain SQLite statement */
    @Override
    public void bindValues(SQLiteStatement stmt, CustomerEntity entityObject) {
        CustomerEntity entity = (CustomerEntity) entityObject;
        // Clearing first matters because a statement may be reused. Each field below is bound only
        // when non-null, and an index left unbound after clearing is NULL rather than the previous
        // customer's value.
        stmt.clearBindings();

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(1, accountId);
        }

        // The key binds at index 2 because accountId holds ordinal 0.
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(2, customerId);
        }

        String customerCode = entity.getCustomerCode();
        if (customerCode != null) {
            stmt.bindString(3, customerCode);
        }

        String customerFullName = entity.getCustomerFullName();
        if (customerFullName != null) {
            stmt.bindString(4, customerFullName);
        }

        String customerFullNameASCII = entity.getCustomerFullNameASCII();
        if (customerFullNameASCII != null) {
            stmt.bindString(5, customerFullNameASCII);
        }

        String customerCategoryId = entity.getCustomerCategoryId();
        if (customerCategoryId != null) {
            stmt.bindString(6, customerCategoryId);
        }

        String customerCategoryName = entity.getCustomerCategoryName();
        if (customerCategoryName != null) {
            stmt.bindString(7, customerCategoryName);
        }

        String customerType = entity.getCustomerType();
        if (customerType != null) {
            stmt.bindString(8, customerType);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(10, phone);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }

        // Besides accountId, stateId is the only numeric field bound directly; the other two
        // bindLong calls carry converted dates.
        Long stateId = entity.getStateId();
        if (stateId != null) {
            stmt.bindLong(12, stateId);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(13, description);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(14, status);
        }

        String isDefault = entity.getIsDefault();
        if (isDefault != null) {
            stmt.bindString(15, isDefault);
        }

        java.util.Date regDate = entity.getRegDate();
        if (regDate != null) {
            // Dates go in as integers: a regDate of 86400000 ms after the epoch is bound as
            // 86400000 at index 16. updDate follows the same rule at index 18.
            stmt.bindLong(16, regDate.getTime());
        }

        String regUser = entity.getRegUser();
        if (regUser != null) {
            stmt.bindString(17, regUser);
        }

        java.util.Date updDate = entity.getUpdDate();
        if (updDate != null) {
            stmt.bindLong(18, updDate.getTime());
        }

        String updUser = entity.getUpdUser();
        if (updUser != null) {
            stmt.bindString(19, updUser);
        }

        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindString(20, isSynchronized);
        }
    }

    /* Binds the entity's values to the library's wrapped statement */
    @Override
    public void bindValues(DatabaseStatement stmt, CustomerEntity entityObject) {
        CustomerEntity entity = (CustomerEntity) entityObject;
        // Mirrors the SQLiteStatement overload index for index; a column added to one must be
        // added to the other at the same bind position.
        stmt.clearBindings();

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(1, accountId);
        }

        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(2, customerId);
        }

        String customerCode = entity.getCustomerCode();
        if (customerCode != null) {
            stmt.bindString(3, customerCode);
        }

        String customerFullName = entity.getCustomerFullName();
        if (customerFullName != null) {
            stmt.bindString(4, customerFullName);
        }

        String customerFullNameASCII = entity.getCustomerFullNameASCII();
        if (customerFullNameASCII != null) {
            stmt.bindString(5, customerFullNameASCII);
        }

        String customerCategoryId = entity.getCustomerCategoryId();
        if (customerCategoryId != null) {
            stmt.bindString(6, customerCategoryId);
        }

        String customerCategoryName = entity.getCustomerCategoryName();
        if (customerCategoryName != null) {
            stmt.bindString(7, customerCategoryName);
        }

        String customerType = entity.getCustomerType();
        if (customerType != null) {
            stmt.bindString(8, customerType);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(10, phone);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }

        Long stateId = entity.getStateId();
        if (stateId != null) {
            stmt.bindLong(12, stateId);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(13, description);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(14, status);
        }

        String isDefault = entity.getIsDefault();
        if (isDefault != null) {
            stmt.bindString(15, isDefault);
        }

        java.util.Date regDate = entity.getRegDate();
        if (regDate != null) {
            stmt.bindLong(16, regDate.getTime());
        }

        String regUser = entity.getRegUser();
        if (regUser != null) {
            stmt.bindString(17, regUser);
        }

        java.util.Date updDate = entity.getUpdDate();
        if (updDate != null) {
            stmt.bindLong(18, updDate.getTime());
        }

        String updUser = entity.getUpdUser();
        if (updUser != null) {
            stmt.bindString(19, updUser);
        }

        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindString(20, isSynchronized);
        }
    }

    /* Reads the key column (customer id) from the cursor */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads column offset + 1, not offset + 0, because customerId is the second column. With
        // offset 0 that is column 1, and a NULL there gives a null key.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    /* Builds an entity from the cursor's current row */
    @Override
    public CustomerEntity readEntity(Cursor cursor, int offset) {
        // Each argument comes from column offset plus its ordinal, in the constructor's parameter
        // order. NULL columns become null fields, and the two date columns become new Date objects
        // from their stored milliseconds. With offset 5, customerId comes from column 6 and
        // isSynchronized from column 24.
        CustomerEntity entity = new CustomerEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // accountId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // customerId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // customerCode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customerFullName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // customerFullNameASCII
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // customerCategoryId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // customerCategoryName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // customerType
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // email
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // phone
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // address
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // stateId
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // description
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // status
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // isDefault
                cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // regDate
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // regUser
                cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)), // updDate
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // updUser
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // isSynchronized
        );
        // A new entity is built for each row; the overload below fills an existing one instead.
        return entity;
    }

    /* The key is the customer id, so the inserted row id is not stored */
    @Override
    public String updateKeyAfterInsert(CustomerEntity entityObject, long rowId) {
        // rowId is ignored: the key is the customerId already on the entity. An entity inserted
        // with customerId "C7" keeps "C7", and no generated id is written back.
        return keyOf((CustomerEntity) entityObject);
    }

    /**
     * A plain read of customerId with no null check on the entity, so the caller must pass a
     * non-null entity.
     */
    public final String keyOf(CustomerEntity entity) {
        return entity.getCustomerId();
    }

    /* Returns the entity's key, or null for no entity */
    @Override
    public String getKey(CustomerEntity entityObject) {
        // Returns null for a null entity. For a non-null entity it returns customerId, which stays
        // null until the caller sets it.
        CustomerEntity entity = (CustomerEntity) entityObject;
        return entity != null ? entity.getCustomerId() : null;
    }

    /**
     * Overwrites every field of an existing entity from the same column positions as the
     * constructor-based readEntity. A NULL column therefore clears whatever the entity held,
     * including customerId at offset + 1.
     */
    @Override
    public void readEntity(Cursor cursor, CustomerEntity entity, int offset) {
        entity.setAccountId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCustomerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustomerCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomerFullName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustomerFullNameASCII(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCustomerCategoryId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustomerCategoryName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCustomerType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEmail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // stateId is checked with isNull first, so a NULL column stays null instead of becoming a
        // number.
        entity.setStateId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setDescription(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsDefault(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Timestamps round-trip through milliseconds: a stored 1000 becomes new Date(1000).
        entity.setRegDate(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setRegUser(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUpdDate(cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)));
        entity.setUpdUser(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsSynchronized(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    /**
     * Calls the getter directly, so the entity must not be null. It is true only when customerId
     * is set; accountId plays no part.
     */
    @Override
    public boolean hasKey(CustomerEntity entity) {
        return entity.getCustomerId() != null;
    }

    /**
     * Returning true tells the base class that entities of this type may be changed in place,
     * which the readEntity overload that fills an existing entity provides.
     */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

}
