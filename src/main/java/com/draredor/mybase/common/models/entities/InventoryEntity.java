/*
 * Holds one inventory row as a plain mutable object. The row covers account, invoice, product,
 * unit, price, quantity, stock, manufacturer, tax, status and audit values, each in a nullable
 * boxed or reference field. InventoryEntityDao reads every field through the getters when it binds
 * a statement. It rebuilds instances either through the 32-argument constructor or by calling the
 * setters on an existing object. No method here validates, computes or converts anything; each
 * accessor only reads or writes its field. The accessors at the end expose seven of the same
 * fields under second names, so a write through either name changes the one shared value.
 */
package com.draredor.mybase.common.models.entities;

import java.util.Date;

public class InventoryEntity {

    /**
     * The only Long field. The Dao stores it in the INTEGER column ACCOUNT_ID at position 0 and
     * reads it back with getLong.
     */
    private Long accountId;
    /**
     * Primary key of the row. The Dao's getKey, keyOf and hasKey all read this field, and a null
     * here means the entity has no key. getId and setId below read and write this same field.
     */
    private String inventoryId;
    private String invoiceId;
    private String invoiceCode;
    private String productId;
    private String productCode;
    private String productBarCode;
    private String productName;
    private String productNameASCII;
    private String productType;
    private String productCategoryId;
    private String productCategoryName;
    private String unitId;
    private String unitName;
    /**
     * Prices, quantities, stock, amount and taxPercent are boxed Doubles, so null stays distinct
     * from 0.0, and the Dao leaves a null value's column NULL. Unboxing one of them in arithmetic
     * while it is null throws NullPointerException.
     */
    private Double salePrice;
    private Double wholePrice;
    private Double quantityInput;
    private Double quantityOutput;
    private Double openStock;
    /**
     * closeStock is stored exactly as given. Nothing in this class derives it from openStock,
     * quantityInput and quantityOutput, so a caller that changes one of those must set closeStock
     * itself.
     */
    private Double closeStock;
    private Double amount;
    private String manufactureId;
    private String manufactureName;
    private Double taxPercent;
    private String description;
    private String status;
    /**
     * The Dao stores this in an INTEGER column and reads it back with getInt; a null here means
     * the column is NULL.
     */
    private Integer type;

    /**
     * The Dao keeps dates as epoch milliseconds from getTime() and rebuilds them with new
     * Date(millis). The getter returns the held object itself, so mutating a Date obtained from
     * getRegDate also changes this entity's value.
     */
    private Date regDate;
    private String regUser;
    private Date updDate;
    private String updUser;
    /**
     * Kept as a String rather than a boolean and stored in a TEXT column. This class places no
     * limit on which strings it holds.
     */
    private String isSynchronized;

    /**
     * Leaves every field null, so the Dao's hasKey reports false until inventoryId is set.
     */
    public InventoryEntity() {
    }

    /**
     * The parameter order matches the Dao's column order 0 to 31, and the Dao's readEntity passes
     * cursor values in exactly this order. Swapping two parameters of the same type, such as
     * salePrice and wholePrice, would still compile but would load each price into the other
     * field.
     */
    public InventoryEntity(Long accountId, String inventoryId, String invoiceId, String invoiceCode, String productId, String productCode, String productBarCode, String productName, String productNameASCII, String productType, String productCategoryId, String productCategoryName, String unitId, String unitName, Double salePrice, Double wholePrice, Double quantityInput, Double quantityOutput, Double openStock, Double closeStock, Double amount, String manufactureId, String manufactureName, Double taxPercent, String description, String status, Integer type, Date regDate, String regUser, Date updDate, String updUser, String isSynchronized) {
        this.accountId = accountId;
        this.inventoryId = inventoryId;
        this.invoiceId = invoiceId;
        this.invoiceCode = invoiceCode;
        this.productId = productId;
        this.productCode = productCode;
        this.productBarCode = productBarCode;
        this.productName = productName;
        this.productNameASCII = productNameASCII;
        this.productType = productType;
        this.productCategoryId = productCategoryId;
        this.productCategoryName = productCategoryName;
        this.unitId = unitId;
        this.unitName = unitName;
        this.salePrice = salePrice;
        this.wholePrice = wholePrice;
        this.quantityInput = quantityInput;
        this.quantityOutput = quantityOutput;
        this.openStock = openStock;
        this.closeStock = closeStock;
        this.amount = amount;
        this.manufactureId = manufactureId;
        this.manufactureName = manufactureName;
        this.taxPercent = taxPercent;
        this.description = description;
        this.status = status;
        this.type = type;
        this.regDate = regDate;
        this.regUser = regUser;
        this.updDate = updDate;
        this.updUser = updUser;
        this.isSynchronized = isSynchronized;
    }

