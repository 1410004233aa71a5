/*
 * Converts billing data between two families of types: entity types that store money and
 * quantities as doubles and model types that store them as BigDecimal, plus a few types that need
 * no number conversion. Every method is static and builds new target objects field by field, so
 * calls share no state and the order of calls does not matter. In the model-to-entity direction
 * each BigDecimal is turned into a double with doubleValue, which needs the value to be non-null.
 * In the entity-to-model direction each Double goes through its decimal string into a BigDecimal,
 * and a null becomes BigDecimal.ZERO. The list methods walk their input in order and return a
 * fresh ArrayList, and the invoice and product list methods reuse the single-item mappers.
 */
package app.billing;

import com.draredor.mybase.common.models.entities.CustomerEntity;
import com.draredor.mybase.common.models.entities.InventoryEntity;
import com.draredor.mybase.common.models.entities.InvoiceDetailEntity;
import com.draredor.mybase.common.models.entities.InvoiceEntity;
import com.draredor.mybase.common.models.entities.PrinterEntity;
import com.draredor.mybase.common.models.entities.ProductCategoryEntity;
import com.draredor.mybase.common.models.entities.ProductEntity;
import com.draredor.mybase.common.models.entities.ProductUnitEntity;
import com.draredor.mybase.common.models.model.CustomerModel;
import com.draredor.mybase.common.models.model.InventoryModel;
import com.draredor.mybase.common.models.model.InvoiceDetailModel;
import com.draredor.mybase.common.models.model.InvoiceModel;
import com.draredor.mybase.common.models.model.PrinterModel;
import com.draredor.mybase.common.models.model.ProductCategoryModel;
import com.draredor.mybase.common.models.model.ProductModel;
import com.draredor.mybase.common.models.model.ProductUnitModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Declared final and has no fields, so it is used only through its static methods and each result
 * is a newly built object that the caller owns.
 */
public final class EntityModelMapper {

    /**
     * Builds one InvoiceDetailEntity per InvoiceDetailModel, copying identifiers, names and codes
     * as they are and narrowing every BigDecimal amount, price, quantity and percent to a double.
     * The inverse direction is toInvoiceDetailModels, which widens the same number fields back to
     * BigDecimal.
     */
    public static final List<InvoiceDetailEntity> toInvoiceDetailEntities(List<InvoiceDetailModel> invoiceDetailModels) {
        var invoiceDetailEntities = new ArrayList<InvoiceDetailEntity>();
        // A null list and an empty list are treated the same, both giving an empty result rather
        // than an exception, so callers may pass an absent detail list. The elements themselves
        // are not checked and are dereferenced directly.
        if (!(invoiceDetailModels == null || invoiceDetailModels.isEmpty())) {
            for (var invoiceDetailModel : invoiceDetailModels) {
                // A new entity per element, so the returned entities never share an instance with
                // each other.
                var invoiceDetailEntity = new InvoiceDetailEntity();
                invoiceDetailEntity.setInvoiceDetailId(invoiceDetailModel.getInvoiceDetailId());
                invoiceDetailEntity.setProductCategoryId(invoiceDetailModel.getProductCategoryId());
                invoiceDetailEntity.setProductCategoryName(invoiceDetailModel.getProductCategoryName());
                invoiceDetailEntity.setProductName(invoiceDetailModel.getProductName());
                invoiceDetailEntity.setManufactureId(invoiceDetailModel.getManufactureId());
                invoiceDetailEntity.setDescription(invoiceDetailModel.getDescription());
                invoiceDetailEntity.setProductType(invoiceDetailModel.getProductType());
                invoiceDetailEntity.setProductCode(invoiceDetailModel.getProductCode());
                invoiceDetailEntity.setProductId(invoiceDetailModel.getProductId());
                // doubleValue rounds the BigDecimal to the nearest double, so a price of 19.99
                // becomes the double closest to 19.99, and digits beyond double precision, as in
                // 0.12345678901234567891, are lost. The getter must return a non-null BigDecimal,
                // or the call throws NullPointerException; the same holds for every doubleValue
                // call in this loop.
                invoiceDetailEntity.setProductPrice(invoiceDetailModel.getProductPrice().doubleValue());
                invoiceDetailEntity.setUnitId(invoiceDetailModel.getUnitId());
                invoiceDetailEntity.setUnitName(invoiceDetailModel.getUnitName());
                // Quantities are narrowed the same way as prices, so a fractional quantity such as
                // 2.5 stays 2.5, while a BigDecimal with more significant digits than a double
                // holds is rounded.
                invoiceDetailEntity.setQuantity(invoiceDetailModel.getQuantity().doubleValue());
                invoiceDetailEntity.setSalePrice(invoiceDetailModel.getSalePrice().doubleValue());
                invoiceDetailEntity.setWholePrice(invoiceDetailModel.getWholePrice().doubleValue());
                invoiceDetailEntity.setReductionPrice(invoiceDetailModel.getReductionPrice().doubleValue());
                invoiceDetailEntity.setReductionAmount(invoiceDetailModel.getReductionAmount().doubleValue());
                invoiceDetailEntity.setReductionPercent(invoiceDetailModel.getReductionPercent().doubleValue());
                // The tax and reduction percents are copied as stored; no conversion between a
                // percent and a fraction happens here, so 10 stays 10.0 and not 0.1.
                invoiceDetailEntity.setTaxPercent(invoiceDetailModel.getTaxPercent().doubleValue());
                invoiceDetailEntity.setTaxAmount(invoiceDetailModel.getTaxAmount().doubleValue());
                invoiceDetailEntity.setWholeAmount(invoiceDetailModel.getWholeAmount().doubleValue());
                invoiceDetailEntity.setSaleAmount(invoiceDetailModel.getSaleAmount().doubleValue());
                invoiceDetailEntity.setInvoiceId(invoiceDetailModel.getInvoiceId());
                invoiceDetailEntity.setInvoiceCode(invoiceDetailModel.getInvoiceCode());
                invoiceDetailEntity.setManufactureName(invoiceDetailModel.getManufactureName());
                // The product whole price and product amount follow the invoice fields but are
                // narrowed exactly like the other amounts, so they carry the same non-null
                // precondition.
                invoiceDetailEntity.setProductWholePrice(invoiceDetailModel.getProductWholePrice().doubleValue());
                invoiceDetailEntity.setProductAmount(invoiceDetailModel.getProductAmount().doubleValue());
                invoiceDetailEntity.setStatus(invoiceDetailModel.getStatus());
                invoiceDetailEntity.setInvoiceName(invoiceDetailModel.getInvoiceName());
                invoiceDetailEntity.setInvoiceType(invoiceDetailModel.getInvoiceType());
                invoiceDetailEntity.setInvoiceUserId(invoiceDetailModel.getInvoiceUserId());
                invoiceDetailEntity.setInvoiceUserName(invoiceDetailModel.getInvoiceUserName());
                // Elements are appended in input order, so the result has the same size and order
                // as the input list.
                invoiceDetailEntities.add(invoiceDetailEntity);
            }
        }
        // Returns a mutable ArrayList typed as List; an empty list when the input was null or
        // empty.
        return invoiceDetailEntities;
    }

