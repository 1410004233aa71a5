/*
 * Maps UserEntity objects to rows of the Users SQLite table for greenDAO's AbstractDao, keyed by a
 * Long user id. createTable issues the DDL, bindValues copies an entity's eleven fields into a
 * prepared statement, and readEntity and readKey rebuild entities or keys from a cursor. All of
 * these, and the Properties ordinals, depend on one fixed column order from USER_ID to
 * IS_SYNCHRONIZED: column k is cursor offset+k, bind parameter k+1 and Property ordinal k. After
 * an insert, updateKeyAfterInsert writes the generated row id back into the entity.
 */
package com.draredor.mybase.common.models.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class UserEntityDao extends AbstractDao<UserEntity, Long> {
    /**
     * Must match the quoted table name in createTable; renaming one without the other points
     * queries and DDL at different tables.
     */
    public static final String TABLENAME = "Users";

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing on
     * an existing table; with false, SQLite raises an error if Users already exists. USER_ID is
     * INTEGER PRIMARY KEY, which SQLite treats as an alias of the rowid, so inserting a null id
     * lets SQLite assign one. IS_ADMIN and IS_SYNCHRONIZED are TEXT columns, matching their String
     * getters.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"Users\" (" +
                "\"USER_ID\" INTEGER PRIMARY KEY ," + // 0: userId
                "\"LOCATION_ID\" INTEGER," + // 1: locationId
                "\"ACCOUNT_ID\" INTEGER," + // 2: accountId
                "\"ACCOUNT_NO\" TEXT," + // 3: accountNo
                "\"PHONE\" TEXT," + // 4: phone
                "\"EMAIL\" TEXT," + // 5: email
                "\"USER_FULL_NAME\" TEXT," + // 6: userFullName
                "\"USER_NAME\" TEXT," + // 7: userName
                "\"USER_TYPE\" TEXT," + // 8: userType
                "\"IS_ADMIN\" TEXT," + // 9: isAdmin
                "\"IS_SYNCHRONIZED\" TEXT);"); // 10: isSynchronized
    }

    /**
     * Binds by 1-based parameter index, one more than the column's Property ordinal; for example,
     * email is ordinal 5 and parameter 6. Null fields are skipped instead of bound, and
     * clearBindings first resets every parameter to NULL, so a reused statement carries no value
     * over from the previous entity.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, UserEntity inObject) {
        UserEntity entity = (UserEntity) inObject;
        stmt.clearBindings();

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }

        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(2, locationId);
        }

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(3, accountId);
        }

        String accountNo = entity.getAccountNo();
        if (accountNo != null) {
            stmt.bindString(4, accountNo);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }

        String userFullName = entity.getUserFullName();
        if (userFullName != null) {
            stmt.bindString(7, userFullName);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(8, userName);
        }

        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(9, userType);
        }

        String isAdmin = entity.getIsAdmin();
        if (isAdmin != null) {
            stmt.bindString(10, isAdmin);
        }

        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindString(11, isSynchronized);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, but through greenDAO's DatabaseStatement
     * wrapper; edit both together so either statement path writes the same column order.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, UserEntity inObject) {
        UserEntity entity = (UserEntity) inObject;
        stmt.clearBindings();

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }

        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(2, locationId);
        }

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(3, accountId);
        }

        String accountNo = entity.getAccountNo();
        if (accountNo != null) {
            stmt.bindString(4, accountNo);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }

        String userFullName = entity.getUserFullName();
        if (userFullName != null) {
            stmt.bindString(7, userFullName);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(8, userName);
        }

        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(9, userType);
        }

        String isAdmin = entity.getIsAdmin();
        if (isAdmin != null) {
            stmt.bindString(10, isAdmin);
        }

        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindString(11, isSynchronized);
        }
    }

    /**
     * Returns the user id as the key, or null for a null entity or one not yet inserted.
     */
    @Override
    public Long getKey(UserEntity object) {
        UserEntity e = (UserEntity) object;
        return e != null ? e.getUserId() : null;
    }

    /**
     * Builds a new entity from eleven consecutive cursor columns starting at offset, in
     * constructor argument order, turning SQL NULL into a null field through the isNull check.
     * With offset 2, for example, userId comes from column 2 and isSynchronized from column 12.
     */
    @Override
    public UserEntity readEntity(Cursor cursor, int offset) {
        return new UserEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // locationId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // accountId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // accountNo
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // email
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userFullName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userName
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userType
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isAdmin
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // isSynchronized
        );
    }

    /**
     * Reads only the key column at offset, returning null when it is SQL NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Copies the insert's row id into userId and returns it; because USER_ID aliases the rowid,
     * this is the stored key, so row id 7 leaves getUserId() at 7.
     */
    @Override
    public Long updateKeyAfterInsert(UserEntity object, long rowId) {
        UserEntity entity = (UserEntity) object;
        entity.setUserId(rowId);
        return rowId;
    }

    /**
     * Passes configuration and session straight to AbstractDao; this class keeps no state of its
     * own.
     */
    public UserEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Column metadata for queries: each Property gives ordinal, Java type, field name, primary-key
     * flag and column name. Ordinals must equal the cursor offsets and column positions used
     * above; only UserId is flagged as primary key.
     */
    public static class Properties {
        public final static Property UserId = new Property(0, Long.class, "userId", true, "USER_ID");
        public final static Property LocationId = new Property(1, Long.class, "locationId", false, "LOCATION_ID");
        public final static Property AccountId = new Property(2, Long.class, "accountId", false, "ACCOUNT_ID");
        public final static Property AccountNo = new Property(3, String.class, "accountNo", false, "ACCOUNT_NO");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(5, String.class, "email", false, "EMAIL");
        public final static Property UserFullName = new Property(6, String.class, "userFullName", false, "USER_FULL_NAME");
        public final static Property UserName = new Property(7, String.class, "userName", false, "USER_NAME");
        public final static Property UserType = new Property(8, String.class, "userType", false, "USER_TYPE");
        public final static Property IsAdmin = new Property(9, String.class, "isAdmin", false, "IS_ADMIN");
        public final static Property IsSynchronized = new Property(10, String.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }

    /**
     * Overwrites every field of an existing entity in place, the id included, using the same
     * column layout as the constructing readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, UserEntity entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLocationId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAccountId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setAccountNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserFullName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsAdmin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsSynchronized(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * True once the entity has a user id; the entity must not be null, since getUserId is called
     * on it directly.
     */
    @Override
    public boolean hasKey(UserEntity entity) {
        return entity.getUserId() != null;
    }

    /**
     * Returning true lets the base DAO update existing rows of this entity.
     */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

}