    public Integer getType() {
        return type;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public Date getUpdDate() {
        return updDate;
    }

    public String getUpdUser() {
        return updUser;
    }

    public Double getWholePrice() {
        return wholePrice;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCloseStock(Double closeStock) {
        this.closeStock = closeStock;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setIsSynchronized(String isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public void setManufactureId(String manufactureId) {
        this.manufactureId = manufactureId;
    }

    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public void setOpenStock(Double openStock) {
        this.openStock = openStock;
    }

    public void setProductBarCode(String productBarCode) {
        this.productBarCode = productBarCode;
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

    public void setProductNameASCII(String productNameASCII) {
        this.productNameASCII = productNameASCII;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setQuantityInput(Double quantityInput) {
        this.quantityInput = quantityInput;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setQuantityOutput(Double quantityOutput) {
        this.quantityOutput = quantityOutput;
    }

    public Double getAmount() {
        return amount;
    }

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public Double getCloseStock() {
        return closeStock;
    }

    public void setRegUser(String regUser) {
        this.regUser = regUser;
    }

    public String getDescription() {
        return description;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setTaxPercent(Double taxPercent) {
        this.taxPercent = taxPercent;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getIsSynchronized() {
        return isSynchronized;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getManufactureId() {
        return manufactureId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    public void setUpdDate(Date updDate) {
        this.updDate = updDate;
    }

    public Double getOpenStock() {
        return openStock;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getProductBarCode() {
        return productBarCode;
    }

    public void setWholePrice(Double wholePrice) {
        this.wholePrice = wholePrice;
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

    public String getProductNameASCII() {
        return productNameASCII;
    }

    public String getProductType() {
        return productType;
    }

    public Double getQuantityInput() {
        return quantityInput;
    }

    public Double getQuantityOutput() {
        return quantityOutput;
    }

    public Date getRegDate() {
        return regDate;
    }

    public String getRegUser() {
        return regUser;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public String getStatus() {
        return status;
    }

    public Double getTaxPercent() {
        return taxPercent;
    }

    // The names EntityModelMapper uses for these values.
    public String getCreatedBy() { return regUser; }
    /**
     * Writes regUser, so setCreatedBy and setRegUser overwrite each other. For example,
     * setRegUser("a") followed by setCreatedBy("b") leaves both getRegUser and getCreatedBy
     * returning "b".
     */
    public void setCreatedBy(String createdBy) { this.regUser = createdBy; }
    public Date getCreatedDate() { return regDate; }
    public void setCreatedDate(Date createdDate) { this.regDate = createdDate; }
    public String getProductUnitId() { return unitId; }
    /**
     * Writes unitId, the same field that setUnitId writes and that the Dao binds at parameter 13.
     */
    public void setProductUnitId(String productUnitId) { this.unitId = productUnitId; }
    public String getProductUnitName() { return unitName; }
    public void setProductUnitName(String productUnitName) { this.unitName = productUnitName; }
    public String getId() { return inventoryId; }
    /**
     * Writes inventoryId, the primary key, so the Dao's getKey returns the new value afterwards.
     * Calling this on an entity already stored makes it refer to a different key than its row.
     */
    public void setId(String id) { this.inventoryId = id; }
    public String getUpdatedBy() { return updUser; }
    public void setUpdatedBy(String updatedBy) { this.updUser = updatedBy; }
    public Date getUpdatedDate() { return updDate; }
    /**
     * Writes updDate, the same field the Dao binds as milliseconds at parameter 30.
     */
    public void setUpdatedDate(Date updatedDate) { this.updDate = updatedDate; }
}