    /**
     * Inverse of toInvoiceDetailEntities, widening every double number field to BigDecimal through
     * its decimal string and mapping a null number to zero. Unlike toInvoiceDetailEntities the
     * list parameter must not be null, since isEmpty is called on it directly. The return type is
     * ArrayList, so callers can rely on ArrayList methods without a cast.
     */
    public static final ArrayList<InvoiceDetailModel> toInvoiceDetailModels(List<? extends InvoiceDetailEntity> invoiceDetailEntities) {
        var invoiceDetailModels = new ArrayList<InvoiceDetailModel>();
        // Only the empty case is short-circuited; the loop below would yield the same empty list
        // anyway, so the guard does not change the result.
        if (!(invoiceDetailEntities.isEmpty())) {
            for (var invoiceDetailEntity : invoiceDetailEntities) {
                var invoiceDetailModel = new InvoiceDetailModel();
                invoiceDetailModel.setInvoiceDetailId(invoiceDetailEntity.getInvoiceDetailId());
                invoiceDetailModel.setProductCategoryId(invoiceDetailEntity.getProductCategoryId());
                invoiceDetailModel.setProductCategoryName(invoiceDetailEntity.getProductCategoryName());
                invoiceDetailModel.setProductName(invoiceDetailEntity.getProductName());
                invoiceDetailModel.setManufactureId(invoiceDetailEntity.getManufactureId());
                invoiceDetailModel.setDescription(invoiceDetailEntity.getDescription());
                invoiceDetailModel.setProductType(invoiceDetailEntity.getProductType());
                invoiceDetailModel.setProductCode(invoiceDetailEntity.getProductCode());
                invoiceDetailModel.setProductId(invoiceDetailEntity.getProductId());
                // Each number field uses the same three steps: read the Double, convert it through
                // String.valueOf when it is present, and fall back to zero when it is null.
                // Changing one field's handling without the others would make a round trip treat
                // fields differently.
                Double productPrice = invoiceDetailEntity.getProductPrice();
                BigDecimal productPriceDecimal;
                if (productPrice != null) {
                    double productPriceDouble = productPrice.doubleValue();
                    // Going through String.valueOf keeps the short decimal form of the double: 0.1
                    // becomes BigDecimal 0.1, while new BigDecimal(0.1) would give the exact
                    // binary value 0.1000000000000000055511151231257827021181583404541015625. The
                    // scale follows that string, so 100.0 becomes 100.0 with scale 1, which equals
                    // BigDecimal 100 under compareTo but not under equals.
                    productPriceDecimal = new BigDecimal(String.valueOf(productPriceDouble));
                } else {
                    // A missing price becomes zero, so a detail read here and written back through
                    // toInvoiceDetailEntities stores 0.0 where the entity held null.
                    productPriceDecimal = BigDecimal.ZERO;
                }
                invoiceDetailModel.setProductPrice(productPriceDecimal);
                Double productWholePrice = invoiceDetailEntity.getProductWholePrice();
                BigDecimal productWholePriceDecimal;
                if (productWholePrice != null) {
                    double productWholePriceDouble = productWholePrice.doubleValue();
                    // Large values arrive in scientific form: 12345678.0 prints as 1.2345678E7,
                    // which parses to BigDecimal 12345678, and 1.0E7 parses to 1.0E+7 with scale
                    // -6; compareTo still ranks them correctly.
                    productWholePriceDecimal = new BigDecimal(String.valueOf(productWholePriceDouble));
                } else {
                    productWholePriceDecimal = BigDecimal.ZERO;
                }
                invoiceDetailModel.setProductWholePrice(productWholePriceDecimal);
                Double productAmount = invoiceDetailEntity.getProductAmount();
                BigDecimal productAmountDecimal;
                if (productAmount != null) {
                    double productAmountDouble = productAmount.doubleValue();
                    productAmountDecimal = new BigDecimal(String.valueOf(productAmountDouble));
                } else {
                    productAmountDecimal = BigDecimal.ZERO;
                }
                invoiceDetailModel.setProductAmount(productAmountDecimal);
                invoiceDetailModel.setUnitId(invoiceDetailEntity.getUnitId());
                invoiceDetailModel.setUnitName(invoiceDetailEntity.getUnitName());
                Double quantity = invoiceDetailEntity.getQuantity();
                BigDecimal quantityDecimal;
                if (quantity != null) {
                    double quantityDouble = quantity.doubleValue();
                    // A NaN or infinite double prints as NaN or Infinity, which the BigDecimal
                    // string constructor rejects with NumberFormatException, so such a stored
                    // quantity makes the whole list conversion fail.
                    quantityDecimal = new BigDecimal(String.valueOf(quantityDouble));
                } else {
                    // Null quantity maps to zero rather than staying null, so callers summing
                    // quantities from the models need no null check.
                    quantityDecimal = BigDecimal.ZERO;
                }
                invoiceDetailModel.setQuantity(quantityDecimal);
                Double salePrice = invoiceDetailEntity.getSalePrice();
                BigDecimal salePriceDecimal;
                if (salePrice != null) {
                    double salePriceDouble = salePrice.doubleValue();
                    salePriceDecimal = new BigDecimal(String.valueOf(salePriceDouble));
                } else {
                    salePriceDecimal = BigDecimal.ZERO;
                }
                invoiceDetailModel.setSalePrice(salePriceDecimal);
                Double wholePrice = invoiceDetailEntity.getWholePrice();
                BigDecimal wholePriceDecimal;
                if (wholePrice != null) {
                    double wholePriceDouble = wholePrice.doubleValue();
                    wholePriceDecimal = new BigDecimal(String.valueOf(wholePriceDouble));
                } else {
                    wholePriceDecimal = BigDecimal.ZERO;
                }
                invoiceDetailModel.setWholePrice(wholePriceDecimal);
                Double reductionPrice = invoiceDetailEntity.getReductionPrice();
                BigDecimal reductionPriceDecimal;
                if (reductionPrice != null) {
                    double reductionPriceDouble = reductionPrice.doubleValue();
                    reductionPriceDecimal = new BigDecimal(String.valueOf(reductionPriceDouble));
                } else {
                    reductionPriceDecimal = BigDecimal.ZERO;
                }
                invoiceDetailModel.setReductionPrice(reductionPriceDecimal);
                Double reductionAmount = invoiceDetailEntity.getReductionAmount();
                BigDecimal reductionAmountDecimal;
                if (reductionAmount != null) {
                    double reductionAmountDouble = reductionAmount.doubleValue();
                    reductionAmountDecimal = new BigDecimal(String.valueOf(reductionAmountDouble));
                } else {
                    reductionAmountDecimal = BigDecimal.ZERO;
                }
                invoiceDetailModel.setReductionAmount(reductionAmountDecimal);
                Double reductionPercent = invoiceDetailEntity.getReductionPercent();
                BigDecimal reductionPercentDecimal;
                if (reductionPercent != null) {
                    double reductionPercentDouble = reductionPercent.doubleValue();
                    // The reduction percent keeps whatever scale the double printed with, so 5.0
                    // becomes 5.0 and 12.5 becomes 12.5; no rounding mode is applied.
                    reductionPercentDecimal = new BigDecimal(String.valueOf(reductionPercentDouble));
                } else {
                    reductionPercentDecimal = BigDecimal.ZERO;
                }
                invoiceDetailModel.setReductionPercent(reductionPercentDecimal);
                Double taxPercent = invoiceDetailEntity.getTaxPercent();
                BigDecimal taxPercentDecimal;
                if (taxPercent != null) {
                    double taxPercentDouble = taxPercent.doubleValue();
                    // Tax percent is widened with no scaling, matching the narrowing in
                    // toInvoiceDetailEntities, so a round trip keeps the numeric value though the
                    // scale may change, for example 10 becoming 10.0.
                    taxPercentDecimal = new BigDecimal(String.valueOf(taxPercentDouble));
                } else {
                    taxPercentDecimal = BigDecimal.ZERO;
                }
                invoiceDetailModel.setTaxPercent(taxPercentDecimal);
                Double taxAmount = invoiceDetailEntity.getTaxAmount();
                BigDecimal taxAmountDecimal;
                if (taxAmount != null) {
                    double taxAmountDouble = taxAmount.doubleValue();
                    taxAmountDecimal = new BigDecimal(String.valueOf(taxAmountDouble));
                } else {
                    taxAmountDecimal = BigDecimal.ZERO;
                }
                invoiceDetailModel.setTaxAmount(taxAmountDecimal);
                Double wholeAmount = invoiceDetailEntity.getWholeAmount();
                BigDecimal wholeAmountDecimal;
                if (wholeAmount != null) {
                    double wholeAmountDouble = wholeAmount.doubleValue();
                    wholeAmountDecimal = new BigDecimal(String.valueOf(wholeAmountDouble));
                } else {
                    wholeAmountDecimal = BigDecimal.ZERO;
                }
                invoiceDetailModel.setWholeAmount(wholeAmountDecimal);
                Double saleAmount = invoiceDetailEntity.getSaleAmount();
                BigDecimal saleAmountDecimal;
                if (saleAmount != null) {
                    double saleAmountDouble = saleAmount.doubleValue();
                    saleAmountDecimal = new BigDecimal(String.valueOf(saleAmountDouble));
                } else {
                    saleAmountDecimal = BigDecimal.ZERO;
                }
                invoiceDetailModel.setSaleAmount(saleAmountDecimal);
                // Invoice id, code and name are copied as they are, so each detail keeps its own
                // reference to the invoice it belongs to.
                invoiceDetailModel.setInvoiceId(invoiceDetailEntity.getInvoiceId());
                invoiceDetailModel.setInvoiceCode(invoiceDetailEntity.getInvoiceCode());
                invoiceDetailModel.setManufactureName(invoiceDetailEntity.getManufactureName());
                invoiceDetailModel.setDescription(invoiceDetailEntity.getDescription());
                invoiceDetailModel.setStatus(invoiceDetailEntity.getStatus());
                invoiceDetailModel.setInvoiceName(invoiceDetailEntity.getInvoiceName());
                invoiceDetailModel.setInvoiceType(invoiceDetailEntity.getInvoiceType());
                invoiceDetailModel.setInvoiceUserId(invoiceDetailEntity.getInvoiceUserId());
                invoiceDetailModel.setInvoiceUserName(invoiceDetailEntity.getInvoiceUserName());
                // Appended in input order, so the model list lines up index by index with the
                // entity list.
                invoiceDetailModels.add(invoiceDetailModel);
            }
        }
        // Returns a new ArrayList owned by the caller; empty when the input list was empty.
        return invoiceDetailModels;
    }

