/*
 * A mutable invoice line that Android can carry in a Bundle or Intent. writeToParcel writes every
 * field to a Parcel and the Parcel constructor, called through CREATOR, reads them back in exactly
 * the same order. Strings go as strings, the BigDecimal amounts as serialized objects, the
 * nullable order number as a tagged value and the two dates as epoch milliseconds with -1 standing
 * for null. Plain getters and setters expose each field with no checks and no derived values.
 */
package com.draredor.mybase.common.models.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One line of an invoice (a product, its quantity, prices, reductions and amounts), passed between screens.
 */
public final class InvoiceDetailModel implements Parcelable {

    /**
     * Invoice-level values repeated on each line; they are parcelled first, so adding or moving a
     * field means changing writeToParcel and the Parcel constructor at the same position.
     */
    private String invoiceDetailId;
    private String invoiceId;
    private String invoiceCode;
    private String invoiceName;
    private String invoiceType;
    private String invoiceUserId;
    private String invoiceUserName;
    private String id;
    private String productId;
    private String productCode;
    private String productName;
    private String productImage;
    private String productType;
    private String productCategoryId;
    private String productCategoryName;
    private String productNote;
    /**
     * Money and quantity fields start at zero only for objects built with the no-argument
     * constructor; setters and unparcelling can still leave them null.
     */
    private BigDecimal productPrice = BigDecimal.ZERO;
    private BigDecimal productWholePrice = BigDecimal.ZERO;
    private BigDecimal productAmount = BigDecimal.ZERO;
    private String unitId;
    private String unitName;
    private BigDecimal quantity = BigDecimal.ZERO;
    private BigDecimal salePrice = BigDecimal.ZERO;
    private BigDecimal wholePrice = BigDecimal.ZERO;
    private BigDecimal reductionPrice = BigDecimal.ZERO;
    private BigDecimal reductionAmount = BigDecimal.ZERO;
    private BigDecimal reductionPercent = BigDecimal.ZERO;
    /**
     * Tax percent and tax amount are separate stored values; nothing in this class derives one
     * from the other.
     */
    private BigDecimal taxPercent = BigDecimal.ZERO;
    private BigDecimal taxAmount = BigDecimal.ZERO;
    private BigDecimal wholeAmount = BigDecimal.ZERO;
    private BigDecimal saleAmount = BigDecimal.ZERO;
    private String manufactureId;
    private String manufactureName;
    private String description;
    private String note;
    /**
     * Integer rather than int so an unset order number stays null; that is why it is parcelled
     * with writeValue and readValue instead of writeInt.
     */
    private Integer orderNumber;
    private String branchId;
    private String status;
    private String createdBy;
    /**
     * Dates may be null; in the parcel a null date is written as -1 and turned back into null on
     * reading.
     */
    private Date createdDate;
    private String lastModifiedBy;
    private Date lastModifiedDate;

    /**
     * Leaves every string, date and order number null and every BigDecimal at zero.
     */
    public InvoiceDetailModel() {
    }

    /**
     * Must read with the same methods and in the same order as writeToParcel writes; a missing or
     * extra read shifts every later field, mixing up values or failing on a cast.
     */
    protected InvoiceDetailModel(Parcel in) {
        invoiceDetailId = in.readString();
        invoiceId = in.readString();
        invoiceCode = in.readString();
        invoiceName = in.readString();
        invoiceType = in.readString();
        invoiceUserId = in.readString();
        invoiceUserName = in.readString();
        id = in.readString();
        productId = in.readString();
        productCode = in.readString();
        productName = in.readString();
        productImage = in.readString();
        productType = in.readString();
        productCategoryId = in.readString();
        productCategoryName = in.readString();
        productNote = in.readString();
        // readSerializable returns Object, so each amount is cast back to BigDecimal; a different
        // type at this position would throw ClassCastException.
        productPrice = (BigDecimal) in.readSerializable();
        productWholePrice = (BigDecimal) in.readSerializable();
        productAmount = (BigDecimal) in.readSerializable();
        unitId = in.readString();
        unitName = in.readString();
        quantity = (BigDecimal) in.readSerializable();
        salePrice = (BigDecimal) in.readSerializable();
        wholePrice = (BigDecimal) in.readSerializable();
        reductionPrice = (BigDecimal) in.readSerializable();
        reductionAmount = (BigDecimal) in.readSerializable();
        reductionPercent = (BigDecimal) in.readSerializable();
        taxPercent = (BigDecimal) in.readSerializable();
        taxAmount = (BigDecimal) in.readSerializable();
        wholeAmount = (BigDecimal) in.readSerializable();
        // saleAmount is the last BigDecimal read; string reads resume after it, matching
        // writeToParcel.
        saleAmount = (BigDecimal) in.readSerializable();
        manufactureId = in.readString();
        manufactureName = in.readString();
        description = in.readString();
        note = in.readString();
        // Passing Integer's class loader lets readValue rebuild the boxed value; a null written by
        // writeValue comes back as null.
        orderNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        branchId = in.readString();
        status = in.readString();
        createdBy = in.readString();
        // A value of -1 is the null marker written by writeToParcel; any other value, such as 0,
        // becomes a Date at that millisecond.
        long createdDateTime = in.readLong();
        createdDate = createdDateTime == -1L ? null : new Date(createdDateTime);
        lastModifiedBy = in.readString();
        long lastModifiedDateTime = in.readLong();
        // The same -1 marker applies to the last-modified date, the final value in the parcel.
        lastModifiedDate = lastModifiedDateTime == -1L ? null : new Date(lastModifiedDateTime);
    }

