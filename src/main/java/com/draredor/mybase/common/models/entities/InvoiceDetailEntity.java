/*
 * Holds one invoice line as a plain, mutable record. It stores identifiers and display names for
 * the invoice, product, category, unit, user and manufacturer, plus boxed Double prices, amounts,
 * reduction and tax figures. It computes nothing: every total, percent and tax value is stored
 * exactly as the caller or the DAO passes it in. InvoiceDetailEntityDao fills an instance either
 * through the all-arguments constructor or through the setters. It reads the instance back through
 * the getters when binding insert or update statements. Any field may be null, and the DAO then
 * leaves that statement parameter unbound, so it is written as SQL NULL.
 */
package com.draredor.mybase.common.models.entities;

public class InvoiceDetailEntity {
    /**
     * The DAO treats this value as the entity key. Its hasKey reports false while the value is
     * null, and its updateKeyAfterInsert returns this value instead of a database row id.
     */
    private String invoiceDetailId;
    private String invoiceId;
    private String invoiceCode;
    private String productId;
    private String productCode;
    private String productName;
    private String productType;
    private String productCategoryId;
    private String productCategoryName;
    /**
     * Money and quantity fields are boxed Double, so an unset value stays null rather than 0.0.
     * Unboxing one into double arithmetic throws NullPointerException when it is null, so callers
     * doing math must check for null first.
     */
    private Double productPrice;
    private Double productWholePrice;
    private Double productAmount;
    private String unitId;
    private String unitName;
    private Double quantity;
    /**
     * Sale and whole prices here are separate from productPrice and productWholePrice above.
     * Setting one pair does not touch the other.
     */
    private Double salePrice;
    private Double wholePrice;
    /**
     * The reduction price, amount and percent are independent fields. Nothing here keeps them
     * consistent with each other or with quantity and salePrice. A caller that changes one must
     * recompute and set the others itself, for example percent 10 on salePrice 50 needs
     * reductionPrice 5 set explicitly.
     */
    private Double reductionPrice;
    private Double reductionAmount;
    private Double reductionPercent;
    /**
     * Tax percent and tax amount are likewise stored separately and not derived from one another
     * or from any price.
     */
    private Double taxPercent;
    private Double taxAmount;
    private Double wholeAmount;
    private Double saleAmount;
    /**
     * Invoice header values are kept as per-line copies. Setting them on one detail changes only
     * that detail, not other lines of the same invoice.
     */
    private String invoiceType;
    private String invoiceName;
    private String invoiceUserId;
    private String invoiceUserName;
    private String manufactureId;
    private String manufactureName;
    private String description;
    private String status;
    /**
     * Held as a String rather than a boolean. This class accepts any string, and only callers
     * decide which values are meaningful.
     */
    private String isSynchronized;

    /**
     * Leaves every field null until the setters fill it. Through the DAO, that null state binds
     * all 33 columns as NULL.
     */
    public InvoiceDetailEntity() {

    }

    /**
     * Parameter order matches the DAO's column order, ordinals 0 to 32, which readEntity passes
     * positionally. Many adjacent parameters share a type (for example quantity, salePrice and
     * wholePrice are all Double). Reordering parameters here without changing that call would
     * compile but silently put values into the wrong fields.
     */
    public InvoiceDetailEntity(String invoiceDetailId, String invoiceId, String invoiceCode, String productId, String productCode, String productName, String productType, String productCategoryId, String productCategoryName, Double productPrice, Double productWholePrice, Double productAmount, String unitId, String unitName, Double quantity, Double salePrice, Double wholePrice, Double reductionPrice, Double reductionAmount, Double reductionPercent, Double taxPercent, Double taxAmount, Double wholeAmount, Double saleAmount, String invoiceType, String invoiceName, String invoiceUserId, String invoiceUserName, String manufactureId, String manufactureName, String description, String status, String isSynchronized) {
        this.invoiceDetailId = invoiceDetailId;
        this.invoiceId = invoiceId;
        this.invoiceCode = invoiceCode;
        this.productId = productId;
        this.productCode = productCode;
        this.productName = productName;
        this.productType = productType;
        this.productCategoryId = productCategoryId;
        this.productCategoryName = productCategoryName;
        this.productPrice = productPrice;
        this.productWholePrice = productWholePrice;
        this.productAmount = productAmount;
        this.unitId = unitId;
        this.unitName = unitName;
        this.quantity = quantity;
        this.salePrice = salePrice;
        this.wholePrice = wholePrice;
        this.reductionPrice = reductionPrice;
        this.reductionAmount = reductionAmount;
        this.reductionPercent = reductionPercent;
        this.taxPercent = taxPercent;
        this.taxAmount = taxAmount;
        this.wholeAmount = wholeAmount;
        this.saleAmount = saleAmount;
        this.invoiceType = invoiceType;
        this.invoiceName = invoiceName;
        this.invoiceUserId = invoiceUserId;
        this.invoiceUserName = invoiceUserName;
        this.manufactureId = manufactureId;
        this.manufactureName = manufactureName;
        this.description = description;
        this.status = status;
        this.isSynchronized = isSynchronized;
    }