    /**
     * Builds one PrinterModel per PrinterEntity, copying each shown printer property straight
     * across with no number conversion. The list must be non-null, as isEmpty is called on it
     * directly; an empty list gives an empty result.
     */
    public static final List<PrinterModel> toPrinterModels(List<? extends PrinterEntity> printers) {
        var printerModels = new ArrayList<PrinterModel>();
        if (!(printers.isEmpty())) {
            // forEach visits elements in the list's iteration order, and the lambda appends to the
            // local result list, so output order matches input order.
            printers.forEach(printer -> {
                // The constructor gets eight nulls and a final 255; the setters below then fill
                // the copied properties from the entity, and any constructor value that no setter
                // writes stays as passed here.
                var printerModel = new PrinterModel(null, null, null, null, null, null,
                        null, null, 255);
                printerModel.setPaperSize(printer.getPaperSize());
                printerModel.setAddress(printer.getAddress());
                printerModel.setStatus(printer.getStatus());
                printerModel.setName(printer.getName());
                printerModel.setId(printer.getId());
                printerModel.setConnectionType(printer.getConnectionType());
                printerModel.setAccountId(printer.getAccountId());
                printerModel.setNumberPage(printer.getNumberPage());
                // Each printer gets its own new model, so changes to one model never show in
                // another.
                printerModels.add(printerModel);
            });
        }
        return printerModels;
    }

    /**
     * Copies each product category entity to a new model, carrying ids, dates, names, parent links
     * and user fields as they are, with no number conversion. The list must be non-null; an empty
     * list gives an empty result, and order is kept.
     */
    public static final List<ProductCategoryModel> toProductCategoryModels(List<? extends ProductCategoryEntity> productCategories) {
        var productCategoryModels = new ArrayList<ProductCategoryModel>();
        if (!(productCategories.isEmpty())) {
            productCategories.forEach(productCategory -> {
                var productCategoryModel = new ProductCategoryModel();
                // Date values are passed by reference, so a mutable date object would be shared
                // between the entity and the model.
                productCategoryModel.setLastModifiedDate(productCategory.getLastModifiedDate());
                productCategoryModel.setId(productCategory.getId());
                productCategoryModel.setCreatedDate(productCategory.getCreatedDate());
                productCategoryModel.setName(productCategory.getName());
                productCategoryModel.setParentId(productCategory.getParentId());
                productCategoryModel.setAccountId(productCategory.getAccountId());
                productCategoryModel.setCategoryNameASCII(productCategory.getCategoryNameASCII());
                // The parent category name is copied as stored on the entity and not looked up
                // from the parent id, so it is only as current as the entity.
                productCategoryModel.setParentCategoryName(productCategory.getParentCategoryName());
                productCategoryModel.setIsDefault(productCategory.getIsDefault());
                productCategoryModel.setRegUser(productCategory.getRegUser());
                productCategoryModel.setUpdUser(productCategory.getUpdUser());
                // Appended in iteration order, one model per entity.
                productCategoryModels.add(productCategoryModel);
            });
        }
        return productCategoryModels;
    }

    /**
     * Copies each product unit entity to a new model, field by field with no conversion, keeping
     * input order. The list must be non-null; an empty list returns an empty list.
     */
    public static final List<ProductUnitModel> toProductUnitModels(List<? extends ProductUnitEntity> productUnits) {
        var productUnitModels = new ArrayList<ProductUnitModel>();
        if (!(productUnits.isEmpty())) {
            productUnits.forEach(productUnit -> {
                var productUnitModel = new ProductUnitModel();
                productUnitModel.setId(productUnit.getId());
                productUnitModel.setCreatedDate(productUnit.getCreatedDate());
                productUnitModel.setLastModifiedDate(productUnit.getLastModifiedDate());
                productUnitModel.setName(productUnit.getName());
                productUnitModel.setAccountId(productUnit.getAccountId());
                productUnitModel.setUnitNameASCII(productUnit.getUnitNameASCII());
                // The default flag is passed straight through, so a null on the entity stays null
                // on the model.
                productUnitModel.setIsDefault(productUnit.getIsDefault());
                productUnitModel.setRegUser(productUnit.getRegUser());
                productUnitModel.setUpdUser(productUnit.getUpdUser());
                productUnitModels.add(productUnitModel);
            });
        }
        return productUnitModels;
    }

