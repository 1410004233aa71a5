package com.draredor.mybase.common.models.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Inventory record that Android can pass between components as a Parcel. Amount and price fields
 * start at zero, but any setter or a Parcel can make them null.
 */
final public class InventoryModel implements Parcelable
{

    /** Parcelable creator. */
    public static final CREATOR CREATOR = new CREATOR();

    /** The id of the account. */
    private Long accountId;

    /** The id of the Inventories.  */
    private String inventoryId;

    /**The id of the invoice. */
    private String invoiceId;

    /**The code of the invoice. */
    private String invoiceCode;

    /**The id of the product. */
    private String productId;

    /**The code of the product. */
    private String productCode;

    /**The barcode of the product. */
    private String productBarCode;

    /**The product name. */
    private String productName;

    /**The product name in ASCII encoding. */
    private String productNameASCII;

    /**The type of the product. */
    private String productType;

    /**The id of the product category. */
    private String productCategoryId;

    /**The name of the product category. */
    private String productCategoryName;

    /**The id of the product unit. */
    private String unitId;

    /**The name of the product unit. */
    private String unitName;

    /**The id of the manufacturer. */
    private String manufactureId;

    /**The name of the manufacturer.  */
    private String manufactureName;

    /**The input quantity of this product. */
    private BigDecimal quantityInput;

    /**The output quantity of this product. */
    private BigDecimal quantityOutput;

    /**The beginning stock of this product. */
    private BigDecimal openStock;

    /** The end stock of this product. */
    private BigDecimal closeStock;

    /** The amount of this record. */
    private BigDecimal amount;

    /** The sale price of this product. */
    private BigDecimal salePrice;

    /** The whole sale price of this product. */
    private BigDecimal wholePrice;

    /** The tax percent of this product. */
    private BigDecimal taxPercent;

    /**The description of this product. */
    private String description;

    /**The status of this record. */
    private String status;

    /**The type of this record. */
    private Integer type;

    /**The user who created the record. */
    private String regUser;

    /**Time to create data record. */
    private java.util.Date regDate;

    /**The user's ID who updated the data. */
    private String updUser;

    /**The date the data was updated. */
    private java.util.Date updDate;

    /** Is this entity synchronized? */
    private String isSynchronized;

    /**
     * Get accountId value.
     * @return accountId value
     */
    public Long getAccountId() {
        return accountId;
    }

    /**
     * Get amount value.
     * @return amount value
     */
    public BigDecimal getAmount() {
        // Zero for a new instance; null only if set so or read from a Parcel holding null.
        return amount;
    }

    /**
     * Get closeStock value.
     * @return closeStock value
     */
    public BigDecimal getCloseStock() {
        // closeStock is stored as given; nothing here derives it from openStock and the input and
        // output quantities.
        return closeStock;
    }

    /**
     * Get description value.
     * @return description value
     */
    public String getDescription() {
        return description;
    }

    /**
     * Get inventoryId value.
     * @return inventoryId value
     */
    public String getInventoryId() {
        // Null until set; the setter stores any value unchecked.
        return inventoryId;
    }

    /**
     * Get invoiceCode value.
     * @return invoiceCode value
     */
    public String getInvoiceCode() {
        return invoiceCode;
    }

    /**
     * Get invoiceId value.
     * @return invoiceId value
     */
    public String getInvoiceId() {
        return invoiceId;
    }

    /**
     * Get manufactureId value.
     * @return manufactureId value
     */
    public String getManufactureId() {
        return manufactureId;
    }

    /**
     * Get manufactureName value.
     * @return manufactureName value
     */
    public String getManufactureName() {
        return manufactureName;
    }

    /**
     * Get openStock value.
     * @return openStock value
     */
    public BigDecimal getOpenStock() {
        return openStock;
    }

    /**
     * Get productBarCode value.
     * @return productBarCode value
     */
    public String getProductBarCode() {
        return productBarCode;
    }

    /**
     * Get productCategoryId value.
     * @return productCategoryId value
     */
    public String getProductCategoryId() {
        return productCategoryId;
    }

