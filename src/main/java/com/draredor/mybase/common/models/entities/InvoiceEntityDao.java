package com.draredor.mybase.common.models.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import t.a.b.a;
import t.a.b.f;
import t.a.b.g.d;

public class InvoiceEntityDao extends a {

    public static final String TABLENAME = "Invoices";

    public InvoiceEntityDao(t.a.b.i.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Column properties of entity InvoiceEntity.
     */
    public static class Properties {
        public final static f AccountId = new f(0, Long.class, "accountId", false, "ACCOUNT_ID");
        public final static f InvoiceId = new f(1, String.class, "invoiceId", true, "INVOICE_ID");
        public final static f InvoiceCode = new f(2, String.class, "invoiceCode", false, "INVOICE_CODE");
        public final static f InvoiceDate = new f(3, Date.class, "invoiceDate", false, "INVOICE_DATE");
        public final static f InvoiceUser = new f(4, String.class, "invoiceUser", false, "INVOICE_USER");
        public final static f InvoiceType = new f(5, String.class, "invoiceType", false, "INVOICE_TYPE");
        public final static f Quantity = new f(6, Double.class, "quantity", false, "QUANTITY");
        public final static f WholeAmount = new f(7, Double.class, "wholeAmount", false, "WHOLE_AMOUNT");
        public final static f ProductAmount = new f(8, Double.class, "productAmount", false, "PRODUCT_AMOUNT");
        public final static f ProductReductionAmount = new f(9, Double.class, "productReductionAmount", false, "PRODUCT_REDUCTION_AMOUNT");
        public final static f SaleAmount = new f(10, Double.class, "saleAmount", false, "SALE_AMOUNT");
        public final static f TotalAmount = new f(11, Double.class, "totalAmount", false, "TOTAL_AMOUNT");
        public final static f PreTaxAmount = new f(12, Double.class, "preTaxAmount", false, "PRE_TAX_AMOUNT");
        public final static f SurchargePercent = new f(13, Double.class, "surchargePercent", false, "SURCHARGE_PERCENT");
        public final static f SurchargeAmount = new f(14, Double.class, "surchargeAmount", false, "SURCHARGE_AMOUNT");
        public final static f Amount = new f(15, Double.class, "amount", false, "AMOUNT");
        public final static f ProfitAmount = new f(16, Double.class, "profitAmount", false, "PROFIT_AMOUNT");
        public final static f ReductionAmount = new f(17, Double.class, "reductionAmount", false, "REDUCTION_AMOUNT");
        public final static f ReductionPercent = new f(18, Double.class, "reductionPercent", false, "REDUCTION_PERCENT");
        public final static f TaxAmount = new f(19, Double.class, "taxAmount", false, "TAX_AMOUNT");
        public final static f PaymentStatus = new f(20, String.class, "paymentStatus", false, "PAYMENT_STATUS");
        public final static f PaymentType = new f(21, String.class, "paymentType", false, "PAYMENT_TYPE");
        public final static f CashAmount = new f(22, Double.class, "cashAmount", false, "CASH_AMOUNT");
        public final static f BankAmount = new f(23, Double.class, "bankAmount", false, "BANK_AMOUNT");
        public final static f ReceiveAmount = new f(24, Double.class, "receiveAmount", false, "RECEIVE_AMOUNT");
        public final static f RefundAmount = new f(25, Double.class, "refundAmount", false, "REFUND_AMOUNT");
        public final static f LoanAmount = new f(26, Double.class, "loanAmount", false, "LOAN_AMOUNT");
        public final static f TableName = new f(27, String.class, "tableName", false, "TABLE_NAME");
        public final static f AreaName = new f(28, String.class, "areaName", false, "AREA_NAME");
        public final static f NumberGuest = new f(29, Long.class, "numberGuest", false, "NUMBER_GUEST");
        public final static f CustomerId = new f(30, String.class, "customerId", false, "CUSTOMER_ID");
        public final static f CustomerCode = new f(31, String.class, "customerCode", false, "CUSTOMER_CODE");
        public final static f CustomerName = new f(32, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static f CustomerNameASCII = new f(33, String.class, "customerNameASCII", false, "CUSTOMER_NAME_ASCII");
        public final static f CustomerCategoryId = new f(34, String.class, "customerCategoryId", false, "CUSTOMER_CATEGORY_ID");
        public final static f CustomerCategoryName = new f(35, String.class, "customerCategoryName", false, "CUSTOMER_CATEGORY_NAME");
        public final static f CustomerPhone = new f(36, String.class, "customerPhone", false, "CUSTOMER_PHONE");
        public final static f CustomerEmail = new f(37, String.class, "customerEmail", false, "CUSTOMER_EMAIL");
        public final static f CustomerAddress = new f(38, String.class, "customerAddress", false, "CUSTOMER_ADDRESS");
        public final static f CancelDate = new f(39, Date.class, "cancelDate", false, "CANCEL_DATE");
        public final static f ConfirmDate = new f(40, Date.class, "confirmDate", false, "CONFIRM_DATE");
        public final static f DeliveryDate = new f(41, Date.class, "deliveryDate", false, "DELIVERY_DATE");
        public final static f Description = new f(42, String.class, "description", false, "DESCRIPTION");
        public final static f Status = new f(43, String.class, "status", false, "STATUS");
        public final static f RegDate = new f(44, Date.class, "regDate", false, "REG_DATE");
        public final static f RegUser = new f(45, String.class, "regUser", false, "REG_USER");
        public final static f UpdDate = new f(46, Date.class, "updDate", false, "UPD_DATE");
        public final static f UpdUser = new f(47, String.class, "updUser", false, "UPD_USER");
        public final static f IsSynchronized = new f(48, String.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }

    @Override
    public void d(SQLiteStatement stmt, Object item) {
        InvoiceEntity entity = (InvoiceEntity) item;
        stmt.clearBindings();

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

        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindString(49, isSynchronized);
        }
    }

    @Override
    public void e(d stmt, Object item) {
        InvoiceEntity entity = (InvoiceEntity) item;
        stmt.a.clearBindings();

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.a.bindLong(1, accountId);
        }

        String invoiceId = entity.getInvoiceId();
        if (invoiceId != null) {
            stmt.a.bindString(2, invoiceId);
        }

        String invoiceCode = entity.getInvoiceCode();
        if (invoiceCode != null) {
            stmt.a.bindString(3, invoiceCode);
        }

        Date invoiceDate = entity.getInvoiceDate();
        if (invoiceDate != null) {
            stmt.a.bindLong(4, invoiceDate.getTime());
        }

        String invoiceUser = entity.getInvoiceUser();
        if (invoiceUser != null) {
            stmt.a.bindString(5, invoiceUser);
        }

        String invoiceType = entity.getInvoiceType();
        if (invoiceType != null) {
            stmt.a.bindString(6, invoiceType);
        }

        Double quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.a.bindDouble(7, quantity);
        }

        Double wholeAmount = entity.getWholeAmount();
        if (wholeAmount != null) {
            stmt.a.bindDouble(8, wholeAmount);
        }

        Double productAmount = entity.getProductAmount();
        if (productAmount != null) {
            stmt.a.bindDouble(9, productAmount);
        }

        Double productReductionAmount = entity.getProductReductionAmount();
        if (productReductionAmount != null) {
            stmt.a.bindDouble(10, productReductionAmount);
        }

        Double saleAmount = entity.getSaleAmount();
        if (saleAmount != null) {
            stmt.a.bindDouble(11, saleAmount);
        }

        Double totalAmount = entity.getTotalAmount();
        if (totalAmount != null) {
            stmt.a.bindDouble(12, totalAmount);
        }

        Double preTaxAmount = entity.getPreTaxAmount();
        if (preTaxAmount != null) {
            stmt.a.bindDouble(13, preTaxAmount);
        }

        Double surchargePercent = entity.getSurchargePercent();
        if (surchargePercent != null) {
            stmt.a.bindDouble(14, surchargePercent);
        }

        Double surchargeAmount = entity.getSurchargeAmount();
        if (surchargeAmount != null) {
            stmt.a.bindDouble(15, surchargeAmount);
        }

        Double amount = entity.getAmount();
        if (amount != null) {
            stmt.a.bindDouble(16, amount);
        }

        Double profitAmount = entity.getProfitAmount();
        if (profitAmount != null) {
            stmt.a.bindDouble(17, profitAmount);
        }

        Double reductionAmount = entity.getReductionAmount();
        if (reductionAmount != null) {
            stmt.a.bindDouble(18, reductionAmount);
        }

        Double reductionPercent = entity.getReductionPercent();
        if (reductionPercent != null) {
            stmt.a.bindDouble(19, reductionPercent);
        }

        Double taxAmount = entity.getTaxAmount();
        if (taxAmount != null) {
            stmt.a.bindDouble(20, taxAmount);
        }

        String paymentStatus = entity.getPaymentStatus();
        if (paymentStatus != null) {
            stmt.a.bindString(21, paymentStatus);
        }

        String paymentType = entity.getPaymentType();
        if (paymentType != null) {
            stmt.a.bindString(22, paymentType);
        }

        Double cashAmount = entity.getCashAmount();
        if (cashAmount != null) {
            stmt.a.bindDouble(23, cashAmount);
        }

        Double bankAmount = entity.getBankAmount();
        if (bankAmount != null) {
            stmt.a.bindDouble(24, bankAmount);
        }

        Double receiveAmount = entity.getReceiveAmount();
        if (receiveAmount != null) {
            stmt.a.bindDouble(25, receiveAmount);
        }

        Double refundAmount = entity.getRefundAmount();
        if (refundAmount != null) {
            stmt.a.bindDouble(26, refundAmount);
        }

        Double loanAmount = entity.getLoanAmount();
        if (loanAmount != null) {
            stmt.a.bindDouble(27, loanAmount);
        }

        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.a.bindString(28, tableName);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.a.bindString(29, areaName);
        }

