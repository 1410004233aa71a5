package com.draredor.mybase.common.models.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Customer record that Android can pass between components as a Parcel. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
public final class CustomerModel implements Parcelable
{

    /**Parcelable creator. */
    public static final CustomerModel.CREATOR CREATOR = new CustomerModel.CREATOR();

    /**The id of the account. */
    private Long accountId;

    /**the id of the customer. */
    private String customerId;

    /**the code of the customer. */
    private String customerCode;

    /**the full name of the customer. */
    private String customerFullName;

    /**The address of the customer. */
    private String address;

    /**The full name of the customer in ASCII code. */
    private String customerFullNameASCII;

    /**The full name of the customer category. */
    private String customerCategoryName;

    /**The id of the customer category. */
    private String customerCategoryId;

    /**The type of the customer. */
    private String customerType;

    /**The customer's email address. */
    private String email;

    /**The customer's phone number. */
    private String phone;

    /**Whether this is the default customer. */
    private String isDefault;

    /**The state of customer.  */
    private Long stateId;

    /**Time to create data record. */
    private java.util.Date regDate;

    /**The description of the customer. */
    private String description;

    /**The user who created the record. */
    private String regUser;

    /**The status of the customer. */
    private String status;

    /**The date the data was updated. */
    private java.util.Date updDate;

    /**The user's ID who updated the data. */
    private String updUser;
    /**
     * Get accountId value.
     * @return accountId value
     */
    public Long getAccountId() {
        return accountId;
    }

    /**
     * Get address value.
     * @return address value
     */
    public String getAddress() {
        return address;
    }

    /**
     * Get customerCategoryId value.
     * @return customerCategoryId value
     */
    public String getCustomerCategoryId() {
        return customerCategoryId;
    }

    /**
     * Get customerCategoryName value.
     * @return customerCategoryName value
     */
    public String getCustomerCategoryName() {
        return customerCategoryName;
    }

    /**
     * Get customerCode value.
     * @return customerCode value
     */
    public String getCustomerCode() {
        return customerCode;
    }

    /**
     * Get customerFullName value.
     * @return customerFullName value
     */
    public String getCustomerFullName() {
        return customerFullName;
    }

    /**
     * Get customerFullNameASCII value.
     * @return customerFullNameASCII value
     */
    public String getCustomerFullNameASCII() {
        return customerFullNameASCII;
    }

    /**
     * Get customerId value.
     * @return customerId value
     */
    public String getCustomerId() {
        return customerId;
    }

    /**
     * Get customerType value.
     * @return customerType value
     */
    public String getCustomerType() {
        return customerType;
    }

    /**
     * Get description value.
     * @return description value
     */
    public String getDescription() {
        return description;
    }

    /**
     * Get email value.
     * @return email value
     */
    public String getEmail() {
        return email;
    }

    /**
     * Get phone value.
     * @return phone value
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Get regDate value.
     * @return regDate value
     */
    public java.util.Date getRegDate() {
        return regDate;
    }

    /**
     * Get regUser value.
     * @return regUser value
     */
    public String getRegUser() {
        return regUser;
    }

    /**
     * Get stateId value.
     * @return stateId value
     */
    public Long getStateId() {
        return stateId;
    }

    /**
     * Get status value.
     * @return status value
     */
    public String getStatus() {
        return status;
    }

    /**
     * Get updDate value.
     * @return updDate value
     */
    public java.util.Date getUpdDate() {
        return updDate;
    }

    /**
     * Get updUser value.
     * @return updUser value
     */
    public String getUpdUser() {
        return updUser;
    }

    /**
     * Set accountId value.
     * @param accountId New accountId value.
     */
    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    /**
     * Set address value.
     * @param address New address value.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Set customerCategoryId value.
     * @param customerCategoryId New customerCategoryId value.
     */
    public void setCustomerCategoryId(String customerCategoryId) {
        this.customerCategoryId = customerCategoryId;
    }

    /**
     * Set customerCategoryName value.
     * @param customerCategoryName New customerCategoryName value.
     */
    public void setCustomerCategoryName(String customerCategoryName) {
        this.customerCategoryName = customerCategoryName;
    }

    /**
     * Set customerCode value.
     * @param customerCode New customerCode value.
     */
    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    /**
     * Set customerFullName value.
     * @param customerFullName New customerFullName value.
     */
    public void setCustomerFullName(String customerFullName) {
        this.customerFullName = customerFullName;
    }

    /**
     * Set customerFullNameASCII value.
     * @param customerFullNameASCII New customerFullNameASCII value.
     */
    public void setCustomerFullNameASCII(String customerFullNameASCII) {
        this.customerFullNameASCII = customerFullNameASCII;
    }

    /**
     * Set customerId value.
     * @param customerId New customerId value.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Set customerType value.
     * @param customerType New customerType value.
     */
    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    /**
     * Stored as a String, not a boolean; nothing here limits which values it may hold.
     */
    public String getIsDefault()
    {
        return isDefault;
    }

    public void setIsDefault(String isDefault)
    {
        this.isDefault = isDefault;
    }

    /**
     * Set description value.
     * @param description New description value.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Set email value.
     * @param email New email value.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Set phone value.
     * @param phone New phone value.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Set regDate value.
     * @param regDate New regDate value.
     */
    public void setRegDate(java.util.Date regDate) {
        this.regDate = regDate;
    }