    /**
     * The accessors store and return references as given, with no validation, defaults or derived
     * values. The DAO's bindValues reads every field only through these getters.
     */
    public String getStatus() {
        return status;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public Double getTaxPercent() {
        return taxPercent;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public Double getWholeAmount() {
        return wholeAmount;
    }

    public Double getWholePrice() {
        return wholePrice;
    }

    /**
     * The DAO's readEntity(Cursor, entity, offset) uses these setters to overwrite an existing
     * instance in place from a database row.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public void setInvoiceDetailId(String invoiceDetailId) {
        this.invoiceDetailId = invoiceDetailId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceUserId(String invoiceUserId) {
        this.invoiceUserId = invoiceUserId;
    }

    public void setInvoiceUserName(String invoiceUserName) {
        this.invoiceUserName = invoiceUserName;
    }

    public void setManufactureId(String manufactureId) {
        this.manufactureId = manufactureId;
    }

    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setReductionAmount(Double reductionAmount) {
        this.reductionAmount = reductionAmount;
    }

    public String getDescription() {
        return description;
    }

    public void setReductionPercent(Double reductionPercent) {
        this.reductionPercent = reductionPercent;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setReductionPrice(Double reductionPrice) {
        this.reductionPrice = reductionPrice;
    }

    public String getInvoiceDetailId() {
        return invoiceDetailId;
    }

    public void setSaleAmount(Double saleAmount) {
        this.saleAmount = saleAmount;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getInvoiceUserId() {
        return invoiceUserId;
    }

    public void setTaxPercent(Double taxPercent) {
        this.taxPercent = taxPercent;
    }

    public String getInvoiceUserName() {
        return invoiceUserName;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getIsSynchronized() {
        return isSynchronized;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getManufactureId() {
        return manufactureId;
    }

    public void setWholeAmount(Double wholeAmount) {
        this.wholeAmount = wholeAmount;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    public void setWholePrice(Double wholePrice) {
        this.wholePrice = wholePrice;
    }

    public Double getProductAmount() {
        return productAmount;
    }

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public Double getProductPrice() {
        return productPrice;
    }

    public String getProductType() {
        return productType;
    }

    public Double getProductWholePrice() {
        return productWholePrice;
    }

    public Double getQuantity() {
        return quantity;
    }

    public Double getReductionAmount() {
        return reductionAmount;
    }

    public Double getReductionPercent() {
        return reductionPercent;
    }

    public Double getReductionPrice() {
        return reductionPrice;
    }

    public Double getSaleAmount() {
        return saleAmount;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    /**
     * Though declared last, these two setters feed ordinals 10 and 11 in the DAO, not the end of
     * the column list.
     */
    public void setProductWholePrice(Double productWholePrice) {
        this.productWholePrice = productWholePrice;
    }

    public void setProductAmount(Double productAmount) {
        this.productAmount = productAmount;
    }

    /**
     * Any string, including null, is accepted. The DAO binds it to statement parameter 33, the
     * last column.
     */
    public void setIsSynchronized(String isSynchronized) {
        this.isSynchronized = isSynchronized;
    }
}