    /**
     * Copies a customer model into a new entity with no number conversion, so every value,
     * including nulls, carries over unchanged. The argument must be non-null, since its getters
     * are called without a check. toCustomerModel copies the same fields back the other way.
     */
    public static final CustomerEntity toCustomerEntity(CustomerModel customer) {
        var customerEntity = new CustomerEntity();
        customerEntity.setAddress(customer.getAddress());
        customerEntity.setGroupId(customer.getGroupId());
        customerEntity.setEmail(customer.getEmail());
        customerEntity.setCode(customer.getCode());
        customerEntity.setCreatedDate(customer.getCreatedDate());
        customerEntity.setId(customer.getId());
        customerEntity.setName(customer.getName());
        customerEntity.setPhone(customer.getPhone());
        customerEntity.setLastModifiedDate(customer.getLastModifiedDate());
        customerEntity.setType(customer.getType());
        customerEntity.setNote(customer.getNote());
        customerEntity.setStatus(customer.getStatus());
        customerEntity.setAccountId(customer.getAccountId());
        // The ASCII name and category name are copied as stored; nothing here derives them from
        // the name or group id.
        customerEntity.setCustomerFullNameASCII(customer.getCustomerFullNameASCII());
        customerEntity.setCustomerCategoryName(customer.getCustomerCategoryName());
        customerEntity.setStateId(customer.getStateId());
        customerEntity.setRegUser(customer.getRegUser());
        customerEntity.setUpdUser(customer.getUpdUser());
        customerEntity.setIsDefault(customer.getIsDefault());
        // Returns a fresh entity; the input model is only read, never changed.
        return customerEntity;
    }

    /**
     * Inverse of toCustomerEntity over the same field set, so a round trip keeps every field's
     * value. The argument must be non-null.
     */
    public static final CustomerModel toCustomerModel(CustomerEntity customer) {
        var customerModel = new CustomerModel();
        customerModel.setAddress(customer.getAddress());
        customerModel.setGroupId(customer.getGroupId());
        customerModel.setEmail(customer.getEmail());
        customerModel.setCode(customer.getCode());
        customerModel.setCreatedDate(customer.getCreatedDate());
        customerModel.setId(customer.getId());
        customerModel.setName(customer.getName());
        customerModel.setPhone(customer.getPhone());
        customerModel.setLastModifiedDate(customer.getLastModifiedDate());
        customerModel.setType(customer.getType());
        customerModel.setNote(customer.getNote());
        customerModel.setStatus(customer.getStatus());
        customerModel.setAccountId(customer.getAccountId());
        customerModel.setCustomerFullNameASCII(customer.getCustomerFullNameASCII());
        customerModel.setCustomerCategoryName(customer.getCustomerCategoryName());
        customerModel.setStateId(customer.getStateId());
        customerModel.setRegUser(customer.getRegUser());
        customerModel.setUpdUser(customer.getUpdUser());
        customerModel.setIsDefault(customer.getIsDefault());
        // Returns a fresh model; the entity is only read.
        return customerModel;
    }

    /**
     * Builds an InventoryEntity from a model, copying ids, names and dates as they are and
     * narrowing the prices, stock counts, amount and tax percent to doubles. Each of those
     * BigDecimal getters must return non-null, since doubleValue is called on it directly.
     */
    public static final InventoryEntity toInventoryEntity(InventoryModel inventory) {
        var inventoryEntity = new InventoryEntity();
        inventoryEntity.setAccountId(inventory.getAccountId());
        inventoryEntity.setCreatedBy(inventory.getCreatedBy());
        inventoryEntity.setCreatedDate(inventory.getCreatedDate());
        inventoryEntity.setProductName(inventory.getProductName());
        inventoryEntity.setProductCategoryId(inventory.getProductCategoryId());
        inventoryEntity.setProductType(inventory.getProductType());
        inventoryEntity.setProductUnitId(inventory.getProductUnitId());
        inventoryEntity.setProductUnitName(inventory.getProductUnitName());
        inventoryEntity.setProductCode(inventory.getProductCode());
        inventoryEntity.setProductId(inventory.getProductId());
        inventoryEntity.setUnitId(inventory.getUnitId());
        inventoryEntity.setUnitName(inventory.getUnitName());
        // doubleValue rounds to the nearest double, so a sale price of 19.990 becomes 19.99 and
        // loses its trailing-zero scale; widening it back in toInventoryModel yields 19.99 with
        // scale 2.
        inventoryEntity.setSalePrice(inventory.getSalePrice().doubleValue());
        inventoryEntity.setWholePrice(inventory.getWholePrice().doubleValue());
        inventoryEntity.setQuantityInput(inventory.getQuantityInput().doubleValue());
        inventoryEntity.setQuantityOutput(inventory.getQuantityOutput().doubleValue());
        // Opening and closing stock are narrowed independently; nothing here checks that closing
        // stock equals opening stock plus input minus output, so whatever the model holds is
        // stored.
        inventoryEntity.setOpenStock(inventory.getOpenStock().doubleValue());
        inventoryEntity.setCloseStock(inventory.getCloseStock().doubleValue());
        inventoryEntity.setAmount(inventory.getAmount().doubleValue());
        inventoryEntity.setId(inventory.getId());
        inventoryEntity.setTaxPercent(inventory.getTaxPercent().doubleValue());
        inventoryEntity.setStatus(inventory.getStatus());
        inventoryEntity.setType(inventory.getType());
        inventoryEntity.setUpdatedBy(inventory.getUpdatedBy());
        inventoryEntity.setUpdatedDate(inventory.getUpdatedDate());
        inventoryEntity.setDescription(inventory.getDescription());
        inventoryEntity.setInvoiceId(inventory.getInvoiceId());
        inventoryEntity.setInvoiceCode(inventory.getInvoiceCode());
        inventoryEntity.setProductBarCode(inventory.getProductBarCode());
        inventoryEntity.setProductNameASCII(inventory.getProductNameASCII());
        inventoryEntity.setProductCategoryName(inventory.getProductCategoryName());
        inventoryEntity.setManufactureId(inventory.getManufactureId());
        inventoryEntity.setManufactureName(inventory.getManufactureName());
        // The synchronization flag is copied as given, so it is up to the caller to decide whether
        // a converted record counts as synchronized.
        inventoryEntity.setIsSynchronized(inventory.getIsSynchronized());
        return inventoryEntity;
    }

