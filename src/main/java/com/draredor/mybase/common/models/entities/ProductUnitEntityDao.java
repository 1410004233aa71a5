/*
 * Maps ProductUnitEntity objects to rows of the ProductUnits table through greenDAO. The column
 * order in Properties drives both bindValues methods and both readEntity methods, and the primary
 * key is the string productUnitId in the first column. Null fields are left unbound after
 * clearBindings, so they are stored as NULL, and NULL columns read back as null. Dates are stored
 * as epoch milliseconds.
 */
package com.draredor.mybase.common.models.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "ProductUnits".
*/
public class ProductUnitEntityDao extends AbstractDao<ProductUnitEntity, String> {

    /**
     * Table name used for every statement this DAO issues.
     */
    public static final String TABLENAME = "ProductUnits";

    /**
     * Column properties of {@link ProductUnitEntity}.
     */
    public static class Properties {
        /**
         * The key is at ordinal 0 here, so readKey reads offset + 0. ProductEntityDao instead
         * reads offset + 1 because its key sits second.
         */
        public final static Property ProductUnitId = new Property(0, String.class, "productUnitId", true, "PRODUCT_UNIT_ID");
        public final static Property AccountId = new Property(1, Long.class, "accountId", false, "ACCOUNT_ID");
        public final static Property UnitName = new Property(2, String.class, "unitName", false, "UNIT_NAME");
        public final static Property UnitNameASCII = new Property(3, String.class, "unitNameASCII", false, "UNIT_NAME_ASCII");
        public final static Property IsDefault = new Property(4, String.class, "isDefault", false, "IS_DEFAULT");
        public final static Property RegDate = new Property(5, Date.class, "regDate", false, "REG_DATE");
        public final static Property RegUser = new Property(6, String.class, "regUser", false, "REG_USER");
        public final static Property UpdDate = new Property(7, Date.class, "updDate", false, "UPD_DATE");
        public final static Property UpdUser = new Property(8, String.class, "updUser", false, "UPD_USER");
        public final static Property IsSynchronized = new Property(9, String.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }


    /**
     * Hands the configuration and session to AbstractDao unchanged.
     */
    public ProductUnitEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds each field at ordinal + 1, so productUnitId goes to parameter 1 and isSynchronized to
     * parameter 10. The DatabaseStatement overload below must stay identical.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, ProductUnitEntity o) {
        ProductUnitEntity entity = (ProductUnitEntity) o;
        // Without clearing, a null field skipped below would keep the previous entity's bound
        // value, because the statement is reused.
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
            // Stores the Date as getTime() milliseconds. A Date with getTime() 2000 binds 2000 and
            // reads back as new Date(2000).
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

    /**
     * Same bindings as the SQLiteStatement overload, through greenDAO's DatabaseStatement wrapper.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, ProductUnitEntity o) {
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

    /**
     * Returns productUnitId as the identity key, and null for a null entity.
     */
    @Override
    public String getKey(ProductUnitEntity o) {
        ProductUnitEntity entity = (ProductUnitEntity) o;
        if(entity != null) {
            return entity.getProductUnitId();
        } else {
            return null;
        }
    }

    /**
     * Creates an entity from the row whose columns start at offset. With offset 0, productUnitId
     * is column 0 and accountId is column 1. With offset 4, they are columns 4 and 5.
     */
    @Override
    public ProductUnitEntity readEntity(Cursor cursor, int offset) {
        // Arguments must stay in ProductUnitEntity's constructor order. A NULL column becomes
        // null, including for accountId, which is read as a long only when present.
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
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    // The key is the product unit id, so the row id is not used.
    @Override
    public String updateKeyAfterInsert(ProductUnitEntity o, long rowId) {
        // Returns the entity's existing productUnitId. Inserting does not generate one, so a null
        // id stays null.
        return keyAfterInsert((ProductUnitEntity) o);
    }

    public final String keyAfterInsert(ProductUnitEntity entity) {
        return entity.getProductUnitId();
    }
       

    /**
     * Overwrites every field of an existing instance from the row, setting null where a column is
     * NULL, in the same order as the constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, ProductUnitEntity entity, int offset) {
        entity.setProductUnitId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUnitName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnitNameASCII(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsDefault(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRegDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setRegUser(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdDate(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setUpdUser(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsSynchronized(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /**
     * True for any non-null productUnitId, even an empty one.
     */
    @Override
    public boolean hasKey(ProductUnitEntity entity) {
        return entity.getProductUnitId() != null;
    }

    /**
     * Allows greenDAO to refresh existing instances through the in-place readEntity overload.
     */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

}