    /**
     * Set regUser value.
     * @param regUser New regUser value.
     */
    public void setRegUser(String regUser) {
        this.regUser = regUser;
    }

    /**
     * Set stateId value.
     * @param stateId New stateId value.
     */
    public void setStateId(Long stateId) {
        this.stateId = stateId;
    }

    /**
     * Set status value.
     * @param status New status value.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Set updDate value.
     * @param updDate New updDate value.
     */
    public void setUpdDate(java.util.Date updDate) {
        this.updDate = updDate;
    }

    /**
     * Set updUser value.
     * @param updUser New updUser value.
     */
    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    @Override
    public int describeContents()
    {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Each value is written in a fixed order that the Parcel constructor reads back in the
        // same order. A new field must go at the same position in both, or every later value is
        // read into the wrong field. accountId and stateId use writeValue so that a null Long
        // survives the trip.
        parcel.writeValue(accountId);
        parcel.writeString(customerId);
        parcel.writeString(customerCode);
        parcel.writeString(customerFullName);
        parcel.writeString(customerFullNameASCII);
        parcel.writeString(customerCategoryId);
        parcel.writeString(customerCategoryName);
        parcel.writeString(customerType);
        parcel.writeString(email);
        parcel.writeString(phone);
        parcel.writeString(address);
        // Written between address and description, not in declaration order; the reader follows
        // this position.
        parcel.writeValue(stateId);
        parcel.writeString(description);
        parcel.writeString(status);
        parcel.writeString(isDefault);
        parcel.writeString(regUser);
        parcel.writeString(updUser);
        // Dates go last, through Java serialization, which also carries null.
        parcel.writeSerializable(regDate);
        parcel.writeSerializable(updDate);
    }

    /**
     * Sets nothing, so every field starts null, amounts and dates included.
     */
    public CustomerModel()
    {}

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel; reads must match that write
     * order one for one.
     */
    public CustomerModel(Parcel parcel)
    {
        this();
        // long.class has no class loader, so null is passed; a boxed Long is read back by its type
        // tag without one.
        Object accountIdValue = parcel.readValue(long.class.getClassLoader());
        // Anything other than a Long, including a written null, leaves accountId null.
        this.accountId = (Long) (accountIdValue instanceof Long ? accountIdValue : null);
        this.customerId = parcel.readString();
        this.customerCode = parcel.readString();
        this.customerFullName = parcel.readString();
        this.customerFullNameASCII = parcel.readString();
        this.customerCategoryId = parcel.readString();
        this.customerCategoryName = parcel.readString();
        this.customerType = parcel.readString();
        this.email = parcel.readString();
        this.phone = parcel.readString();
        this.address = parcel.readString();
        Object stateIdValue = parcel.readValue(long.class.getClassLoader());
        // Same rule as accountId: a value that is not a Long becomes null.
        this.stateId = (Long) (stateIdValue instanceof Long ? stateIdValue : null);
        this.description = parcel.readString();
        this.status = parcel.readString();
        this.isDefault = parcel.readString();
        this.regUser = parcel.readString();
        this.updUser = parcel.readString();
        // A null Date written by writeSerializable comes back as null.
        this.regDate = (java.util.Date) parcel.readSerializable();
        this.updDate = (java.util.Date) parcel.readSerializable();
    }

    /**
     * Android finds the static field named CREATOR to rebuild instances; this nested class shares
     * that name and is the field's type.
     */
    public static final class CREATOR implements Parcelable.Creator<CustomerModel>
    {
        @Override
        public CustomerModel createFromParcel(Parcel parcel)
        {
            return new CustomerModel(parcel);
        }

        @Override
        public CustomerModel[] newArray(int size)
        {
            // Every slot of the new array starts null.
            return new CustomerModel[size];
        }
    }

    // The names EntityModelMapper uses for these values.
    public String getGroupId() { return customerCategoryId; }
    /**
     * Group id and customerCategoryId are one field here; setting either name changes both
     * getters.
     */
    public void setGroupId(String groupId) { this.customerCategoryId = groupId; }
    public String getCode() { return customerCode; }
    public void setCode(String code) { this.customerCode = code; }
    public java.util.Date getCreatedDate() { return regDate; }
    /**
     * Created date is regDate and, below, last modified date is updDate; both keep the caller's
     * Date instance.
     */
    public void setCreatedDate(java.util.Date createdDate) { this.regDate = createdDate; }
    public String getId() { return customerId; }
    /**
     * Id is the String customerId, not the Long accountId.
     */
    public void setId(String id) { this.customerId = id; }
    public String getName() { return customerFullName; }
    /**
     * Only customerFullName changes; customerFullNameASCII is left as it was and can then differ
     * from the name.
     */
    public void setName(String name) { this.customerFullName = name; }
    public java.util.Date getLastModifiedDate() { return updDate; }
    public void setLastModifiedDate(java.util.Date lastModifiedDate) { this.updDate = lastModifiedDate; }
    public String getType() { return customerType; }
    /**
     * Type and note map to customerType and description.
     */
    public void setType(String type) { this.customerType = type; }
    public String getNote() { return description; }
    public void setNote(String note) { this.description = note; }
}
