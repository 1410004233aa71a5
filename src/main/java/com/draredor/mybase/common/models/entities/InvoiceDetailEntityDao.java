/*
 * Maps InvoiceDetailEntity objects to rows of the InvoiceDetails SQLite table for greenDAO, which
 * calls these overrides when it inserts, updates, loads and identifies entities. The Properties
 * table fixes each field's column name and ordinal. Both bindValues overloads write fields to
 * statement parameters 1 to 33, and both readEntity forms read cursor columns offset+0 to
 * offset+32, all in the same ordinal order, so the four must change together. The key is the
 * String invoiceDetailId supplied by the caller, not a database-generated row id. Null fields are
 * left unbound on write and read back as null, so missing values round-trip as null rather than
 * zero or empty text.
 */
package com.draredor.mybase.common.models.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "InvoiceDetails".
 */
public class InvoiceDetailEntityDao extends AbstractDao<InvoiceDetailEntity, String> {

    /**
     * Name of the table whose columns the Properties entries describe and these statements write.
     */
    public static final String TABLENAME = "InvoiceDetails";

    /**
     * Properties of entity InvoiceDetailEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Ordinal n is bound as statement parameter n+1 and read at cursor column offset+n. Only
         * this first property has the primary-key flag set to true.
         */
        public final static Property InvoiceDetailId = new Property(0, String.class, "invoiceDetailId", true, "INVOICE_DETAIL_ID");
        public final static Property InvoiceId = new Property(1, String.class, "invoiceId", false, "INVOICE_ID");
        public final static Property InvoiceCode = new Property(2, String.class, "invoiceCode", false, "INVOICE_CODE");
        public final static Property ProductId = new Property(3, String.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductCode = new Property(4, String.class, "productCode", false, "PRODUCT_CODE");
        public final static Property ProductName = new Property(5, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property ProductType = new Property(6, String.class, "productType", false, "PRODUCT_TYPE");
        public final static Property ProductCategoryId = new Property(7, String.class, "productCategoryId", false, "PRODUCT_CATEGORY_ID");
        public final static Property ProductCategoryName = new Property(8, String.class, "productCategoryName", false, "PRODUCT_CATEGORY_NAME");
        /**
         * Ordinals 9 to 11 and 14 to 23 are the Double properties. Exactly at those positions,
         * bindValues uses bindDouble and readEntity uses getDouble, while every other position is
         * a String bound with bindString and read with getString.
         */
        public final static Property ProductPrice = new Property(9, Double.class, "productPrice", false, "PRODUCT_PRICE");
        public final static Property ProductWholePrice = new Property(10, Double.class, "productWholePrice", false, "PRODUCT_WHOLE_PRICE");
        public final static Property ProductAmount = new Property(11, Double.class, "productAmount", false, "PRODUCT_AMOUNT");
        public final static Property UnitId = new Property(12, String.class, "unitId", false, "UNIT_ID");
        public final static Property UnitName = new Property(13, String.class, "unitName", false, "UNIT_NAME");
        public final static Property Quantity = new Property(14, Double.class, "quantity", false, "QUANTITY");
        public final static Property SalePrice = new Property(15, Double.class, "salePrice", false, "SALE_PRICE");
        public final static Property WholePrice = new Property(16, Double.class, "wholePrice", false, "WHOLE_PRICE");
        public final static Property ReductionPrice = new Property(17, Double.class, "reductionPrice", false, "REDUCTION_PRICE");
        public final static Property ReductionAmount = new Property(18, Double.class, "reductionAmount", false, "REDUCTION_AMOUNT");
        public final static Property ReductionPercent = new Property(19, Double.class, "reductionPercent", false, "REDUCTION_PERCENT");
        public final static Property TaxPercent = new Property(20, Double.class, "taxPercent", false, "TAX_PERCENT");
        public final static Property TaxAmount = new Property(21, Double.class, "taxAmount", false, "TAX_AMOUNT");
        public final static Property WholeAmount = new Property(22, Double.class, "wholeAmount", false, "WHOLE_AMOUNT");
        public final static Property SaleAmount = new Property(23, Double.class, "saleAmount", false, "SALE_AMOUNT");
        public final static Property InvoiceType = new Property(24, String.class, "invoiceType", false, "INVOICE_TYPE");
        public final static Property InvoiceName = new Property(25, String.class, "invoiceName", false, "INVOICE_NAME");
        public final static Property InvoiceUserId = new Property(26, String.class, "invoiceUserId", false, "INVOICE_USER_ID");
        public final static Property InvoiceUserName = new Property(27, String.class, "invoiceUserName", false, "INVOICE_USER_NAME");
        public final static Property ManufactureId = new Property(28, String.class, "manufactureId", false, "MANUFACTURE_ID");
        public final static Property ManufactureName = new Property(29, String.class, "manufactureName", false, "MANUFACTURE_NAME");
        public final static Property Description = new Property(30, String.class, "description", false, "DESCRIPTION");
        public final static Property Status = new Property(31, String.class, "status", false, "STATUS");
        /**
         * 32 is the last ordinal, so each row has 33 columns. Adding a property means adding
         * statement parameter 34 and cursor column offset+33 in both bindValues overloads and both
         * readEntity forms.
         */
        public final static Property IsSynchronized = new Property(32, String.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }


    /**
     * Keeps no state of its own. The configuration and session are handed straight to AbstractDao,
     * which owns the statements and calls the overrides below.
     */
    public InvoiceDetailEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Called after an insert with the SQLite row id. Because the key is a caller-supplied String,
     * the row id argument is not used and the entity's existing invoiceDetailId is returned. For
     * example, an entity with id "D1" stored at row id 57 still gets key "D1".
     */
    @Override
    public String updateKeyAfterInsert(InvoiceDetailEntity invoiceDetailEntity, long l) {
        return extractKey((InvoiceDetailEntity) invoiceDetailEntity);
    }

    /**
     * Unlike getKey, this does no null check on the entity, so a null argument throws
     * NullPointerException.
     */
    public final String extractKey(InvoiceDetailEntity invoiceDetailEntity) {
        return invoiceDetailEntity.getInvoiceDetailId();
    }

    /**
     * Fills an insert or update statement from the entity's getters. Each field goes to parameter
     * ordinal+1; for example quantity, ordinal 14, goes to parameter 15, and isSynchronized,
     * ordinal 32, goes to parameter 33.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, InvoiceDetailEntity invoiceDetailEntity) {
        // Cleared first because greenDAO reuses compiled statements across entities, and null
        // fields are skipped below rather than bound. Without clearing, entity B with a null
        // status would be stored with the status left bound from the entity A saved before it.
        // After clearing, an unbound parameter is written as NULL.
        stmt.clearBindings();

        // The cast has no runtime effect since the parameter already has this type. The value is
        // fetched once so the null test and the bind see the same reference.
        String invoiceDetailId = ((InvoiceDetailEntity) invoiceDetailEntity).getInvoiceDetailId();
        if (invoiceDetailId != null) {
            stmt.bindString(1, invoiceDetailId);
        }

        String invoiceId = ((InvoiceDetailEntity) invoiceDetailEntity).getInvoiceId();
        if (invoiceId != null) {
            stmt.bindString(2, invoiceId);
        }

        String invoiceCode = ((InvoiceDetailEntity) invoiceDetailEntity).getInvoiceCode();
        if (invoiceCode != null) {
            stmt.bindString(3, invoiceCode);
        }

        String productId = ((InvoiceDetailEntity) invoiceDetailEntity).getProductId();
        if (productId != null) {
            stmt.bindString(4, productId);
        }

        String productCode = ((InvoiceDetailEntity) invoiceDetailEntity).getProductCode();
        if (productCode != null) {
            stmt.bindString(5, productCode);
        }

        String productName = ((InvoiceDetailEntity) invoiceDetailEntity).getProductName();
        if (productName != null) {
            stmt.bindString(6, productName);
        }

        String productType = ((InvoiceDetailEntity) invoiceDetailEntity).getProductType();
        if (productType != null) {
            stmt.bindString(7, productType);
        }

        String productCategoryId = ((InvoiceDetailEntity) invoiceDetailEntity).getProductCategoryId();
        if (productCategoryId != null) {
            stmt.bindString(8, productCategoryId);
        }

        String productCategoryName = ((InvoiceDetailEntity) invoiceDetailEntity).getProductCategoryName();
        if (productCategoryName != null) {
            stmt.bindString(9, productCategoryName);
        }

        // A Double is unboxed for bindDouble only after its null check, so a null price is left as
        // NULL instead of throwing NullPointerException.
        Double productPrice = ((InvoiceDetailEntity) invoiceDetailEntity).getProductPrice();
        if (productPrice != null) {
            stmt.bindDouble(10, productPrice);
        }

        Double productWholePrice = ((InvoiceDetailEntity) invoiceDetailEntity).getProductWholePrice();
        if (productWholePrice != null) {
            stmt.bindDouble(11, productWholePrice);
        }

        Double productAmount = ((InvoiceDetailEntity) invoiceDetailEntity).getProductAmount();
        if (productAmount != null) {
            stmt.bindDouble(12, productAmount);
        }

        String unitId = ((InvoiceDetailEntity) invoiceDetailEntity).getUnitId();
        if (unitId != null) {
            stmt.bindString(13, unitId);
        }

        String unitName = ((InvoiceDetailEntity) invoiceDetailEntity).getUnitName();
        if (unitName != null) {
            stmt.bindString(14, unitName);
        }

        // Quantity sits at parameter 15, between the unit name (14) and the sale price (16).
        Double quantity = ((InvoiceDetailEntity) invoiceDetailEntity).getQuantity();
        if (quantity != null) {
            stmt.bindDouble(15, quantity);
        }

        Double salePrice = ((InvoiceDetailEntity) invoiceDetailEntity).getSalePrice();
        if (salePrice != null) {
            stmt.bindDouble(16, salePrice);
        }

        Double wholePrice = ((InvoiceDetailEntity) invoiceDetailEntity).getWholePrice();
        if (wholePrice != null) {
            stmt.bindDouble(17, wholePrice);
        }

        Double reductionPrice = ((InvoiceDetailEntity) invoiceDetailEntity).getReductionPrice();
        if (reductionPrice != null) {
            stmt.bindDouble(18, reductionPrice);
        }

        Double reductionAmount = ((InvoiceDetailEntity) invoiceDetailEntity).getReductionAmount();
        if (reductionAmount != null) {
            stmt.bindDouble(19, reductionAmount);
        }

        Double reductionPercent = ((InvoiceDetailEntity) invoiceDetailEntity).getReductionPercent();
        if (reductionPercent != null) {
            stmt.bindDouble(20, reductionPercent);
        }

        Double taxPercent = ((InvoiceDetailEntity) invoiceDetailEntity).getTaxPercent();
        if (taxPercent != null) {
            stmt.bindDouble(21, taxPercent);
        }

        Double taxAmount = ((InvoiceDetailEntity) invoiceDetailEntity).getTaxAmount();
        if (taxAmount != null) {
            stmt.bindDouble(22, taxAmount);
        }

        Double wholeAmount = ((InvoiceDetailEntity) invoiceDetailEntity).getWholeAmount();
        if (wholeAmount != null) {
            stmt.bindDouble(23, wholeAmount);
        }

        Double saleAmount = ((InvoiceDetailEntity) invoiceDetailEntity).getSaleAmount();
        if (saleAmount != null) {
            stmt.bindDouble(24, saleAmount);
        }

        // The invoice header copies are bound from parameter 25 onward, after all numeric columns.
        String invoiceType = ((InvoiceDetailEntity) invoiceDetailEntity).getInvoiceType();
        if (invoiceType != null) {
            stmt.bindString(25, invoiceType);
        }

        String invoiceName = ((InvoiceDetailEntity) invoiceDetailEntity).getInvoiceName();
        if (invoiceName != null) {
            stmt.bindString(26, invoiceName);
        }

        String invoiceUserId = ((InvoiceDetailEntity) invoiceDetailEntity).getInvoiceUserId();
        if (invoiceUserId != null) {
            stmt.bindString(27, invoiceUserId);
        }

        String invoiceUserName = ((InvoiceDetailEntity) invoiceDetailEntity).getInvoiceUserName();
        if (invoiceUserName != null) {
            stmt.bindString(28, invoiceUserName);
        }

        String manufactureId = ((InvoiceDetailEntity) invoiceDetailEntity).getManufactureId();
        if (manufactureId != null) {
            stmt.bindString(29, manufactureId);
        }

        String manufactureName = ((InvoiceDetailEntity) invoiceDetailEntity).getManufactureName();
        if (manufactureName != null) {
            stmt.bindString(30, manufactureName);
        }

        String description = ((InvoiceDetailEntity) invoiceDetailEntity).getDescription();
        if (description != null) {
            stmt.bindString(31, description);
        }

        String status = ((InvoiceDetailEntity) invoiceDetailEntity).getStatus();
        if (status != null) {
            stmt.bindString(32, status);
        }

        String isSynchronized = ((InvoiceDetailEntity) invoiceDetailEntity).getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindString(33, isSynchronized);
        }
    }

    /**
     * The same mapping as the DatabaseStatement overload, used when greenDAO works directly with
     * an Android SQLiteStatement. The two bodies must stay identical, or the same entity would be
     * written to different columns depending on which path saved it.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, InvoiceDetailEntity invoiceDetailEntity) {
        // Needed here for the same reuse reason: skipped nulls must not inherit the previous
        // entity's values.
        stmt.clearBindings();

        String invoiceDetailId = ((InvoiceDetailEntity) invoiceDetailEntity).getInvoiceDetailId();
        if (invoiceDetailId != null) {
            stmt.bindString(1, invoiceDetailId);
        }

        String invoiceId = ((InvoiceDetailEntity) invoiceDetailEntity).getInvoiceId();
        if (invoiceId != null) {
            stmt.bindString(2, invoiceId);
        }

        String invoiceCode = ((InvoiceDetailEntity) invoiceDetailEntity).getInvoiceCode();
        if (invoiceCode != null) {
            stmt.bindString(3, invoiceCode);
        }

        String productId = ((InvoiceDetailEntity) invoiceDetailEntity).getProductId();
        if (productId != null) {
            stmt.bindString(4, productId);
        }

        String productCode = ((InvoiceDetailEntity) invoiceDetailEntity).getProductCode();
        if (productCode != null) {
            stmt.bindString(5, productCode);
        }

        String productName = ((InvoiceDetailEntity) invoiceDetailEntity).getProductName();
        if (productName != null) {
            stmt.bindString(6, productName);
        }

        String productType = ((InvoiceDetailEntity) invoiceDetailEntity).getProductType();
        if (productType != null) {
            stmt.bindString(7, productType);
        }

        String productCategoryId = ((InvoiceDetailEntity) invoiceDetailEntity).getProductCategoryId();
        if (productCategoryId != null) {
            stmt.bindString(8, productCategoryId);
        }

        String productCategoryName = ((InvoiceDetailEntity) invoiceDetailEntity).getProductCategoryName();
        if (productCategoryName != null) {
            stmt.bindString(9, productCategoryName);
        }

        // Parameters 10 to 12 carry productPrice, productWholePrice and productAmount, matching
        // ordinals 9 to 11 in Properties.
        Double productPrice = ((InvoiceDetailEntity) invoiceDetailEntity).getProductPrice();
        if (productPrice != null) {
            stmt.bindDouble(10, productPrice);
        }

        Double productWholePrice = ((InvoiceDetailEntity) invoiceDetailEntity).getProductWholePrice();
        if (productWholePrice != null) {
            stmt.bindDouble(11, productWholePrice);
        }

        Double productAmount = ((InvoiceDetailEntity) invoiceDetailEntity).getProductAmount();
        if (productAmount != null) {
            stmt.bindDouble(12, productAmount);
        }

        String unitId = ((InvoiceDetailEntity) invoiceDetailEntity).getUnitId();
        if (unitId != null) {
            stmt.bindString(13, unitId);
        }

        String unitName = ((InvoiceDetailEntity) invoiceDetailEntity).getUnitName();
        if (unitName != null) {
            stmt.bindString(14, unitName);
        }

        Double quantity = ((InvoiceDetailEntity) invoiceDetailEntity).getQuantity();
        if (quantity != null) {
            stmt.bindDouble(15, quantity);
        }

        Double salePrice = ((InvoiceDetailEntity) invoiceDetailEntity).getSalePrice();
        if (salePrice != null) {
            stmt.bindDouble(16, salePrice);
        }

        Double wholePrice = ((InvoiceDetailEntity) invoiceDetailEntity).getWholePrice();
        if (wholePrice != null) {
            stmt.bindDouble(17, wholePrice);
        }

        Double reductionPrice = ((InvoiceDetailEntity) invoiceDetailEntity).getReductionPrice();
        if (reductionPrice != null) {
            stmt.bindDouble(18, reductionPrice);
        }

        Double reductionAmount = ((InvoiceDetailEntity) invoiceDetailEntity).getReductionAmount();
        if (reductionAmount != null) {
            stmt.bindDouble(19, reductionAmount);
        }

        Double reductionPercent = ((InvoiceDetailEntity) invoiceDetailEntity).getReductionPercent();
        if (reductionPercent != null) {
            stmt.bindDouble(20, reductionPercent);
        }

        Double taxPercent = ((InvoiceDetailEntity) invoiceDetailEntity).getTaxPercent();
        if (taxPercent != null) {
            stmt.bindDouble(21, taxPercent);
        }

        Double taxAmount = ((InvoiceDetailEntity) invoiceDetailEntity).getTaxAmount();
        if (taxAmount != null) {
            stmt.bindDouble(22, taxAmount);
        }

        Double wholeAmount = ((InvoiceDetailEntity) invoiceDetailEntity).getWholeAmount();
        if (wholeAmount != null) {
            stmt.bindDouble(23, wholeAmount);
        }

        // Parameter 24, saleAmount, is the last Double in the row; the remaining parameters are
        // all text.
        Double saleAmount = ((InvoiceDetailEntity) invoiceDetailEntity).getSaleAmount();
        if (saleAmount != null) {
            stmt.bindDouble(24, saleAmount);
        }

        String invoiceType = ((InvoiceDetailEntity) invoiceDetailEntity).getInvoiceType();
        if (invoiceType != null) {
            stmt.bindString(25, invoiceType);
        }

        String invoiceName = ((InvoiceDetailEntity) invoiceDetailEntity).getInvoiceName();
        if (invoiceName != null) {
            stmt.bindString(26, invoiceName);
        }

        String invoiceUserId = ((InvoiceDetailEntity) invoiceDetailEntity).getInvoiceUserId();
        if (invoiceUserId != null) {
            stmt.bindString(27, invoiceUserId);
        }

        String invoiceUserName = ((InvoiceDetailEntity) invoiceDetailEntity).getInvoiceUserName();
        if (invoiceUserName != null) {
            stmt.bindString(28, invoiceUserName);
        }

        String manufactureId = ((InvoiceDetailEntity) invoiceDetailEntity).getManufactureId();
        if (manufactureId != null) {
            stmt.bindString(29, manufactureId);
        }

        String manufactureName = ((InvoiceDetailEntity) invoiceDetailEntity).getManufactureName();
        if (manufactureName != null) {
            stmt.bindString(30, manufactureName);
        }

        String description = ((InvoiceDetailEntity) invoiceDetailEntity).getDescription();
        if (description != null) {
            stmt.bindString(31, description);
        }

        String status = ((InvoiceDetailEntity) invoiceDetailEntity).getStatus();
        if (status != null) {
            stmt.bindString(32, status);
        }

        // Parameter 33 is the final placeholder, matching the last Properties ordinal, 32.
        String isSynchronized = ((InvoiceDetailEntity) invoiceDetailEntity).getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindString(33, isSynchronized);
        }
    }

    /**
     * Returns null both for a null entity and for an entity whose invoiceDetailId is unset, so the
     * result alone does not tell the two cases apart.
     */
    @Override
    public String getKey(InvoiceDetailEntity invoiceDetailEntity) {
        if (invoiceDetailEntity != null) {
            return ((InvoiceDetailEntity) invoiceDetailEntity).getInvoiceDetailId();
        } else {
            return null;
        }
    }

    /**
     * Offset is the cursor index of this entity's first column. It is 0 when the row holds only
     * this table's columns, and the key lives at offset+0. A NULL key column yields null rather
     * than an empty string.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new entity through the 33-argument constructor, reading column offset+n for ordinal
     * n. Each column is tested with isNull first because getDouble returns a primitive double,
     * which cannot be null. Without the check, a missing number would come back as a number rather
     * than as null. For example, with offset 0 quantity is read from column 14, and with offset 5
     * from column 19.
     */
    @Override
    public InvoiceDetailEntity readEntity(Cursor cursor, int offset) {
        InvoiceDetailEntity entity = new InvoiceDetailEntity(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // invoiceDetailId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // invoiceId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // invoiceCode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // productId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productCode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // productName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // productType
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // productCategoryId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // productCategoryName
                cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // productPrice
                cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // productWholePrice
                cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // productAmount
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // unitId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // unitName
                cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // quantity
                cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // salePrice
                cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // wholePrice
                cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // reductionPrice
                cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // reductionAmount
                cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // reductionPercent
                cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // taxPercent
                cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21), // taxAmount
                cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // wholeAmount
                cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23), // saleAmount
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // invoiceType
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // invoiceName
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // invoiceUserId
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // invoiceUserName
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // manufactureId
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // manufactureName
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // description
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // status
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // isSynchronized
        );
        // The returned instance shares nothing with the cursor; later cursor moves do not change
        // it.
        return entity;
    }

