package com.draredor.mybase.common.models.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import t.a.b.a;
import t.a.b.f;
import t.a.b.g.d;

/**
 * DAO for table "ProductUnits".
*/
public class ProductUnitEntityDao extends a {

    public static final String TABLENAME = "ProductUnits";

    /**
     * Column properties of {@link ProductUnitEntity}.
     */
    public static class Properties {
        public final static f ProductUnitId = new f(0, String.class, "productUnitId", true, "PRODUCT_UNIT_ID");
        public final static f AccountId = new f(1, Long.class, "accountId", false, "ACCOUNT_ID");
        public final static f UnitName = new f(2, String.class, "unitName", false, "UNIT_NAME");
        public final static f UnitNameASCII = new f(3, String.class, "unitNameASCII", false, "UNIT_NAME_ASCII");
        public final static f IsDefault = new f(4, String.class, "isDefault", false, "IS_DEFAULT");
        public final static f RegDate = new f(5, Date.class, "regDate", false, "REG_DATE");
        public final static f RegUser = new f(6, String.class, "regUser", false, "REG_USER");
        public final static f UpdDate = new f(7, Date.class, "updDate", false, "UPD_DATE");
        public final static f UpdUser = new f(8, String.class, "updUser", false, "UPD_USER");
        public final static f IsSynchronized = new f(9, String.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }


    public ProductUnitEntityDao(t.a.b.i.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void d(SQLiteStatement stmt, Object o) {
        ProductUnitEntity entity = (ProductUnitEntity) o;
        stmt.clearBindings();
 
        String productUnitId = entity.getProductUnitId();
        if (productUnitId != null) {
            stmt.bindString(1, productUnitId);
        }
 
        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(2, accountId);
        }
 
        String unitName = entity.getUnitName();
        if (unitName != null) {
            stmt.bindString(3, unitName);
        }
 
        String unitNameASCII = entity.getUnitNameASCII();
        if (unitNameASCII != null) {
            stmt.bindString(4, unitNameASCII);
        }
 
        String isDefault = entity.getIsDefault();
        if (isDefault != null) {
            stmt.bindString(5, isDefault);
        }
 
        Date regDate = entity.getRegDate();
        if (regDate != null) {
            stmt.bindLong(6, regDate.getTime());
        }
 
        String regUser = entity.getRegUser();
        if (regUser != null) {
            stmt.bindString(7, regUser);
        }
 
        Date updDate = entity.getUpdDate();
        if (updDate != null) {
            stmt.bindLong(8, updDate.getTime());
        }
 
        String updUser = entity.getUpdUser();
        if (updUser != null) {
            stmt.bindString(9, updUser);
        }
 
        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindString(10, isSynchronized);
        }
    }

    @Override
    public void e(d stmt, Object o) {
        ProductUnitEntity entity = (ProductUnitEntity) o;
        stmt.a.clearBindings();
 
        String productUnitId = entity.getProductUnitId();
        if (productUnitId != null) {
            stmt.a.bindString(1, productUnitId);
        }
 
        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.a.bindLong(2, accountId);
        }
 
        String unitName = entity.getUnitName();
        if (unitName != null) {
            stmt.a.bindString(3, unitName);
        }
 
        String unitNameASCII = entity.getUnitNameASCII();
        if (unitNameASCII != null) {
            stmt.a.bindString(4, unitNameASCII);
        }
 
        String isDefault = entity.getIsDefault();
        if (isDefault != null) {
            stmt.a.bindString(5, isDefault);
        }
 
        Date regDate = entity.getRegDate();
        if (regDate != null) {
            stmt.a.bindLong(6, regDate.getTime());
        }
 
        String regUser = entity.getRegUser();
        if (regUser != null) {
            stmt.a.bindString(7, regUser);
        }
 
        Date updDate = entity.getUpdDate();
        if (updDate != null) {
            stmt.a.bindLong(8, updDate.getTime());
        }
 
        String updUser = entity.getUpdUser();
        if (updUser != null) {
            stmt.a.bindString(9, updUser);
        }
 
        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.a.bindString(10, isSynchronized);
        }
    }

    @Override
    public Object j(Object o) {
        ProductUnitEntity entity = (ProductUnitEntity) o;
        if(entity != null) {
            return entity.getProductUnitId();
        } else {
            return null;
        }
    }

    @Override
    public Object q(Cursor cursor, int offset) {
        ProductUnitEntity entity = new ProductUnitEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // productUnitId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // accountId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // unitName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unitNameASCII
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // isDefault
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)), // regDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // regUser
            cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)), // updDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // updUser
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // isSynchronized
        );
        return entity;
    }

    @Override
    public Object r(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    // The key is the product unit id, so the row id is not used.
    @Override
    public Object v(Object o, long rowId) {
        return keyAfterInsert((ProductUnitEntity) o);
    }

    public final String keyAfterInsert(ProductUnitEntity entity) {
        return entity.getProductUnitId();
    }
       
}
