package com.draredor.mybase.common.models.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import t.a.b.a;
import t.a.b.f;
import t.a.b.g.c;
import t.a.b.g.d;

public class UserEntityDao extends a {
    public static final String TABLENAME = "Users";

    public static void createTable(t.a.b.g.a db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        ((c) db).a.execSQL("CREATE TABLE " + constraint + "\"Users\" (" +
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

    @Override
    public void d(SQLiteStatement stmt, Object inObject) {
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

    @Override
    public void e(d stmt, Object inObject) {
        UserEntity entity = (UserEntity) inObject;
        stmt.a.clearBindings();

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.a.bindLong(1, userId);
        }

        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.a.bindLong(2, locationId);
        }

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.a.bindLong(3, accountId);
        }

        String accountNo = entity.getAccountNo();
        if (accountNo != null) {
            stmt.a.bindString(4, accountNo);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.a.bindString(5, phone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.a.bindString(6, email);
        }

        String userFullName = entity.getUserFullName();
        if (userFullName != null) {
            stmt.a.bindString(7, userFullName);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.a.bindString(8, userName);
        }

        String userType = entity.getUserType();
        if (userType != null) {
            stmt.a.bindString(9, userType);
        }

        String isAdmin = entity.getIsAdmin();
        if (isAdmin != null) {
            stmt.a.bindString(10, isAdmin);
        }

        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.a.bindString(11, isSynchronized);
        }
    }

    @Override
    public Object j(Object object) {
        UserEntity e = (UserEntity) object;
        return e != null ? e.getUserId() : null;
    }

    @Override
    public Object q(Cursor cursor, int offset) {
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

    @Override
    public Object r(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Object v(Object object, long rowId) {
        UserEntity entity = (UserEntity) object;
        entity.setUserId(rowId);
        return rowId;
    }

    public UserEntityDao(t.a.b.i.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static class Properties {
        public final static f UserId = new f(0, Long.class, "userId", true, "USER_ID");
        public final static f LocationId = new f(1, Long.class, "locationId", false, "LOCATION_ID");
        public final static f AccountId = new f(2, Long.class, "accountId", false, "ACCOUNT_ID");
        public final static f AccountNo = new f(3, String.class, "accountNo", false, "ACCOUNT_NO");
        public final static f Phone = new f(4, String.class, "phone", false, "PHONE");
        public final static f Email = new f(5, String.class, "email", false, "EMAIL");
        public final static f UserFullName = new f(6, String.class, "userFullName", false, "USER_FULL_NAME");
        public final static f UserName = new f(7, String.class, "userName", false, "USER_NAME");
        public final static f UserType = new f(8, String.class, "userType", false, "USER_TYPE");
        public final static f IsAdmin = new f(9, String.class, "isAdmin", false, "IS_ADMIN");
        public final static f IsSynchronized = new f(10, String.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }
}
