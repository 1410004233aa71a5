/*
 * Holds one printer's settings (id, account id, name, address, type, paper size, page count and
 * active value) as a mutable value that can cross Android Parcels. Equality, hashing and toString
 * all use every one of the eight fields, so two instances built separately with the same settings
 * are equal. writeToParcel and the Parcel constructor must walk the fields in the same order, and
 * CREATOR.createFromParcel is the entry point that rebuilds an instance. The setters at the end
 * write the same fields as the long-named setters, under other names.
 */
package com.draredor.mybase.common.models.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class PrinterModel implements Parcelable {

    private String printerId;

    private Long accountId;

    private String printerName;

    private String ipAddress;

    private String printerType;

    private String paperSize;

    private Integer numberPage;

    private String active;

    /**
     * Reads fields in exactly the order writeToParcel writes them: printerId, accountId, name,
     * address, type, paper size, page count, active; a change to either method needs the same
     * change in the other.
     */
    public PrinterModel(Parcel parcel) {
        printerId = parcel.readString();
        // A Long written by writeValue comes back as a Long; any other result, including a written
        // null, becomes null.
        Object accountIdValue = parcel.readValue(long.class.getClassLoader());
        accountId = (accountIdValue instanceof Long ? (Long) accountIdValue : (Long) null);
        printerName = parcel.readString();
        ipAddress = parcel.readString();
        printerType = parcel.readString();
        paperSize = parcel.readString();
        // numberPage is read the same way, keeping only an Integer and turning anything else into
        // null.
        Object numberPageValue = parcel.readValue(int.class.getClassLoader());
        numberPage = (numberPageValue instanceof Integer ? (Integer) numberPageValue : (Integer) null);
        active = parcel.readString();
    }

    /**
     * Leaves all eight fields null.
     */
    public PrinterModel() {
    }

    /** The Kotlin data-class default-arguments constructor: a set bit in mask leaves that value at its default (null). */
    public PrinterModel(String printerId, Long accountId, String printerName, String ipAddress, String printerType,
                        String paperSize, Integer numberPage, String active, int mask) {
        // Each argument has its own bit, from 1 for printerId up to 128 for active. With mask 5
        // (bits 1 and 4), printerId and printerName become null whatever was passed and the other
        // six take their arguments; mask 0 keeps every argument.
        this.printerId = (mask & 1) != 0 ? null : printerId;
        this.accountId = (mask & 2) != 0 ? null : accountId;
        this.printerName = (mask & 4) != 0 ? null : printerName;
        this.ipAddress = (mask & 8) != 0 ? null : ipAddress;
        this.printerType = (mask & 16) != 0 ? null : printerType;
        this.paperSize = (mask & 32) != 0 ? null : paperSize;
        this.numberPage = (mask & 64) != 0 ? null : numberPage;
        this.active = (mask & 128) != 0 ? null : active;
    }

    public final Long getAccountId() {
        return accountId;
    }

    public final void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public final String getActive() {
        return active;
    }

    public final void setActive(String active) {
        this.active = active;
    }

    public final String getIpAddress() {
        return ipAddress;
    }

    public final void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public final Integer getNumberPage() {
        return numberPage;
    }

    public final void setNumberPage(Integer numberPage) {
        this.numberPage = numberPage;
    }

    public final String getPaperSize() {
        return paperSize;
    }

    public final void setPaperSize(String paperSize) {
        this.paperSize = paperSize;
    }

    public final String getPrinterId() {
        return printerId;
    }

    public final void setPrinterId(String printerId) {
        this.printerId = printerId;
    }

    public final String getPrinterName() {
        return printerName;
    }

    public final void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public final String getPrinterType() {
        return printerType;
    }

    public final void setPrinterType(String printerType) {
        this.printerType = printerType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PrinterModel) {
                PrinterModel casted = (PrinterModel) o;
                // Compares all eight fields with Objects.equals, so two nulls in the same field
                // count as equal.
                if (Objects.equals(this.printerId, casted.printerId) && Objects.equals(this.accountId, casted.accountId) && Objects.equals(this.printerName, casted.printerName) && Objects.equals(this.ipAddress, casted.ipAddress) && Objects.equals(this.printerType, casted.printerType) && Objects.equals(this.paperSize, casted.paperSize) && Objects.equals(this.numberPage, casted.numberPage) && Objects.equals(this.active, casted.active)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as result = result * 31 + field hash, using 0 for
        // null. With every field null except numberPage = 2, the result stays 0 until numberPage
        // makes it 2, and the final step for active gives 2 * 31 + 0 = 62.
        int result = this.printerId != null ? this.printerId.hashCode() : 0;
        int shifted = result * 31;
        Long accountIdValue = this.accountId;
        result = shifted + (accountIdValue != null ? accountIdValue.hashCode() : 0);
        result = result * 31 + (this.printerName != null ? this.printerName.hashCode() : 0);
        result = result * 31 + (this.ipAddress != null ? this.ipAddress.hashCode() : 0);
        result = result * 31 + (this.printerType != null ? this.printerType.hashCode() : 0);
        result = result * 31 + (this.paperSize != null ? this.paperSize.hashCode() : 0);
        shifted = result * 31;
        Integer numberPageValue = this.numberPage;
        result = shifted + (numberPageValue != null ? numberPageValue.hashCode() : 0);
        result = result * 31 + (this.active != null ? this.active.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PrinterModel(printerId=");
        // Null fields are appended as the text null.
        sb.append(this.printerId).append(", accountId=").append(this.accountId).append(", printerName=").append(this.printerName).append(", ipAddress=").append(this.ipAddress).append(", printerType=").append(this.printerType).append(", paperSize=").append(this.paperSize).append(", numberPage=").append(this.numberPage).append(", active=").append(this.active).append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is not used; the boxed fields accountId and numberPage go through writeValue so
        // that null can be written and read back.
        parcel.writeString(this.printerId);
        parcel.writeValue(this.accountId);
        parcel.writeString(this.printerName);
        parcel.writeString(this.ipAddress);
        parcel.writeString(this.printerType);
        parcel.writeString(this.paperSize);
        parcel.writeValue(this.numberPage);
        parcel.writeString(this.active);
    }

    public static final class CREATOR implements Parcelable.Creator<PrinterModel> {

        @Override
        public PrinterModel createFromParcel(Parcel parcel) {
            return new PrinterModel(parcel);
        }

        @Override
        public PrinterModel[] newArray(int size) {
            return new PrinterModel[size];
        }

    }

    /**
     * Android finds the creator through this public static field named CREATOR, so the name cannot
     * change.
     */
    public static final PrinterModel.CREATOR CREATOR = new PrinterModel.CREATOR();

    // The names EntityModelMapper uses for these values.
    public void setAddress(String address) { this.ipAddress = address; }
    /**
     * setStatus writes the active field, and setAddress, setName, setId and setConnectionType
     * likewise write ipAddress, printerName, printerId and printerType.
     */
    public void setStatus(String status) { this.active = status; }
    public void setName(String name) { this.printerName = name; }
    public void setId(String id) { this.printerId = id; }
    public void setConnectionType(String connectionType) { this.printerType = connectionType; }
}
