/*
 * Maps ProductEntity objects to rows of the Products table through greenDAO. Properties fixes the
 * 28 columns and their order. Each bindValues copies an entity's fields into a prepared
 * statement's parameters, and the two readEntity methods copy a cursor row back into a new or an
 * existing entity. The primary key is the string product id in the second column, not a SQLite row
 * id, so getKey, readKey, hasKey and updateKeyAfterInsert all work from productId. Every field may
 * be null: a null field is left unbound and stored as NULL, and a NULL column reads back as null.
 */
package com.draredor.mybase.common.models.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "Products".
 */
public class ProductEntityDao extends AbstractDao<ProductEntity, String> {

    /**
     * Table name that greenDAO uses when it builds SQL for this entity.
     */
    public static final String TABLENAME = "Products";

    /**
     * Column properties of {@link ProductEntity}.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the column's position: bindValues binds it at ordinal + 1,
         * and readEntity reads it at offset + ordinal. If a column is reordered or inserted, the
         * Properties list, both bindValues methods and both readEntity methods must all change
         * together.
         */
        public final static Property AccountId = new Property(0, Long.class, "accountId", false, "ACCOUNT_ID");
        /**
         * This is the only property whose primary-key flag is true, so the key is this string
         * column and not accountId at ordinal 0.
         */
        public final static Property ProductId = new Property(1, String.class, "productId", true, "PRODUCT_ID");
        public final static Property ProductCode = new Property(2, String.class, "productCode", false, "PRODUCT_CODE");
        public final static Property ProductBarCode = new Property(3, String.class, "productBarCode", false, "PRODUCT_BAR_CODE");
        public final static Property ProductName = new Property(4, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property ProductNameASCII = new Property(5, String.class, "productNameASCII", false, "PRODUCT_NAME_ASCII");
        public final static Property ProductType = new Property(6, String.class, "productType", false, "PRODUCT_TYPE");
        public final static Property ProductCategoryId = new Property(7, String.class, "productCategoryId", false, "PRODUCT_CATEGORY_ID");
        public final static Property CategoryName = new Property(8, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property UnitId = new Property(9, String.class, "unitId", false, "UNIT_ID");
        public final static Property UnitName = new Property(10, String.class, "unitName", false, "UNIT_NAME");
        /**
         * Price, quantity and tax columns are Double wrappers, so a missing value stays null
         * instead of becoming 0.0.
         */
        public final static Property SalePrice = new Property(11, Double.class, "salePrice", false, "SALE_PRICE");
        public final static Property WholePrice = new Property(12, Double.class, "wholePrice", false, "WHOLE_PRICE");
        public final static Property Quantity = new Property(13, Double.class, "quantity", false, "QUANTITY");
        public final static Property QuantityDraft = new Property(14, Double.class, "quantityDraft", false, "QUANTITY_DRAFT");
        public final static Property QuantityOrder = new Property(15, Double.class, "quantityOrder", false, "QUANTITY_ORDER");
        public final static Property QuantityOrderEdit = new Property(16, Double.class, "quantityOrderEdit", false, "QUANTITY_ORDER_EDIT");
        public final static Property QuantitySold = new Property(17, Double.class, "quantitySold", false, "QUANTITY_SOLD");
        public final static Property ManufactureId = new Property(18, String.class, "manufactureId", false, "MANUFACTURE_ID");
        public final static Property ManufactureName = new Property(19, String.class, "manufactureName", false, "MANUFACTURE_NAME");
        public final static Property TaxPercent = new Property(20, Double.class, "taxPercent", false, "TAX_PERCENT");
        public final static Property Description = new Property(21, String.class, "description", false, "DESCRIPTION");
        public final static Property Status = new Property(22, String.class, "status", false, "STATUS");
        /**
         * Date properties are stored as long epoch milliseconds, as the bindLong and getLong calls
         * below show.
         */
        public final static Property RegDate = new Property(23, Date.class, "regDate", false, "REG_DATE");
        public final static Property RegUser = new Property(24, String.class, "regUser", false, "REG_USER");
        public final static Property UpdDate = new Property(25, Date.class, "updDate", false, "UPD_DATE");
        public final static Property UpdUser = new Property(26, String.class, "updUser", false, "UPD_USER");
        /**
         * The sync flag is a free-form string, not a boolean; nothing in this DAO checks its
         * value.
         */
        public final static Property IsSynchronized = new Property(27, String.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }


    /**
     * Passes the table configuration and the owning session straight to AbstractDao; this class
     * adds no state of its own.
     */
    public ProductEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds one entity into the SQLiteStatement variant of greenDAO's statement. It mirrors the
     * DatabaseStatement overload below parameter for parameter, so any change must be made in
     * both.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, ProductEntity o) {
        ProductEntity entity = (ProductEntity) o;
        // The compiled statement is reused across entities and null fields are skipped, not bound.
        // Clearing first makes a skipped parameter NULL. Without it, the previous entity's value
        // would stay in that slot.
        stmt.clearBindings();

        // SQLite parameters are 1-based, so ordinal 0 (accountId) binds at index 1. Every later
        // field follows the same ordinal + 1 rule, up to isSynchronized at 28.
        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(1, accountId);
        }

        // The key column is bound like any other field. A null productId is left unbound here, so
        // it goes in as NULL.
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }

        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(3, productCode);
        }

        String productBarCode = entity.getProductBarCode();
        if (productBarCode != null) {
            stmt.bindString(4, productBarCode);
        }

        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(5, productName);
        }

        String productNameASCII = entity.getProductNameASCII();
        if (productNameASCII != null) {
            stmt.bindString(6, productNameASCII);
        }

        String productType = entity.getProductType();
        if (productType != null) {
            stmt.bindString(7, productType);
        }

        String productCategoryId = entity.getProductCategoryId();
        if (productCategoryId != null) {
            stmt.bindString(8, productCategoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(9, categoryName);
        }

        String unitId = entity.getUnitId();
        if (unitId != null) {
            stmt.bindString(10, unitId);
        }

        String unitName = entity.getUnitName();
        if (unitName != null) {
            stmt.bindString(11, unitName);
        }

        // The Double is auto-unboxed to double for bindDouble, which is safe only because of the
        // null check above it.
        Double salePrice = entity.getSalePrice();
        if (salePrice != null) {
            stmt.bindDouble(12, salePrice);
        }

        Double wholePrice = entity.getWholePrice();
        if (wholePrice != null) {
            stmt.bindDouble(13, wholePrice);
        }

        Double quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindDouble(14, quantity);
        }

        Double quantityDraft = entity.getQuantityDraft();
        if (quantityDraft != null) {
            stmt.bindDouble(15, quantityDraft);
        }

        Double quantityOrder = entity.getQuantityOrder();
        if (quantityOrder != null) {
            stmt.bindDouble(16, quantityOrder);
        }

        Double quantityOrderEdit = entity.getQuantityOrderEdit();
        if (quantityOrderEdit != null) {
            stmt.bindDouble(17, quantityOrderEdit);
        }

        Double quantitySold = entity.getQuantitySold();
        if (quantitySold != null) {
            stmt.bindDouble(18, quantitySold);
        }

        String manufactureId = entity.getManufactureId();
        if (manufactureId != null) {
            stmt.bindString(19, manufactureId);
        }

        String manufactureName = entity.getManufactureName();
        if (manufactureName != null) {
            stmt.bindString(20, manufactureName);
        }

        Double taxPercent = entity.getTaxPercent();
        if (taxPercent != null) {
            stmt.bindDouble(21, taxPercent);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(22, description);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(23, status);
        }

        // A Date goes in as getTime(), so a Date whose getTime() is 1500 is stored as the integer
        // 1500. readEntity rebuilds it with new Date(1500).
        Date regDate = entity.getRegDate();
        if (regDate != null) {
            stmt.bindLong(24, regDate.getTime());
        }

        String regUser = entity.getRegUser();
        if (regUser != null) {
            stmt.bindString(25, regUser);
        }

        Date updDate = entity.getUpdDate();
        if (updDate != null) {
            stmt.bindLong(26, updDate.getTime());
        }

        String updUser = entity.getUpdUser();
        if (updUser != null) {
            stmt.bindString(27, updUser);
        }

        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindString(28, isSynchronized);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, but through greenDAO's DatabaseStatement
     * wrapper, with identical indexes and null handling.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, ProductEntity o) {
        ProductEntity entity = (ProductEntity) o;
        // Clears the previous entity's values for the same reason as the overload above, so
        // skipped null fields end up NULL.
        stmt.clearBindings();

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(1, accountId);
        }

        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }

        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(3, productCode);
        }

        String productBarCode = entity.getProductBarCode();
        if (productBarCode != null) {
            stmt.bindString(4, productBarCode);
        }

        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(5, productName);
        }

        String productNameASCII = entity.getProductNameASCII();
        if (productNameASCII != null) {
            stmt.bindString(6, productNameASCII);
        }

        String productType = entity.getProductType();
        if (productType != null) {
            stmt.bindString(7, productType);
        }

        String productCategoryId = entity.getProductCategoryId();
        if (productCategoryId != null) {
            stmt.bindString(8, productCategoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(9, categoryName);
        }

        String unitId = entity.getUnitId();
        if (unitId != null) {
            stmt.bindString(10, unitId);
        }

        String unitName = entity.getUnitName();
        if (unitName != null) {
            stmt.bindString(11, unitName);
        }

        Double salePrice = entity.getSalePrice();
        if (salePrice != null) {
            stmt.bindDouble(12, salePrice);
        }

        Double wholePrice = entity.getWholePrice();
        if (wholePrice != null) {
            stmt.bindDouble(13, wholePrice);
        }

        Double quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindDouble(14, quantity);
        }

        Double quantityDraft = entity.getQuantityDraft();
        if (quantityDraft != null) {
            stmt.bindDouble(15, quantityDraft);
        }

        Double quantityOrder = entity.getQuantityOrder();
        if (quantityOrder != null) {
            stmt.bindDouble(16, quantityOrder);
        }

        Double quantityOrderEdit = entity.getQuantityOrderEdit();
        if (quantityOrderEdit != null) {
            stmt.bindDouble(17, quantityOrderEdit);
        }

        Double quantitySold = entity.getQuantitySold();
        if (quantitySold != null) {
            stmt.bindDouble(18, quantitySold);
        }

        String manufactureId = entity.getManufactureId();
        if (manufactureId != null) {
            stmt.bindString(19, manufactureId);
        }

        String manufactureName = entity.getManufactureName();
        if (manufactureName != null) {
            stmt.bindString(20, manufactureName);
        }

        Double taxPercent = entity.getTaxPercent();
        if (taxPercent != null) {
            stmt.bindDouble(21, taxPercent);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(22, description);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(23, status);
        }

        Date regDate = entity.getRegDate();
        if (regDate != null) {
            stmt.bindLong(24, regDate.getTime());
        }

        String regUser = entity.getRegUser();
        if (regUser != null) {
            stmt.bindString(25, regUser);
        }

        Date updDate = entity.getUpdDate();
        if (updDate != null) {
            stmt.bindLong(26, updDate.getTime());
        }

        String updUser = entity.getUpdUser();
        if (updUser != null) {
            stmt.bindString(27, updUser);
        }

        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindString(28, isSynchronized);
        }
    }

    /**
     * Returns the entity's identity for greenDAO's identity scope and for update or delete by key.
     * A null entity gives null instead of throwing.
     */
    @Override
    public String getKey(ProductEntity o) {
        ProductEntity entity = (ProductEntity) o;
        if (entity != null) {
            return entity.getProductId();
        } else {
            return null;
        }
    }

    /**
     * Builds a fresh entity from the row at the cursor's current position. Column i of the entity
     * is read at offset + i, so with offset 0 productId comes from column 1, and with offset 5 it
     * comes from column 6. A non-zero offset lets this entity's columns sit after other columns in
     * a wider result row.
     */
    @Override
    public ProductEntity readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must follow ProductEntity's constructor order, which
        // matches the Properties ordinals. A NULL column becomes null instead of 0 or an empty
        // string.
        ProductEntity entity = new ProductEntity( //
                (cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)), // accountId
                (cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)), // productId
                (cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)), // productCode
                (cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)), // productBarCode
                (cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)), // productName
                (cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)), // productNameASCII
                (cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)), // productType
                (cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7)), // productCategoryId
                (cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8)), // categoryName
                (cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9)), // unitId
                (cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10)), // unitName
                (cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11)), // salePrice
                (cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12)), // wholePrice
                (cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13)), // quantity
                (cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14)), // quantityDraft
                (cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15)), // quantityOrder
                (cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16)), // quantityOrderEdit
                (cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17)), // quantitySold
                (cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18)), // manufactureId
                (cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19)), // manufactureName
                (cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20)), // taxPercent
                (cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21)), // description
                (cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22)), // status
                (cursor.isNull(offset + 23) ? null : new Date(cursor.getLong(offset + 23))), // regDate
                (cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24)), // regUser
                (cursor.isNull(offset + 25) ? null : new Date(cursor.getLong(offset + 25))), // updDate
                (cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26)), // updUser
                (cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27)) // isSynchronized
        );
        return entity;
    }

    /**
     * Reads the key from offset + 1 because productId has ordinal 1. It is not in the first column
     * of the row.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    // The key is the product id, so the row id is not used.
    @Override
    public String updateKeyAfterInsert(ProductEntity o, long rowId) {
        // Returns the product id the entity already holds. Inserting does not assign one, so an
        // entity inserted with a null productId keeps a null key.
        return keyAfterInsert((ProductEntity) o);
    }

    /**
     * Reads productId and never writes it.
     */
    public final String keyAfterInsert(ProductEntity entity) {
        return entity.getProductId();
    }

    /**
     * Refreshes an existing instance in place with the same column mapping as the
     * constructor-based readEntity. Every field is overwritten, including with null when the
     * column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, ProductEntity entity, int offset) {
        entity.setAccountId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductBarCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductNameASCII(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProductCategoryId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCategoryName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUnitId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUnitName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSalePrice(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setWholePrice(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setQuantity(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setQuantityDraft(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setQuantityOrder(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setQuantityOrderEdit(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setQuantitySold(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setManufactureId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setManufactureName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTaxPercent(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setDescription(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStatus(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // Dates are rebuilt from stored milliseconds. An entity whose date was null was bound as
        // NULL, so it reads back as null, not as a Date of 0.
        entity.setRegDate(cursor.isNull(offset + 23) ? null : new java.util.Date(cursor.getLong(offset + 23)));
        entity.setRegUser(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setUpdDate(cursor.isNull(offset + 25) ? null : new java.util.Date(cursor.getLong(offset + 25)));
        entity.setUpdUser(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIsSynchronized(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
    }

    /**
     * Any non-null productId counts as a key, including an empty string.
     */
    @Override
    public boolean hasKey(ProductEntity entity) {
        return entity.getProductId() != null;
    }

    /**
     * Returning true tells greenDAO it may load rows into existing instances through the in-place
     * readEntity overload above.
     */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

}
