/*
 * Holds one invoice as a mutable record of 49 nullable fields: identifiers, money amounts, how it
 * was paid, a table and area name with a guest count, a copy of the customer's details, lifecycle
 * dates, audit stamps and a synchronization marker. It only stores values. No amount is computed
 * from another, and nothing checks that they agree. Values arrive all at once through the
 * positional constructor or one by one through setters, and leave through getters. A second set of
 * accessors at the end exposes some of the same fields under other names, so writing through
 * either name changes the one shared field.
 */
package com.draredor.mybase.common.models.entities;

import java.util.Date;

/**
 * Every field is a boxed type or a reference, so an instance from the no-argument constructor has
 * all 49 values null. A getter returns null until its setter or the full constructor supplies a
 * value. Unboxing a null Double, as in getTotalAmount() * 2, throws NullPointerException, so
 * arithmetic callers must check or default first. No equals or hashCode is defined, so two
 * instances with equal fields still compare unequal.
 */
public class InvoiceEntity {
    /**
     * The account is a Long number, while the invoice and customer identifiers below are Strings.
     */
    private Long accountId;
    private String invoiceId;
    private String invoiceCode;
    private Date invoiceDate;
    private String invoiceUser;
    private String invoiceType;
    /**
     * Quantity is a Double rather than an integer count, so fractional values such as 1.5 can be
     * stored.
     */
    private Double quantity;
    /**
     * The amount fields from here to taxAmount are independent slots. Setting totalAmount does not
     * touch amount, taxAmount or any other field, so whatever code fills them decides how they
     * relate.
     */
    private Double wholeAmount;
    private Double productAmount;
    private Double productReductionAmount;
    private Double saleAmount;
    private Double totalAmount;
    private Double preTaxAmount;
    /**
     * Percent and amount are kept side by side for both surcharge and reduction. Neither is
     * derived from the other here, so a percent of 10 with an amount of 0 is stored exactly as
     * given.
     */
    private Double surchargePercent;
    private Double surchargeAmount;
    private Double amount;
    private Double profitAmount;
    private Double reductionAmount;
    private Double reductionPercent;
    private Double taxAmount;
    /**
     * Payment status and type are free Strings; the class accepts any value, including null.
     */
    private String paymentStatus;
    private String paymentType;
    /**
     * Cash, bank, received, refunded and loaned amounts are stored separately and are never summed
     * or checked against totalAmount here.
     */
    private Double cashAmount;
    private Double bankAmount;
    private Double receiveAmount;
    private Double refundAmount;
    private Double loanAmount;
    /**
     * The getTableId and setTableId aliases below read and write this same field.
     */
    private String tableName;
    private String areaName;
    /**
     * Guest count is a Long and may be null; no lower bound is enforced.
     */
    private Long numberGuest;
    /**
     * Customer details are plain values held on the invoice itself. The setters only assign these
     * fields, so changing them here touches no other object.
     */
    private String customerId;
    private String customerCode;
    private String customerName;
    private String customerNameASCII;
    private String customerCategoryId;
    private String customerCategoryName;
    private String customerPhone;
    private String customerEmail;
    private String customerAddress;
    /**
     * These dates, like regDate and updDate, store the caller's Date object itself with no copy.
     * Mutating that object later also changes what this invoice returns.
     */
    private Date cancelDate;
    private Date confirmDate;
    private Date deliveryDate;
    private String description;
    private String status;
    /**
     * regDate and regUser are also exposed as createdDate and createdBy, and updUser as
     * lastModifiedBy; updDate has no alias.
     */
    private Date regDate;
    private String regUser;
    private Date updDate;
    private String updUser;
    /**
     * The synchronization marker is a String, not a boolean, so any text or null may be stored.
     */
    private String isSynchronized;

    /**
     * Leaves every field null, for code that fills the invoice through setters.
     */
    public InvoiceEntity() {
    }

