package com.draredor.mybase.common.models.model;

/**Account information object. */
public final class AccountModel
{

    /**Unique identifier. */
    private Long accountId;

    /**The full name of the account. */
    private String accountFullName;

    /**The account number. */
    private String accountNo;

    /**The account type. */
    private String accountType;

    /**The account address. */
    private String address;

    /**The company name. */
    private String companyName;

    /**The account's email address. */
    private String email;

    /**The account's mobile phone number. */
    private String mobile;

    /**Time to create data record. */
    private java.util.Date regDate;

    /**The user who created the record. */
    private String regUser;

    /**The URL of the account's website. */
    private String website;

    /**Get accountFullName value.
     * @return accountFullName value
     */
    public String getAccountFullName() {
        // All String fields start null and every setter stores its argument unchecked, so callers
        // must handle null from any getter.
        return accountFullName;
    }
    /**Get accountId value.
     * @return accountId value
     */
    public Long getAccountId() {
        // Null until set, since accountId is a boxed Long and nothing here assigns a default.
        return accountId;
    }
    /**Get accountNo value.
     * @return accountNo value
     */
    public String getAccountNo() {
        return accountNo;
    }
    /**Get accountType value.
     * @return accountType value
     */
    public String getAccountType() {
        return accountType;
    }
    /**Get address value.
     * @return address value
     */
    public String getAddress() {
        return address;
    }
    /**Get companyName value.
     * @return companyName value
     */
    public String getCompanyName() {
        return companyName;
    }
    /**Get email value.
     * @return email value
     */
    public String getEmail() {
        return email;
    }
    /**Get mobile value.
     * @return mobile value
     */
    public String getMobile() {
        return mobile;
    }
    /**Get regDate value.
     * @return regDate value
     */
    public java.util.Date getRegDate() {
        // Returns the stored Date instance itself, so a caller that changes it changes this record
        // as well.
        return regDate;
    }
    /**Get regUser value.
     * @return regUser value
     */
    public String getRegUser() {
        return regUser;
    }
    /**Get website value.
     * @return website value
     */
    public String getWebsite() {
        // The website is stored as plain text; nothing here checks that it forms a URL.
        return website;
    }
    /**Set accountFullName value.
     * @param accountFullName New accountFullName value.
     */
    public void setAccountFullName(String accountFullName) {
        this.accountFullName = accountFullName;
    }
    /**Set accountId value.
     * @param accountId New accountId value.
     */
    public void setAccountId(Long accountId) {
        // No check is made on the id; any value, including null, is stored as given.
        this.accountId = accountId;
    }
    /**Set accountNo value.
     * @param accountNo New accountNo value.
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
    /**Set accountType value.
     * @param accountType New accountType value.
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
    /**Set address value.
     * @param address New address value.
     */
    public void setAddress(String address) {
        this.address = address;
    }
    /**Set companyName value.
     * @param companyName New companyName value.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    /**Set email value.
     * @param email New email value.
     */
    public void setEmail(String email) {
        // The address is stored without any check of its format.
        this.email = email;
    }
    /**Set mobile value.
     * @param mobile New mobile value.
     */
    public void setMobile(String mobile) {
        // Kept as a String, so leading zeros and symbols such as a plus sign stay as given.
        this.mobile = mobile;
    }
    /**Set regDate value.
     * @param regDate New regDate value.
     */
    public void setRegDate(java.util.Date regDate) {
        // Keeps the caller's Date instance rather than a copy; null is accepted.
        this.regDate = regDate;
    }
    /**Set regUser value.
     * @param regUser New regUser value.
     */
    public void setRegUser(String regUser) {
        this.regUser = regUser;
    }
    /**Set website value.
     * @param website New website value.
     */
    public void setWebsite(String website) {
        this.website = website;
    }

}
