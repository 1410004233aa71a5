/*
 * Holds one product's values as plain mutable fields, with no logic besides assignment and return.
 * Every field is a nullable reference type, so an unset value reads back as null. The full
 * constructor takes all 28 values in declaration order. The block at the end adds alias accessors
 * that read and write the same fields as the main getters and setters, so changes through either
 * name are visible through the other.
 */
package com.draredor.mybase.common.models.entities;

import java.util.Date;

public class ProductEntity {

    /**
     * Boxed Long, so an account can be absent (null) rather than defaulting to 0.
     */
    private Long accountId;
    private String productId;
    private String productCode;
    private String productBarCode;
    private String productName;
    private String productNameASCII;
    private String productType;
    private String productCategoryId;
    private String categoryName;
    private String unitId;
    private String unitName;
    /**
     * Prices, quantities and taxPercent are boxed Doubles and may be null. Assigning a getter's
     * result to a primitive double, as in double q = getQuantity(), throws NullPointerException
     * when the field is unset.
     */
    private Double salePrice;
    private Double wholePrice;
    private Double quantity;
    private Double quantityDraft;
    private Double quantityOrder;
    private Double quantityOrderEdit;
    private Double quantitySold;
    private String manufactureId;
    private String manufactureName;
    private Double taxPercent;
    private String description;
    private String status;
    /**
     * Date fields keep the reference passed in, with no copy. A caller that later mutates that
     * Date also changes this entity.
     */
    private java.util.Date regDate;
    private String regUser;
    private java.util.Date updDate;
    private String updUser;
    private String isSynchronized;

    /**
     * Leaves every field null; callers then fill it through the setters.
     */
    public ProductEntity() {
    }

    /**
     * Parameters are positional, and many adjacent ones share a type (runs of String and of
     * Double). Swapping two of them still compiles but silently stores values in the wrong fields,
     * so any caller must follow this order exactly.
     */
    public ProductEntity(Long accountId, String productId, String productCode, String productBarCode, String productName, String productNameASCII, String productType, String productCategoryId, String categoryName, String unitId, String unitName, Double salePrice, Double wholePrice, Double quantity, Double quantityDraft, Double quantityOrder, Double quantityOrderEdit, Double quantitySold, String manufactureId, String manufactureName, Double taxPercent, String description, String status, java.util.Date regDate, String regUser, java.util.Date updDate, String updUser, String isSynchronized) {
        this.accountId = accountId;
        this.productId = productId;
        this.productCode = productCode;
        this.productBarCode = productBarCode;
        this.productName = productName;
        this.productNameASCII = productNameASCII;
        this.productType = productType;
        this.productCategoryId = productCategoryId;
        this.categoryName = categoryName;
        this.unitId = unitId;
        this.unitName = unitName;
        this.salePrice = salePrice;
        this.wholePrice = wholePrice;
        this.quantity = quantity;
        this.quantityDraft = quantityDraft;
        this.quantityOrder = quantityOrder;
        this.quantityOrderEdit = quantityOrderEdit;
        this.quantitySold = quantitySold;
        this.manufactureId = manufactureId;
        this.manufactureName = manufactureName;
        this.taxPercent = taxPercent;
        this.description = description;
        this.status = status;
        this.regDate = regDate;
        this.regUser = regUser;
        this.updDate = updDate;
        this.updUser = updUser;
        this.isSynchronized = isSynchronized;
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

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setManufactureId(String manufactureId) {
        this.manufactureId = manufactureId;
    }

    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public void setProductBarCode(String productBarCode) {
        this.productBarCode = productBarCode;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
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

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setQuantityDraft(Double quantityDraft) {
        this.quantityDraft = quantityDraft;
    }

    public void setQuantityOrder(Double quantityOrder) {
        this.quantityOrder = quantityOrder;
    }

    public void setQuantityOrderEdit(Double quantityOrderEdit) {
        this.quantityOrderEdit = quantityOrderEdit;
    }

    public void setQuantitySold(Double quantitySold) {
        this.quantitySold = quantitySold;
    }

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public void setRegUser(String regUser) {
        this.regUser = regUser;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaxPercent(Double taxPercent) {
        this.taxPercent = taxPercent;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * May return null; see the note on accountId.
     */
    public Long getAccountId() {
        return accountId;
    }

    public void setUpdDate(Date updDate) {
        this.updDate = updDate;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getDescription() {
        return description;
    }

    public void setWholePrice(Double wholePrice) {
        this.wholePrice = wholePrice;
    }

    /**
     * isSynchronized is kept as a String, not a boolean; the class neither checks nor interprets
     * its content.
     */
    public String getIsSynchronized() {
        return isSynchronized;
    }

    public String getManufactureId() {
        return manufactureId;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    public String getProductBarCode() {
        return productBarCode;
    }

    public String getProductCategoryId() {
        return productCategoryId;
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

    public Double getQuantity() {
        return quantity;
    }

    public Double getQuantityDraft() {
        return quantityDraft;
    }

    public Double getQuantityOrder() {
        return quantityOrder;
    }

    public Double getQuantityOrderEdit() {
        return quantityOrderEdit;
    }

    public Double getQuantitySold() {
        return quantitySold;
    }

    /**
     * Returns the stored Date object itself, so changing it through the returned reference alters
     * this entity.
     */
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

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public Date getUpdDate() {
        return updDate;
    }

    public void setIsSynchronized(String isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    // The names EntityModelMapper uses for these values.
    public String getBarcode() { return productBarCode; }
    /**
     * Same field as setProductBarCode; the last call through either name wins.
     */
    public void setBarcode(String barcode) { this.productBarCode = barcode; }
    /**
     * Both this alias and getUpdatedDate read updDate, so all three names always return the same
     * value.
     */
    public java.util.Date getLastModifiedDate() { return updDate; }
    /**
     * Writes updDate, replacing whatever setUpdDate or setUpdatedDate stored before.
     */
    public void setLastModifiedDate(java.util.Date lastModifiedDate) { this.updDate = lastModifiedDate; }
    /**
     * Aliases productName; getName and getProductName always agree.
     */
    public String getName() { return productName; }
    public void setName(String name) { this.productName = name; }
    /**
     * Aliases productId, the product's identifier field; setId replaces a value set by
     * setProductId.
     */
    public String getId() { return productId; }
    public void setId(String id) { this.productId = id; }
    /**
     * Aliases productCategoryId. Only the id is changed; categoryName is not touched, so the two
     * can drift apart unless both are set.
     */
    public String getCategoryId() { return productCategoryId; }
    public void setCategoryId(String categoryId) { this.productCategoryId = categoryId; }
    /**
     * Aliases productType; no values are checked.
     */
    public String getType() { return productType; }
    public void setType(String type) { this.productType = type; }
    /**
     * Aliases productCode, which is a separate field from productBarCode.
     */
    public String getCode() { return productCode; }
    public void setCode(String code) { this.productCode = code; }
    /**
     * Aliases regDate, so created date and registration date are the same stored value.
     */
    public java.util.Date getCreatedDate() { return regDate; }
    public void setCreatedDate(java.util.Date createdDate) { this.regDate = createdDate; }
    /**
     * A second alias for updDate, alongside the last-modified-date pair; setting any of the three
     * updates the others.
     */
    public java.util.Date getUpdatedDate() { return updDate; }
    public void setUpdatedDate(java.util.Date updatedDate) { this.updDate = updatedDate; }
}