    /**
     * Arguments are positional and follow the field order exactly. Many neighbors share a type, so
     * swapping the 19th and 20th arguments (reductionPercent and taxAmount, both Double) still
     * compiles and silently stores each value in the other field. All 49 fields are assigned
     * directly, with no validation or copying.
     */
    public InvoiceEntity(Long accountId, String invoiceId, String invoiceCode, Date invoiceDate, String invoiceUser, String invoiceType, Double quantity, Double wholeAmount, Double productAmount, Double productReductionAmount, Double saleAmount, Double totalAmount, Double preTaxAmount, Double surchargePercent, Double surchargeAmount, Double amount, Double profitAmount, Double reductionAmount, Double reductionPercent, Double taxAmount, String paymentStatus, String paymentType, Double cashAmount, Double bankAmount, Double receiveAmount, Double refundAmount, Double loanAmount, String tableName, String areaName, Long numberGuest, String customerId, String customerCode, String customerName, String customerNameASCII, String customerCategoryId, String customerCategoryName, String customerPhone, String customerEmail, String customerAddress, Date cancelDate, Date confirmDate, Date deliveryDate, String description, String status, Date regDate, String regUser, Date updDate, String updUser, String isSynchronized) {
        this.accountId = accountId;
        this.invoiceId = invoiceId;
        this.invoiceCode = invoiceCode;
        this.invoiceDate = invoiceDate;
        this.invoiceUser = invoiceUser;
        this.invoiceType = invoiceType;
        this.quantity = quantity;
        this.wholeAmount = wholeAmount;
        this.productAmount = productAmount;
        this.productReductionAmount = productReductionAmount;
        this.saleAmount = saleAmount;
        this.totalAmount = totalAmount;
        this.preTaxAmount = preTaxAmount;
        this.surchargePercent = surchargePercent;
        this.surchargeAmount = surchargeAmount;
        this.amount = amount;
        this.profitAmount = profitAmount;
        this.reductionAmount = reductionAmount;
        this.reductionPercent = reductionPercent;
        this.taxAmount = taxAmount;
        this.paymentStatus = paymentStatus;
        this.paymentType = paymentType;
        this.cashAmount = cashAmount;
        this.bankAmount = bankAmount;
        this.receiveAmount = receiveAmount;
        this.refundAmount = refundAmount;
        this.loanAmount = loanAmount;
        this.tableName = tableName;
        this.areaName = areaName;
        this.numberGuest = numberGuest;
        this.customerId = customerId;
        this.customerCode = customerCode;
        this.customerName = customerName;
        this.customerNameASCII = customerNameASCII;
        this.customerCategoryId = customerCategoryId;
        this.customerCategoryName = customerCategoryName;
        this.customerPhone = customerPhone;
        this.customerEmail = customerEmail;
        this.customerAddress = customerAddress;
        this.cancelDate = cancelDate;
        this.confirmDate = confirmDate;
        this.deliveryDate = deliveryDate;
        this.description = description;
        this.status = status;
        this.regDate = regDate;
        this.regUser = regUser;
        this.updDate = updDate;
        this.updUser = updUser;
        this.isSynchronized = isSynchronized;
    }

