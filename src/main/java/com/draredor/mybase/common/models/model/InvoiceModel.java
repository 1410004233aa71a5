/*
 * Holds one invoice as a mutable set of header fields (identifiers, customer details, dates and
 * BigDecimal money totals) plus a list of InvoiceDetailModel lines, and moves it across Android
 * Parcels. Nothing here computes a total: every amount is stored and returned exactly as set.
 * writeToParcel and the Parcel constructor are a matched pair that must walk the fields in the
 * same order with matching write and read calls, ending with the detail list through
 * InvoiceDetailModel.CREATOR. CREATOR.createFromParcel is the entry point Android uses to rebuild
 * an instance. The short-named accessors at the end read and write the same fields as the
 * long-named ones.
 */
package com.draredor.mybase.common.models.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public final class InvoiceModel implements Parcelable {

    /**
     * Boxed so it can be null; it travels through writeValue/readValue, which tag the value's type
     * and so can carry null, rather than through a primitive long write.
     */
    private Long accountId;
    private String invoiceId;
    private String invoiceCode;
    /**
     * Date is mutable and the getters return the stored object itself, so changing a returned Date
     * changes this model too.
     */
    private Date invoiceDate;
    /**
     * invoiceType and invoiceUser are declared in this order but parceled the other way round,
     * user first; the order shared by writeToParcel and the Parcel constructor is what counts, not
     * declaration order.
     */
    private String invoiceType;
    private String invoiceUser;
    private String paymentStatus;
    private String paymentType;
    private String tableName;
    private String areaName;
    /**
     * Boxed like accountId and parceled the same way, so an unset guest count is still null after
     * a parcel round trip.
     */
    private Long numberGuest;
    /**
     * Each customer field is a plain string parceled with writeString/readString, which carry null
     * as null.
     */
    private String customerId;
    private String customerCode;
    private String customerName;
    private String customerNameASCII;
    private String customerCategoryId;
    private String customerCategoryName;
    private String customerPhone;
    private String customerEmail;
    private String customerAddress;
    private Date deliveryDate;
    /**
     * Every quantity and money field starts at BigDecimal.ZERO, so a model built with the
     * no-argument constructor holds zeros rather than nulls; a setter can still store null here,
     * and the Parcel constructor stores whatever was written.
     */
    private BigDecimal quantity = BigDecimal.ZERO;
    private BigDecimal saleAmount = BigDecimal.ZERO;
    private BigDecimal productAmount = BigDecimal.ZERO;
    private BigDecimal wholeAmount = BigDecimal.ZERO;
    private BigDecimal amount = BigDecimal.ZERO;
    private BigDecimal surchargePercent = BigDecimal.ZERO;
    private BigDecimal surchargeAmount = BigDecimal.ZERO;
    private BigDecimal reductionPercent = BigDecimal.ZERO;
    private BigDecimal reductionAmount = BigDecimal.ZERO;
    private BigDecimal productReductionAmount = BigDecimal.ZERO;
    private BigDecimal profitAmount = BigDecimal.ZERO;
    private BigDecimal preTaxAmount = BigDecimal.ZERO;
    private BigDecimal taxAmount = BigDecimal.ZERO;
    private BigDecimal totalAmount = BigDecimal.ZERO;
    private BigDecimal receiveAmount = BigDecimal.ZERO;
    private BigDecimal refundAmount = BigDecimal.ZERO;
    private BigDecimal cashAmount = BigDecimal.ZERO;
    private BigDecimal bankAmount = BigDecimal.ZERO;
    private BigDecimal loanAmount = BigDecimal.ZERO;
    private String description;
    private String status;
    private String regUser;
    private Date regDate;
    private String updUser;
    private Date updDate;
    private Date confirmDate;
    private Date cancelDate;

    /**
     * Starts as an empty list so a fresh model returns a list from getInvoiceDetails; the Parcel
     * constructor replaces it with the list read from the parcel, and setInvoiceDetails can
     * replace it with any list.
     */
    private ArrayList<InvoiceDetailModel> invoiceDetails = new ArrayList<>();

    public InvoiceModel() {
    }

    /**
     * Rebuilds a model from a Parcel filled by writeToParcel. Each read must be the counterpart of
     * the write at the same position: strings, then dates, then amounts, then the detail list.
     * Reading one field out of place shifts every later read onto the wrong data, so a new field
     * has to be added at the same spot in both methods.
     */
    public InvoiceModel(Parcel parcel) {
        // Runs the no-argument constructor first; the defaults set by the field initializers are
        // then overwritten by the reads below.
        this();
        // readValue returns whatever boxed type was written; the instanceof test keeps a Long and
        // turns anything else, including a written null, into null.
        Object accountIdValue = parcel.readValue(long.class.getClassLoader());
        accountId = (accountIdValue instanceof Long ? (Long) accountIdValue : (Long) null);
        invoiceId = parcel.readString();
        invoiceCode = parcel.readString();
        // invoiceUser is read before invoiceType to mirror writeToParcel; since both are strings,
        // swapping these two lines would silently exchange the values instead of failing.
        invoiceUser = parcel.readString();
        invoiceType = parcel.readString();
        paymentStatus = parcel.readString();
        paymentType = parcel.readString();
        tableName = parcel.readString();
        areaName = parcel.readString();
        Object numberGuestValue = parcel.readValue(long.class.getClassLoader());
        numberGuest = (numberGuestValue instanceof Long ? (Long) numberGuestValue : (Long) null);
        customerId = parcel.readString();
        customerCode = parcel.readString();
        customerName = parcel.readString();
        customerNameASCII = parcel.readString();
        customerCategoryId = parcel.readString();
        customerCategoryName = parcel.readString();
        customerPhone = parcel.readString();
        customerEmail = parcel.readString();
        customerAddress = parcel.readString();
        description = parcel.readString();
        status = parcel.readString();
        regUser = parcel.readString();
        updUser = parcel.readString();
        // Dates are read back through Java serialization; each cast relies on the slot holding the
        // Date that writeToParcel wrote at that position.
        invoiceDate = (Date) parcel.readSerializable();
        deliveryDate = (Date) parcel.readSerializable();
        regDate = (Date) parcel.readSerializable();
        updDate = (Date) parcel.readSerializable();
        confirmDate = (Date) parcel.readSerializable();
        cancelDate = (Date) parcel.readSerializable();
        // BigDecimal is serialized with its scale, so a value such as 12.50 (scale 2) comes back
        // as 12.50 and not 12.5; this matters because BigDecimal.equals compares scale as well as
        // value.
        quantity = (BigDecimal) parcel.readSerializable();
        saleAmount = (BigDecimal) parcel.readSerializable();
        productAmount = (BigDecimal) parcel.readSerializable();
        wholeAmount = (BigDecimal) parcel.readSerializable();
        amount = (BigDecimal) parcel.readSerializable();
        surchargePercent = (BigDecimal) parcel.readSerializable();
        surchargeAmount = (BigDecimal) parcel.readSerializable();
        reductionPercent = (BigDecimal) parcel.readSerializable();
        reductionAmount = (BigDecimal) parcel.readSerializable();
        productReductionAmount = (BigDecimal) parcel.readSerializable();
        profitAmount = (BigDecimal) parcel.readSerializable();
        preTaxAmount = (BigDecimal) parcel.readSerializable();
        taxAmount = (BigDecimal) parcel.readSerializable();
        totalAmount = (BigDecimal) parcel.readSerializable();
        receiveAmount = (BigDecimal) parcel.readSerializable();
        refundAmount = (BigDecimal) parcel.readSerializable();
        cashAmount = (BigDecimal) parcel.readSerializable();
        bankAmount = (BigDecimal) parcel.readSerializable();
        loanAmount = (BigDecimal) parcel.readSerializable();
        // Read last because writeTypedList is the last write; InvoiceDetailModel.CREATOR builds
        // each element of the new list.
        invoiceDetails = parcel.createTypedArrayList(InvoiceDetailModel.CREATOR);
    }

    public final Long getAccountId() {
        return accountId;
    }

    public final void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public final String getInvoiceId() {
        return invoiceId;
    }

    /**
     * Writes the same field as setId, so the two setters overwrite each other.
     */
    public final void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public final String getInvoiceCode() {
        return invoiceCode;
    }

    public final void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public final Date getInvoiceDate() {
        return invoiceDate;
    }

    public final void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public final String getInvoiceType() {
        return invoiceType;
    }

    public final void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * getUserId and setUserId read and write this same invoiceUser field.
     */
    public final String getInvoiceUser() {
        return invoiceUser;
    }

    public final void setInvoiceUser(String invoiceUser) {
        this.invoiceUser = invoiceUser;
    }

    public final String getPaymentStatus() {
        return paymentStatus;
    }

    public final void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public final String getPaymentType() {
        return paymentType;
    }

    public final void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public final String getTableName() {
        return tableName;
    }

    /**
     * getTableId and setTableId read and write this same tableName field.
     */
    public final void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public final String getAreaName() {
        return areaName;
    }

    public final void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public final Long getNumberGuest() {
        return numberGuest;
    }

    public final void setNumberGuest(Long numberGuest) {
        this.numberGuest = numberGuest;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public final String getCustomerCode() {
        return customerCode;
    }

    public final void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final String getCustomerNameASCII() {
        return customerNameASCII;
    }

    public final void setCustomerNameASCII(String customerNameASCII) {
        this.customerNameASCII = customerNameASCII;
    }

    public final String getCustomerCategoryId() {
        return customerCategoryId;
    }

    public final void setCustomerCategoryId(String customerCategoryId) {
        this.customerCategoryId = customerCategoryId;
    }

    public final String getCustomerCategoryName() {
        return customerCategoryName;
    }

    public final void setCustomerCategoryName(String customerCategoryName) {
        this.customerCategoryName = customerCategoryName;
    }

    public final String getCustomerPhone() {
        return customerPhone;
    }

    public final void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public final String getCustomerEmail() {
        return customerEmail;
    }

    public final void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public final String getCustomerAddress() {
        return customerAddress;
    }

    public final void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public final Date getDeliveryDate() {
        return deliveryDate;
    }

    public final void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public final BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * Stores the argument as given, null included, replacing the ZERO default; no other amount on
     * this model is recalculated when one changes.
     */
    public final void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public final BigDecimal getSaleAmount() {
        return saleAmount;
    }

    public final void setSaleAmount(BigDecimal saleAmount) {
        this.saleAmount = saleAmount;
    }

    public final BigDecimal getProductAmount() {
        return productAmount;
    }

    public final void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public final BigDecimal getWholeAmount() {
        return wholeAmount;
    }

    public final void setWholeAmount(BigDecimal wholeAmount) {
        this.wholeAmount = wholeAmount;
    }

    public final BigDecimal getAmount() {
        return amount;
    }

    public final void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public final BigDecimal getSurchargePercent() {
        return surchargePercent;
    }

    public final void setSurchargePercent(BigDecimal surchargePercent) {
        this.surchargePercent = surchargePercent;
    }

    public final BigDecimal getSurchargeAmount() {
        return surchargeAmount;
    }

    public final void setSurchargeAmount(BigDecimal surchargeAmount) {
        this.surchargeAmount = surchargeAmount;
    }

    public final BigDecimal getReductionPercent() {
        return reductionPercent;
    }

    public final void setReductionPercent(BigDecimal reductionPercent) {
        this.reductionPercent = reductionPercent;
    }

    public final BigDecimal getReductionAmount() {
        return reductionAmount;
    }

    public final void setReductionAmount(BigDecimal reductionAmount) {
        this.reductionAmount = reductionAmount;
    }

    public final BigDecimal getProductReductionAmount() {
        return productReductionAmount;
    }

    public final void setProductReductionAmount(BigDecimal productReductionAmount) {
        this.productReductionAmount = productReductionAmount;
    }

    public final BigDecimal getProfitAmount() {
        return profitAmount;
    }

    public final void setProfitAmount(BigDecimal profitAmount) {
        this.profitAmount = profitAmount;
    }

    public final BigDecimal getPreTaxAmount() {
        return preTaxAmount;
    }

    public final void setPreTaxAmount(BigDecimal preTaxAmount) {
        this.preTaxAmount = preTaxAmount;
    }

    public final BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public final void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public final BigDecimal getTotalAmount() {
        return totalAmount;
    }

    /**
     * Only stores the value: totalAmount is not derived from amount, surcharge, reduction or tax
     * anywhere in this class, so keeping these fields consistent with each other is up to the
     * caller.
     */
    public final void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public final BigDecimal getReceiveAmount() {
        return receiveAmount;
    }

    public final void setReceiveAmount(BigDecimal receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public final BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public final void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public final BigDecimal getCashAmount() {
        return cashAmount;
    }

    public final void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }

    public final BigDecimal getBankAmount() {
        return bankAmount;
    }

    public final void setBankAmount(BigDecimal bankAmount) {
        this.bankAmount = bankAmount;
    }

    public final BigDecimal getLoanAmount() {
        return loanAmount;
    }

    public final void setLoanAmount(BigDecimal loanAmount) {
        this.loanAmount = loanAmount;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    /**
     * getCreatedBy and setCreatedBy are the same regUser field under another name.
     */
    public final String getRegUser() {
        return regUser;
    }

    public final void setRegUser(String regUser) {
        this.regUser = regUser;
    }

    public final Date getRegDate() {
        return regDate;
    }

    public final void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public final String getUpdUser() {
        return updUser;
    }

    public final void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public final Date getUpdDate() {
        return updDate;
    }

    public final void setUpdDate(Date updDate) {
        this.updDate = updDate;
    }

    public final Date getConfirmDate() {
        return confirmDate;
    }

    public final void setConfirmDate(Date confirmDate) {
        this.confirmDate = confirmDate;
    }

    public final Date getCancelDate() {
        return cancelDate;
    }

    public final void setCancelDate(Date cancelDate) {
        this.cancelDate = cancelDate;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing lines through it changes
     * this model and what writeToParcel later writes.
     */
    public final ArrayList<InvoiceDetailModel> getInvoiceDetails() {
        return invoiceDetails;
    }

    /**
     * Keeps the caller's list by reference, so changes the caller later makes to that list show up
     * in this model.
     */
    public final void setInvoiceDetails(ArrayList<InvoiceDetailModel> invoiceDetails) {
        this.invoiceDetails = invoiceDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue records a type tag before the value, which is how the Parcel constructor can
        // tell a Long from a written null.
        parcel.writeValue(accountId);
        parcel.writeString(invoiceId);
        parcel.writeString(invoiceCode);
        parcel.writeString(invoiceUser);
        parcel.writeString(invoiceType);
        parcel.writeString(paymentStatus);
        parcel.writeString(paymentType);
        parcel.writeString(tableName);
        parcel.writeString(areaName);
        parcel.writeValue(numberGuest);
        parcel.writeString(customerId);
        parcel.writeString(customerCode);
        parcel.writeString(customerName);
        parcel.writeString(customerNameASCII);
        parcel.writeString(customerCategoryId);
        parcel.writeString(customerCategoryName);
        parcel.writeString(customerPhone);
        parcel.writeString(customerEmail);
        parcel.writeString(customerAddress);
        parcel.writeString(description);
        parcel.writeString(status);
        parcel.writeString(regUser);
        parcel.writeString(updUser);
        // The six dates follow all the strings and come before the amounts; the Parcel constructor
        // expects exactly this block order.
        parcel.writeSerializable(invoiceDate);
        parcel.writeSerializable(deliveryDate);
        parcel.writeSerializable(regDate);
        parcel.writeSerializable(updDate);
        parcel.writeSerializable(confirmDate);
        parcel.writeSerializable(cancelDate);
        // Nineteen BigDecimal values, from quantity to loanAmount, in the same order as the reads
        // in the Parcel constructor.
        parcel.writeSerializable(quantity);
        parcel.writeSerializable(saleAmount);
        parcel.writeSerializable(productAmount);
        parcel.writeSerializable(wholeAmount);
        parcel.writeSerializable(amount);
        parcel.writeSerializable(surchargePercent);
        parcel.writeSerializable(surchargeAmount);
        parcel.writeSerializable(reductionPercent);
        parcel.writeSerializable(reductionAmount);
        parcel.writeSerializable(productReductionAmount);
        parcel.writeSerializable(profitAmount);
        parcel.writeSerializable(preTaxAmount);
        parcel.writeSerializable(taxAmount);
        parcel.writeSerializable(totalAmount);
        parcel.writeSerializable(receiveAmount);
        parcel.writeSerializable(refundAmount);
        parcel.writeSerializable(cashAmount);
        parcel.writeSerializable(bankAmount);
        parcel.writeSerializable(loanAmount);
        // Written last to match createTypedArrayList at the end of the Parcel constructor.
        parcel.writeTypedList(invoiceDetails);
    }

    /**
     * Android finds a Parcelable's creator through a public static field named CREATOR, so this
     * name cannot change; its type here is the nested class of the same name.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<InvoiceModel> {

        @Override
        public InvoiceModel createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which does all the reading.
            return new InvoiceModel(parcel);
        }

        @Override
        public InvoiceModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new InvoiceModel[size];
        }
    }

    // The names EntityModelMapper uses for these values.
    public String getId() { return invoiceId; }
    /**
     * Writes invoiceId, the same field as setInvoiceId.
     */
    public void setId(String id) { this.invoiceId = id; }
    /**
     * getLastModifiedBy and setLastModifiedBy read and write updUser.
     */
    public String getLastModifiedBy() { return updUser; }
    public void setLastModifiedBy(String lastModifiedBy) { this.updUser = lastModifiedBy; }
    /**
     * getPaymentMethod and setPaymentMethod read and write paymentType.
     */
    public String getPaymentMethod() { return paymentType; }
    public void setPaymentMethod(String paymentMethod) { this.paymentType = paymentMethod; }
    public String getTableId() { return tableName; }
    public void setTableId(String tableId) { this.tableName = tableId; }
    /**
     * getCreatedDate and setCreatedDate read and write regDate.
     */
    public Date getCreatedDate() { return regDate; }
    public void setCreatedDate(Date createdDate) { this.regDate = createdDate; }
    /**
     * getDate and setDate read and write invoiceDate.
     */
    public Date getDate() { return invoiceDate; }
    public void setDate(Date date) { this.invoiceDate = date; }
    public String getCreatedBy() { return regUser; }
    public void setCreatedBy(String createdBy) { this.regUser = createdBy; }
    /**
     * getCode and setCode read and write invoiceCode; getType and setType below do the same for
     * invoiceType.
     */
    public String getCode() { return invoiceCode; }
    public void setCode(String code) { this.invoiceCode = code; }
    public String getType() { return invoiceType; }
    public void setType(String type) { this.invoiceType = type; }
    public String getUserId() { return invoiceUser; }
    public void setUserId(String userId) { this.invoiceUser = userId; }
}
