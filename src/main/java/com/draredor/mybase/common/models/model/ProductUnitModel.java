/*
 * Holds one product unit record, with id, account, name and ASCII name, default flag, and audit
 * user and date pairs, as a Parcelable bean. Here productUnitId is written before accountId, and
 * the Parcel constructor reads in that same order. Keeping writeToParcel and the constructor in
 * step is the one rule the round trip depends on. The alias setters at the end write the same
 * fields as the named setters.
 */
package com.draredor.mybase.common.models.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class ProductUnitModel implements Parcelable {
    private String productUnitId;
    private Long accountId;
    private String unitName;
    private String unitNameASCII;
    private String isDefault;
    private String regUser;
    private Date regDate;
    private String updUser;
    private Date updDate;

    public ProductUnitModel(Parcel par) {
        // Calls Object's constructor, which touches none of the fields.
        super();
        // The first value in this class's stream is the unit id, then the boxed account id,
        // matching writeToParcel.
        productUnitId = par.readString();
        // readValue returns the boxed Long written by writeValue, or null; the instanceof test
        // keeps accountId null for anything else.
        Object value1Long = par.readValue(long.class.getClassLoader());
        accountId = (value1Long instanceof Long) ? (Long) value1Long : null;
        unitName = par.readString();
        unitNameASCII = par.readString();
        isDefault = par.readString();
        regUser = par.readString();
        updUser = par.readString();
        // Dates are last in the stream; a null date reads back as null.
        regDate = (Date) par.readSerializable();
        updDate = (Date) par.readSerializable();
    }

    /**
     * Needed because the Parcel constructor removes the implicit no-arg one; every field starts
     * null.
     */
    public ProductUnitModel() {

    }

    public final void setUpdUser(String name) {
        updUser = name;
    }

    public final Long getAccountId() {
        return accountId;
    }

    public final String getProductUnitId() {
        return productUnitId;
    }

    public final Date getRegDate() {
        return regDate;
    }

    public final String getRegUser() {
        return regUser;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are flattened.
        return 0;
    }

    public final String getUnitName() {
        return unitName;
    }

    public final String getUnitNameASCII() {
        return unitNameASCII;
    }

    public final Date getUpdDate() {
        return updDate;
    }

    public final String getUpdUser() {
        return updUser;
    }

    public final String getIsDefault() {
        return isDefault;
    }

    public final void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public final void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public final void setProductUnitId(String productUnitId) {
        this.productUnitId = productUnitId;
    }

    public final void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public final void setRegUser(String regUser) {
        this.regUser = regUser;
    }

    public final void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    @Override
    public void writeToParcel(Parcel par, int flags) {
        // This order, id, account, three strings, two users, two dates, is what the Parcel
        // constructor reads back.
        par.writeString(productUnitId);
        par.writeValue(accountId);
        par.writeString(unitName);
        par.writeString(unitNameASCII);
        par.writeString(isDefault);
        par.writeString(regUser);
        par.writeString(updUser);
        par.writeSerializable(regDate);
        par.writeSerializable(updDate);
    }

    public final void setUnitNameASCII(String unitNameASCII) {
        this.unitNameASCII = unitNameASCII;
    }

    public final void setUpdDate(Date updDate) {
        this.updDate = updDate;
    }


    /**
     * The class declares no constructor, so the implicit public one builds this instance.
     */
    public static final CREATOR CREATOR = new CREATOR();
    public static final class CREATOR implements Parcelable.Creator<ProductUnitModel> {

        @Override
        public ProductUnitModel createFromParcel(Parcel par) {
            // Delegates to the Parcel constructor.
            return new ProductUnitModel(par);
        }

        @Override
        public ProductUnitModel[] newArray(int size) {
            // Returns an array of nulls of the given size.
            return new ProductUnitModel[size];
        }

    }

    // The names EntityModelMapper uses for these values.
    public void setId(String id) { this.productUnitId = id; }
    public void setCreatedDate(Date createdDate) { this.regDate = createdDate; }
    public void setLastModifiedDate(Date lastModifiedDate) { this.updDate = lastModifiedDate; }
    public void setName(String name) { this.unitName = name; }
}
