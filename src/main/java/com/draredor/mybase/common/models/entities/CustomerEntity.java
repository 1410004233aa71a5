/*
 * Holds one customer record as twenty nullable fields with plain getters and setters. A second set
 * of accessors under other names reads and writes the same fields. CustomerEntityDao fills
 * instances through the all-field constructor or the setters and reads them back through the
 * getters, so a value set through either name ends up in the same table column. The DAO uses
 * customerId, not accountId, as the key.
 */
package com.draredor.mybase.common.models.entities;

import java.util.Date;

public class CustomerEntity {
    /**
     * Stored in the ACCOUNT_ID column but is not the key of the Customers table; it may be null.
     */
    private Long accountId;
    /**
     * Key of the Customers table. It must be set before an insert, because the DAO takes the key
     * from this field instead of from the inserted row id.
     */
    private String customerId;
    private String customerCode;
    private String customerFullName;
    /**
     * Kept separately from customerFullName; neither setter updates the other, so a caller who
     * changes the name must set this field too.
     */
    private String customerFullNameASCII;
    private String customerCategoryId;
    private String customerCategoryName;
    private String customerType;
    private String email;
    private String phone;
    private String address;
    /**
     * A nullable Long that the DAO binds as an integer column.
     */
    private Long stateId;
    private String description;
    /**
     * status, isDefault and isSynchronized are free text; the DAO stores whatever String is set
     * without checking it.
     */
    private String status;
    private String isDefault;
    /**
     * regDate and updDate are stored as epoch milliseconds by CustomerEntityDao and rebuilt as new
     * Date objects when read.
     */
    private Date regDate;
    private String regUser;
    private Date updDate;
    private String updUser;
    private String isSynchronized;

    public CustomerEntity() {
    }

    /**
     * Argument order must follow the DAO's column order 0 to 19, because readEntity passes cursor
     * values by position. Many neighbouring parameters share a type, so a swap would still compile
     * and silently misplace values.
     */
    public CustomerEntity(Long accountId, String customerId, String customerCode, String customerFullName,
                          String customerFullNameASCII, String customerCategoryId, String customerCategoryName,
                          String customerType, String email, String phone, String address, Long stateId,
                          String description, String status, String isDefault, Date regDate, String regUser,
                          Date updDate, String updUser, String isSynchronized) {
        this.accountId = accountId;
        this.customerId = customerId;
        this.customerCode = customerCode;
        this.customerFullName = customerFullName;
        this.customerFullNameASCII = customerFullNameASCII;
        this.customerCategoryId = customerCategoryId;
        this.customerCategoryName = customerCategoryName;
        this.customerType = customerType;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.stateId = stateId;
        this.description = description;
        this.status = status;
        this.isDefault = isDefault;
        this.regDate = regDate;
        this.regUser = regUser;
        this.updDate = updDate;
        this.updUser = updUser;
        this.isSynchronized = isSynchronized;
    }

    public void setCustomerFullNameASCII(String customerFullNameASCII) {
        this.customerFullNameASCII = customerFullNameASCII;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public void setRegUser(String regUser) {
        this.regUser = regUser;
    }

    public void setStateId(Long stateId) {
        this.stateId = stateId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdDate(Date updDate) {
        this.updDate = updDate;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public Long getAccountId() {
        return this.accountId;
    }

    public String getAddress() {
        return this.address;
    }

    public String getCustomerCategoryId() {
        return this.customerCategoryId;
    }

    public String getCustomerCategoryName() {
        return this.customerCategoryName;
    }

    public String getCustomerCode() {
        return this.customerCode;
    }

    public String getCustomerFullName() {
        return this.customerFullName;
    }

    public String getCustomerFullNameASCII() {
        return this.customerFullNameASCII;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public String getCustomerType() {
        return this.customerType;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEmail() {
        return this.email;
    }

    public String getIsDefault() {
        return this.isDefault;
    }

    public String getIsSynchronized() {
        return this.isSynchronized;
    }

    public String getPhone() {
        return this.phone;
    }

    public Date getRegDate() {
        return this.regDate;
    }

    public String getRegUser() {
        return this.regUser;
    }

    public Long getStateId() {
        return this.stateId;
    }

    public String getStatus() {
        return this.status;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCustomerCategoryId(String customerCategoryId) {
        this.customerCategoryId = customerCategoryId;
    }

    public void setCustomerCategoryName(String customerCategoryName) {
        this.customerCategoryName = customerCategoryName;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerFullName(String customerFullName) {
        this.customerFullName = customerFullName;
    }

    public void setIsSynchronized(String isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    // The names EntityModelMapper uses for these values.
    public String getGroupId() { return customerCategoryId; }
    /**
     * Each alias pair reads and writes the field named beside it. For example, setGroupId("G1")
     * followed by getCustomerCategoryId() returns "G1", and the DAO persists it in
     * CUSTOMER_CATEGORY_ID.
     */
    public void setGroupId(String groupId) { this.customerCategoryId = groupId; }
    public String getCode() { return customerCode; }
    public void setCode(String code) { this.customerCode = code; }
    /**
     * getCreatedDate and getLastModifiedDate return the same Date objects held in regDate and
     * updDate rather than copies, so changing a returned Date changes the entity.
     */
    public Date getCreatedDate() { return regDate; }
    public void setCreatedDate(Date createdDate) { this.regDate = createdDate; }
    /**
     * getId and setId work on customerId, the value that CustomerEntityDao.getKey and hasKey
     * report.
     */
    public String getId() { return customerId; }
    public void setId(String id) { this.customerId = id; }
    public String getName() { return customerFullName; }
    public void setName(String name) { this.customerFullName = name; }
    public Date getLastModifiedDate() { return updDate; }
    public void setLastModifiedDate(Date lastModifiedDate) { this.updDate = lastModifiedDate; }
    /**
     * setType and setNote write customerType and description, which go to the CUSTOMER_TYPE and
     * DESCRIPTION columns.
     */
    public String getType() { return customerType; }
    public void setType(String type) { this.customerType = type; }
    public String getNote() { return description; }
    public void setNote(String note) { this.description = note; }
}