        Long numberGuest = entity.getNumberGuest();
        if (numberGuest != null) {
            stmt.a.bindLong(30, numberGuest);
        }

        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.a.bindString(31, customerId);
        }

        String customerCode = entity.getCustomerCode();
        if (customerCode != null) {
            stmt.a.bindString(32, customerCode);
        }

        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.a.bindString(33, customerName);
        }

        String customerNameASCII = entity.getCustomerNameASCII();
        if (customerNameASCII != null) {
            stmt.a.bindString(34, customerNameASCII);
        }

        String customerCategoryId = entity.getCustomerCategoryId();
        if (customerCategoryId != null) {
            stmt.a.bindString(35, customerCategoryId);
        }

        String customerCategoryName = entity.getCustomerCategoryName();
        if (customerCategoryName != null) {
            stmt.a.bindString(36, customerCategoryName);
        }

        String customerPhone = entity.getCustomerPhone();
        if (customerPhone != null) {
            stmt.a.bindString(37, customerPhone);
        }

        String customerEmail = entity.getCustomerEmail();
        if (customerEmail != null) {
            stmt.a.bindString(38, customerEmail);
        }

        String customerAddress = entity.getCustomerAddress();
        if (customerAddress != null) {
            stmt.a.bindString(39, customerAddress);
        }

        Date cancelDate = entity.getCancelDate();
        if (cancelDate != null) {
            stmt.a.bindLong(40, cancelDate.getTime());
        }

        Date confirmDate = entity.getConfirmDate();
        if (confirmDate != null) {
            stmt.a.bindLong(41, confirmDate.getTime());
        }

        Date deliveryDate = entity.getDeliveryDate();
        if (deliveryDate != null) {
            stmt.a.bindLong(42, deliveryDate.getTime());
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.a.bindString(43, description);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.a.bindString(44, status);
        }

        Date regDate = entity.getRegDate();
        if (regDate != null) {
            stmt.a.bindLong(45, regDate.getTime());
        }

        String regUser = entity.getRegUser();
        if (regUser != null) {
            stmt.a.bindString(46, regUser);
        }

        Date updDate = entity.getUpdDate();
        if (updDate != null) {
            stmt.a.bindLong(47, updDate.getTime());
        }

        String updUser = entity.getUpdUser();
        if (updUser != null) {
            stmt.a.bindString(48, updUser);
        }

        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.a.bindString(49, isSynchronized);
        }
    }

    @Override
    public Object j(Object item) {
        InvoiceEntity entity = (InvoiceEntity) item;
        if (entity != null) {
            return entity.getInvoiceId();
        } else {
            return null;
        }
    }

    @Override
    @SuppressWarnings("Duplicates")
    public Object q(Cursor cursor, int offset) {
        int index = offset;
        Long AccountId = cursor.isNull(index + 0) ? null : cursor.getLong(index + 0);
        String InvoiceId = cursor.isNull(index + 1) ? null : cursor.getString(index + 1);
        String InvoiceCode = cursor.isNull(index + 2) ? null : cursor.getString(index + 2);
        Date InvoiceDate = cursor.isNull(index + 3) ? null : new Date(cursor.getLong(index + 3));
        String InvoiceUser = cursor.isNull(index + 4) ? null : cursor.getString(index + 4);
        String InvoiceType = cursor.isNull(index + 5) ? null : cursor.getString(index + 5);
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
        String IsSynchronized = cursor.isNull(index + 48) ? null : cursor.getString(index + 48);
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
    public Object r(Cursor cursor, int offset) {
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    // The key is the invoice id, so the row id is not used.
    @Override
    public Object v(Object item, long rowId) {
        return keyOf((InvoiceEntity) item);
    }

    public final String keyOf(InvoiceEntity entity) {
        return entity.getInvoiceId();
    }

}
