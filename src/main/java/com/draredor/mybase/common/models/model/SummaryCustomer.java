/*
 * Carries one customer's identity, contact details and total and loan amounts as a Parcelable
 * value object. It has no Parcel constructor: CREATOR reads the eight values in the order
 * writeToParcel wrote them and passes them to the all-args constructor. equals, hashCode and
 * toString all cover the same eight fields, so two summaries are equal only when every field
 * matches. Each field may be null, and nulls are kept through parceling and compared as equal.
 */
package com.draredor.mybase.common.models.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class SummaryCustomer implements Parcelable {
    private String customerId;
    private String customerFullName;
    private String customerCode;
    private String email;
    private String phone;
    private String address;
    /**
     * The amounts are boxed Doubles so a missing amount stays null; they travel through writeValue
     * and readValue rather than primitive calls.
     */
    private Double totalAmount;
    private Double loanAmount;

    public SummaryCustomer() {
        // Delegates with eight nulls, so every field starts null.
        this(null, null, null, null, null, null, null, null);
    }

    /**
     * constructor accept nullable args
     */
    public SummaryCustomer(String customerId, String customerFullName,
                           String customerCode, String email, String phone,
                           String address, Double totalAmount, Double loanAmount) {

        // Values are stored as given, with no checks, so any of them may be null.
        this.customerId = customerId;
        this.customerFullName = customerFullName;
        this.customerCode = customerCode;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.totalAmount = totalAmount;
        this.loanAmount = loanAmount;
    }

    public final String getCustomerFullName() {
        return customerFullName;
    }

    public final String getCustomerCode() {
        return customerCode;
    }

    public final String getAddress() {
        return address;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final String getEmail() {
        return email;
    }

    public final Double getLoanAmount() {
        return loanAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getPhone() {
        return phone;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals treats two nulls as equal; for the amounts it uses Double.equals, which
        // compares bit patterns, so NaN equals NaN but 0.0 differs from -0.0.
        return this == other ||
               other instanceof SummaryCustomer &&
               Objects.equals(this.customerId, ((SummaryCustomer) other).customerId) &&
               Objects.equals(this.customerFullName, ((SummaryCustomer) other).customerFullName) &&
               Objects.equals(this.customerCode, ((SummaryCustomer) other).customerCode) &&
               Objects.equals(this.email, ((SummaryCustomer) other).email) &&
               Objects.equals(this.phone, ((SummaryCustomer) other).phone) &&
               Objects.equals(this.address, ((SummaryCustomer) other).address) &&
               Objects.equals(this.totalAmount, ((SummaryCustomer) other).totalAmount) &&
               Objects.equals(this.loanAmount, ((SummaryCustomer) other).loanAmount);
    }

    public final Double getTotalAmount() {
        return totalAmount;
    }

    @Override
    public int hashCode() {
        // Folds the eight fields in declaration order with multiplier 31, a null adding 0; using
        // the same fields as equals keeps equal objects at equal hashes.
        return ((((((((this.customerId != null ? this.customerId.hashCode() : 0) * 31 +
                (this.customerFullName != null ? this.customerFullName.hashCode() : 0)) * 31 +
                (this.customerCode != null ? this.customerCode.hashCode() : 0)) * 31 +
                (this.email != null ? this.email.hashCode() : 0)) * 31 +
                (this.phone != null ? this.phone.hashCode() : 0)) * 31 +
                (this.address != null ? this.address.hashCode() : 0)) * 31 +
                (this.totalAmount != null ? this.totalAmount.hashCode() : 0)) * 31 +
                (this.loanAmount != null ? this.loanAmount.hashCode() : 0));
    }

    @Override
    public String toString() {
        // Prints every field, contact details included, in declaration order.
        return "SummaryCustomer(customerId=" + this.customerId + ", customerFullName=" +
                this.customerFullName + ", customerCode=" + this.customerCode + ", email=" + this.email +
                ", phone=" + this.phone + ", address=" + this.address + ", totalAmount=" + this.totalAmount +
                ", loanAmount=" + this.loanAmount + ")";
    }

    @Override
    public void writeToParcel(Parcel par, int flags) {
        // Six strings then two amounts; CREATOR must read in exactly this order.
        par.writeString(customerId);
        par.writeString(customerFullName);
        par.writeString(customerCode);
        par.writeString(email);
        par.writeString(phone);
        par.writeString(address);
        // writeValue writes a type tag before the value, so a null amount is recorded as null and
        // read back as null.
        par.writeValue(totalAmount);
        par.writeValue(loanAmount);
    }

    public static final CREATOR CREATOR = new CREATOR();
    public static final class CREATOR implements Parcelable.Creator<SummaryCustomer> {

        @Override
        public SummaryCustomer createFromParcel(Parcel parcel) {
            String customerId = parcel.readString();
            String customerFullName = parcel.readString();
            String customerCode = parcel.readString();
            String email = parcel.readString();
            String phone = parcel.readString();
            String address = parcel.readString();
            // readValue returns the Double written, or null; the instanceof test maps any other
            // result to null, so a loan amount written as null comes back as null.
            Object totalValue = parcel.readValue(double.class.getClassLoader());
            Double totalAmount = (totalValue instanceof Double) ? (Double) totalValue : null;
            Object loanValue = parcel.readValue(double.class.getClassLoader());
            Double loanAmount = (loanValue instanceof Double) ? (Double) loanValue : null;
            // Reassembles the instance through the all-args constructor, so parceled and directly
            // built objects go through the same assignments.
            return new SummaryCustomer(customerId, customerFullName, customerCode, email, phone, address,
                    totalAmount, loanAmount);
        }

        @Override
        public SummaryCustomer[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new SummaryCustomer[size];
        }
    }

}
