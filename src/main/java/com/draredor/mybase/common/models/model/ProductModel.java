/*
 * Holds one product record as a Parcelable bean: identity and codes, names, category, unit and
 * manufacturer links, prices, several quantity counters, tax percent, status, and audit user and
 * date pairs. Every numeric value starts at BigDecimal.ZERO through an instance initializer, and
 * the Parcel constructor runs that initializer before overwriting each value from the stream.
 * writeToParcel and the Parcel constructor must keep the same 27-value order with matching call
 * types, or every later field is misread. The alias accessors at the end read and write the same
 * fields as the longer-named ones, so both names always see one value.
 */
package com.draredor.mybase.common.models.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

public final class ProductModel implements Parcelable {
    private Long accountId;
    private String productId;
    private String productCode;
    private String productBarCode;
    private String productName;
    private String productNameASCII;
    private String productType;
    private String productCategoryId;
    private String categoryName;
    private String unitId;
    private String unitName;
    private String manufactureId;
    private String manufactureName;
    private String description;
    /**
     * Prices and counts use BigDecimal so decimal amounts are kept exactly rather than rounded as
     * binary floating point.
     */
    private BigDecimal salePrice;
    private BigDecimal wholePrice;

    /**
     * The shown code only stores these counters; nothing here keeps them in any relation to one
     * another.
     */
    private BigDecimal quantity;
    private BigDecimal quantityDraft;
    private BigDecimal quantityOrder;
    private  BigDecimal quantityOrderEdit;
    private BigDecimal quantitySold;

    private BigDecimal taxPercent;
    private String status;

    private String regUser;
    private Date regDate;
    private String updUser;
    private Date updDate;

    {
        // The instance initializer runs before each constructor body, so a new instance returns
        // ZERO rather than null from these getters until a setter replaces it; the setters accept
        // null, so null is still possible afterwards.
        salePrice = BigDecimal.ZERO;
        wholePrice = BigDecimal.ZERO;

        quantity = BigDecimal.ZERO;
        quantityDraft = BigDecimal.ZERO;
        quantityOrder = BigDecimal.ZERO;
        quantityOrderEdit = BigDecimal.ZERO;
        quantitySold = BigDecimal.ZERO;

        taxPercent = BigDecimal.ZERO;
    }