    /**
     * The order of these writes is the layout the Parcel constructor reads; flags are not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(invoiceDetailId);
        dest.writeString(invoiceId);
        dest.writeString(invoiceCode);
        dest.writeString(invoiceName);
        dest.writeString(invoiceType);
        dest.writeString(invoiceUserId);
        dest.writeString(invoiceUserName);
        dest.writeString(id);
        dest.writeString(productId);
        dest.writeString(productCode);
        dest.writeString(productName);
        dest.writeString(productImage);
        dest.writeString(productType);
        dest.writeString(productCategoryId);
        dest.writeString(productCategoryName);
        dest.writeString(productNote);
        // BigDecimal is Serializable, so writeSerializable keeps both unscaled value and scale,
        // e.g. 12.50 comes back as 12.50 and not 12.5.
        dest.writeSerializable(productPrice);
        dest.writeSerializable(productWholePrice);
        dest.writeSerializable(productAmount);
        dest.writeString(unitId);
        dest.writeString(unitName);
        dest.writeSerializable(quantity);
        dest.writeSerializable(salePrice);
        dest.writeSerializable(wholePrice);
        dest.writeSerializable(reductionPrice);
        dest.writeSerializable(reductionAmount);
        dest.writeSerializable(reductionPercent);
        dest.writeSerializable(taxPercent);
        dest.writeSerializable(taxAmount);
        dest.writeSerializable(wholeAmount);
        dest.writeSerializable(saleAmount);
        dest.writeString(manufactureId);
        dest.writeString(manufactureName);
        dest.writeString(description);
        dest.writeString(note);
        // writeValue tags the value with its type, so both null and a boxed Integer round-trip.
        dest.writeValue(orderNumber);
        dest.writeString(branchId);
        dest.writeString(status);
        dest.writeString(createdBy);
        // A present date is written as its getTime millis, a null one as -1, the marker the
        // constructor checks for.
        dest.writeLong(createdDate != null ? createdDate.getTime() : -1L);
        dest.writeString(lastModifiedBy);
        dest.writeLong(lastModifiedDate != null ? lastModifiedDate.getTime() : -1L);
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances; createFromParcel
     * simply delegates to the Parcel constructor.
     */
    public static final Creator<InvoiceDetailModel> CREATOR = new Creator<InvoiceDetailModel>() {
        @Override
        public InvoiceDetailModel createFromParcel(Parcel in) {
            return new InvoiceDetailModel(in);
        }

        // Returns an array of nulls of the requested size, which Parcel uses when reading arrays
        // of this type.
        @Override
        public InvoiceDetailModel[] newArray(int size) {
            return new InvoiceDetailModel[size];
        }
    };

    /**
     * Accessors are final and only return or assign the field, so a getter gives back exactly the
     * reference last set.
     */
    public final String getInvoiceDetailId() {
        return invoiceDetailId;
    }

    public final void setInvoiceDetailId(String invoiceDetailId) {
        this.invoiceDetailId = invoiceDetailId;
    }

    public final String getInvoiceId() {
        return invoiceId;
    }

    public final void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public final String getInvoiceCode() {
        return invoiceCode;
    }

