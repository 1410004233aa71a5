/*
 * Holds one product category record as a mutable bean that Android can flatten into a Parcel and
 * rebuild. The record covers ids, names, parent link, default flag, and who created and last
 * updated it and when. writeToParcel and the Parcel constructor must list the fields in exactly
 * the same order with matching write and read calls, because a Parcel carries no field names. The
 * nested CREATOR is what the framework calls to rebuild an instance from that stream. The alias
 * setters at the end write the same fields as the named setters, so either name updates one shared
 * value.
 */
package com.draredor.mybase.common.models.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class ProductCategoryModel implements Parcelable {
    /**
     * Boxed so a missing account can be carried as null; it is written with writeValue rather than
     * a primitive write so that null survives the round trip.
     */
    private Long accountId;
    private String productCategoryId;
    private String parentCategoryId;
    private String parentCategoryName;
    private String categoryName;
    private String categoryNameASCII;
    private String isDefault;

    private String regUser;
    private Date regDate;
    private String updUser;
    private Date updDate;

    public ProductCategoryModel(Parcel par) {
        // readValue returns the boxed value that writeValue stored, or null where null was
        // written; the instanceof test leaves accountId null for anything that is not a Long.
        Object O_accountId = par.readValue(long.class.getClassLoader());
        accountId = (O_accountId instanceof Long) ? (Long) O_accountId : null;
        // Strings are read in the order writeToParcel wrote them, and readString gives back null
        // where null was written; moving one read without the matching write shifts every later
        // field.
        productCategoryId = par.readString();
        parentCategoryId = par.readString();
        parentCategoryName = par.readString();
        categoryName = par.readString();
        categoryNameASCII = par.readString();
        isDefault = par.readString();
        regUser = par.readString();
        updUser = par.readString();
        // Dates come last because writeToParcel writes them last, after the two user strings; a
        // null date reads back as null.
        regDate = (Date) par.readSerializable();
        updDate = (Date) par.readSerializable();
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public ProductCategoryModel() {

    }

    public final void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public final void setRegDate(Date now) {
        regDate = now;
    }

    public final void setRegUser(String name) {
        regUser = name;
    }

    public final void setUpdDate(Date now) {
        updDate = now;
    }

    public final void setUpdUser(String name) {
        updUser = name;
    }

    public final Long getAccountId() {
        return accountId;
    }

    public final String getCategoryName() {
        return categoryName;
    }

    public final String getCategoryNameASCII() {
        return categoryNameASCII;
    }

    public final String getParentCategoryId() {
        return parentCategoryId;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened content holds no file descriptors.
        return 0;
    }

    public final String getParentCategoryName() {
        return parentCategoryName;
    }

    public final String getProductCategoryId() {
        return productCategoryId;
    }

    public final Date getRegDate() {
        return regDate;
    }

    public final String getRegUser() {
        return regUser;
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

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public final void setCategoryNameASCII(String categoryNameASCII) {
        this.categoryNameASCII = categoryNameASCII;
    }

    public final void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public void writeToParcel(Parcel par, int flags) {
        // This sequence is the wire format the Parcel constructor reads back: accountId, six
        // strings, the two user strings, then the two dates.
        par.writeValue(accountId);
        par.writeString(productCategoryId);
        par.writeString(parentCategoryId);
        par.writeString(parentCategoryName);
        par.writeString(categoryName);
        par.writeString(categoryNameASCII);
        par.writeString(isDefault);
        par.writeString(regUser);
        par.writeString(updUser);
        par.writeSerializable(regDate);
        par.writeSerializable(updDate);
    }

    public final void setParentCategoryId(String id) {
        parentCategoryId = id;
    }

    public final void setParentCategoryName(String s) {
        parentCategoryName = s;
    }

    /**
     * The Parcelable contract needs a public static field named CREATOR, which the framework looks
     * up by name.
     */
    public static final CREATOR CREATOR = new CREATOR();
    public static final class CREATOR implements Parcelable.Creator<ProductCategoryModel> {
        public CREATOR() {
        }

        @Override
        public ProductCategoryModel createFromParcel(Parcel par) {
            // Delegates to the Parcel constructor, so the read order lives in one place.
            return new ProductCategoryModel(par);
        }

        @Override
        public ProductCategoryModel[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new ProductCategoryModel[size];
        }

    }

    // The names EntityModelMapper uses for these values.
    public void setLastModifiedDate(Date lastModifiedDate) { this.updDate = lastModifiedDate; }
    /**
     * setId and setProductCategoryId write the same field, so whichever is called last wins; the
     * same holds for each alias and its named setter below.
     */
    public void setId(String id) { this.productCategoryId = id; }
    public void setCreatedDate(Date createdDate) { this.regDate = createdDate; }
    public void setName(String name) { this.categoryName = name; }
    public void setParentId(String parentId) { this.parentCategoryId = parentId; }
}