    public ProductModel(Parcel par) {
        // Runs the instance initializer; every numeric default is then overwritten below, so a
        // value written as null comes back as null, not zero.
        this();
        // readValue returns the boxed Long that writeValue stored, or null; the instanceof test
        // maps any other result to null.
        Object O_accountId = par.readValue(long.class.getClassLoader());
        accountId = (O_accountId instanceof Long) ? (Long) O_accountId : null;
        // Sixteen strings follow in writeToParcel's order, with status after description and the
        // two user strings last.
        productId = par.readString();
        productCode = par.readString();
        productBarCode = par.readString();
        productName = par.readString();
        productNameASCII = par.readString();
        productType = par.readString();
        productCategoryId = par.readString();
        categoryName = par.readString();
        unitId = par.readString();
        unitName = par.readString();
        manufactureId = par.readString();
        manufactureName = par.readString();
        description = par.readString();
        status = par.readString();
        regUser = par.readString();
        updUser = par.readString();
        // The eight BigDecimals are read in the written sequence: salePrice, wholePrice, quantity,
        // quantityDraft, quantityOrder, quantityOrderEdit, quantitySold, taxPercent.
        salePrice = (BigDecimal) par.readSerializable();
        wholePrice = (BigDecimal) par.readSerializable();
        quantity = (BigDecimal) par.readSerializable();
        quantityDraft = (BigDecimal) par.readSerializable();
        quantityOrder = (BigDecimal) par.readSerializable();
        quantityOrderEdit = (BigDecimal) par.readSerializable();
        quantitySold = (BigDecimal) par.readSerializable();
        taxPercent = (BigDecimal) par.readSerializable();
        // The two dates close the stream, regDate before updDate, matching writeToParcel.
        regDate = (Date) par.readSerializable();
        updDate = (Date) par.readSerializable();
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one
     * must exist both for callers and for the this() call above.
     */
    public ProductModel() {

    }

    public final Date getRegDate() {
        return regDate;
    }

    public final String getRegUser() {
        return regUser;
    }

    public final BigDecimal getSalePrice() {
        return salePrice;
    }

    public final String getStatus() {
        return status;
    }

    public final BigDecimal getTaxPercent() {
        return taxPercent;
    }

    public final String getUnitId() {
        return unitId;
    }

    public final String getUnitName() {
        return unitName;
    }

    public final Date getUpdDate() {
        return updDate;
    }

    public final String getUpdUser() {
        return updUser;
    }

    public final BigDecimal getWholePrice() {
        return wholePrice;
    }

    public final void setAccountId(Long id) {
        accountId = id;
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setManufactureId(String manufactureId) {
        this.manufactureId = manufactureId;
    }

    public final void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public final void setProductBarCode(String productBarCode) {
        this.productBarCode = productBarCode;
    }

    public final void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public final void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final void setProductNameASCII(String productNameASCII) {
        this.productNameASCII = productNameASCII;
    }

    public final void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * BigDecimal is immutable, so the stored value cannot change through the caller's reference.
     */
    public final void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public final void setQuantityDraft(BigDecimal quantityDraft) {
        this.quantityDraft = quantityDraft;
    }

    public final void setQuantityOrder(BigDecimal quantityOnOrder) {
        this.quantityOrder = quantityOnOrder;
    }

    public final void setQuantityOrderEdit(BigDecimal bigDecimal) {
        quantityOrderEdit = bigDecimal;
    }

    public final Long getAccountId() {
        return accountId;
    }

    public final void setQuantitySold(BigDecimal quantitySold) {
        this.quantitySold = quantitySold;
    }

    public final String getCategoryName() {
        return categoryName;
    }

    public final void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public final String getDescription() {
        return description;
    }

    public final void setRegUser(String regUser) {
        this.regUser = regUser;
    }

    public final String getManufactureId() {
        return manufactureId;
    }

    public final void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened content holds no file descriptors.
        return 0;
    }

    public final String getManufactureName() {
        return manufactureName;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getProductBarCode() {
        return productBarCode;
    }

    public final void setTaxPercent(BigDecimal taxPercent) {
        this.taxPercent = taxPercent;
    }

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public final void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public final String getProductCategoryId() {
        return productCategoryId;
    }

    public final void setUpdDate(Date updDate) {
        this.updDate = updDate;
    }

    public final void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public final void setWholePrice(BigDecimal wholePrice) {
        this.wholePrice = wholePrice;
    }

    public final String getProductCode() {
        return productCode;
    }

    public final String getProductId() {
        return productId;
    }

    public final String getProductName() {
        return productName;
    }

    public final String getProductNameASCII() {
        return productNameASCII;
    }

    public final String getProductType() {
        return productType;
    }

    public final BigDecimal getQuantity() {
        return quantity;
    }

    public final BigDecimal getQuantityDraft() {
        return quantityDraft;
    }

    public final BigDecimal getQuantityOrder() {
        return quantityOrder;
    }

    @Override
    public void writeToParcel(Parcel par, int flags) {
        // The wire format is 27 values in this order: accountId, sixteen strings, eight
        // BigDecimals, two dates; adding a field means adding it at the same position in the
        // Parcel constructor.
        par.writeValue(accountId);
        par.writeString(productId);
        par.writeString(productCode);
        par.writeString(productBarCode);
        par.writeString(productName);
        par.writeString(productNameASCII);
        par.writeString(productType);
        par.writeString(productCategoryId);
        par.writeString(categoryName);
        par.writeString(unitId);
        par.writeString(unitName);
        par.writeString(manufactureId);
        par.writeString(manufactureName);
        par.writeString(description);
        par.writeString(status);
        par.writeString(regUser);
        par.writeString(updUser);
        // writeSerializable handles null, so a null price or quantity set through a setter
        // survives the round trip as null.
        par.writeSerializable(salePrice);
        par.writeSerializable(wholePrice);
        par.writeSerializable(quantity);
        par.writeSerializable(quantityDraft);
        par.writeSerializable(quantityOrder);
        par.writeSerializable(quantityOrderEdit);
        par.writeSerializable(quantitySold);
        par.writeSerializable(taxPercent);
        par.writeSerializable(regDate);
        par.writeSerializable(updDate);
    }

    public final BigDecimal getQuantityOrderEdit() {
        return quantityOrderEdit;
    }

    public final BigDecimal getQuantitySold() {
        return quantitySold;
    }

    /**
     * The framework finds this public static field by name to rebuild instances.
     */
    public static final CREATOR CREATOR = new CREATOR();
    public static final class CREATOR implements Parcelable.Creator<ProductModel> {
        public CREATOR() {
        }

        @Override
        public ProductModel createFromParcel(Parcel par) {
            // Delegates to the Parcel constructor, which also applies the zero defaults before
            // reading.
            return new ProductModel(par);
        }

        @Override
        public ProductModel[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new ProductModel[size];
        }

    }

    // The names EntityModelMapper uses for these values.
    public String getBarcode() { return productBarCode; }
    public void setBarcode(String barcode) { this.productBarCode = barcode; }
    /**
     * Both getLastModifiedDate and getUpdatedDate return updDate, so setting either date changes
     * what both return.
     */
    public Date getLastModifiedDate() { return updDate; }
    public void setLastModifiedDate(Date lastModifiedDate) { this.updDate = lastModifiedDate; }
    public String getName() { return productName; }
    public void setName(String name) { this.productName = name; }
    /**
     * getId and getProductId both return productId.
     */
    public String getId() { return productId; }
    public void setId(String id) { this.productId = id; }
    public String getCategoryId() { return productCategoryId; }
    public void setCategoryId(String categoryId) { this.productCategoryId = categoryId; }
    public String getType() { return productType; }
    public void setType(String type) { this.productType = type; }
    public String getCode() { return productCode; }
    public void setCode(String code) { this.productCode = code; }
    /**
     * The created date is regDate, the same value getRegDate returns.
     */
    public Date getCreatedDate() { return regDate; }
    public void setCreatedDate(Date createdDate) { this.regDate = createdDate; }
    public Date getUpdatedDate() { return updDate; }
    public void setUpdatedDate(Date updatedDate) { this.updDate = updatedDate; }
}
