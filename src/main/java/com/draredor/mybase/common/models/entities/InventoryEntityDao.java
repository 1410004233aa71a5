/*
 * Persists InventoryEntity objects in the SQLite table Inventories through greenDAO's AbstractDao,
 * keyed by the String inventoryId. Properties gives each field an ordinal from 0 to 31, and
 * createTable lists the columns in that same order. bindValues writes field n to statement
 * parameter n + 1, and both readEntity methods read field n from cursor column offset + n. These
 * orders must stay in step whenever a column is added or moved. Null fields are left unbound and
 * read back as null, dates travel as epoch milliseconds, and the key comes from the caller rather
 * than from the row id.
 */
package com.draredor.mybase.common.models.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The generic arguments fix the entity type and a String key type, which is why getKey, readKey,
 * keyOf and updateKeyAfterInsert all return String.
 */
public class InventoryEntityDao extends AbstractDao<InventoryEntity, String> {

    /**
     * Quoted as an identifier when createTable builds its statement.
     */
    public static final String TABLENAME = "Inventories";

    /**
     * Hands config and session to AbstractDao unchanged. This class declares no fields of its own,
     * so every method here works only from its arguments.
     */
    public InventoryEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Each Property takes an ordinal, Java type, field name, primary-key flag and column name. The
     * ordinal is the cursor column index relative to offset, and the ordinal plus one is the bind
     * parameter index. For example, SalePrice has ordinal 14, so it is read at offset + 14 and
     * bound at parameter 15.
     */
    public static class Properties {
        public static final Property AccountId = new Property(0, Long.class, "accountId", false, "ACCOUNT_ID");
        /**
         * The only property with the primary-key flag set. It matches the PRIMARY KEY column in
         * createTable and the field that getKey returns.
         */
        public static final Property InventoryId = new Property(1, String.class, "inventoryId", true, "INVENTORY_ID");
        public static final Property InvoiceId = new Property(2, String.class, "invoiceId", false, "INVOICE_ID");
        public static final Property InvoiceCode = new Property(3, String.class, "invoiceCode", false, "INVOICE_CODE");
        public static final Property ProductId = new Property(4, String.class, "productId", false, "PRODUCT_ID");
        public static final Property ProductCode = new Property(5, String.class, "productCode", false, "PRODUCT_CODE");
        public static final Property ProductBarCode = new Property(6, String.class, "productBarCode", false, "PRODUCT_BAR_CODE");
        public static final Property ProductName = new Property(7, String.class, "productName", false, "PRODUCT_NAME");
        public static final Property ProductNameASCII = new Property(8, String.class, "productNameASCII", false, "PRODUCT_NAME_ASCII");
        public static final Property ProductType = new Property(9, String.class, "productType", false, "PRODUCT_TYPE");
        public static final Property ProductCategoryId = new Property(10, String.class, "productCategoryId", false, "PRODUCT_CATEGORY_ID");
        public static final Property ProductCategoryName = new Property(11, String.class, "productCategoryName", false, "PRODUCT_CATEGORY_NAME");
        public static final Property UnitId = new Property(12, String.class, "unitId", false, "UNIT_ID");
        public static final Property UnitName = new Property(13, String.class, "unitName", false, "UNIT_NAME");
        public static final Property SalePrice = new Property(14, Double.class, "salePrice", false, "SALE_PRICE");
        public static final Property WholePrice = new Property(15, Double.class, "wholePrice", false, "WHOLE_PRICE");
        public static final Property QuantityInput = new Property(16, Double.class, "quantityInput", false, "QUANTITY_INPUT");
        public static final Property QuantityOutput = new Property(17, Double.class, "quantityOutput", false, "QUANTITY_OUTPUT");
        public static final Property OpenStock = new Property(18, Double.class, "openStock", false, "OPEN_STOCK");
        public static final Property CloseStock = new Property(19, Double.class, "closeStock", false, "CLOSE_STOCK");
        public static final Property Amount = new Property(20, Double.class, "amount", false, "AMOUNT");
        public static final Property ManufactureId = new Property(21, String.class, "manufactureId", false, "MANUFACTURE_ID");
        public static final Property ManufactureName = new Property(22, String.class, "manufactureName", false, "MANUFACTURE_NAME");
        public static final Property TaxPercent = new Property(23, Double.class, "taxPercent", false, "TAX_PERCENT");
        public static final Property Description = new Property(24, String.class, "description", false, "DESCRIPTION");
        public static final Property Status = new Property(25, String.class, "status", false, "STATUS");
        public static final Property Type = new Property(26, Integer.class, "type", false, "TYPE");
        /**
         * Declared as Date but held in an INTEGER column as milliseconds, as is UpdDate at ordinal
         * 29.
         */
        public static final Property RegDate = new Property(27, Date.class, "regDate", false, "REG_DATE");
        public static final Property RegUser = new Property(28, String.class, "regUser", false, "REG_USER");
        public static final Property UpdDate = new Property(29, Date.class, "updDate", false, "UPD_DATE");
        public static final Property UpdUser = new Property(30, String.class, "updUser", false, "UPD_USER");
        /**
         * The last ordinal, 31. A new property would take 32 and need a matching column, bind
         * index 33 and cursor read at offset + 32.
         */
        public static final Property IsSynchronized = new Property(31, String.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }

    /**
     * With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "Inventories" (...)
     * and does nothing when the table already exists. With false, running it against an existing
     * table makes SQLite raise an error from execSQL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";

        // Column types follow the Java types: Long, Integer and Date become INTEGER, Double
        // becomes REAL, and String becomes TEXT. Only INVENTORY_ID is NOT NULL. Because it is a
        // TEXT primary key rather than INTEGER PRIMARY KEY, it does not alias the SQLite row id.
        db.execSQL("CREATE TABLE "
                + constraint
                + "\"" + TABLENAME + "\""
                + " ("
                + "\"ACCOUNT_ID\" INTEGER,"
                + "\"INVENTORY_ID\" TEXT PRIMARY KEY NOT NULL ,"
                + "\"INVOICE_ID\" TEXT,"
                + "\"INVOICE_CODE\" TEXT,"
                + "\"PRODUCT_ID\" TEXT,"
                + "\"PRODUCT_CODE\" TEXT,"
                + "\"PRODUCT_BAR_CODE\" TEXT,"
                + "\"PRODUCT_NAME\" TEXT,"
                + "\"PRODUCT_NAME_ASCII\" TEXT,"
                + "\"PRODUCT_TYPE\" TEXT,"
                + "\"PRODUCT_CATEGORY_ID\" TEXT,"
                + "\"PRODUCT_CATEGORY_NAME\" TEXT,"
                + "\"UNIT_ID\" TEXT,"
                + "\"UNIT_NAME\" TEXT,"
                + "\"SALE_PRICE\" REAL,"
                + "\"WHOLE_PRICE\" REAL,"
                + "\"QUANTITY_INPUT\" REAL,"
                + "\"QUANTITY_OUTPUT\" REAL,"
                + "\"OPEN_STOCK\" REAL,"
                + "\"CLOSE_STOCK\" REAL,"
                + "\"AMOUNT\" REAL,"
                + "\"MANUFACTURE_ID\" TEXT,"
                + "\"MANUFACTURE_NAME\" TEXT,"
                + "\"TAX_PERCENT\" REAL,"
                + "\"DESCRIPTION\" TEXT,"
                + "\"STATUS\" TEXT,"
                + "\"TYPE\" INTEGER,"
                + "\"REG_DATE\" INTEGER,"
                + "\"REG_USER\" TEXT,"
                + "\"UPD_DATE\" INTEGER,"
                + "\"UPD_USER\" TEXT,"
                + "\"IS_SYNCHRONIZED\" TEXT);");
    }

    // Binds the entity's column values to a raw SQLite statement.
    @Override
    public void bindValues(SQLiteStatement statement, InventoryEntity entity) {
        InventoryEntity invetoryEntity = (InventoryEntity) entity;
        // The statement is reused across rows, and a null field skips its bind call. Without
        // clearing, a value bound for the previous entity would stay at that index and be written
        // into this row instead of NULL.
        statement.clearBindings();
        // Each field is fetched once through its getter, checked for null, then bound at its
        // ordinal plus one.
        Long accountId = invetoryEntity.getAccountId();
        if (accountId != null) {
            // SQLite parameters are 1-based, so ordinal 0 (accountId) binds at index 1.
            statement.bindLong(1, accountId);
        }
        String inventoryId = invetoryEntity.getInventoryId();
        if (inventoryId != null) {
            // A null inventoryId leaves parameter 2 NULL. The INVENTORY_ID column is NOT NULL, so
            // SQLite rejects writing such a row.
            statement.bindString(2, inventoryId);
        }
        String invoiceId = invetoryEntity.getInvoiceId();
        if (invoiceId != null) {
            statement.bindString(3, invoiceId);
        }
        String invoiceCode = invetoryEntity.getInvoiceCode();
        if (invoiceCode != null) {
            statement.bindString(4, invoiceCode);
        }
        String productId = invetoryEntity.getProductId();
        if (productId != null) {
            statement.bindString(5, productId);
        }
        String productCode = invetoryEntity.getProductCode();
        if (productCode != null) {
            statement.bindString(6, productCode);
        }
        String productBarCode = invetoryEntity.getProductBarCode();
        if (productBarCode != null) {
            statement.bindString(7, productBarCode);
        }
        String productName = invetoryEntity.getProductName();
        if (productName != null) {
            statement.bindString(8, productName);
        }
        String productNameASCII = invetoryEntity.getProductNameASCII();
        if (productNameASCII != null) {
            statement.bindString(9, productNameASCII);
        }
        String productType = invetoryEntity.getProductType();
        if (productType != null) {
            statement.bindString(10, productType);
        }
        String productCategoryId = invetoryEntity.getProductCategoryId();
        if (productCategoryId != null) {
            statement.bindString(11, productCategoryId);
        }
        String productCategoryName = invetoryEntity.getProductCategoryName();
        if (productCategoryName != null) {
            statement.bindString(12, productCategoryName);
        }
        String unitId = invetoryEntity.getUnitId();
        if (unitId != null) {
            statement.bindString(13, unitId);
        }
        String unitName = invetoryEntity.getUnitName();
        if (unitName != null) {
            statement.bindString(14, unitName);
        }
        Double salePrice = invetoryEntity.getSalePrice();
        if (salePrice != null) {
            // Doubles go through bindDouble into REAL columns. Unboxing happens only after the
            // null check, so a null price never throws here.
            statement.bindDouble(15, salePrice);
        }
        Double wholePrice = invetoryEntity.getWholePrice();
        if (wholePrice != null) {
            statement.bindDouble(16, wholePrice);
        }
        Double quantityInput = invetoryEntity.getQuantityInput();
        if (quantityInput != null) {
            statement.bindDouble(17, quantityInput);
        }
        Double quantityOutput = invetoryEntity.getQuantityOutput();
        if (quantityOutput != null) {
            statement.bindDouble(18, quantityOutput);
        }
        Double openStock = invetoryEntity.getOpenStock();
        if (openStock != null) {
            // openStock and closeStock are bound independently. Nothing here checks one against
            // the other or against the two quantities.
            statement.bindDouble(19, openStock);
        }
        Double closeStock = invetoryEntity.getCloseStock();
        if (closeStock != null) {
            statement.bindDouble(20, closeStock);
        }
        Double amount = invetoryEntity.getAmount();
        if (amount != null) {
            statement.bindDouble(21, amount);
        }
        String manufactureId = invetoryEntity.getManufactureId();
        if (manufactureId != null) {
            statement.bindString(22, manufactureId);
        }
        String manufactureName = invetoryEntity.getManufactureName();
        if (manufactureName != null) {
            statement.bindString(23, manufactureName);
        }
        Double taxPercent = invetoryEntity.getTaxPercent();
        if (taxPercent != null) {
            statement.bindDouble(24, taxPercent);
        }
        String description = invetoryEntity.getDescription();
        if (description != null) {
            statement.bindString(25, description);
        }
        String status = invetoryEntity.getStatus();
        if (status != null) {
            statement.bindString(26, status);
        }
        Integer type = invetoryEntity.getType();
        if (type != null) {
            // The Integer is widened to long because SQLite binds integers as 64-bit values.
            statement.bindLong(27, type);
        }

        Date regDate = invetoryEntity.getRegDate();
        if (regDate != null) {
            // Dates are bound as getTime() milliseconds. For example, new Date(1500) is stored as
            // 1500, and readEntity turns it back into new Date(1500).
            statement.bindLong(28, regDate.getTime());
        }
        String regUser = invetoryEntity.getRegUser();
        if (regUser != null) {
            statement.bindString(29, regUser);
        }
        Date updDate = invetoryEntity.getUpdDate();
        if (updDate != null) {
            // updDate uses the same millisecond encoding as regDate, at parameter 30.
            statement.bindLong(30, updDate.getTime());
        }
        String updUser = invetoryEntity.getUpdUser();
        if (updUser != null) {
            statement.bindString(31, updUser);
        }
        String IsSynchronized = invetoryEntity.getIsSynchronized();
        if (IsSynchronized != null) {
            // Parameter 32 is the last one, matching ordinal 31 and the final column in
            // createTable.
            statement.bindString(32, IsSynchronized);
        }
    }

    // Binds the entity's column values to the wrapped database statement.
    @Override
    public void bindValues(DatabaseStatement stmt, InventoryEntity entity) {
        // Does the same binding as the SQLiteStatement overload, but through greenDAO's
        // DatabaseStatement wrapper. The two bodies must stay identical so a row is written the
        // same way whichever statement type is passed in.
        InventoryEntity invetoryEntity = (InventoryEntity) entity;
        // Cleared for the same reason as in the other overload: skipped null fields must not
        // inherit a previous row's values.
        stmt.clearBindings();
        Long accountId = invetoryEntity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(1, accountId);
        }
        String inventoryId = invetoryEntity.getInventoryId();
        if (inventoryId != null) {
            stmt.bindString(2, inventoryId);
        }
        String invoiceId = invetoryEntity.getInvoiceId();
        if (invoiceId != null) {
            stmt.bindString(3, invoiceId);
        }
        String invoiceCode = invetoryEntity.getInvoiceCode();
        if (invoiceCode != null) {
            stmt.bindString(4, invoiceCode);
        }
        String productId = invetoryEntity.getProductId();
        if (productId != null) {
            stmt.bindString(5, productId);
        }
        String productCode = invetoryEntity.getProductCode();
        if (productCode != null) {
            stmt.bindString(6, productCode);
        }
        String productBarCode = invetoryEntity.getProductBarCode();
        if (productBarCode != null) {
            stmt.bindString(7, productBarCode);
        }
        String productName = invetoryEntity.getProductName();
        if (productName != null) {
            stmt.bindString(8, productName);
        }
        String productNameASCII = invetoryEntity.getProductNameASCII();
        if (productNameASCII != null) {
            stmt.bindString(9, productNameASCII);
        }
        String productType = invetoryEntity.getProductType();
        if (productType != null) {
            stmt.bindString(10, productType);
        }
        String productCategoryId = invetoryEntity.getProductCategoryId();
        if (productCategoryId != null) {
            stmt.bindString(11, productCategoryId);
        }
        String productCategoryName = invetoryEntity.getProductCategoryName();
        if (productCategoryName != null) {
            stmt.bindString(12, productCategoryName);
        }
        String unitId = invetoryEntity.getUnitId();
        if (unitId != null) {
            stmt.bindString(13, unitId);
        }
        String unitName = invetoryEntity.getUnitName();
        if (unitName != null) {
            stmt.bindString(14, unitName);
        }
        Double salePrice = invetoryEntity.getSalePrice();
        if (salePrice != null) {
            stmt.bindDouble(15, salePrice);
        }
        Double wholePrice = invetoryEntity.getWholePrice();
        if (wholePrice != null) {
            stmt.bindDouble(16, wholePrice);
        }
        Double quantityInput = invetoryEntity.getQuantityInput();
        if (quantityInput != null) {
            stmt.bindDouble(17, quantityInput);
        }
        Double quantityOutput = invetoryEntity.getQuantityOutput();
        if (quantityOutput != null) {
            stmt.bindDouble(18, quantityOutput);
        }
        Double openStock = invetoryEntity.getOpenStock();
        if (openStock != null) {
            stmt.bindDouble(19, openStock);
        }
        Double closeStock = invetoryEntity.getCloseStock();
        if (closeStock != null) {
            stmt.bindDouble(20, closeStock);
        }
        Double amount = invetoryEntity.getAmount();
        if (amount != null) {
            stmt.bindDouble(21, amount);
        }
        String manufactureId = invetoryEntity.getManufactureId();
        if (manufactureId != null) {
            stmt.bindString(22, manufactureId);
        }
        String manufactureName = invetoryEntity.getManufactureName();
        if (manufactureName != null) {
            stmt.bindString(23, manufactureName);
        }
        Double taxPercent = invetoryEntity.getTaxPercent();
        if (taxPercent != null) {
            stmt.bindDouble(24, taxPercent);
        }
        String description = invetoryEntity.getDescription();
        if (description != null) {
            stmt.bindString(25, description);
        }
        String status = invetoryEntity.getStatus();
        if (status != null) {
            stmt.bindString(26, status);
        }
        Integer type = invetoryEntity.getType();
        if (type != null) {
            stmt.bindLong(27, type);
        }

        Date regDate = invetoryEntity.getRegDate();
        if (regDate != null) {
            // Same millisecond encoding as in the other overload, so a date written through either
            // one reads back equal.
            stmt.bindLong(28, regDate.getTime());
        }
        String regUser = invetoryEntity.getRegUser();
        if (regUser != null) {
            stmt.bindString(29, regUser);
        }
        Date updDate = invetoryEntity.getUpdDate();
        if (updDate != null) {
            stmt.bindLong(30, updDate.getTime());
        }
        String updUser = invetoryEntity.getUpdUser();
        if (updUser != null) {
            stmt.bindString(31, updUser);
        }
        String IsSynchronized = invetoryEntity.getIsSynchronized();
        if (IsSynchronized != null) {
            stmt.bindString(32, IsSynchronized);
        }
    }

    // Returns the primary key of the entity, or null for a null entity.
    @Override
    public String getKey(InventoryEntity entity) {
        InventoryEntity invetoryEntity = (InventoryEntity) entity;
        // A null entity yields a null key instead of throwing, unlike keyOf and hasKey.
        if (invetoryEntity != null) {
            return invetoryEntity.getInventoryId();
        }
        return null;
    }

    // Builds an entity from the cursor row, starting at the given column offset.
    @Override
    public InventoryEntity readEntity(Cursor cursor, int offset) {
        // Declared first but only assigned when the TYPE column, offset + 26, is read.
        Integer type = null;
        Long accountId =  null;
        // isNull is checked before each read so that a NULL column becomes null, not whatever
        // getLong or getDouble returns for NULL, which would turn a missing value into a number.
        accountId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        String invetoryId =  null;
        // offset lets the entity start part way along a cursor row. With offset 5, accountId comes
        // from column 5 and inventoryId from column 6.
        invetoryId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        String invoiceId =  null;
        invoiceId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        String invoiceCode =  null;
        invoiceCode = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        String productId =  null;
        productId = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        String productCode =  null;
        productCode = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        String productBarCode =  null;
        productBarCode = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        String productName =  null;
        productName = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        String productNameASCII =  null;
        productNameASCII = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        String productType =  null;
        productType = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        String productCategoryId =  null;
        productCategoryId = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        String productCategoryName =  null;
        productCategoryName = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        String unitId =  null;
        unitId = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        String unitName =  null;
        unitName = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        Double salePrice =  null;
        // REAL columns are read with getDouble and boxed into Double fields.
        salePrice = cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14);
        Double wholePrice =  null;
        wholePrice = cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15);
        Double quantityInput =  null;
        quantityInput = cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16);
        Double quantityOutput =  null;
        quantityOutput = cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17);
        Double openStock =  null;
        openStock = cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18);
        Double closeStock =  null;
        closeStock = cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19);
        Double amount =  null;
        amount = cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20);
        String manufactureId =  null;
        manufactureId = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
        String manufactureName =  null;
        manufactureName = cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22);
        Double taxPercent =  null;
        taxPercent = cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23);
        String description =  null;
        description = cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24);
        String status =  null;
        status = cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25);
        // TYPE is read with getInt to fit the Integer field.
        type = cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26);
        Date regDate =  null;
        // Milliseconds from REG_DATE become a new Date. A NULL column gives a null date rather
        // than the epoch.
        regDate = cursor.isNull(offset + 27) ? null : new Date(cursor.getLong(offset + 27));

        String regUser =  null;
        regUser = cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28);
        Date updDate =  null;
        updDate = cursor.isNull(offset + 29) ? null : new Date(cursor.getLong(offset + 29));

        String updUser =  null;
        updUser = cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30);
        String IsSynchronized =  null;
        // The last column read is offset + 31, so the cursor must carry all 32 columns starting at
        // offset.
        IsSynchronized = cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31);

        // Arguments must follow the constructor's parameter order exactly. A mismatch between two
        // values of the same type still compiles but stores them in the wrong fields.
        InventoryEntity entity = new InventoryEntity(accountId, invetoryId, invoiceId,
                invoiceCode, productId, productCode, productBarCode, productName,
                productNameASCII, productType, productCategoryId, productCategoryName,
                unitId, unitName, salePrice, wholePrice, quantityInput, quantityOutput,
                openStock, closeStock, amount, manufactureId, manufactureName,
                taxPercent, description, status, type, regDate, regUser,
                updDate, updUser, IsSynchronized);
        // A new object is built and returned on every call; nothing is cached in this class.
        return entity;
    }

    // Reads the primary key column (INVENTORY_ID) from the cursor row.
    @Override
    public String readKey(Cursor cursor, int offset) {
        String invetoryId =  null;
        // INVENTORY_ID is the second column, so the key is at offset + 1; with offset 0 it is
        // column 1. A NULL key column gives null.
        invetoryId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        return invetoryId;
    }

    // Returns the entity's key after an insert; the row id is not used.
    @Override
    public String updateKeyAfterInsert(InventoryEntity entity, long rowId) {
        // The row id is ignored because the key is the TEXT inventoryId the caller already set.
        // The entity's own key is returned unchanged, null included.
        return keyOf((InventoryEntity) entity);
    }

    public final String keyOf(InventoryEntity entity) {
        // Dereferences entity directly, so unlike getKey, a null entity throws
        // NullPointerException.
        return entity.getInventoryId();
    }

    /**
     * Refills an existing instance instead of constructing one, using the same offset layout as
     * the constructor-based readEntity. Every setter runs, NULL columns included, so no value from
     * the object's earlier state survives.
     */
    @Override
    public void readEntity(Cursor cursor, InventoryEntity entity, int offset) {
        // Same ordering as the Properties ordinals: accountId at offset + 0 through isSynchronized
        // at offset + 31.
        entity.setAccountId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInventoryId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInvoiceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInvoiceCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductBarCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProductName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProductNameASCII(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProductType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProductCategoryId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProductCategoryName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUnitId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUnitName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSalePrice(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setWholePrice(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setQuantityInput(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setQuantityOutput(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setOpenStock(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setCloseStock(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setAmount(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setManufactureId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setManufactureName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTaxPercent(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setDescription(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setStatus(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setType(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        // Converts stored milliseconds back to a Date in the same way as the other readEntity.
        entity.setRegDate(cursor.isNull(offset + 27) ? null : new java.util.Date(cursor.getLong(offset + 27)));
        entity.setRegUser(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setUpdDate(cursor.isNull(offset + 29) ? null : new java.util.Date(cursor.getLong(offset + 29)));
        entity.setUpdUser(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setIsSynchronized(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
    }

    @Override
    public boolean hasKey(InventoryEntity entity) {
        // Only a null inventoryId counts as missing, and a null entity throws NullPointerException
        // here.
        return entity.getInventoryId() != null;
    }

    @Override
    public boolean isEntityUpdateable() {
        // Returning true reports that instances may be refilled in place, which the setter-based
        // readEntity above supports.
        return true;
    }

}