    /**
     * Inverse of toInventoryEntity: copies the plain fields and widens each double number field to
     * BigDecimal through its decimal string, turning a null number into zero. The argument must be
     * non-null.
     */
    public static final InventoryModel toInventoryModel(InventoryEntity inventory) {
        var inventoryModel = new InventoryModel();
        inventoryModel.setAccountId(inventory.getAccountId());
        inventoryModel.setCreatedBy(inventory.getCreatedBy());
        inventoryModel.setCreatedDate(inventory.getCreatedDate());
        inventoryModel.setProductName(inventory.getProductName());
        inventoryModel.setProductCategoryId(inventory.getProductCategoryId());
        inventoryModel.setProductType(inventory.getProductType());
        inventoryModel.setProductUnitId(inventory.getProductUnitId());
        inventoryModel.setProductUnitName(inventory.getProductUnitName());
        inventoryModel.setProductCode(inventory.getProductCode());
        inventoryModel.setProductId(inventory.getProductId());
        inventoryModel.setUnitId(inventory.getUnitId());
        inventoryModel.setUnitName(inventory.getUnitName());
        Double salePrice = inventory.getSalePrice();
        BigDecimal salePriceDecimal;
        if (salePrice != null) {
            double salePriceDouble = salePrice.doubleValue();
            // String.valueOf gives the short decimal form, so a stored 0.3 becomes BigDecimal 0.3
            // rather than the long exact binary value of the double.
            salePriceDecimal = new BigDecimal(String.valueOf(salePriceDouble));
        } else {
            // A missing sale price becomes zero, so converting the model back stores 0.0 where the
            // entity held null.
            salePriceDecimal = BigDecimal.ZERO;
        }
        inventoryModel.setSalePrice(salePriceDecimal);
        Double wholePrice = inventory.getWholePrice();
        BigDecimal wholePriceDecimal;
        if (wholePrice != null) {
            double wholePriceDouble = wholePrice.doubleValue();
            wholePriceDecimal = new BigDecimal(String.valueOf(wholePriceDouble));
        } else {
            wholePriceDecimal = BigDecimal.ZERO;
        }
        inventoryModel.setWholePrice(wholePriceDecimal);
        Double quantityInput = inventory.getQuantityInput();
        BigDecimal quantityInputDecimal;
        if (quantityInput != null) {
            double quantityInputDouble = quantityInput.doubleValue();
            // An input quantity of 12.0 becomes BigDecimal 12.0 with scale 1; compare such values
            // with compareTo, since equals would treat 12.0 and 12 as different.
            quantityInputDecimal = new BigDecimal(String.valueOf(quantityInputDouble));
        } else {
            quantityInputDecimal = BigDecimal.ZERO;
        }
        inventoryModel.setQuantityInput(quantityInputDecimal);
        Double quantityOutput = inventory.getQuantityOutput();
        BigDecimal quantityOutputDecimal;
        if (quantityOutput != null) {
            double quantityOutputDouble = quantityOutput.doubleValue();
            quantityOutputDecimal = new BigDecimal(String.valueOf(quantityOutputDouble));
        } else {
            quantityOutputDecimal = BigDecimal.ZERO;
        }
        inventoryModel.setQuantityOutput(quantityOutputDecimal);
        Double openStock = inventory.getOpenStock();
        BigDecimal openStockDecimal;
        if (openStock != null) {
            double openStockDouble = openStock.doubleValue();
            openStockDecimal = new BigDecimal(String.valueOf(openStockDouble));
        } else {
            openStockDecimal = BigDecimal.ZERO;
        }
        inventoryModel.setOpenStock(openStockDecimal);
        Double closeStock = inventory.getCloseStock();
        BigDecimal closeStockDecimal;
        if (closeStock != null) {
            double closeStockDouble = closeStock.doubleValue();
            closeStockDecimal = new BigDecimal(String.valueOf(closeStockDouble));
        } else {
            closeStockDecimal = BigDecimal.ZERO;
        }
        inventoryModel.setCloseStock(closeStockDecimal);
        Double amount = inventory.getAmount();
        BigDecimal amountDecimal;
        if (amount != null) {
            double amountDouble = amount.doubleValue();
            amountDecimal = new BigDecimal(String.valueOf(amountDouble));
        } else {
            amountDecimal = BigDecimal.ZERO;
        }
        inventoryModel.setAmount(amountDecimal);
        // The id is copied between the number conversions; its position in the sequence does not
        // matter, as every setter touches a different field.
        inventoryModel.setId(inventory.getId());
        Double taxPercent = inventory.getTaxPercent();
        BigDecimal taxPercentDecimal;
        if (taxPercent != null) {
            double taxPercentDouble = taxPercent.doubleValue();
            // Tax percent is carried as stored, with no conversion between percent and fraction.
            taxPercentDecimal = new BigDecimal(String.valueOf(taxPercentDouble));
        } else {
            taxPercentDecimal = BigDecimal.ZERO;
        }
        inventoryModel.setTaxPercent(taxPercentDecimal);
        inventoryModel.setStatus(inventory.getStatus());
        inventoryModel.setType(inventory.getType());
        inventoryModel.setUpdatedBy(inventory.getUpdatedBy());
        inventoryModel.setUpdatedDate(inventory.getUpdatedDate());
        inventoryModel.setDescription(inventory.getDescription());
        inventoryModel.setInvoiceId(inventory.getInvoiceId());
        inventoryModel.setInvoiceCode(inventory.getInvoiceCode());
        inventoryModel.setProductBarCode(inventory.getProductBarCode());
        inventoryModel.setProductNameASCII(inventory.getProductNameASCII());
        inventoryModel.setProductCategoryName(inventory.getProductCategoryName());
        inventoryModel.setManufactureId(inventory.getManufactureId());
        inventoryModel.setManufactureName(inventory.getManufactureName());
        // Returns a fresh model; the entity is only read.
        inventoryModel.setIsSynchronized(inventory.getIsSynchronized());
        return inventoryModel;
    }

