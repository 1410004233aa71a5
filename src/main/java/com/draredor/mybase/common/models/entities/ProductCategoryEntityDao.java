/*
 * Maps ProductCategoryEntity objects to rows of the ProductCategories table and back, for
 * greenDAO's AbstractDao. Column order is fixed by the ordinals in Properties. The bindValues
 * overloads write the fields in that order as 1-based statement parameters, and both readEntity
 * overloads read them back as offset plus the ordinal. The primary key is the string
 * productCategoryId, which the caller supplies, not an SQLite row id. Dates are stored as epoch
 * milliseconds in integer columns and rebuilt as java.util.Date on read.
 */
package com.draredor.mybase.common.models.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "ProductCategories".
 */
public class ProductCategoryEntityDao extends AbstractDao<ProductCategoryEntity, String> {

    /**
     * Table name in the database; the queries that greenDAO builds for this DAO target it.
     */
    public static final String TABLENAME = "ProductCategories";

    /**
     * Properties of entity ProductCategoryEntity, one per table column.
     */
    public static class Properties {
        /**
         * Each ordinal is a column position. Ordinal n is bound as parameter n+1 and read from
         * cursor column offset+n. Adding or reordering a column therefore means changing
         * Properties, both bindValues overloads and both readEntity overloads together. Only
         * ProductCategoryId passes true for the primary-key flag.
         */
        public final static Property AccountId = new Property(0, Long.class, "accountId", false, "ACCOUNT_ID");
        public final static Property ProductCategoryId = new Property(1, String.class, "productCategoryId", true, "PRODUCT_CATEGORY_ID");
        public final static Property ParentCategoryId = new Property(2, String.class, "parentCategoryId", false, "PARENT_CATEGORY_ID");
        public final static Property ParentCategoryName = new Property(3, String.class, "parentCategoryName", false, "PARENT_CATEGORY_NAME");
        public final static Property CategoryName = new Property(4, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property CategoryNameASCII = new Property(5, String.class, "categoryNameASCII", false, "CATEGORY_NAME_ASCII");
        public final static Property IsDefault = new Property(6, String.class, "isDefault", false, "IS_DEFAULT");
        /**
         * Declared as Date, but the value is bound as a long from getTime(), so the column holds
         * milliseconds, not text.
         */
        public final static Property RegDate = new Property(7, java.util.Date.class, "regDate", false, "REG_DATE");
        public final static Property RegUser = new Property(8, String.class, "regUser", false, "REG_USER");
        public final static Property UpdDate = new Property(9, java.util.Date.class, "updDate", false, "UPD_DATE");
        public final static Property UpdUser = new Property(10, String.class, "updUser", false, "UPD_USER");
        public final static Property IsSynchronized = new Property(11, String.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    };


    /**
     * Passes the table configuration and the owning session straight to AbstractDao, which uses
     * them to build statements and sessions.
     */
    public ProductCategoryEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * clearBindings runs first because a reused statement would otherwise keep the previous
     * entity's values. Each null field is then simply skipped, which leaves its parameter unbound,
     * and SQLite stores NULL for it.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, ProductCategoryEntity obj) {
        ProductCategoryEntity entity = (ProductCategoryEntity) obj;
        stmt.clearBindings();
 
        // accountId is a boxed Long, so it is unboxed for bindLong only after the null check; a
        // null value would throw otherwise.
        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(1, accountId);
        }

        String productCategoryId = entity.getProductCategoryId();
        if (productCategoryId != null) {
            stmt.bindString(2, productCategoryId);
        }

        String parentCategoryId = entity.getParentCategoryId();
        if (parentCategoryId != null) {
            stmt.bindString(3, parentCategoryId);
        }

        String parentCategoryName = entity.getParentCategoryName();
        if (parentCategoryName != null) {
            stmt.bindString(4, parentCategoryName);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(5, categoryName);
        }

        String categoryNameASCII = entity.getCategoryNameASCII();
        if (categoryNameASCII != null) {
            stmt.bindString(6, categoryNameASCII);
        }

        String isDefault = entity.getIsDefault();
        if (isDefault != null) {
            stmt.bindString(7, isDefault);
        }
 
        java.util.Date regDate = entity.getRegDate();
        if (regDate != null) {
            // Stores milliseconds since the epoch; for example, a Date one second after the epoch
            // is stored as 1000.
            stmt.bindLong(8, regDate.getTime());
        }
 
        String regUser = entity.getRegUser();
        if (regUser != null) {
            stmt.bindString(9, regUser);
        }
 