    /**
     * Get productCategoryName value.
     * @return productCategoryName value
     */
    public String getProductCategoryName() {
        return productCategoryName;
    }

    /**
     * Get productCode value.
     * @return productCode value
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * Get productId value.
     * @return productId value
     */
    public String getProductId() {
        return productId;
    }

    /**
     * Get productName value.
     * @return productName value
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Get productNameASCII value.
     * @return productNameASCII value
     */
    public String getProductNameASCII() {
        return productNameASCII;
    }

    /**
     * Get productType value.
     * @return productType value
     */
    public String getProductType() {
        return productType;
    }

    /**
     * Get quantityInput value.
     * @return quantityInput value
     */
    public BigDecimal getQuantityInput() {
        return quantityInput;
    }

    /**
     * Get quantityOutput value.
     * @return quantityOutput value
     */
    public BigDecimal getQuantityOutput() {
        return quantityOutput;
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
     * Get salePrice value.
     * @return salePrice value
     */
    public BigDecimal getSalePrice() {
        return salePrice;
    }

    /**
     * Get status value.
     * @return status value
     */
    public String getStatus() {
        return status;
    }

    /**
     * Get taxPercent value.
     * @return taxPercent value
     */
    public BigDecimal getTaxPercent() {
        // Stored as given; nothing here checks its range or turns it into a rate.
        return taxPercent;
    }

    /**
     * Get type value.
     * @return type value
     */
    public Integer getType() {
        // Boxed Integer, so it may be null; unboxing it to int then throws a NullPointerException.
        return type;
    }

    /**
     * Get unitId value.
     * @return unitId value
     */
    public String getUnitId() {
        return unitId;
    }

    /**
     * Get unitName value.
     * @return unitName value
     */
    public String getUnitName() {
        return unitName;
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
     * Get wholePrice value.
     * @return wholePrice value
     */
    public BigDecimal getWholePrice() {
        // wholePrice and salePrice are set apart; neither is computed from the other.
        return wholePrice;
    }

    /**
     * Stored as a String rather than a boolean; nothing here limits its values.
     */
    public String getIsSynchronized()
    {
        return isSynchronized;
    }

    public void setIsSynchronized(String isSynchronized)
    {
        // Written to the Parcel with the other Strings, right after updUser.
        this.isSynchronized = isSynchronized;
    }

    /**
     * Set accountId value.
     * @param accountId New accountId value.
     */
    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    /**
     * Set amount value.
     * @param amount New amount value.
     */
    public void setAmount(BigDecimal amount) {
        // Stores the value unchecked; null replaces the zero default.
        this.amount = amount;
    }

    /**
     * Set closeStock value.
     * @param closeStock New closeStock value.
     */
    public void setCloseStock(BigDecimal closeStock) {
        this.closeStock = closeStock;
    }

    /**
     * Set description value.
     * @param description New description value.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Set inventoryId value.
     * @param inventoryId New inventoryId value.
     */
    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    /**
     * Set invoiceCode value.
     * @param invoiceCode New invoiceCode value.
     */
    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    /**
     * Set invoiceId value.
     * @param invoiceId New invoiceId value.
     */
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    /**
     * Set manufactureId value.
     * @param manufactureId New manufactureId value.
     */
    public void setManufactureId(String manufactureId) {
        this.manufactureId = manufactureId;
    }

    /**
     * Set manufactureName value.
     * @param manufactureName New manufactureName value.
     */
    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    /**
     * Set openStock value.
     * @param openStock New openStock value.
     */
    public void setOpenStock(BigDecimal openStock) {
        this.openStock = openStock;
    }

    /**
     * Set productBarCode value.
     * @param productBarCode New productBarCode value.
     */
    public void setProductBarCode(String productBarCode) {
        this.productBarCode = productBarCode;
    }

    /**
     * Set productCategoryId value.
     * @param productCategoryId New productCategoryId value.
     */
    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    /**
     * Set productCategoryName value.
     * @param productCategoryName New productCategoryName value.
     */
    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    /**
     * Set productCode value.
     * @param productCode New productCode value.
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Set productId value.
     * @param productId New productId value.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Set productName value.
     * @param productName New productName value.
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Set productNameASCII value.
     * @param productNameASCII New productNameASCII value.
     */
    public void setProductNameASCII(String productNameASCII) {
        this.productNameASCII = productNameASCII;
    }

    /**
     * Set productType value.
     * @param productType New productType value.
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Set quantityInput value.
     * @param quantityInput New quantityInput value.
     */
    public void setQuantityInput(BigDecimal quantityInput) {
        this.quantityInput = quantityInput;
    }

    /**
     * Set quantityOutput value.
     * @param quantityOutput New quantityOutput value.
     */
    public void setQuantityOutput(BigDecimal quantityOutput) {
        this.quantityOutput = quantityOutput;
    }

    /**
     * Set regDate value.
     * @param regDate New regDate value.
     */
    public void setRegDate(java.util.Date regDate) {
        // Stores the caller's Date instance, not a copy.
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
     * Set salePrice value.
     * @param salePrice New salePrice value.
     */
    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Set status value.
     * @param status New status value.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Set taxPercent value.
     * @param taxPercent New taxPercent value.
     */
    public void setTaxPercent(BigDecimal taxPercent) {
        this.taxPercent = taxPercent;
    }

    /**
     * Set type value.
     * @param type New type value.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Set unitId value.
     * @param unitId New unitId value.
     */
    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Set unitName value.
     * @param unitName New unitName value.
     */
    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**Set updDate value.
     * @param updDate New updDate value.
     */
    public void setUpdDate(java.util.Date updDate) {
        // Null is accepted and is written to a Parcel as null.
        this.updDate = updDate;
    }

    /**
     * Set updUser value.
     * @param updUser New updUser value.
     */
    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    /**
     * Set wholePrice value.
     * @param wholePrice New wholePrice value.
     */
    public void setWholePrice(BigDecimal wholePrice)
    {
        this.wholePrice = wholePrice;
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
        // Write order is fixed, and the Parcel constructor reads in the same order: boxed and
        // String fields first, then every BigDecimal and Date through Java serialization. A field
        // added here must be read at the same position, or each later value lands in the wrong
        // field.
        parcel.writeValue(accountId);
        parcel.writeString(inventoryId);
        parcel.writeString(invoiceId);
        parcel.writeString(invoiceCode);
        parcel.writeString(productId);
        parcel.writeString(productCode);
        parcel.writeString(productBarCode);
        parcel.writeString(productName);
        parcel.writeString(productNameASCII);
        parcel.writeString(productType);
        parcel.writeString(productCategoryId);
        parcel.writeString(productCategoryName);
        parcel.writeString(unitId);
        parcel.writeString(unitName);
        parcel.writeString(manufactureId);
        parcel.writeString(manufactureName);
        parcel.writeString(description);
        parcel.writeString(status);
        // writeValue is used so that a null type survives; writeInt would need an int.
        parcel.writeValue(type);
        parcel.writeString(regUser);
        parcel.writeString(updUser);
        parcel.writeString(isSynchronized);
        // Parcel has no native BigDecimal write, so each one goes through writeSerializable, which
        // keeps the scale and allows null.
        parcel.writeSerializable(quantityInput);
        parcel.writeSerializable(quantityOutput);
        parcel.writeSerializable(openStock);
        parcel.writeSerializable(closeStock);
        parcel.writeSerializable(amount);
        parcel.writeSerializable(salePrice);
        parcel.writeSerializable(wholePrice);
        parcel.writeSerializable(taxPercent);
        parcel.writeSerializable(regDate);
        parcel.writeSerializable(updDate);
    }

    public InventoryModel()
    {
        super();
        // Every amount and price starts at zero, so a new instance returns zero, not null, from
        // these getters. Other fields, type included, start null.
        salePrice = BigDecimal.ZERO;
        wholePrice = BigDecimal.ZERO;
        quantityInput = BigDecimal.ZERO;
        quantityOutput = BigDecimal.ZERO;
        openStock = BigDecimal.ZERO;
        closeStock = BigDecimal.ZERO;
        amount = BigDecimal.ZERO;
        taxPercent = BigDecimal.ZERO;
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. this() sets the zero defaults
     * first, but every BigDecimal is then overwritten by the read value, so a null that was
     * written stays null here.
     */
    public InventoryModel(Parcel parcel)
    {
        this();
        // long.class has no class loader, so null is passed; a boxed Long is read by its type tag
        // without one. Any other value, a written null included, leaves accountId null.
        Object accountIdValue = parcel.readValue(long.class.getClassLoader());
        this.accountId = (Long) (accountIdValue instanceof Long ? accountIdValue : null);
        this.inventoryId = parcel.readString();
        this.invoiceId = parcel.readString();
        this.invoiceCode = parcel.readString();
        this.productId = parcel.readString();
        this.productCode = parcel.readString();
        this.productBarCode = parcel.readString();
        this.productName = parcel.readString();
        this.productNameASCII = parcel.readString();
        this.productType = parcel.readString();
        this.productCategoryId = parcel.readString();
        this.productCategoryName = parcel.readString();
        this.unitId = parcel.readString();
        this.unitName = parcel.readString();
        this.manufactureId = parcel.readString();
        this.manufactureName = parcel.readString();
        this.description = parcel.readString();
        this.status = parcel.readString();
        // Same rule for type: only an Integer is kept, and anything else becomes null.
        Object typeValue = parcel.readValue(int.class.getClassLoader());
        this.type = (Integer) (typeValue instanceof Integer ? typeValue : null);
        this.regUser = parcel.readString();
        this.updUser = parcel.readString();
        this.isSynchronized = parcel.readString();
        // These eight BigDecimals and two Dates are read in exactly the order writeToParcel wrote
        // them.
        this.quantityInput = (BigDecimal) parcel.readSerializable();
        this.quantityOutput = (BigDecimal) parcel.readSerializable();
        this.openStock = (BigDecimal) parcel.readSerializable();
        this.closeStock = (BigDecimal) parcel.readSerializable();
        this.amount = (BigDecimal) parcel.readSerializable();
        this.salePrice = (BigDecimal) parcel.readSerializable();
        this.wholePrice = (BigDecimal) parcel.readSerializable();
        this.taxPercent = (BigDecimal) parcel.readSerializable();
        this.regDate = (java.util.Date) parcel.readSerializable();
        this.updDate = (java.util.Date) parcel.readSerializable();
    }

    /**
     * Android looks up the static field named CREATOR; this nested class shares that name and is
     * that field's type.
     */
    public static final class CREATOR implements Parcelable.Creator<InventoryModel>
    {

        @Override
        public InventoryModel createFromParcel(Parcel parcel)
        {
            return new InventoryModel(parcel);
        }

        @Override
        public InventoryModel[] newArray(int size)
        {
            // Every slot of the new array starts null.
            return new InventoryModel[size];
        }

    }

    // The names EntityModelMapper uses for these values.
    public String getCreatedBy() { return regUser; }
    /**
     * createdBy and regUser are one field, so setting either name changes both getters. The same
     * holds for the other pairs below.
     */
    public void setCreatedBy(String createdBy) { this.regUser = createdBy; }
    public java.util.Date getCreatedDate() { return regDate; }
    public void setCreatedDate(java.util.Date createdDate) { this.regDate = createdDate; }
    public String getProductUnitId() { return unitId; }
    /**
     * Product unit id is unitId, and productUnitName below is unitName.
     */
    public void setProductUnitId(String productUnitId) { this.unitId = productUnitId; }
    public String getProductUnitName() { return unitName; }
    public void setProductUnitName(String productUnitName) { this.unitName = productUnitName; }
    public String getId() { return inventoryId; }
    /**
     * Id is the String inventoryId, not accountId, invoiceId or productId.
     */
    public void setId(String id) { this.inventoryId = id; }
    public String getUpdatedBy() { return updUser; }
    public void setUpdatedBy(String updatedBy) { this.updUser = updatedBy; }
    public java.util.Date getUpdatedDate() { return updDate; }
    /**
     * Updated date is updDate; the caller's Date instance is kept, not copied.
     */
    public void setUpdatedDate(java.util.Date updatedDate) { this.updDate = updatedDate; }
}