    /**
     * Builds an InvoiceEntity from a model, copying ids, customer data, dates and status as they
     * are and narrowing every money amount, percent and the quantity to doubles. The model and
     * each of its BigDecimal number fields must be non-null, since doubleValue is called on them
     * directly.
     */
    public static final InvoiceEntity toInvoiceEntity(InvoiceModel invoice) {
        var invoiceEntity = new InvoiceEntity();
        invoiceEntity.setAccountId(invoice.getAccountId());
        invoiceEntity.setId(invoice.getId());
        invoiceEntity.setLastModifiedBy(invoice.getLastModifiedBy());
        invoiceEntity.setInvoiceCode(invoice.getInvoiceCode());
        invoiceEntity.setPaymentMethod(invoice.getPaymentMethod());
        invoiceEntity.setPaymentStatus(invoice.getPaymentStatus());
        // Cash and bank amounts are narrowed separately; nothing here checks that they add up to
        // any total, so the stored values are exactly what the model held, rounded to doubles.
        invoiceEntity.setCashAmount(invoice.getCashAmount().doubleValue());
        invoiceEntity.setBankAmount(invoice.getBankAmount().doubleValue());
        invoiceEntity.setQuantity(invoice.getQuantity().doubleValue());
        invoiceEntity.setWholeAmount(invoice.getWholeAmount().doubleValue());
        invoiceEntity.setProductAmount(invoice.getProductAmount().doubleValue());
        invoiceEntity.setProductReductionAmount(invoice.getProductReductionAmount().doubleValue());
        invoiceEntity.setSaleAmount(invoice.getSaleAmount().doubleValue());
        // The total, pre-tax, tax and profit amounts are each copied from their own model field
        // and not recomputed from one another, so their consistency depends on whoever filled the
        // model.
        invoiceEntity.setTotalAmount(invoice.getTotalAmount().doubleValue());
        invoiceEntity.setSurchargePercent(invoice.getSurchargePercent().doubleValue());
        invoiceEntity.setSurchargeAmount(invoice.getSurchargeAmount().doubleValue());
        invoiceEntity.setPreTaxAmount(invoice.getPreTaxAmount().doubleValue());
        invoiceEntity.setAmount(invoice.getAmount().doubleValue());
        invoiceEntity.setProfitAmount(invoice.getProfitAmount().doubleValue());
        invoiceEntity.setReductionAmount(invoice.getReductionAmount().doubleValue());
        invoiceEntity.setReductionPercent(invoice.getReductionPercent().doubleValue());
        invoiceEntity.setTaxAmount(invoice.getTaxAmount().doubleValue());
        // Loan, receive and refund amounts follow the same narrowing; a BigDecimal such as
        // 1000000.005 may round to the nearest double, which cannot hold that value exactly.
        invoiceEntity.setLoanAmount(invoice.getLoanAmount().doubleValue());
        invoiceEntity.setReceiveAmount(invoice.getReceiveAmount().doubleValue());
        invoiceEntity.setRefundAmount(invoice.getRefundAmount().doubleValue());
        // From here on the fields are copied without conversion, so nulls in ids, names and dates
        // pass straight through.
        invoiceEntity.setTableId(invoice.getTableId());
        invoiceEntity.setCustomerName(invoice.getCustomerName());
        invoiceEntity.setCustomerCode(invoice.getCustomerCode());
        invoiceEntity.setCustomerPhone(invoice.getCustomerPhone());
        invoiceEntity.setCreatedDate(invoice.getCreatedDate());
        invoiceEntity.setCustomerAddress(invoice.getCustomerAddress());
        invoiceEntity.setDate(invoice.getDate());
        invoiceEntity.setCustomerId(invoice.getCustomerId());
        invoiceEntity.setCreatedBy(invoice.getCreatedBy());
        invoiceEntity.setCode(invoice.getCode());
        invoiceEntity.setDescription(invoice.getDescription());
        invoiceEntity.setStatus(invoice.getStatus());
        invoiceEntity.setType(invoice.getType());
        invoiceEntity.setUserId(invoice.getUserId());
        invoiceEntity.setUpdDate(invoice.getUpdDate());
        invoiceEntity.setCancelDate(invoice.getCancelDate());
        invoiceEntity.setConfirmDate(invoice.getConfirmDate());
        invoiceEntity.setDeliveryDate(invoice.getDeliveryDate());
        invoiceEntity.setAreaName(invoice.getAreaName());
        invoiceEntity.setNumberGuest(invoice.getNumberGuest());
        invoiceEntity.setCustomerNameASCII(invoice.getCustomerNameASCII());
        invoiceEntity.setCustomerCategoryId(invoice.getCustomerCategoryId());
        invoiceEntity.setCustomerCategoryName(invoice.getCustomerCategoryName());
        invoiceEntity.setCustomerEmail(invoice.getCustomerEmail());
        // Returns a fresh entity; the model is only read.
        return invoiceEntity;
    }

