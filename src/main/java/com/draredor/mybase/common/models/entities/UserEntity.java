package com.draredor.mybase.common.models.entities;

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
     private String isAdmin;
     private String isSynchronized;

    public UserEntity() {
    }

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

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