    public final void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getProductId() {
        return productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getProductCode() {
        return productCode;
    }

    public final void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public final String getProductName() {
        return productName;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final String getProductImage() {
        return productImage;
    }

    public final void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public final String getProductType() {
        return productType;
    }

    public final void setProductType(String productType) {
        this.productType = productType;
    }

    public final String getProductCategoryId() {
        return productCategoryId;
    }

    public final void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public final String getProductCategoryName() {
        return productCategoryName;
    }

    public final void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public final String getProductNote() {
        return productNote;
    }

    public final void setProductNote(String productNote) {
        this.productNote = productNote;
    }

    public final BigDecimal getProductPrice() {
        return productPrice;
    }

    /**
     * No null or sign check is made, so a caller doing arithmetic on getProductPrice must handle a
     * null set here.
     */
    public final void setProductPrice(BigDecimal productPrice) {
        this.productPrice = productPrice;
    }

    public final BigDecimal getProductWholePrice() {
        return productWholePrice;
    }

    public final void setProductWholePrice(BigDecimal productWholePrice) {
        this.productWholePrice = productWholePrice;
    }

    public final BigDecimal getProductAmount() {
        return productAmount;
    }

    public final void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public final String getUnitId() {
        return unitId;
    }

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public final String getUnitName() {
        return unitName;
    }

    public final void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Returned as stored; with the zero default, an untouched line reports quantity 0 rather than
     * null.
     */
    public final BigDecimal getQuantity() {
        return quantity;
    }

    public final void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public final BigDecimal getSalePrice() {
        return salePrice;
    }

    public final void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public final BigDecimal getWholePrice() {
        return wholePrice;
    }

    public final void setWholePrice(BigDecimal wholePrice) {
        this.wholePrice = wholePrice;
    }

    public final BigDecimal getReductionPrice() {
        return reductionPrice;
    }

    public final void setReductionPrice(BigDecimal reductionPrice) {
        this.reductionPrice = reductionPrice;
    }

    /**
     * Reduction amount, percent and price are stored independently; no setter here recomputes one
     * from another or any total.
     */
    public final BigDecimal getReductionAmount() {
        return reductionAmount;
    }

    public final void setReductionAmount(BigDecimal reductionAmount) {
        this.reductionAmount = reductionAmount;
    }

    public final BigDecimal getReductionPercent() {
        return reductionPercent;
    }

    public final void setReductionPercent(BigDecimal reductionPercent) {
        this.reductionPercent = reductionPercent;
    }

    public final BigDecimal getTaxPercent() {
        return taxPercent;
    }

    public final void setTaxPercent(BigDecimal taxPercent) {
        this.taxPercent = taxPercent;
    }

    public final BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public final void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public final BigDecimal getWholeAmount() {
        return wholeAmount;
    }

    public final void setWholeAmount(BigDecimal wholeAmount) {
        this.wholeAmount = wholeAmount;
    }

    public final BigDecimal getSaleAmount() {
        return saleAmount;
    }

    public final void setSaleAmount(BigDecimal saleAmount) {
        this.saleAmount = saleAmount;
    }

    public final String getManufactureId() {
        return manufactureId;
    }

    public final void setManufactureId(String manufactureId) {
        this.manufactureId = manufactureId;
    }

    public final String getManufactureName() {
        return manufactureName;
    }

    public final void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getNote() {
        return note;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    /**
     * May return null when no order number was set, so unboxing it to int would throw
     * NullPointerException.
     */
    public final Integer getOrderNumber() {
        return orderNumber;
    }

    public final void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public final String getBranchId() {
        return branchId;
    }

    public final void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getCreatedBy() {
        return createdBy;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Hands out the stored Date object itself, so changing it through the returned reference also
     * changes this line.
     */
    public final Date getCreatedDate() {
        return createdDate;
    }

    public final void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public final String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public final void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public final Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public final void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * invoiceName, invoiceType and the invoice user fields have their accessors here, but their
     * parcel slots sit among the other invoice fields near the start.
     */
    public final String getInvoiceName() {
        return invoiceName;
    }

    public final void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public final String getInvoiceType() {
        return invoiceType;
    }

    public final void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public final String getInvoiceUserId() {
        return invoiceUserId;
    }

    public final void setInvoiceUserId(String invoiceUserId) {
        this.invoiceUserId = invoiceUserId;
    }

    public final String getInvoiceUserName() {
        return invoiceUserName;
    }

    /**
     * Stores the value as given, null included; it is parcelled with writeString, which carries
     * null through.
     */
    public final void setInvoiceUserName(String invoiceUserName) {
        this.invoiceUserName = invoiceUserName;
    }
}