    /**
     * Inverse of toInvoiceEntity: plain fields are copied and every double amount, percent and the
     * quantity become BigDecimal through their decimal strings, with null turned into zero. The
     * argument must be non-null.
     */
    public static final InvoiceModel toInvoiceModel(InvoiceEntity invoice) {
        var invoiceModel = new InvoiceModel();
        invoiceModel.setAccountId(invoice.getAccountId());
        invoiceModel.setId(invoice.getId());
        invoiceModel.setLastModifiedBy(invoice.getLastModifiedBy());
        invoiceModel.setInvoiceCode(invoice.getInvoiceCode());
        invoiceModel.setPaymentMethod(invoice.getPaymentMethod());
        invoiceModel.setPaymentStatus(invoice.getPaymentStatus());
        Double cashAmount = invoice.getCashAmount();
        BigDecimal cashAmountDecimal;
        if (cashAmount != null) {
            double cashAmountDouble = cashAmount.doubleValue();
            // A stored 250000.0 becomes BigDecimal 250000.0 with scale 1, while 12500000.0 prints
            // as 1.25E7 and becomes 1.25E+7 with a negative scale; compareTo still orders them
            // correctly.
            cashAmountDecimal = new BigDecimal(String.valueOf(cashAmountDouble));
        } else {
            // Null becomes zero, so summing the model's amounts never meets a null, but a round
            // trip through toInvoiceEntity writes 0.0 where null was stored.
            cashAmountDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setCashAmount(cashAmountDecimal);
        Double bankAmount = invoice.getBankAmount();
        BigDecimal bankAmountDecimal;
        if (bankAmount != null) {
            double bankAmountDouble = bankAmount.doubleValue();
            bankAmountDecimal = new BigDecimal(String.valueOf(bankAmountDouble));
        } else {
            bankAmountDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setBankAmount(bankAmountDecimal);
        Double quantity = invoice.getQuantity();
        BigDecimal quantityDecimal;
        if (quantity != null) {
            double quantityDouble = quantity.doubleValue();
            quantityDecimal = new BigDecimal(String.valueOf(quantityDouble));
        } else {
            quantityDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setQuantity(quantityDecimal);
        Double wholeAmount = invoice.getWholeAmount();
        BigDecimal wholeAmountDecimal;
        if (wholeAmount != null) {
            double wholeAmountDouble = wholeAmount.doubleValue();
            wholeAmountDecimal = new BigDecimal(String.valueOf(wholeAmountDouble));
        } else {
            wholeAmountDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setWholeAmount(wholeAmountDecimal);
        Double productAmount = invoice.getProductAmount();
        BigDecimal productAmountDecimal;
        if (productAmount != null) {
            double productAmountDouble = productAmount.doubleValue();
            productAmountDecimal = new BigDecimal(String.valueOf(productAmountDouble));
        } else {
            productAmountDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setProductAmount(productAmountDecimal);
        Double productReductionAmount = invoice.getProductReductionAmount();
        BigDecimal productReductionAmountDecimal;
        if (productReductionAmount != null) {
            double productReductionAmountDouble = productReductionAmount.doubleValue();
            productReductionAmountDecimal = new BigDecimal(String.valueOf(productReductionAmountDouble));
        } else {
            productReductionAmountDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setProductReductionAmount(productReductionAmountDecimal);
        Double saleAmount = invoice.getSaleAmount();
        BigDecimal saleAmountDecimal;
        if (saleAmount != null) {
            double saleAmountDouble = saleAmount.doubleValue();
            saleAmountDecimal = new BigDecimal(String.valueOf(saleAmountDouble));
        } else {
            saleAmountDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setSaleAmount(saleAmountDecimal);
        Double totalAmount = invoice.getTotalAmount();
        BigDecimal totalAmountDecimal;
        if (totalAmount != null) {
            double totalAmountDouble = totalAmount.doubleValue();
            totalAmountDecimal = new BigDecimal(String.valueOf(totalAmountDouble));
        } else {
            totalAmountDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setTotalAmount(totalAmountDecimal);
        Double surchargePercent = invoice.getSurchargePercent();
        BigDecimal surchargePercentDecimal;
        if (surchargePercent != null) {
            double surchargePercentDouble = surchargePercent.doubleValue();
            // Surcharge percent is widened as stored, with no conversion between percent and
            // fraction, matching the narrowing in toInvoiceEntity.
            surchargePercentDecimal = new BigDecimal(String.valueOf(surchargePercentDouble));
        } else {
            surchargePercentDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setSurchargePercent(surchargePercentDecimal);
        Double surchargeAmount = invoice.getSurchargeAmount();
        BigDecimal surchargeAmountDecimal;
        if (surchargeAmount != null) {
            double surchargeAmountDouble = surchargeAmount.doubleValue();
            surchargeAmountDecimal = new BigDecimal(String.valueOf(surchargeAmountDouble));
        } else {
            surchargeAmountDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setSurchargeAmount(surchargeAmountDecimal);
        Double preTaxAmount = invoice.getPreTaxAmount();
        BigDecimal preTaxAmountDecimal;
        if (preTaxAmount != null) {
            double preTaxAmountDouble = preTaxAmount.doubleValue();
            preTaxAmountDecimal = new BigDecimal(String.valueOf(preTaxAmountDouble));
        } else {
            preTaxAmountDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setPreTaxAmount(preTaxAmountDecimal);
        Double amount = invoice.getAmount();
        BigDecimal amountDecimal;
        if (amount != null) {
            double amountDouble = amount.doubleValue();
            amountDecimal = new BigDecimal(String.valueOf(amountDouble));
        } else {
            amountDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setAmount(amountDecimal);
        Double profitAmount = invoice.getProfitAmount();
        BigDecimal profitAmountDecimal;
        if (profitAmount != null) {
            double profitAmountDouble = profitAmount.doubleValue();
            profitAmountDecimal = new BigDecimal(String.valueOf(profitAmountDouble));
        } else {
            profitAmountDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setProfitAmount(profitAmountDecimal);
        Double reductionAmount = invoice.getReductionAmount();
        BigDecimal reductionAmountDecimal;
        if (reductionAmount != null) {
            double reductionAmountDouble = reductionAmount.doubleValue();
            reductionAmountDecimal = new BigDecimal(String.valueOf(reductionAmountDouble));
        } else {
            reductionAmountDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setReductionAmount(reductionAmountDecimal);
        Double reductionPercent = invoice.getReductionPercent();
        BigDecimal reductionPercentDecimal;
        if (reductionPercent != null) {
            double reductionPercentDouble = reductionPercent.doubleValue();
            reductionPercentDecimal = new BigDecimal(String.valueOf(reductionPercentDouble));
        } else {
            reductionPercentDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setReductionPercent(reductionPercentDecimal);
        Double taxAmount = invoice.getTaxAmount();
        BigDecimal taxAmountDecimal;
        if (taxAmount != null) {
            double taxAmountDouble = taxAmount.doubleValue();
            taxAmountDecimal = new BigDecimal(String.valueOf(taxAmountDouble));
        } else {
            taxAmountDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setTaxAmount(taxAmountDecimal);
        Double loanAmount = invoice.getLoanAmount();
        BigDecimal loanAmountDecimal;
        if (loanAmount != null) {
            double loanAmountDouble = loanAmount.doubleValue();
            loanAmountDecimal = new BigDecimal(String.valueOf(loanAmountDouble));
        } else {
            loanAmountDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setLoanAmount(loanAmountDecimal);
        Double receiveAmount = invoice.getReceiveAmount();
        BigDecimal receiveAmountDecimal;
        if (receiveAmount != null) {
            double receiveAmountDouble = receiveAmount.doubleValue();
            // A NaN or infinite stored amount prints as NaN or Infinity, which the BigDecimal
            // string constructor rejects with NumberFormatException.
            receiveAmountDecimal = new BigDecimal(String.valueOf(receiveAmountDouble));
        } else {
            receiveAmountDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setReceiveAmount(receiveAmountDecimal);
        Double refundAmount = invoice.getRefundAmount();
        BigDecimal refundAmountDecimal;
        if (refundAmount != null) {
            double refundAmountDouble = refundAmount.doubleValue();
            refundAmountDecimal = new BigDecimal(String.valueOf(refundAmountDouble));
        } else {
            refundAmountDecimal = BigDecimal.ZERO;
        }
        invoiceModel.setRefundAmount(refundAmountDecimal);
        // The remaining fields need no conversion and are copied by reference, including date
        // objects, which are then shared between entity and model.
        invoiceModel.setTableId(invoice.getTableId());
        invoiceModel.setCustomerName(invoice.getCustomerName());
        invoiceModel.setCustomerCode(invoice.getCustomerCode());
        invoiceModel.setCustomerPhone(invoice.getCustomerPhone());
        invoiceModel.setCreatedDate(invoice.getCreatedDate());
        invoiceModel.setCustomerAddress(invoice.getCustomerAddress());
        invoiceModel.setDate(invoice.getDate());
        invoiceModel.setCustomerId(invoice.getCustomerId());
        invoiceModel.setCreatedBy(invoice.getCreatedBy());
        invoiceModel.setCode(invoice.getCode());
        invoiceModel.setDescription(invoice.getDescription());
        invoiceModel.setStatus(invoice.getStatus());
        invoiceModel.setType(invoice.getType());
        invoiceModel.setUserId(invoice.getUserId());
        invoiceModel.setUpdDate(invoice.getUpdDate());
        invoiceModel.setCancelDate(invoice.getCancelDate());
        invoiceModel.setConfirmDate(invoice.getConfirmDate());
        invoiceModel.setDeliveryDate(invoice.getDeliveryDate());
        invoiceModel.setAreaName(invoice.getAreaName());
        invoiceModel.setNumberGuest(invoice.getNumberGuest());
        invoiceModel.setCustomerNameASCII(invoice.getCustomerNameASCII());
        invoiceModel.setCustomerCategoryId(invoice.getCustomerCategoryId());
        invoiceModel.setCustomerCategoryName(invoice.getCustomerCategoryName());
        invoiceModel.setCustomerEmail(invoice.getCustomerEmail());
        // Returns a fresh model; the entity is only read.
        return invoiceModel;
    }

    /**
     * Maps each invoice entity through toInvoiceModel, so every number rule of that method applies
     * per element. The list must be non-null; an empty list gives an empty result.
     */
    public static final List<InvoiceModel> toInvoiceModels(List<? extends InvoiceEntity> invoices) {
        var invoiceModels = new ArrayList<InvoiceModel>();
        if (!(invoices.isEmpty())) {
            // forEach keeps the list's iteration order, so the output lines up with the input
            // index by index; an exception in one element stops the whole conversion.
            invoices.forEach(invoice -> invoiceModels.add(toInvoiceModel(invoice)));
        }
        return invoiceModels;
    }

    /**
     * Builds a ProductEntity from a model, copying names, ids, dates and user fields as they are
     * and narrowing prices, the quantities and the tax percent to doubles. The model and each of
     * those BigDecimal fields must be non-null.
     */
    public static final ProductEntity toProductEntity(ProductModel product) {
        var productEntity = new ProductEntity();
        productEntity.setBarcode(product.getBarcode());
        productEntity.setLastModifiedDate(product.getLastModifiedDate());
        productEntity.setDescription(product.getDescription());
        productEntity.setName(product.getName());
        productEntity.setId(product.getId());
        productEntity.setCategoryId(product.getCategoryId());
        productEntity.setType(product.getType());
        productEntity.setUnitId(product.getUnitId());
        productEntity.setSalePrice(product.getSalePrice().doubleValue());
        productEntity.setWholePrice(product.getWholePrice().doubleValue());
        // The quantity fields are narrowed independently; nothing here checks that they agree, for
        // example that sold plus available matches any total.
        productEntity.setQuantity(product.getQuantity().doubleValue());
        productEntity.setQuantityDraft(product.getQuantityDraft().doubleValue());
        productEntity.setQuantityOrder(product.getQuantityOrder().doubleValue());
        productEntity.setQuantityOrderEdit(product.getQuantityOrderEdit().doubleValue());
        productEntity.setQuantitySold(product.getQuantitySold().doubleValue());
        productEntity.setCode(product.getCode());
        productEntity.setCreatedDate(product.getCreatedDate());
        // Tax percent is narrowed without scaling, so 8 stays 8.0.
        productEntity.setTaxPercent(product.getTaxPercent().doubleValue());
        productEntity.setCategoryName(product.getCategoryName());
        productEntity.setStatus(product.getStatus());
        productEntity.setUnitName(product.getUnitName());
        productEntity.setUpdatedDate(product.getUpdatedDate());
        productEntity.setAccountId(product.getAccountId());
        productEntity.setProductNameASCII(product.getProductNameASCII());
        productEntity.setManufactureId(product.getManufactureId());
        productEntity.setManufactureName(product.getManufactureName());
        productEntity.setRegUser(product.getRegUser());
        productEntity.setUpdUser(product.getUpdUser());
        // Returns a fresh entity; the model is only read.
        return productEntity;
    }

    /**
     * Inverse of toProductEntity: the plain fields are copied and each double number field is
     * widened to BigDecimal through its decimal string, with null becoming zero. The argument must
     * be non-null.
     */
    public static final ProductModel toProductModel(ProductEntity product) {
        var productModel = new ProductModel();
        productModel.setBarcode(product.getBarcode());
        productModel.setLastModifiedDate(product.getLastModifiedDate());
        productModel.setDescription(product.getDescription());
        productModel.setName(product.getName());
        productModel.setId(product.getId());
        productModel.setCategoryId(product.getCategoryId());
        productModel.setType(product.getType());
        productModel.setUnitId(product.getUnitId());
        Double salePrice = product.getSalePrice();
        BigDecimal salePriceDecimal;
        if (salePrice != null) {
            double salePriceDouble = salePrice.doubleValue();
            // A sale price of 0.1 becomes BigDecimal 0.1 rather than the exact binary value, and
            // 100.0 becomes 100.0 with scale 1.
            salePriceDecimal = new BigDecimal(String.valueOf(salePriceDouble));
        } else {
            salePriceDecimal = BigDecimal.ZERO;
        }
        productModel.setSalePrice(salePriceDecimal);
        Double wholePrice = product.getWholePrice();
        BigDecimal wholePriceDecimal;
        if (wholePrice != null) {
            double wholePriceDouble = wholePrice.doubleValue();
            wholePriceDecimal = new BigDecimal(String.valueOf(wholePriceDouble));
        } else {
            wholePriceDecimal = BigDecimal.ZERO;
        }
        productModel.setWholePrice(wholePriceDecimal);
        Double quantity = product.getQuantity();
        BigDecimal quantityDecimal;
        if (quantity != null) {
            double quantityDouble = quantity.doubleValue();
            quantityDecimal = new BigDecimal(String.valueOf(quantityDouble));
        } else {
            // A null quantity becomes zero, so the model always holds a usable quantity;
            // converting back stores 0.0 where null was.
            quantityDecimal = BigDecimal.ZERO;
        }
        productModel.setQuantity(quantityDecimal);
        Double quantityDraft = product.getQuantityDraft();
        BigDecimal quantityDraftDecimal;
        if (quantityDraft != null) {
            double quantityDraftDouble = quantityDraft.doubleValue();
            quantityDraftDecimal = new BigDecimal(String.valueOf(quantityDraftDouble));
        } else {
            quantityDraftDecimal = BigDecimal.ZERO;
        }
        productModel.setQuantityDraft(quantityDraftDecimal);
        Double quantityOrder = product.getQuantityOrder();
        BigDecimal quantityOrderDecimal;
        if (quantityOrder != null) {
            double quantityOrderDouble = quantityOrder.doubleValue();
            quantityOrderDecimal = new BigDecimal(String.valueOf(quantityOrderDouble));
        } else {
            quantityOrderDecimal = BigDecimal.ZERO;
        }
        productModel.setQuantityOrder(quantityOrderDecimal);
        Double quantityOrderEdit = product.getQuantityOrderEdit();
        BigDecimal quantityOrderEditDecimal;
        if (quantityOrderEdit != null) {
            double quantityOrderEditDouble = quantityOrderEdit.doubleValue();
            quantityOrderEditDecimal = new BigDecimal(String.valueOf(quantityOrderEditDouble));
        } else {
            quantityOrderEditDecimal = BigDecimal.ZERO;
        }
        productModel.setQuantityOrderEdit(quantityOrderEditDecimal);
        Double quantitySold = product.getQuantitySold();
        BigDecimal quantitySoldDecimal;
        if (quantitySold != null) {
            double quantitySoldDouble = quantitySold.doubleValue();
            // Quantity sold follows the same pattern; values of ten million or more print in
            // scientific form, so 1.0E7 becomes 1.0E+7 with scale -6.
            quantitySoldDecimal = new BigDecimal(String.valueOf(quantitySoldDouble));
        } else {
            quantitySoldDecimal = BigDecimal.ZERO;
        }
        productModel.setQuantitySold(quantitySoldDecimal);
        productModel.setCode(product.getCode());
        productModel.setCreatedDate(product.getCreatedDate());
        Double taxPercent = product.getTaxPercent();
        BigDecimal taxPercentDecimal;
        if (taxPercent != null) {
            double taxPercentDouble = taxPercent.doubleValue();
            taxPercentDecimal = new BigDecimal(String.valueOf(taxPercentDouble));
        } else {
            taxPercentDecimal = BigDecimal.ZERO;
        }
        productModel.setTaxPercent(taxPercentDecimal);
        productModel.setCategoryName(product.getCategoryName());
        productModel.setStatus(product.getStatus());
        productModel.setUnitName(product.getUnitName());
        productModel.setUpdatedDate(product.getUpdatedDate());
        productModel.setAccountId(product.getAccountId());
        productModel.setProductNameASCII(product.getProductNameASCII());
        productModel.setManufactureId(product.getManufactureId());
        productModel.setManufactureName(product.getManufactureName());
        productModel.setRegUser(product.getRegUser());
        productModel.setUpdUser(product.getUpdUser());
        // Returns a fresh model; the entity is only read.
        return productModel;
    }

    /**
     * Maps each product entity through toProductModel, so every number rule of that method applies
     * per element. The list must be non-null; an empty list gives an empty result.
     */
    public static final List<ProductModel> toProductModels(List<? extends ProductEntity> products) {
        var productModels = new ArrayList<ProductModel>();
        if (!(products.isEmpty())) {
            // Output order matches input order, and an exception in one element ends the
            // conversion with no partial result returned.
            products.forEach(product -> productModels.add(toProductModel(product)));
        }
        return productModels;
    }

    /** Same as {@link #toProductCategoryModels}. */
    public static final List<ProductCategoryModel> toCategoryModels(List<? extends ProductCategoryEntity> productCategories) {
        // The list must be non-null, since the delegate calls isEmpty on it directly.
        return toProductCategoryModels(productCategories);
    }

    /** Whether the product list is empty, so the empty layout shows its image. */
    public static final boolean detectImageMode(List<ProductModel> products) {
        // A null list counts as empty too, so callers can pass an absent list without checking it
        // first.
        return products == null || products.isEmpty();
    }
}
