/*
 * Holds one account record as twelve nullable fields, with a no-argument constructor, an all-field
 * constructor and plain getters and setters. AccountEntityDao builds instances through the
 * all-field constructor or the setters when it reads rows. It reads them back through the getters
 * when it binds statements, so values pass between object and table only through these accessors.
 * A null field is left unbound by that DAO, so it is stored as SQL NULL.
 */
package com.draredor.mybase.common.models.entities;

import java.util.Date;

public class AccountEntity {
    /**
     * Primary key of the Accounts table. Null means the entity has no key yet; after an insert,
     * AccountEntityDao overwrites it with the row id the insert returned.
     */
    private Long accountId;
    private String accountFullName;
    private String accountNo;
    private String accountType;
    private String companyName;
    private String address;
    private String email;
    private String mobile;
    private String website;
    /**
     * AccountEntityDao stores this as epoch milliseconds from getTime() and rebuilds a new Date
     * from that number when it reads the row.
     */
    private Date regDate;
    private String regUser;
    /**
     * A String rather than a boolean; the DAO stores and returns whatever text is set, without
     * checking it.
     */
    private String isSynchronized;

    public AccountEntity() {
    }

    /**
     * Argument order must match columns 0 to 11 in AccountEntityDao, because readEntity passes
     * cursor values by position. Swapping two String parameters here would still compile but would
     * put values in the wrong fields.
     */
    public AccountEntity(Long accountId, String accountFullName, String accountNo, String accountType,
                         String companyName, String address, String email, String mobile, String website,
                         Date regDate, String regUser, String isSynchronized) {
        this.accountId = accountId;
        this.accountFullName = accountFullName;
        this.accountNo = accountNo;
        this.accountType = accountType;
        this.companyName = companyName;
        this.address = address;
        this.email = email;
        this.mobile = mobile;
        this.website = website;
        this.regDate = regDate;
        this.regUser = regUser;
        this.isSynchronized = isSynchronized;
    }

    public String getAccountFullName() {
        return this.accountFullName;
    }

    public Long getAccountId() {
        return this.accountId;
    }

    public String getAccountNo() {
        return this.accountNo;
    }

    public String getAccountType() {
        return this.accountType;
    }

    public String getAddress() {
        return this.address;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getEmail() {
        return this.email;
    }

    public String getIsSynchronized() {
        return this.isSynchronized;
    }

    public String getMobile() {
        return this.mobile;
    }

    public Date getRegDate() {
        return this.regDate;
    }

    public String getRegUser() {
        return this.regUser;
    }

    public String getWebsite() {
        return this.website;
    }

    public void setAccountFullName(String accountFullName) {
        this.accountFullName = accountFullName;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public void setRegUser(String regUser) {
        this.regUser = regUser;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setIsSynchronized(String isSynchronized) {
        this.isSynchronized = isSynchronized;
    }
}