        java.util.Date updDate = entity.getUpdDate();
        if (updDate != null) {
            stmt.bindLong(10, updDate.getTime());
        }
 
        String updUser = entity.getUpdUser();
        if (updUser != null) {
            stmt.bindString(11, updUser);
        }

        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindString(12, isSynchronized);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, for greenDAO's DatabaseStatement wrapper. The
     * two must stay identical in indexes and null handling, or rows written through one path will
     * read back differently.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, ProductCategoryEntity obj) {
        ProductCategoryEntity entity = (ProductCategoryEntity) obj;
        stmt.clearBindings();
 
        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(1, accountId);
        }

        String productCategoryId = entity.getProductCategoryId();
        if (productCategoryId != null) {
            stmt.bindString(2, productCategoryId);
        }

        String parentCategoryId = entity.getParentCategoryId();
        if (parentCategoryId != null) {
            stmt.bindString(3, parentCategoryId);
        }

        String parentCategoryName = entity.getParentCategoryName();
        if (parentCategoryName != null) {
            stmt.bindString(4, parentCategoryName);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(5, categoryName);
        }

        String categoryNameASCII = entity.getCategoryNameASCII();
        if (categoryNameASCII != null) {
            stmt.bindString(6, categoryNameASCII);
        }

        String isDefault = entity.getIsDefault();
        if (isDefault != null) {
            stmt.bindString(7, isDefault);
        }
 
        java.util.Date regDate = entity.getRegDate();
        if (regDate != null) {
            stmt.bindLong(8, regDate.getTime());
        }
 
        String regUser = entity.getRegUser();
        if (regUser != null) {
            stmt.bindString(9, regUser);
        }
 
        java.util.Date updDate = entity.getUpdDate();
        if (updDate != null) {
            stmt.bindLong(10, updDate.getTime());
        }
 
        String updUser = entity.getUpdUser();
        if (updUser != null) {
            stmt.bindString(11, updUser);
        }

        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindString(12, isSynchronized);
        }
    }

    /**
     * Returns null for a null entity; otherwise it returns the category id, which can itself be
     * null when the caller has not set it.
     */
    @Override
    public String getKey(ProductCategoryEntity obj) {
        ProductCategoryEntity entity = (ProductCategoryEntity) obj;
        return entity != null ? entity.getProductCategoryId() : null;
    } 

    /**
     * Builds a new entity in constructor argument order. offset lets the row start part way into a
     * joined cursor; with offset 3, accountId is read from column 3 and productCategoryId from
     * column 4. A NULL column becomes null rather than 0 or an empty string.
     */
    @Override
    public ProductCategoryEntity readEntity(Cursor cursor, int offset) {
        ProductCategoryEntity entity = new ProductCategoryEntity( //
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // accountId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productCategoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parentCategoryId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parentCategoryName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // categoryName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // categoryNameASCII
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isDefault
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // regDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // regUser
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // updDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // updUser
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // isSynchronized
        );
        return entity;
    }
    
    /**
     * rowId is ignored because the key is the string id already on the entity, not the SQLite row
     * id.
     */
    @Override
    public String updateKeyAfterInsert(ProductCategoryEntity obj, long rowId) {
        return updateKeyAfterInsert((ProductCategoryEntity) obj);
    }

    /** The key is the category id, so it is read back from the entity. */
    public final String updateKeyAfterInsert(ProductCategoryEntity entity) {
        return entity.getProductCategoryId();
    }
    
    /**
     * Reads column offset+1 because the key is the second column, matching ProductCategoryId's
     * ordinal of 1.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    /**
     * Overwrites every field of an existing entity from the cursor, including setting fields to
     * null where columns are NULL, so no stale values from earlier state remain.
     */
    @Override
    public void readEntity(Cursor cursor, ProductCategoryEntity entity, int offset) {
        entity.setAccountId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductCategoryId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentCategoryId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentCategoryName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategoryName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCategoryNameASCII(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsDefault(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRegDate(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setRegUser(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdDate(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setUpdUser(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsSynchronized(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    /**
     * A null category id counts as having no key. The entity itself must not be null, since it is
     * dereferenced directly.
     */
    @Override
    public boolean hasKey(ProductCategoryEntity entity) {
        return entity.getProductCategoryId() != null;
    }

    /**
     * Returning true tells greenDAO that existing instances may be refreshed in place through the
     * readEntity overload that fills an entity.
     */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

}