    /**
     * Getters and setters below are interleaved rather than paired. Each one only returns or
     * assigns its field, with no side effects.
     */
    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setProductReductionAmount(Double productReductionAmount) {
        this.productReductionAmount = productReductionAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setProfitAmount(Double profitAmount) {
        this.profitAmount = profitAmount;
    }

    public Double getPreTaxAmount() {
        return preTaxAmount;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getProductAmount() {
        return productAmount;
    }

    public void setReceiveAmount(Double receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public Double getProductReductionAmount() {
        return productReductionAmount;
    }

    public void setReductionAmount(Double reductionAmount) {
        this.reductionAmount = reductionAmount;
    }

    public Double getProfitAmount() {
        return profitAmount;
    }

    public void setReductionPercent(Double reductionPercent) {
        this.reductionPercent = reductionPercent;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Double getReceiveAmount() {
        return receiveAmount;
    }

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public Double getReductionAmount() {
        return reductionAmount;
    }

    public void setRegUser(String regUser) {
        this.regUser = regUser;
    }

    public Double getReductionPercent() {
        return reductionPercent;
    }

    public void setSaleAmount(Double saleAmount) {
        this.saleAmount = saleAmount;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getRegDate() {
        return regDate;
    }

    public void setSurchargeAmount(Double surchargeAmount) {
        this.surchargeAmount = surchargeAmount;
    }

    public String getRegUser() {
        return regUser;
    }

    public void setSurchargePercent(Double surchargePercent) {
        this.surchargePercent = surchargePercent;
    }

    public Double getSaleAmount() {
        return saleAmount;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getStatus() {
        return status;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Double getSurchargeAmount() {
        return surchargeAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getSurchargePercent() {
        return surchargePercent;
    }

    public void setUpdDate(Date updDate) {
        this.updDate = updDate;
    }

    public String getTableName() {
        return tableName;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public void setWholeAmount(Double wholeAmount) {
        this.wholeAmount = wholeAmount;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public Date getUpdDate() {
        return updDate;
    }

    public String getUpdUser() {
        return updUser;
    }

    public Double getWholeAmount() {
        return wholeAmount;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setBankAmount(Double bankAmount) {
        this.bankAmount = bankAmount;
    }

    public Double getAmount() {
        return amount;
    }

    public void setCancelDate(Date cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setCashAmount(Double cashAmount) {
        this.cashAmount = cashAmount;
    }

    public Double getBankAmount() {
        return bankAmount;
    }

    public void setConfirmDate(Date confirmDate) {
        this.confirmDate = confirmDate;
    }

    public Date getCancelDate() {
        return cancelDate;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public Double getCashAmount() {
        return cashAmount;
    }

    public void setCustomerCategoryId(String customerCategoryId) {
        this.customerCategoryId = customerCategoryId;
    }

    public Date getConfirmDate() {
        return confirmDate;
    }

    public void setCustomerCategoryName(String customerCategoryName) {
        this.customerCategoryName = customerCategoryName;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerCategoryId() {
        return customerCategoryId;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerCategoryName() {
        return customerCategoryName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerNameASCII(String customerNameASCII) {
        this.customerNameASCII = customerNameASCII;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getCustomerNameASCII() {
        return customerNameASCII;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getDescription() {
        return description;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceUser(String invoiceUser) {
        this.invoiceUser = invoiceUser;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setLoanAmount(Double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setNumberGuest(Long numberGuest) {
        this.numberGuest = numberGuest;
    }

    public String getInvoiceUser() {
        return invoiceUser;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getIsSynchronized() {
        return isSynchronized;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public Double getLoanAmount() {
        return loanAmount;
    }

    public void setPreTaxAmount(Double preTaxAmount) {
        this.preTaxAmount = preTaxAmount;
    }

    public Long getNumberGuest() {
        return numberGuest;
    }

    public void setProductAmount(Double productAmount) {
        this.productAmount = productAmount;
    }

    public void setIsSynchronized(String isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    // The names EntityModelMapper uses for these values.
    public String getId() { return invoiceId; }
    /**
     * setId writes invoiceId, so after setId("A") both getId() and getInvoiceId() return "A".
     */
    public void setId(String id) { this.invoiceId = id; }
    /**
     * Alias pairs share storage with the primary accessors. setLastModifiedBy and setUpdUser
     * overwrite the same value, and the later call wins.
     */
    public String getLastModifiedBy() { return updUser; }
    public void setLastModifiedBy(String lastModifiedBy) { this.updUser = lastModifiedBy; }
    /**
     * Payment method is the paymentType field under another name.
     */
    public String getPaymentMethod() { return paymentType; }
    public void setPaymentMethod(String paymentMethod) { this.paymentType = paymentMethod; }
    /**
     * The table id alias stores into tableName, so an id written here is what getTableName
     * returns.
     */
    public String getTableId() { return tableName; }
    public void setTableId(String tableId) { this.tableName = tableId; }
    /**
     * Created date is regDate; setCreatedDate and setRegDate replace the same reference.
     */
    public Date getCreatedDate() { return regDate; }
    public void setCreatedDate(Date createdDate) { this.regDate = createdDate; }
    /**
     * getDate returns invoiceDate, not regDate or any other date field.
     */
    public Date getDate() { return invoiceDate; }
    public void setDate(Date date) { this.invoiceDate = date; }
    public String getCreatedBy() { return regUser; }
    public void setCreatedBy(String createdBy) { this.regUser = createdBy; }
    /**
     * Code and type aliases map to invoiceCode and invoiceType. Setting either value through one
     * name changes it for both getters.
     */
    public String getCode() { return invoiceCode; }
    public void setCode(String code) { this.invoiceCode = code; }
    public String getType() { return invoiceType; }
    public void setType(String type) { this.invoiceType = type; }
    /**
     * The user id alias is invoiceUser, which is separate from the regUser behind getCreatedBy, so
     * the two can hold different values.
     */
    public String getUserId() { return invoiceUser; }
    public void setUserId(String userId) { this.invoiceUser = userId; }
}
