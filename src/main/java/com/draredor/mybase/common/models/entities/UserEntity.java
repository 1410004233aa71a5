/*
 * Holds a user's identifiers, contact details, names, type, admin flag and sync flag as nullable
 * fields with plain getters and setters and no logic or validation.
 */
package com.draredor.mybase.common.models.entities;

/**
 * Every id is a Long wrapper, so it can be null. Unboxing a null id into a long throws
 * NullPointerException.
 */
public class UserEntity {
     private Long userId;
     private Long locationId;
     private Long accountId;
     private String accountNo;
     private String phone;
     private String email;
     private String userFullName;
     private String userName;
     private String userType;
     /**
      * Admin status is a string, not a boolean, so callers must compare its text.
      */
     private String isAdmin;
     /**
      * The sync flag is also a string, following the same convention as the product entities.
      */
     private String isSynchronized;

    public UserEntity() {
    }

    /**
     * Assigns every field as given, in this parameter order. Nothing is checked or defaulted, so
     * missing values stay null.
     */
    public UserEntity(Long userId, Long locationId, Long accountId, String accountNo, String phone, String email, String userFullName, String userName, String userType, String isAdmin, String isSynchronized) {
        this.userId = userId;
        this.locationId = locationId;
        this.accountId = accountId;
        this.accountNo = accountNo;
        this.phone = phone;
        this.email = email;
        this.userFullName = userFullName;
        this.userName = userName;
        this.userType = userType;
        this.isAdmin = isAdmin;
        this.isSynchronized = isSynchronized;
    }

    public Long getAccountId() {
        return accountId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getEmail() {
        return email;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public String getIsSynchronized() {
        return isSynchronized;
    }

    public Long getLocationId() {
        return locationId;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Setters overwrite their field with whatever is passed, null included.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsSynchronized(String isSynchronized) {
        this.isSynchronized = isSynchronized;
    }
}
