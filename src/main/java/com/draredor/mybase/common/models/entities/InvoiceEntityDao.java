/*
 * Maps InvoiceEntity objects to rows of the "Invoices" table and back, as a greenDAO AbstractDao
 * keyed by the invoice id string. Writing goes through the two bindValues methods, which fill
 * statement parameters 1 to 49. Reading goes through readEntity, which takes cursor columns
 * offset+0 to offset+48. Both use the order fixed by the ordinals in Properties, so a column's
 * bind index is always its ordinal plus one. Dates are stored as epoch-millisecond longs, and any
 * null field is left unbound so it becomes SQL NULL. The Properties ordinals, the bind indexes,
 * the cursor offsets and the constructor argument order must all change together, or values land
 * in the wrong columns.
 */
package com.draredor.mybase.common.models.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Data access object for InvoiceEntity with a String primary key, the invoice id held in column
 * ordinal 1. Everything here converts field by field between the entity and a fixed list of 49
 * columns. The database work, caching and query building are left to AbstractDao.
 */
public class InvoiceEntityDao extends AbstractDao<InvoiceEntity, String> {

    /**
     * Name of the table the Properties columns belong to.
     */
    public static final String TABLENAME = "Invoices";

    /**
     * Passes the config, which carries the table metadata, and the owning session straight to
     * AbstractDao. The class keeps no state of its own beyond what the base class holds.
     */
    public InvoiceEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Column properties of entity InvoiceEntity.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, an entity field name, a primary-key flag
         * and a column name. The ordinal is the 0-based column position that the cursor offsets in
         * readEntity rely on. AccountId at ordinal 0 is therefore read from offset+0 and bound to
         * parameter 1.
         */
        public final static Property AccountId = new Property(0, Long.class, "accountId", false, "ACCOUNT_ID");
        /**
         * The only property with the primary-key flag set to true. Its ordinal 1 is why readKey
         * reads offset+1 and why bindValues binds the id to parameter 2.
         */
        public final static Property InvoiceId = new Property(1, String.class, "invoiceId", true, "INVOICE_ID");
        public final static Property InvoiceCode = new Property(2, String.class, "invoiceCode", false, "INVOICE_CODE");
        /**
         * Declared as Date but stored as a long of epoch milliseconds. bindValues writes
         * getTime(), and readEntity rebuilds the Date with new Date(long), so the column keeps
         * millisecond precision.
         */
        public final static Property InvoiceDate = new Property(3, Date.class, "invoiceDate", false, "INVOICE_DATE");
        public final static Property InvoiceUser = new Property(4, String.class, "invoiceUser", false, "INVOICE_USER");
        public final static Property InvoiceType = new Property(5, String.class, "invoiceType", false, "INVOICE_TYPE");
        /**
         * The first of the Double-typed amount and percent properties, bound with bindDouble and
         * read with getDouble. Every Double here can be null, which is stored as NULL rather than
         * 0.
         */
        public final static Property Quantity = new Property(6, Double.class, "quantity", false, "QUANTITY");
        public final static Property WholeAmount = new Property(7, Double.class, "wholeAmount", false, "WHOLE_AMOUNT");
        public final static Property ProductAmount = new Property(8, Double.class, "productAmount", false, "PRODUCT_AMOUNT");
        public final static Property ProductReductionAmount = new Property(9, Double.class, "productReductionAmount", false, "PRODUCT_REDUCTION_AMOUNT");
        public final static Property SaleAmount = new Property(10, Double.class, "saleAmount", false, "SALE_AMOUNT");
        public final static Property TotalAmount = new Property(11, Double.class, "totalAmount", false, "TOTAL_AMOUNT");
        public final static Property PreTaxAmount = new Property(12, Double.class, "preTaxAmount", false, "PRE_TAX_AMOUNT");
        public final static Property SurchargePercent = new Property(13, Double.class, "surchargePercent", false, "SURCHARGE_PERCENT");
        public final static Property SurchargeAmount = new Property(14, Double.class, "surchargeAmount", false, "SURCHARGE_AMOUNT");
        public final static Property Amount = new Property(15, Double.class, "amount", false, "AMOUNT");
        public final static Property ProfitAmount = new Property(16, Double.class, "profitAmount", false, "PROFIT_AMOUNT");
        public final static Property ReductionAmount = new Property(17, Double.class, "reductionAmount", false, "REDUCTION_AMOUNT");
        public final static Property ReductionPercent = new Property(18, Double.class, "reductionPercent", false, "REDUCTION_PERCENT");
        public final static Property TaxAmount = new Property(19, Double.class, "taxAmount", false, "TAX_AMOUNT");
        public final static Property PaymentStatus = new Property(20, String.class, "paymentStatus", false, "PAYMENT_STATUS");
        public final static Property PaymentType = new Property(21, String.class, "paymentType", false, "PAYMENT_TYPE");
        public final static Property CashAmount = new Property(22, Double.class, "cashAmount", false, "CASH_AMOUNT");
        public final static Property BankAmount = new Property(23, Double.class, "bankAmount", false, "BANK_AMOUNT");
        public final static Property ReceiveAmount = new Property(24, Double.class, "receiveAmount", false, "RECEIVE_AMOUNT");
        public final static Property RefundAmount = new Property(25, Double.class, "refundAmount", false, "REFUND_AMOUNT");
        public final static Property LoanAmount = new Property(26, Double.class, "loanAmount", false, "LOAN_AMOUNT");
        public final static Property TableName = new Property(27, String.class, "tableName", false, "TABLE_NAME");
        public final static Property AreaName = new Property(28, String.class, "areaName", false, "AREA_NAME");
        /**
         * Unlike the other numeric counts, this one is a Long, so it is bound with bindLong and
         * read with getLong instead of as a double.
         */
        public final static Property NumberGuest = new Property(29, Long.class, "numberGuest", false, "NUMBER_GUEST");
        public final static Property CustomerId = new Property(30, String.class, "customerId", false, "CUSTOMER_ID");
        public final static Property CustomerCode = new Property(31, String.class, "customerCode", false, "CUSTOMER_CODE");
        public final static Property CustomerName = new Property(32, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static Property CustomerNameASCII = new Property(33, String.class, "customerNameASCII", false, "CUSTOMER_NAME_ASCII");
        public final static Property CustomerCategoryId = new Property(34, String.class, "customerCategoryId", false, "CUSTOMER_CATEGORY_ID");
        public final static Property CustomerCategoryName = new Property(35, String.class, "customerCategoryName", false, "CUSTOMER_CATEGORY_NAME");
        public final static Property CustomerPhone = new Property(36, String.class, "customerPhone", false, "CUSTOMER_PHONE");
        public final static Property CustomerEmail = new Property(37, String.class, "customerEmail", false, "CUSTOMER_EMAIL");
        public final static Property CustomerAddress = new Property(38, String.class, "customerAddress", false, "CUSTOMER_ADDRESS");
        /**
         * CancelDate, ConfirmDate and DeliveryDate sit at consecutive ordinals 39 to 41 and follow
         * the same millisecond-long storage as InvoiceDate.
         */
        public final static Property CancelDate = new Property(39, Date.class, "cancelDate", false, "CANCEL_DATE");
        public final static Property ConfirmDate = new Property(40, Date.class, "confirmDate", false, "CONFIRM_DATE");
        public final static Property DeliveryDate = new Property(41, Date.class, "deliveryDate", false, "DELIVERY_DATE");
        public final static Property Description = new Property(42, String.class, "description", false, "DESCRIPTION");
        public final static Property Status = new Property(43, String.class, "status", false, "STATUS");
        public final static Property RegDate = new Property(44, Date.class, "regDate", false, "REG_DATE");
        public final static Property RegUser = new Property(45, String.class, "regUser", false, "REG_USER");
        public final static Property UpdDate = new Property(46, Date.class, "updDate", false, "UPD_DATE");
        public final static Property UpdUser = new Property(47, String.class, "updUser", false, "UPD_USER");
        /**
         * The highest ordinal, 48, so the column count is 49. That is why the last bind index in
         * bindValues is 49 and the last cursor offset is offset+48.
         */
        public final static Property IsSynchronized = new Property(48, String.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }

    /**
     * Fills an Android SQLiteStatement for insert or update in column order. Parameter n always
     * receives the property with ordinal n-1. It must stay in step with the DatabaseStatement
     * overload below, which writes the same positions.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, InvoiceEntity item) {
        // The cast has no effect because item is already declared as InvoiceEntity.
        InvoiceEntity entity = (InvoiceEntity) item;
        // The statement object may be reused across rows, so earlier bindings are cleared first.
        // Without this step, a field that is null now would keep the value bound for a previous
        // entity instead of becoming NULL.
        stmt.clearBindings();

        // Null fields are skipped rather than bound. After clearBindings an unbound parameter is
        // NULL, so a null accountId is stored as NULL, not as 0.
        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(1, accountId);
        }

        // The key is bound like any other column. If invoiceId is null, parameter 2 stays NULL.
        String invoiceId = entity.getInvoiceId();
        if (invoiceId != null) {
            stmt.bindString(2, invoiceId);
        }

        String invoiceCode = entity.getInvoiceCode();
        if (invoiceCode != null) {
            stmt.bindString(3, invoiceCode);
        }

        // Dates are written as getTime(), the epoch milliseconds. For example, a Date whose
        // getTime() is 1500 binds the long 1500 to parameter 4, and readEntity turns 1500 back
        // into an equal Date.
        Date invoiceDate = entity.getInvoiceDate();
        if (invoiceDate != null) {
            stmt.bindLong(4, invoiceDate.getTime());
        }

        String invoiceUser = entity.getInvoiceUser();
        if (invoiceUser != null) {
            stmt.bindString(5, invoiceUser);
        }

        String invoiceType = entity.getInvoiceType();
        if (invoiceType != null) {
            stmt.bindString(6, invoiceType);
        }

        // Double fields use bindDouble. A value such as 2.5 is stored as-is, and no rounding is
        // applied here.
        Double quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindDouble(7, quantity);
        }

        Double wholeAmount = entity.getWholeAmount();
        if (wholeAmount != null) {
            stmt.bindDouble(8, wholeAmount);
        }

        Double productAmount = entity.getProductAmount();
        if (productAmount != null) {
            stmt.bindDouble(9, productAmount);
        }

        Double productReductionAmount = entity.getProductReductionAmount();
        if (productReductionAmount != null) {
            stmt.bindDouble(10, productReductionAmount);
        }

        Double saleAmount = entity.getSaleAmount();
        if (saleAmount != null) {
            stmt.bindDouble(11, saleAmount);
        }

        Double totalAmount = entity.getTotalAmount();
        if (totalAmount != null) {
            stmt.bindDouble(12, totalAmount);
        }

        Double preTaxAmount = entity.getPreTaxAmount();
        if (preTaxAmount != null) {
            stmt.bindDouble(13, preTaxAmount);
        }

        Double surchargePercent = entity.getSurchargePercent();
        if (surchargePercent != null) {
            stmt.bindDouble(14, surchargePercent);
        }

        Double surchargeAmount = entity.getSurchargeAmount();
        if (surchargeAmount != null) {
            stmt.bindDouble(15, surchargeAmount);
        }

        Double amount = entity.getAmount();
        if (amount != null) {
            stmt.bindDouble(16, amount);
        }

        Double profitAmount = entity.getProfitAmount();
        if (profitAmount != null) {
            stmt.bindDouble(17, profitAmount);
        }

        Double reductionAmount = entity.getReductionAmount();
        if (reductionAmount != null) {
            stmt.bindDouble(18, reductionAmount);
        }

        Double reductionPercent = entity.getReductionPercent();
        if (reductionPercent != null) {
            stmt.bindDouble(19, reductionPercent);
        }

        Double taxAmount = entity.getTaxAmount();
        if (taxAmount != null) {
            stmt.bindDouble(20, taxAmount);
        }

        // String fields such as paymentStatus are bound verbatim with bindString. Any validation
        // of allowed values would have to happen before this call.
        String paymentStatus = entity.getPaymentStatus();
        if (paymentStatus != null) {
            stmt.bindString(21, paymentStatus);
        }

        String paymentType = entity.getPaymentType();
        if (paymentType != null) {
            stmt.bindString(22, paymentType);
        }

        Double cashAmount = entity.getCashAmount();
        if (cashAmount != null) {
            stmt.bindDouble(23, cashAmount);
        }

        Double bankAmount = entity.getBankAmount();
        if (bankAmount != null) {
            stmt.bindDouble(24, bankAmount);
        }

        Double receiveAmount = entity.getReceiveAmount();
        if (receiveAmount != null) {
            stmt.bindDouble(25, receiveAmount);
        }

        Double refundAmount = entity.getRefundAmount();
        if (refundAmount != null) {
            stmt.bindDouble(26, refundAmount);
        }

        Double loanAmount = entity.getLoanAmount();
        if (loanAmount != null) {
            stmt.bindDouble(27, loanAmount);
        }

        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(28, tableName);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(29, areaName);
        }

        // numberGuest is a Long, so it unboxes into bindLong. A value of 4 binds the integer 4 to
        // parameter 30.
        Long numberGuest = entity.getNumberGuest();
        if (numberGuest != null) {
            stmt.bindLong(30, numberGuest);
        }

        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(31, customerId);
        }

        String customerCode = entity.getCustomerCode();
        if (customerCode != null) {
            stmt.bindString(32, customerCode);
        }

        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(33, customerName);
        }

        String customerNameASCII = entity.getCustomerNameASCII();
        if (customerNameASCII != null) {
            stmt.bindString(34, customerNameASCII);
        }

        String customerCategoryId = entity.getCustomerCategoryId();
        if (customerCategoryId != null) {
            stmt.bindString(35, customerCategoryId);
        }

        String customerCategoryName = entity.getCustomerCategoryName();
        if (customerCategoryName != null) {
            stmt.bindString(36, customerCategoryName);
        }

        String customerPhone = entity.getCustomerPhone();
        if (customerPhone != null) {
            stmt.bindString(37, customerPhone);
        }

        String customerEmail = entity.getCustomerEmail();
        if (customerEmail != null) {
            stmt.bindString(38, customerEmail);
        }

        String customerAddress = entity.getCustomerAddress();
        if (customerAddress != null) {
            stmt.bindString(39, customerAddress);
        }

        // Each of the three consecutive date fields is converted with getTime() and bound to
        // parameters 40, 41 and 42.
        Date cancelDate = entity.getCancelDate();
        if (cancelDate != null) {
            stmt.bindLong(40, cancelDate.getTime());
        }

        Date confirmDate = entity.getConfirmDate();
        if (confirmDate != null) {
            stmt.bindLong(41, confirmDate.getTime());
        }

        Date deliveryDate = entity.getDeliveryDate();
        if (deliveryDate != null) {
            stmt.bindLong(42, deliveryDate.getTime());
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(43, description);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(44, status);
        }

        // The registration and update dates are bound the same way. This method does not set or
        // change their values, so it stores whatever the entity holds.
        Date regDate = entity.getRegDate();
        if (regDate != null) {
            stmt.bindLong(45, regDate.getTime());
        }

        String regUser = entity.getRegUser();
        if (regUser != null) {
            stmt.bindString(46, regUser);
        }

        Date updDate = entity.getUpdDate();
        if (updDate != null) {
            stmt.bindLong(47, updDate.getTime());
        }

        String updUser = entity.getUpdUser();
        if (updUser != null) {
            stmt.bindString(48, updUser);
        }

        // The last binding, index 49, matches the highest property ordinal of 48. Adding a
        // property means adding a binding at index 50 here and in the other overload.
        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindString(49, isSynchronized);
        }
    }

    /**
     * Same binding sequence as the SQLiteStatement overload, written against greenDAO's
     * DatabaseStatement wrapper. Any change to a column's index or conversion must be made in both
     * methods.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, InvoiceEntity item) {
        InvoiceEntity entity = (InvoiceEntity) item;
        // Clears the previous row's bindings for the same reason as in the other overload. Null
        // fields then stay NULL instead of inheriting a stale value.
        stmt.clearBindings();

        // accountId goes to parameter 1, mirroring the SQLiteStatement version.
        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(1, accountId);
        }

        String invoiceId = entity.getInvoiceId();
        if (invoiceId != null) {
            stmt.bindString(2, invoiceId);
        }

        String invoiceCode = entity.getInvoiceCode();
        if (invoiceCode != null) {
            stmt.bindString(3, invoiceCode);
        }

        // The date conversion matches the other overload: getTime() milliseconds bound as a long.
        Date invoiceDate = entity.getInvoiceDate();
        if (invoiceDate != null) {
            stmt.bindLong(4, invoiceDate.getTime());
        }

        String invoiceUser = entity.getInvoiceUser();
        if (invoiceUser != null) {
            stmt.bindString(5, invoiceUser);
        }

        String invoiceType = entity.getInvoiceType();
        if (invoiceType != null) {
            stmt.bindString(6, invoiceType);
        }

        Double quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindDouble(7, quantity);
        }

        Double wholeAmount = entity.getWholeAmount();
        if (wholeAmount != null) {
            stmt.bindDouble(8, wholeAmount);
        }

        Double productAmount = entity.getProductAmount();
        if (productAmount != null) {
            stmt.bindDouble(9, productAmount);
        }

        Double productReductionAmount = entity.getProductReductionAmount();
        if (productReductionAmount != null) {
            stmt.bindDouble(10, productReductionAmount);
        }

        Double saleAmount = entity.getSaleAmount();
        if (saleAmount != null) {
            stmt.bindDouble(11, saleAmount);
        }

        Double totalAmount = entity.getTotalAmount();
        if (totalAmount != null) {
            stmt.bindDouble(12, totalAmount);
        }

        Double preTaxAmount = entity.getPreTaxAmount();
        if (preTaxAmount != null) {
            stmt.bindDouble(13, preTaxAmount);
        }

        Double surchargePercent = entity.getSurchargePercent();
        if (surchargePercent != null) {
            stmt.bindDouble(14, surchargePercent);
        }

        Double surchargeAmount = entity.getSurchargeAmount();
        if (surchargeAmount != null) {
            stmt.bindDouble(15, surchargeAmount);
        }

        Double amount = entity.getAmount();
        if (amount != null) {
            stmt.bindDouble(16, amount);
        }

        Double profitAmount = entity.getProfitAmount();
        if (profitAmount != null) {
            stmt.bindDouble(17, profitAmount);
        }

        Double reductionAmount = entity.getReductionAmount();
        if (reductionAmount != null) {
            stmt.bindDouble(18, reductionAmount);
        }

        Double reductionPercent = entity.getReductionPercent();
        if (reductionPercent != null) {
            stmt.bindDouble(19, reductionPercent);
        }

        Double taxAmount = entity.getTaxAmount();
        if (taxAmount != null) {
            stmt.bindDouble(20, taxAmount);
        }

        String paymentStatus = entity.getPaymentStatus();
        if (paymentStatus != null) {
            stmt.bindString(21, paymentStatus);
        }

        String paymentType = entity.getPaymentType();
        if (paymentType != null) {
            stmt.bindString(22, paymentType);
        }

        Double cashAmount = entity.getCashAmount();
        if (cashAmount != null) {
            stmt.bindDouble(23, cashAmount);
        }

        Double bankAmount = entity.getBankAmount();
        if (bankAmount != null) {
            stmt.bindDouble(24, bankAmount);
        }

        Double receiveAmount = entity.getReceiveAmount();
        if (receiveAmount != null) {
            stmt.bindDouble(25, receiveAmount);
        }

        Double refundAmount = entity.getRefundAmount();
        if (refundAmount != null) {
            stmt.bindDouble(26, refundAmount);
        }

        Double loanAmount = entity.getLoanAmount();
        if (loanAmount != null) {
            stmt.bindDouble(27, loanAmount);
        }

        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(28, tableName);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(29, areaName);
        }

        // numberGuest is again the only count bound as a long rather than a double.
        Long numberGuest = entity.getNumberGuest();
        if (numberGuest != null) {
            stmt.bindLong(30, numberGuest);
        }

        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(31, customerId);
        }

        String customerCode = entity.getCustomerCode();
        if (customerCode != null) {
            stmt.bindString(32, customerCode);
        }

        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(33, customerName);
        }

        String customerNameASCII = entity.getCustomerNameASCII();
        if (customerNameASCII != null) {
            stmt.bindString(34, customerNameASCII);
        }

        String customerCategoryId = entity.getCustomerCategoryId();
        if (customerCategoryId != null) {
            stmt.bindString(35, customerCategoryId);
        }

        String customerCategoryName = entity.getCustomerCategoryName();
        if (customerCategoryName != null) {
            stmt.bindString(36, customerCategoryName);
        }

        String customerPhone = entity.getCustomerPhone();
        if (customerPhone != null) {
            stmt.bindString(37, customerPhone);
        }

        String customerEmail = entity.getCustomerEmail();
        if (customerEmail != null) {
            stmt.bindString(38, customerEmail);
        }

        String customerAddress = entity.getCustomerAddress();
        if (customerAddress != null) {
            stmt.bindString(39, customerAddress);
        }

        Date cancelDate = entity.getCancelDate();
        if (cancelDate != null) {
            stmt.bindLong(40, cancelDate.getTime());
        }

        Date confirmDate = entity.getConfirmDate();
        if (confirmDate != null) {
            stmt.bindLong(41, confirmDate.getTime());
        }

        Date deliveryDate = entity.getDeliveryDate();
        if (deliveryDate != null) {
            stmt.bindLong(42, deliveryDate.getTime());
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(43, description);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(44, status);
        }

        Date regDate = entity.getRegDate();
        if (regDate != null) {
            stmt.bindLong(45, regDate.getTime());
        }

        String regUser = entity.getRegUser();
        if (regUser != null) {
            stmt.bindString(46, regUser);
        }

        Date updDate = entity.getUpdDate();
        if (updDate != null) {
            stmt.bindLong(47, updDate.getTime());
        }

        String updUser = entity.getUpdUser();
        if (updUser != null) {
            stmt.bindString(48, updUser);
        }

        // The final parameter, 49, matches the other overload's last binding.
        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindString(49, isSynchronized);
        }
    }

    /**
     * Returns the primary key of an entity, or null when the entity itself is null. greenDAO uses
     * the returned id for key-based operations, such as identity lookups, deletes and updates by
     * key.
     */
    @Override
    public String getKey(InvoiceEntity item) {
        InvoiceEntity entity = (InvoiceEntity) item;
        if (entity != null) {
            return entity.getInvoiceId();
        } else {
            return null;
        }
    }

    /**
     * Builds a new InvoiceEntity from the current cursor row. The offset lets the invoice columns
     * start at a column other than 0. For example, with offset 5, AccountId comes from column 5,
     * InvoiceId from column 6 and IsSynchronized from column 53.
     */
    @Override
    @SuppressWarnings("Duplicates")
    public InvoiceEntity readEntity(Cursor cursor, int offset) {
        // index is simply the offset. Each column is read at index plus its property ordinal.
        int index = offset;
        // The isNull check comes first because getLong and getDouble return primitives. Without
        // it, a NULL column would come back as a number instead of null, and the entity could not
        // tell a missing value from an actual value.
        Long AccountId = cursor.isNull(index + 0) ? null : cursor.getLong(index + 0);
        String InvoiceId = cursor.isNull(index + 1) ? null : cursor.getString(index + 1);
        String InvoiceCode = cursor.isNull(index + 2) ? null : cursor.getString(index + 2);
        // The stored millisecond long is wrapped in a new Date. A stored 1500 yields a Date whose
        // getTime() is 1500, the inverse of the bindValues conversion.
        Date InvoiceDate = cursor.isNull(index + 3) ? null : new Date(cursor.getLong(index + 3));
        String InvoiceUser = cursor.isNull(index + 4) ? null : cursor.getString(index + 4);
        String InvoiceType = cursor.isNull(index + 5) ? null : cursor.getString(index + 5);
        // Double columns are read with getDouble and boxed. NULL stays null rather than 0.0.
        Double Quantity = cursor.isNull(index + 6) ? null : cursor.getDouble(index + 6);
        Double WholeAmount = cursor.isNull(index + 7) ? null : cursor.getDouble(index + 7);
        Double ProductAmount = cursor.isNull(index + 8) ? null : cursor.getDouble(index + 8);
        Double ProductReductionAmount = cursor.isNull(index + 9) ? null : cursor.getDouble(index + 9);
        Double SaleAmount = cursor.isNull(index + 10) ? null : cursor.getDouble(index + 10);
        Double TotalAmount = cursor.isNull(index + 11) ? null : cursor.getDouble(index + 11);
        Double PreTaxAmount = cursor.isNull(index + 12) ? null : cursor.getDouble(index + 12);
        Double SurchargePercent = cursor.isNull(index + 13) ? null : cursor.getDouble(index + 13);
        Double SurchargeAmount = cursor.isNull(index + 14) ? null : cursor.getDouble(index + 14);
        Double Amount = cursor.isNull(index + 15) ? null : cursor.getDouble(index + 15);
        Double ProfitAmount = cursor.isNull(index + 16) ? null : cursor.getDouble(index + 16);
        Double ReductionAmount = cursor.isNull(index + 17) ? null : cursor.getDouble(index + 17);
        Double ReductionPercent = cursor.isNull(index + 18) ? null : cursor.getDouble(index + 18);
        Double TaxAmount = cursor.isNull(index + 19) ? null : cursor.getDouble(index + 19);
        String PaymentStatus = cursor.isNull(index + 20) ? null : cursor.getString(index + 20);
        String PaymentType = cursor.isNull(index + 21) ? null : cursor.getString(index + 21);
        Double CashAmount = cursor.isNull(index + 22) ? null : cursor.getDouble(index + 22);
        Double BankAmount = cursor.isNull(index + 23) ? null : cursor.getDouble(index + 23);
        Double ReceiveAmount = cursor.isNull(index + 24) ? null : cursor.getDouble(index + 24);
        Double RefundAmount = cursor.isNull(index + 25) ? null : cursor.getDouble(index + 25);
        Double LoanAmount = cursor.isNull(index + 26) ? null : cursor.getDouble(index + 26);
        String TableName = cursor.isNull(index + 27) ? null : cursor.getString(index + 27);
        String AreaName = cursor.isNull(index + 28) ? null : cursor.getString(index + 28);
        // NumberGuest is read with getLong to match its Long property type and its bindLong write.
        Long NumberGuest = cursor.isNull(index + 29) ? null : cursor.getLong(index + 29);
        String CustomerId = cursor.isNull(index + 30) ? null : cursor.getString(index + 30);
        String CustomerCode = cursor.isNull(index + 31) ? null : cursor.getString(index + 31);
        String CustomerName = cursor.isNull(index + 32) ? null : cursor.getString(index + 32);
        String CustomerNameASCII = cursor.isNull(index + 33) ? null : cursor.getString(index + 33);
        String CustomerCategoryId = cursor.isNull(index + 34) ? null : cursor.getString(index + 34);
        String CustomerCategoryName = cursor.isNull(index + 35) ? null : cursor.getString(index + 35);
        String CustomerPhone = cursor.isNull(index + 36) ? null : cursor.getString(index + 36);
        String CustomerEmail = cursor.isNull(index + 37) ? null : cursor.getString(index + 37);
        String CustomerAddress = cursor.isNull(index + 38) ? null : cursor.getString(index + 38);
        Date CancelDate = cursor.isNull(index + 39) ? null : new Date(cursor.getLong(index + 39));
        Date ConfirmDate = cursor.isNull(index + 40) ? null : new Date(cursor.getLong(index + 40));
        Date DeliveryDate = cursor.isNull(index + 41) ? null : new Date(cursor.getLong(index + 41));
        String Description = cursor.isNull(index + 42) ? null : cursor.getString(index + 42);
        String Status = cursor.isNull(index + 43) ? null : cursor.getString(index + 43);
        Date RegDate = cursor.isNull(index + 44) ? null : new Date(cursor.getLong(index + 44));
        String RegUser = cursor.isNull(index + 45) ? null : cursor.getString(index + 45);
        Date UpdDate = cursor.isNull(index + 46) ? null : new Date(cursor.getLong(index + 46));
        String UpdUser = cursor.isNull(index + 47) ? null : cursor.getString(index + 47);
        // The last column read is index+48, matching the highest property ordinal.
        String IsSynchronized = cursor.isNull(index + 48) ? null : cursor.getString(index + 48);
        // Arguments are passed positionally in property-ordinal order. Reordering fields in
        // InvoiceEntity's constructor without changing this list would silently put values into
        // the wrong fields wherever the types agree.
        return new InvoiceEntity(
                AccountId,
                InvoiceId,
                InvoiceCode,
                InvoiceDate,
                InvoiceUser,
                InvoiceType,
                Quantity,
                WholeAmount,
                ProductAmount,
                ProductReductionAmount,
                SaleAmount,
                TotalAmount,
                PreTaxAmount,
                SurchargePercent,
                SurchargeAmount,
                Amount,
                ProfitAmount,
                ReductionAmount,
                ReductionPercent,
                TaxAmount,
                PaymentStatus,
                PaymentType,
                CashAmount,
                BankAmount,
                ReceiveAmount,
                RefundAmount,
                LoanAmount,
                TableName,
                AreaName,
                NumberGuest,
                CustomerId,
                CustomerCode,
                CustomerName,
                CustomerNameASCII,
                CustomerCategoryId,
                CustomerCategoryName,
                CustomerPhone,
                CustomerEmail,
                CustomerAddress,
                CancelDate,
                ConfirmDate,
                DeliveryDate,
                Description,
                Status,
                RegDate,
                RegUser,
                UpdDate,
                UpdUser,
                IsSynchronized
        );
    }

    // Reads the key column (INVOICE_ID) of the row.
    @Override
    @SuppressWarnings("Duplicates")
    public String readKey(Cursor cursor, int offset) {
        // Key-only read used where greenDAO needs just the id. With offset 0 it reads column 1,
        // and a NULL key column gives a null key.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    // The key is the invoice id, so the row id is not used.
    @Override
    public String updateKeyAfterInsert(InvoiceEntity item, long rowId) {
        // The rowId argument is ignored, and the id already on the entity is returned. An entity
        // inserted without an invoice id therefore still reports a null key afterwards.
        return keyOf((InvoiceEntity) item);
    }

    /**
     * Reads the key without the null check that getKey has. Passing a null entity here throws
     * NullPointerException, while getKey returns null.
     */
    public final String keyOf(InvoiceEntity entity) {
        return entity.getInvoiceId();
    }

    /**
     * Refreshes an existing entity in place from the row at offset, using the same column order
     * and null handling as the constructing readEntity. Every field is overwritten, including with
     * null for NULL columns, so no earlier in-memory value survives the refresh.
     */
    @Override
    public void readEntity(Cursor cursor, InvoiceEntity entity, int offset) {
        // Each setter receives null when its column is NULL. That keeps a refreshed entity
        // identical to one built fresh from the same row.
        entity.setAccountId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInvoiceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInvoiceCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Rebuilds the Date from its millisecond long, as in the other readEntity. The fully
        // qualified name here refers to the same java.util.Date imported above.
        entity.setInvoiceDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setInvoiceUser(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInvoiceType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuantity(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setWholeAmount(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setProductAmount(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setProductReductionAmount(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setSaleAmount(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setTotalAmount(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setPreTaxAmount(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setSurchargePercent(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setSurchargeAmount(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setAmount(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setProfitAmount(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setReductionAmount(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setReductionPercent(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setTaxAmount(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setPaymentStatus(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPaymentType(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCashAmount(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setBankAmount(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setReceiveAmount(cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24));
        entity.setRefundAmount(cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25));
        entity.setLoanAmount(cursor.isNull(offset + 26) ? null : cursor.getDouble(offset + 26));
        entity.setTableName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setAreaName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // NumberGuest is read as a long here too, keeping the refresh consistent with the
        // constructor path.
        entity.setNumberGuest(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        entity.setCustomerId(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCustomerCode(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setCustomerName(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setCustomerNameASCII(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setCustomerCategoryId(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setCustomerCategoryName(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setCustomerPhone(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setCustomerEmail(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setCustomerAddress(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setCancelDate(cursor.isNull(offset + 39) ? null : new java.util.Date(cursor.getLong(offset + 39)));
        entity.setConfirmDate(cursor.isNull(offset + 40) ? null : new java.util.Date(cursor.getLong(offset + 40)));
        entity.setDeliveryDate(cursor.isNull(offset + 41) ? null : new java.util.Date(cursor.getLong(offset + 41)));
        entity.setDescription(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setStatus(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setRegDate(cursor.isNull(offset + 44) ? null : new java.util.Date(cursor.getLong(offset + 44)));
        entity.setRegUser(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setUpdDate(cursor.isNull(offset + 46) ? null : new java.util.Date(cursor.getLong(offset + 46)));
        entity.setUpdUser(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        // The last setter reads offset+48. If a property is added, a setter must be added here as
        // well, or a refresh will leave that field stale.
        entity.setIsSynchronized(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
    }

    /**
     * An entity counts as having a key whenever its invoice id is non-null. Only the null case is
     * checked, with no further test of the id's content.
     */
    @Override
    public boolean hasKey(InvoiceEntity entity) {
        return entity.getInvoiceId() != null;
    }

    /**
     * Returning true declares that entities of this type can be updated in place. That relies on
     * the three-argument readEntity above to overwrite every field from a row.
     */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

}
