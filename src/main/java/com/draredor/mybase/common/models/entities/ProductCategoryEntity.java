/*
 * Holds one product category as twelve nullable fields: account number, its own id, its parent's
 * id and name, its name and a second name variant, a default marker, creation and update stamps,
 * and a synchronization marker. Values are set through the full constructor or setters and read
 * through getters, with no checks or derived values. The read-only aliases at the end return some
 * of the same fields under other names.
 */
package com.draredor.mybase.common.models.entities;

import java.util.Date;

public class ProductCategoryEntity {

    private Long accountId;
    private String productCategoryId;
    /**
     * Parent id and parent name are separate copies. Setting one does not update the other, so
     * they agree only if the caller sets both. A null parentCategoryId is accepted.
     */
    private String parentCategoryId;
    private String parentCategoryName;
    private String categoryName;
    /**
     * categoryNameASCII is stored as given; nothing here derives it from categoryName.
     */
    private String categoryNameASCII;
    /**
     * isDefault is a String, so any text or null may be stored.
     */
    private String isDefault;
    private Date regDate;
    private String regUser;
    private Date updDate;
    private String updUser;
    private String isSynchronized;

    public ProductCategoryEntity() {
    }

    /**
     * Parameters follow field order, with the Long accountId first rather than the category id.
     * Swapping accountId with a String fails to compile, but swapping any two of the six String
     * parameters that follow compiles and silently misplaces both values.
     */
    public ProductCategoryEntity(Long accountId, String productCategoryId, String parentCategoryId, String parentCategoryName, String categoryName, String categoryNameASCII, String isDefault, Date regDate, String regUser, Date updDate, String updUser, String isSynchronized) {
        this.accountId = accountId;
        this.productCategoryId = productCategoryId;
        this.parentCategoryId = parentCategoryId;
        this.parentCategoryName = parentCategoryName;
        this.categoryName = categoryName;
        this.categoryNameASCII = categoryNameASCII;
        this.isDefault = isDefault;
        this.regDate = regDate;
        this.regUser = regUser;
        this.updDate = updDate;
        this.updUser = updUser;
        this.isSynchronized = isSynchronized;
    }

    public Long getAccountId() {
        return this.accountId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getCategoryNameASCII() {
        return this.categoryNameASCII;
    }

    public String getIsDefault() {
        return this.isDefault;
    }

    public String getIsSynchronized() {
        return this.isSynchronized;
    }

    public String getParentCategoryId() {
        return this.parentCategoryId;
    }

    public String getParentCategoryName() {
        return this.parentCategoryName;
    }

    public String getProductCategoryId() {
        return this.productCategoryId;
    }

    public Date getRegDate() {
        return this.regDate;
    }

    public String getRegUser() {
        return this.regUser;
    }

    public Date getUpdDate() {
        return this.updDate;
    }

    public String getUpdUser() {
        return this.updUser;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryNameASCII(String categoryNameASCII) {
        this.categoryNameASCII = categoryNameASCII;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public void setRegUser(String regUser) {
        this.regUser = regUser;
    }

    public void setUpdDate(Date updDate) {
        this.updDate = updDate;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public void setIsSynchronized(String isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    // The names EntityModelMapper uses for these values.
    public Date getLastModifiedDate() { return updDate; }
    /**
     * getId returns productCategoryId and getParentId returns parentCategoryId. There are no alias
     * setters, so writes go through the primary setters.
     */
    public String getId() { return productCategoryId; }
    public Date getCreatedDate() { return regDate; }
    public String getName() { return categoryName; }
    public String getParentId() { return parentCategoryId; }
}