    /**
     * Overwrites every field of an existing instance from the row, using the same column positions
     * as the constructor form. NULL columns set the matching field to null, so no value from the
     * instance's earlier state survives the call.
     */
    @Override
    public void readEntity(Cursor cursor, InvoiceDetailEntity entity, int offset) {
        entity.setInvoiceDetailId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setInvoiceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInvoiceCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProductCategoryId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProductCategoryName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProductPrice(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setProductWholePrice(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setProductAmount(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setUnitId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUnitName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setQuantity(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setSalePrice(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setWholePrice(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setReductionPrice(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setReductionAmount(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setReductionPercent(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setTaxPercent(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setTaxAmount(cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21));
        entity.setWholeAmount(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setSaleAmount(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setInvoiceType(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setInvoiceName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setInvoiceUserId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setInvoiceUserName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setManufactureId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setManufactureName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDescription(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setStatus(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIsSynchronized(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
    }

    /**
     * Reports whether the entity already carries a key. Unlike getKey, a null entity throws
     * NullPointerException here.
     */
    @Override
    public boolean hasKey(InvoiceDetailEntity entity) {
        return entity.getInvoiceDetailId() != null;
    }

    /**
     * Returning true tells greenDAO that instances of this entity may be updated in place rather
     * than treated as read-only.
     */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

}
