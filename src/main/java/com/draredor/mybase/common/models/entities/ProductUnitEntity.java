/*
 * Holds one row of product-unit data: an id, the owning account, a unit name with an ASCII
 * variant, a default flag and creation, update and sync fields. Getters and setters read and write
 * the fields directly, with no checks, so any field may be null. ProductUnitEntityDao builds
 * instances through the full constructor and refreshes them through the setters. The last four
 * accessors expose some of the same fields under generic names.
 */
package com.draredor.mybase.common.models.entities;

import java.util.Date;

public class ProductUnitEntity {
    private String productUnitId;
    private Long accountId;
    private String unitName;
    private String unitNameASCII;
    private String isDefault;
    private Date regDate;
    private String regUser;
    private Date updDate;
    private String updUser;
    private String isSynchronized;

    public ProductUnitEntity() {
    }

    /**
     * Parameter order must match ProductUnitEntityDao's column order, since its readEntity passes
     * cursor values positionally. Here productUnitId comes first, unlike ProductEntity, where
     * accountId leads.
     */
    public ProductUnitEntity(String productUnitId, Long accountId, String unitName, String unitNameASCII, String isDefault, Date regDate, String regUser, Date updDate, String updUser, String isSynchronized) {
        this.productUnitId = productUnitId;
        this.accountId = accountId;
        this.unitName = unitName;
        this.unitNameASCII = unitNameASCII;
        this.isDefault = isDefault;
        this.regDate = regDate;
        this.regUser = regUser;
        this.updDate = updDate;
        this.updUser = updUser;
        this.isSynchronized = isSynchronized;
    }

    public Long getAccountId() {
        return accountId;
    }

    /**
     * The default flag is kept as a string, so callers compare text and not a boolean.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public String getIsSynchronized() {
        return isSynchronized;
    }

    public String getProductUnitId() {
        return productUnitId;
    }

    public Date getRegDate() {
        return regDate;
    }

    public String getRegUser() {
        return regUser;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitNameASCII() {
        return unitNameASCII;
    }

    public Date getUpdDate() {
        return updDate;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setProductUnitId(String productUnitId) {
        this.productUnitId = productUnitId;
    }

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public void setRegUser(String regUser) {
        this.regUser = regUser;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitNameASCII(String unitNameASCII) {
        this.unitNameASCII = unitNameASCII;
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
    public String getId() { return productUnitId; }
    /**
     * Returns the same Date object stored in regDate, not a copy, so changing it also changes the
     * entity's registration date.
     */
    public Date getCreatedDate() { return regDate; }
    /**
     * Aliases updDate, sharing the same Date reference.
     */
    public Date getLastModifiedDate() { return updDate; }
    /**
     * Aliases unitName. The ASCII variant is not exposed under a generic name.
     */
    public String getName() { return unitName; }
}
