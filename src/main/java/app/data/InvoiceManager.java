/*
 * Manages sales invoices, their lines and the stock ledger in the local greenDAO database, going
 * through the shared SalesDataAccess.INSTANCE for reads and writes and locking on it around direct
 * DAO calls. A sale grows in memory through addProductToInvoice, which calls
 * recalculateInvoiceDetails and then finalizeInvoiceTotals to rebuild every money field.
 * saveInvoice then either records a fresh sale per line or, for an edit, diffs the stored invoice
 * against the new one through applyInvoiceChanges before rewriting the rows. Stock movements are
 * written as inventory rows of type 1 for input and type 2 for output. The daily invoice number
 * lives in SharedPreferences under codeInvoiceDate and codeInvoiceNumber; generateInvoiceCode
 * reads it and syncInvoiceNumber advances it. Most failures are sent to Crashlytics and swallowed,
 * a few methods rethrow, and the static list getters wrap them in RuntimeException.
 */
package app.data;

import android.content.SharedPreferences;

import app.billing.EntityModelMapper;
import app.data.ext.common.CommonExtensions;
import app.util.AppState;
import app.util2.AppUtils;
import app.data.prefs.AppPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.draredor.mybase.common.models.entities.CustomerEntity;
import com.draredor.mybase.common.models.entities.CustomerEntityDao;
import com.draredor.mybase.common.models.entities.InventoryEntity;
import com.draredor.mybase.common.models.entities.InventoryEntityDao;
import com.draredor.mybase.common.models.entities.InvoiceDetailEntity;
import com.draredor.mybase.common.models.entities.InvoiceDetailEntityDao;
import com.draredor.mybase.common.models.entities.InvoiceEntity;
import com.draredor.mybase.common.models.entities.InvoiceEntityDao;
import com.draredor.mybase.common.models.entities.PrinterEntity;
import com.draredor.mybase.common.models.entities.PrinterEntityDao;
import com.draredor.mybase.common.models.entities.ProductCategoryEntity;
import com.draredor.mybase.common.models.entities.ProductEntity;
import com.draredor.mybase.common.models.entities.ProductEntityDao;
import com.draredor.mybase.common.models.entities.ProductUnitEntity;
import com.draredor.mybase.common.models.entities.UserEntityDao;
import com.draredor.mybase.common.models.model.CustomerModel;
import com.draredor.mybase.common.models.model.DataApp;
import com.draredor.mybase.common.models.model.InventoryModel;
import com.draredor.mybase.common.models.model.InvoiceDetailModel;
import com.draredor.mybase.common.models.model.InvoiceModel;
import com.draredor.mybase.common.models.model.PrinterModel;
import com.draredor.mybase.common.models.model.ProductCategoryModel;
import com.draredor.mybase.common.models.model.ProductModel;
import com.draredor.mybase.common.models.model.ProductUnitModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Invoice, inventory and reference-data operations backed by SalesDataAccess.
 */
public final class InvoiceManager {

    /**
     * The single shared manager; INSTANCE below refers to the very same object, and the methods
     * here call each other through instance.
     */
    public static final InvoiceManager instance = new InvoiceManager();
    public static final InvoiceManager INSTANCE = instance;

  /**
   * Returns every customer row whose AccountId equals 1, as greenDAO's raw entity list. The query
   * runs while holding the monitor of SalesDataAccess.INSTANCE, the same lock the save and delete
   * methods here take around their DAO calls. A failure is wrapped in a RuntimeException instead
   * of being reported, so callers must handle it.
   */
  public static final List getCustomers(InvoiceManager manager) {
    try {
      synchronized (SalesDataAccess.INSTANCE) {
        CustomerEntityDao dao = SalesDataAccess.INSTANCE.getCustomerDao();
        QueryBuilder queryBuilder = dao.queryBuilder();
        // greenDAO's where takes a first condition plus a varargs array; the empty array makes
        // AccountId = 1 the only filter.
        queryBuilder.where(CustomerEntityDao.Properties.AccountId.eq(1L), new WhereCondition[0]);
        return queryBuilder.list();
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same locked query as getCustomers, over inventory ledger rows of account 1; failures surface
   * as RuntimeException.
   */
  public static final List getInventoryEntities(InvoiceManager manager) {
    try {
      synchronized (SalesDataAccess.INSTANCE) {
        InventoryEntityDao dao = SalesDataAccess.INSTANCE.getInventoryDao();
        QueryBuilder queryBuilder = dao.queryBuilder();
        queryBuilder.where(InventoryEntityDao.Properties.AccountId.eq(1L), new WhereCondition[0]);
        return queryBuilder.list();
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same locked query over invoice header rows of account 1.
   */
  public static final List getInvoices(InvoiceManager manager) {
    try {
      synchronized (SalesDataAccess.INSTANCE) {
        InvoiceEntityDao dao = SalesDataAccess.INSTANCE.getInvoiceDao();
        QueryBuilder queryBuilder = dao.queryBuilder();
        queryBuilder.where(InvoiceEntityDao.Properties.AccountId.eq(1L), new WhereCondition[0]);
        return queryBuilder.list();
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Unlike its neighbours, this query has no AccountId condition, so it returns every invoice line
   * in the table across all invoices.
   */
  public static final List getInvoiceDetails(InvoiceManager manager) {
    try {
      synchronized (SalesDataAccess.INSTANCE) {
        InvoiceDetailEntityDao dao = SalesDataAccess.INSTANCE.getInvoiceDetailDao();
        return dao.queryBuilder().list();
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same locked query over printer rows of account 1.
   */
  public static final List getPrinters(InvoiceManager manager) {
    try {
      synchronized (SalesDataAccess.INSTANCE) {
        PrinterEntityDao dao = SalesDataAccess.INSTANCE.getPrinterDao();
        QueryBuilder queryBuilder = dao.queryBuilder();
        queryBuilder.where(PrinterEntityDao.Properties.AccountId.eq(1L), new WhereCondition[0]);
        return queryBuilder.list();
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same locked query over user rows of account 1.
   */
  public static final List getUsers(InvoiceManager manager) {
    try {
      synchronized (SalesDataAccess.INSTANCE) {
        UserEntityDao dao = SalesDataAccess.INSTANCE.getUserDao();
        QueryBuilder queryBuilder = dao.queryBuilder();
        queryBuilder.where(UserEntityDao.Properties.AccountId.eq(1L), new WhereCondition[0]);
        return queryBuilder.list();
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

    /** Sends a non-fatal exception to Crashlytics. */
    private static void reportException(Exception th) {
        FirebaseCrashlytics.getInstance().recordException(th);
    }

    /* --------------------------------------------------------- reference data */

    public final void saveProductCategory(ProductCategoryModel productCategoryModel) {
        // Copies each category field into a fresh entity outside the lock, then holds the
        // SalesDataAccess monitor only for insertOrReplace, so a row with the same key is
        // overwritten rather than duplicated. Any failure, including one from a null model, is
        // reported to Crashlytics and swallowed, and the caller gets no signal.
        try {
          SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
          ProductCategoryEntity productCategoryEntity = new ProductCategoryEntity();
            productCategoryEntity.setAccountId(productCategoryModel.getAccountId());
            productCategoryEntity.setProductCategoryId(productCategoryModel.getProductCategoryId());
            productCategoryEntity.setParentCategoryId(productCategoryModel.getParentCategoryId());
            productCategoryEntity.setParentCategoryName(productCategoryModel.getParentCategoryName());
            productCategoryEntity.setCategoryName(productCategoryModel.getCategoryName());
            productCategoryEntity.setCategoryNameASCII(productCategoryModel.getCategoryNameASCII());
            productCategoryEntity.setIsDefault(productCategoryModel.getIsDefault());
            productCategoryEntity.setRegDate(productCategoryModel.getRegDate());
            productCategoryEntity.setRegUser(productCategoryModel.getRegUser());
            productCategoryEntity.setUpdDate(productCategoryModel.getUpdDate());
            productCategoryEntity.setUpdUser(productCategoryModel.getUpdUser());
          synchronized (salesDataAccess) {
            salesDataAccess.getProductCategoryDao().insertOrReplace(productCategoryEntity);
          }
        } catch (Exception th) {
            reportException(th);
        }
    }

    /**
     * Same copy-then-insertOrReplace pattern as saveProductCategory, applied to a unit row;
     * failures are only reported.
     */
    public final void saveProductUnit(ProductUnitModel productUnitModel) {
        try {
          SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
          ProductUnitEntity productUnitEntity = new ProductUnitEntity();
            productUnitEntity.setProductUnitId(productUnitModel.getProductUnitId());
            productUnitEntity.setAccountId(productUnitModel.getAccountId());
            productUnitEntity.setUnitName(productUnitModel.getUnitName());
            productUnitEntity.setUnitNameASCII(productUnitModel.getUnitNameASCII());
            productUnitEntity.setIsDefault(productUnitModel.getIsDefault());
            productUnitEntity.setRegDate(productUnitModel.getRegDate());
            productUnitEntity.setRegUser(productUnitModel.getRegUser());
            productUnitEntity.setUpdDate(productUnitModel.getUpdDate());
            productUnitEntity.setUpdUser(productUnitModel.getUpdUser());
          synchronized (salesDataAccess) {
            salesDataAccess.getProductUnitDao().insertOrReplace(productUnitEntity);
          }
        } catch (Exception th) {
            reportException(th);
        }
    }

    /* --------------------------------------------------------- save / sync */

    public final boolean saveInvoice(InvoiceModel invoiceModel, boolean isUpdate) {
        // Returns false only when an exception reaches this level, for example a malformed invoice
        // code in syncInvoiceNumber. saveInvoiceDetails and applyInvoiceChanges catch most of
        // their own failures, so true does not prove that every stock step worked.
        boolean z2;
        try {
            // New invoice: the running number from its code is stored first, so the next
            // generateInvoiceCode continues after it. Then each detail gets a sale ledger row and
            // a product sale. An exception from syncInvoiceNumber skips everything below,
            // including the writes.
            if (!isUpdate) {
                syncInvoiceNumber(invoiceModel.getInvoiceCode());
                saveInvoiceDetails(invoiceModel.getInvoiceDetails(), isUpdate);
            } else {
                // Edit: the stored copy, lines included, must be loaded before deleteInvoice below
                // removes its detail rows, because applyInvoiceChanges diffs against this
                // in-memory copy. When nothing is stored under the id, no stock is adjusted but
                // the rows are still written.
                InvoiceModel savedInvoice = getInvoiceModel(invoiceModel.getInvoiceId());
                if (savedInvoice != null) {
                    instance.applyInvoiceChanges(invoiceModel, savedInvoice);
                }
                // Drops the old detail rows so the saveInvoiceDetails call below leaves only the
                // new set; a failure is reported inside deleteInvoice and does not stop the save.
                deleteInvoice(invoiceModel.getInvoiceId());
            }
            SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
          // Both branches end here: the header is written from the model, then the current detail
          // list, each converted through EntityModelMapper.
          salesDataAccess.updateInvoice(EntityModelMapper.toInvoiceEntity(invoiceModel));
          salesDataAccess.saveInvoiceDetails(EntityModelMapper.toInvoiceDetailEntities(invoiceModel.getInvoiceDetails()));
            z2 = true;
        } catch (Exception th) {
            reportException(th);
            z2 = false;
        }
        return z2;
    }

    /**
     * A null or empty code leaves the stored counter unchanged.
     */
    public final void syncInvoiceNumber(String invoiceCode) {
        if (!(invoiceCode == null || invoiceCode.length() == 0)) {
            // The running number is the third dot-separated part of the invoice code
            String[] parts = invoiceCode.split("\\.", -1);
            // Example: a code ending in .0007 stores 7. A code with fewer than three dot parts
            // throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
            // NumberFormatException. The limit -1 keeps trailing empty parts, so a code ending in
            // a dot yields an empty third part and a parse failure.
            CommonExtensions.putPreference(AppPreferences.instance.prefs, "codeInvoiceNumber", Integer.parseInt(parts[2]));
        }
    }

    public final void saveInvoiceDetails(ArrayList<InvoiceDetailModel> invoiceDetails, boolean isOrderEdit) {
        // Handles each line in list order: a sale ledger row via recordStockSale, then product id,
        // quantity and the isOrderEdit flag passed to SalesDataAccess.applyProductSale. A null or
        // empty list does nothing. The whole loop shares one try, so an exception on one line
        // stops the remaining lines while those already processed stay written.
        try {
            if (!(invoiceDetails == null || invoiceDetails.isEmpty())) {
                if (invoiceDetails.size() > 0) {
                    for (InvoiceDetailModel parcelableInvoiceDetail: invoiceDetails) {
                        recordStockSale(parcelableInvoiceDetail);
                        SalesDataAccess.INSTANCE.applyProductSale(parcelableInvoiceDetail.getProductId(), parcelableInvoiceDetail.getQuantity(), isOrderEdit);
                    }
                }
            }
        } catch (Exception th) {
            reportException(th);
        }
    }

    /*
     * Figures out, entry by entry, what changed between the invoice about to be
     * saved and what is already in the database. A line that still exists isn't
     * rolled back and then re-applied: the difference between the new and old
     * quantity is applied in one step. A deleted line is rolled back; a brand
     * new one is simply sold.
     */
    public final void applyInvoiceChanges(final InvoiceModel invoiceModel, InvoiceModel invoiceModel2) {
        // invoiceModel is the incoming version and invoiceModel2 the stored one. This first pass
        // walks the stored lines. For a product no longer present in the incoming list, it calls
        // restoreStock and applyProductSale with the old quantity negated; a removed line of 3
        // passes -3 to both.
        if (invoiceModel2.getInvoiceDetails().size() > 0) {
            for (InvoiceDetailModel invoiceDetail : invoiceModel2.getInvoiceDetails()) {
                final String productId = invoiceDetail.getProductId();
                boolean z = false;
                final Iterator<InvoiceDetailModel> it = invoiceModel.getInvoiceDetails().iterator();
                while (true) {
                    if (it.hasNext()) {
                        // Lines are matched only by product id, and the scan stops at the first
                        // match, so several lines of one product on the other invoice all count as
                        // the first of them.
                        if (Objects.equals(it.next().getProductId(), productId)) {
                            z = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!z) {
                    restoreStock(invoiceDetail.getInvoiceId(), productId, invoiceDetail.getQuantity().negate());
                    SalesDataAccess.INSTANCE.applyProductSale(productId, invoiceDetail.getQuantity().negate(), true);
                }
            }
        }
        for (InvoiceDetailModel invoiceDetail2 : invoiceModel.getInvoiceDetails()) {
            final String productId2 = invoiceDetail2.getProductId();
            BigDecimal bigDecimal = BigDecimal.ZERO;
            // z2 starts true and is cleared only when the stored list runs out without a match; a
            // match leaves the difference, new minus old, in bigDecimal.
            boolean z2 = true;
            final Iterator<InvoiceDetailModel> it2 = invoiceModel2.getInvoiceDetails().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    z2 = false;
                    break;
                }
                final InvoiceDetailModel next = it2.next();
                if (Objects.equals(next.getProductId(), productId2)) {
                    // Example: stored 3 and incoming 5 give 2; stored 5 and incoming 3 give -2;
                    // equal quantities give 0.
                    bigDecimal = invoiceDetail2.getQuantity().subtract(next.getQuantity());
                    break;
                }
            }
            if (!z2) {
                // No stored line: the whole quantity counts as new, and a fresh sale ledger row is
                // written for it.
                bigDecimal = invoiceDetail2.getQuantity();
                recordStockSale(invoiceDetail2);
            } else {
                try {
                    // Kept line: its ledger row for this invoice and product is edited in place
                    // instead of adding another. Close stock drops by the difference, so close 10
                    // with a difference of 2 becomes 8 and with -2 becomes 12. A missing row means
                    // no ledger change, but the product sale below still runs. A failure in this
                    // block is reported and the loop continues.
                    InventoryEntity inventoryEntity = getInventoryEntity(invoiceDetail2.getInvoiceId(), productId2);
                    if (inventoryEntity != null) {
                        InventoryModel inventoryModel = EntityModelMapper.toInventoryModel(inventoryEntity);
                        inventoryModel.setSalePrice(invoiceDetail2.getSalePrice());
                        inventoryModel.setQuantityOutput(invoiceDetail2.getQuantity());
                        // Amount is quantity times sale price rounded up to cents; 3 × 1.333 =
                        // 3.999 gives 4.00.
                        inventoryModel.setAmount(invoiceDetail2.getQuantity().multiply(invoiceDetail2.getSalePrice()).setScale(2, RoundingMode.UP));
                        inventoryModel.setUpdDate(new Date());
                        inventoryModel.setCloseStock(inventoryModel.getCloseStock().subtract(bigDecimal));
                        instance.saveInventory(inventoryModel);
                        // Passes the difference on with type 2, the type the sale rows carry.
                        // updateProductStock rethrows, which the catch below absorbs.
                        instance.updateProductStock(inventoryModel.getInventoryId(), productId2, bigDecimal, 2);
                    }
                } catch (Exception th) {
                    reportException(th);
                }
            }
            // Runs in both cases with the computed amount: the full quantity for a new line, the
            // difference for a kept one.
            SalesDataAccess.INSTANCE.applyProductSale(productId2, bigDecimal, true);
        }
    }

    /**
     * Copies nine customer fields onto the invoice; a null invoice or customer leaves everything
     * untouched. Unless the status is "3", the updated header and its current lines are written at
     * once, and a failure is only reported.
     */
    public final void applyCustomer(InvoiceModel invoiceModel, CustomerModel customerModel) {
        if (invoiceModel != null && customerModel != null) {
            invoiceModel.setCustomerName(customerModel.getCustomerFullName());
            invoiceModel.setCustomerNameASCII(customerModel.getCustomerFullNameASCII());
            invoiceModel.setCustomerPhone(customerModel.getPhone());
            invoiceModel.setCustomerAddress(customerModel.getAddress());
            invoiceModel.setCustomerCategoryId(customerModel.getCustomerCategoryId());
            invoiceModel.setCustomerCategoryName(customerModel.getCustomerCategoryName());
            invoiceModel.setCustomerCode(customerModel.getCustomerCode());
            invoiceModel.setCustomerId(customerModel.getCustomerId());
            invoiceModel.setCustomerEmail(customerModel.getEmail());
            if (!Objects.equals(invoiceModel.getStatus(), "3")) {
                try {
                    SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
                    salesDataAccess.updateInvoice(EntityModelMapper.toInvoiceEntity(invoiceModel));
                    salesDataAccess.saveInvoiceDetails(EntityModelMapper.toInvoiceDetailEntities(invoiceModel.getInvoiceDetails()));
                } catch (Exception th) {
                    reportException(th);
                }
            }
        }
    }

    /**
     * Does nothing when inventoryId is null; otherwise forwards to
     * SalesDataAccess.updateInventoryStock. A failure is reported here and rethrown, so callers
     * such as restoreStock and applyInvoiceChanges see it in their own catch blocks and report it
     * again.
     */
    public final void updateProductStock(String inventoryId, String productId, BigDecimal quantity, int type) {
        if (inventoryId != null) {
            try {
                SalesDataAccess.INSTANCE.updateInventoryStock(inventoryId, productId, quantity, type);
            } catch (Exception th) {
                reportException(th);
                throw th;
            }
        }
    }

    /** Updates the product quantity ({@link #adjustStockQuantity}). */
    public final void updateProductStock(String productId, BigDecimal quantity, int type) {
        adjustStockQuantity(productId, quantity, type);
    }

    /** Carries a stock change into the stock history (the open/close stock of the later inventory rows). */
    public final void insertStockHistory(String inventoryId, String productId, BigDecimal quantity, int type) {
        // Like the four-argument updateProductStock it calls, a null inventoryId makes this do
        // nothing, and failures are reported and rethrown.
        updateProductStock(inventoryId, productId, quantity, type);
    }

    public final void adjustStockQuantity(String productId, BigDecimal quantity, int type) {
        // Forwards to SalesDataAccess.updateProductDraftQuantity. It reports and then rethrows, so
        // updateStockAndQuantity skips its ledger step when this fails.
        try {
            SalesDataAccess.INSTANCE.updateProductDraftQuantity(productId, quantity, type);
        } catch (Exception th) {
            reportException(th);
            throw th;
        }
    }

    public final void updateProductQuantity(String productId, BigDecimal quantity, boolean isEdit, boolean isSet) {
        // Forwards to SalesDataAccess.updateProductOrderQuantity. Unlike adjustStockQuantity, a
        // failure is reported and swallowed, so addProductToInvoice carries on to recalculation
        // either way.
        try {
            SalesDataAccess.INSTANCE.updateProductOrderQuantity(productId, quantity, isEdit, isSet);
        } catch (Exception th) {
            reportException(th);
        }
    }

    public final void restoreStock(String invoiceId, String productId, BigDecimal quantity) {
        // Looks up the ledger row for this invoice and product, deletes it, then passes its id,
        // the quantity and type 2 to updateProductStock; the id is held in a local so it can still
        // be passed after the row is gone. Nothing happens when no row exists or its id is null.
        // Any failure, including the one rethrown by updateProductStock, is reported and
        // swallowed.
        try {
            InventoryEntity inventoryEntity = getInventoryEntity(invoiceId, productId);
            if (inventoryEntity != null) {
                String inventoryId = inventoryEntity.getInventoryId();
                if (inventoryId != null) {
                    instance.deleteInventory(inventoryId);
                    instance.updateProductStock(inventoryId, productId, quantity, 2);
                }
            }
        } catch (Exception th) {
            reportException(th);
        }
    }

    public final void updateStockAndQuantity(String inventoryId, String productId, BigDecimal quantity, int type) {
        // The draft-quantity change runs first, then the ledger step. Because adjustStockQuantity
        // rethrows, a failure there skips updateProductStock. A failure in either is reported by
        // that method and again here, then swallowed.
        try {
            adjustStockQuantity(productId, quantity, type);
            updateProductStock(inventoryId, productId, quantity, type);
        } catch (Exception th) {
            reportException(th);
        }
    }

    /**
     * Adds one unit of a product to an invoice held in memory. The method is synchronized on the
     * manager, so two calls never run at the same time. productModel.getQuantity() acts as the
     * available stock: when it would be exceeded, onOverProduct is invoked and nothing changes,
     * with no quantity moved and no recalculation.
     */
    public final synchronized void addProductToInvoice(ProductModel productModel, final InvoiceModel invoiceModel, kotlin.jvm.functions.Function0<kotlin.Unit> onOverProduct) {
        Object obj;
        boolean z = false;
        if (invoiceModel.getInvoiceDetails().size() > 0) {
            // Finds the first line for this product by id; obj stays null when none matches.
            Iterator<InvoiceDetailModel> it = invoiceModel.getInvoiceDetails().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (Objects.equals(((InvoiceDetailModel) obj).getProductId(), productModel.getProductId())) {
                    break;
                }
            }
            InvoiceDetailModel invoiceDetailModel = (InvoiceDetailModel) obj;
            if (invoiceDetailModel != null) {
                z = true;
                // Refuses when stock minus the line's quantity is zero or less: stock 5 with 5
                // already on the line is rejected, while with 4 on the line it grows to 5.
                if (productModel.getQuantity().subtract(invoiceDetailModel.getQuantity()).compareTo(BigDecimal.ZERO) <= 0) {
                    onOverProduct.invoke();
                    return;
                }
                invoiceDetailModel.setQuantity(invoiceDetailModel.getQuantity().add(BigDecimal.ONE));
                // Besides the quantity, every product attribute is copied again, so a kept line
                // picks up current names and prices. This resets the sale price to the product's,
                // though recalculateInvoiceDetails reapplies a positive line reduction.
                invoiceDetailModel.setProductId(productModel.getProductId());
                invoiceDetailModel.setProductCode(productModel.getProductCode());
                invoiceDetailModel.setProductCategoryId(productModel.getProductCategoryId());
                invoiceDetailModel.setProductCategoryName(productModel.getCategoryName());
                invoiceDetailModel.setProductName(productModel.getProductName());
                invoiceDetailModel.setProductType(productModel.getProductType());
                invoiceDetailModel.setProductPrice(productModel.getSalePrice());
                invoiceDetailModel.setProductWholePrice(productModel.getWholePrice());
                invoiceDetailModel.setManufactureId(productModel.getManufactureId());
                invoiceDetailModel.setManufactureName(productModel.getManufactureName());
                invoiceDetailModel.setUnitId(productModel.getUnitId());
                invoiceDetailModel.setUnitName(productModel.getUnitName());
                invoiceDetailModel.setSalePrice(productModel.getSalePrice());
                invoiceDetailModel.setWholePrice(productModel.getWholePrice());
                invoiceDetailModel.setTaxPercent(productModel.getTaxPercent());
            }
        }
        if (!z) {
            // A new line needs at least one unit in stock: stock 1 gives 0 and is accepted, stock
            // 0 gives -1 and is rejected.
            if (productModel.getQuantity().subtract(BigDecimal.ONE).compareTo(BigDecimal.ZERO) < 0) {
                onOverProduct.invoke();
                return;
            }
            InvoiceDetailModel invoiceDetailModel2 = new InvoiceDetailModel();
            // The line id comes from AppUtils.generateTimeId. The quantity is one added to
            // whatever a fresh InvoiceDetailModel holds.
            invoiceDetailModel2.setInvoiceDetailId(String.valueOf(AppUtils.generateTimeId()));
            invoiceDetailModel2.setInvoiceId(invoiceModel.getInvoiceId());
            invoiceDetailModel2.setInvoiceCode(invoiceModel.getInvoiceCode());
            invoiceDetailModel2.setQuantity(invoiceDetailModel2.getQuantity().add(BigDecimal.ONE));
            invoiceDetailModel2.setProductId(productModel.getProductId());
            invoiceDetailModel2.setProductCode(productModel.getProductCode());
            invoiceDetailModel2.setProductCategoryId(productModel.getProductCategoryId());
            invoiceDetailModel2.setProductCategoryName(productModel.getCategoryName());
            invoiceDetailModel2.setProductName(productModel.getProductName());
            invoiceDetailModel2.setProductType(productModel.getProductType());
            invoiceDetailModel2.setProductPrice(productModel.getSalePrice());
            invoiceDetailModel2.setProductWholePrice(productModel.getWholePrice());
            invoiceDetailModel2.setManufactureId(productModel.getManufactureId());
            invoiceDetailModel2.setManufactureName(productModel.getManufactureName());
            invoiceDetailModel2.setUnitId(productModel.getUnitId());
            invoiceDetailModel2.setUnitName(productModel.getUnitName());
            invoiceDetailModel2.setSalePrice(productModel.getSalePrice());
            invoiceDetailModel2.setWholePrice(productModel.getWholePrice());
            invoiceDetailModel2.setTaxPercent(productModel.getTaxPercent());
            // Inserted at index 0, so the newest product heads the list.
            invoiceModel.getInvoiceDetails().add(0, invoiceDetailModel2);
        }
        // Both paths continue here. The in-memory product's draft quantity drops by one, and the
        // stored order quantity moves by one with the edit flag set only for status "3". Then the
        // totals are recomputed, which also saves the invoice unless its status is "3".
        productModel.setQuantityDraft(productModel.getQuantityDraft().subtract(BigDecimal.ONE));
        boolean isStatusThree = Objects.equals(invoiceModel.getStatus(), "3");
        updateProductQuantity(productModel.getProductId(), BigDecimal.ONE, isStatusThree, false);
        recalculateInvoiceDetails(invoiceModel);
    }

    public final void recalculateInvoiceDetails(InvoiceModel invoiceModel) {
        // A null invoice is ignored. Otherwise the seven invoice totals are zeroed and each line's
        // amounts are rebuilt and summed. Line amounts round up to two decimals, while the line
        // discount rounds down.
        if (invoiceModel != null) {
            BigDecimal bigDecimal = BigDecimal.ZERO;
            invoiceModel.setTotalAmount(bigDecimal);
            invoiceModel.setTaxAmount(bigDecimal);
            invoiceModel.setQuantity(bigDecimal);
            invoiceModel.setProductAmount(bigDecimal);
            invoiceModel.setWholeAmount(bigDecimal);
            invoiceModel.setProductReductionAmount(bigDecimal);
            invoiceModel.setSaleAmount(bigDecimal);
            for (InvoiceDetailModel invoiceDetailModel : invoiceModel.getInvoiceDetails()) {
                // A positive fixed reduction takes precedence over a percentage, and with neither
                // positive the line keeps its current sale price. Example: price 100 at 10 percent
                // gives 100 - 100 × 10 / 100 = 90. Dividing by 100 always terminates, so the exact
                // BigDecimal divide cannot throw here.
                if (invoiceDetailModel.getReductionAmount().compareTo(BigDecimal.ZERO) > 0) {
                    BigDecimal subtract = invoiceDetailModel.getProductPrice().subtract(invoiceDetailModel.getReductionAmount());
                    invoiceDetailModel.setSalePrice(subtract);
                } else if (invoiceDetailModel.getReductionPercent().compareTo(BigDecimal.ZERO) > 0) {
                    BigDecimal subtract2 = invoiceDetailModel.getProductPrice().subtract(invoiceDetailModel.getProductPrice().multiply(invoiceDetailModel.getReductionPercent()).divide(new BigDecimal(100)));
                    invoiceDetailModel.setSalePrice(subtract2);
                }
                // Continuing the example with quantity 3, whole price 60 and 10 percent tax gives
                // product amount 300.00, sale amount 270.00, whole amount 180.00, tax 0.1 × 270 =
                // 27.00 and reduction price 300.00 - 270.00 = 30.00.
                BigDecimal scale = invoiceDetailModel.getProductPrice().multiply(invoiceDetailModel.getQuantity()).setScale(2, RoundingMode.UP);
                invoiceDetailModel.setProductAmount(scale);
                BigDecimal scale2 = invoiceDetailModel.getSalePrice().multiply(invoiceDetailModel.getQuantity()).setScale(2, RoundingMode.UP);
                invoiceDetailModel.setSaleAmount(scale2);
                BigDecimal scale3 = invoiceDetailModel.getWholePrice().multiply(invoiceDetailModel.getQuantity()).setScale(2, RoundingMode.UP);
                invoiceDetailModel.setWholeAmount(scale3);
                // Tax is taken on the discounted sale amount set just above, so this step must
                // follow setSaleAmount.
                BigDecimal scale4 = invoiceDetailModel.getTaxPercent().divide(new BigDecimal(100)).multiply(invoiceDetailModel.getSaleAmount()).setScale(2, RoundingMode.UP);
                invoiceDetailModel.setTaxAmount(scale4);
                BigDecimal scale5 = invoiceDetailModel.getProductAmount().subtract(invoiceDetailModel.getSaleAmount()).setScale(2, RoundingMode.DOWN);
                invoiceDetailModel.setReductionPrice(scale5);
                // Running sums only; totalAmount stays zero here and is set in
                // finalizeInvoiceTotals.
                BigDecimal add = invoiceModel.getQuantity().add(invoiceDetailModel.getQuantity());
                invoiceModel.setQuantity(add);
                BigDecimal add2 = invoiceModel.getProductAmount().add(invoiceDetailModel.getProductAmount());
                invoiceModel.setProductAmount(add2);
                BigDecimal add3 = invoiceModel.getWholeAmount().add(invoiceDetailModel.getWholeAmount());
                invoiceModel.setWholeAmount(add3);
                BigDecimal add4 = invoiceModel.getProductReductionAmount().add(invoiceDetailModel.getReductionPrice());
                invoiceModel.setProductReductionAmount(add4);
                BigDecimal add6 = invoiceModel.getTaxAmount().add(invoiceDetailModel.getTaxAmount());
                invoiceModel.setTaxAmount(add6);
                BigDecimal add7 = invoiceModel.getSaleAmount().add(invoiceDetailModel.getSaleAmount());
                invoiceModel.setSaleAmount(add7);
            }
            // Called even when there are no lines, so an empty invoice still has its totals
            // finalized and saved.
            instance.finalizeInvoiceTotals(invoiceModel);
        }
    }

    public final void finalizeInvoiceTotals(InvoiceModel invoiceModel) {
        // Expects the summed line amounts from recalculateInvoiceDetails. Example: sale 270 and
        // tax 27 give total 297. A 10 percent invoice reduction gives 27 and pre-tax 243, and a 5
        // percent surcharge adds 12.15, so amount is 243 + 27 + 12.15 = 282.15. With whole amount
        // 180, profit is 63.
        BigDecimal add = invoiceModel.getSaleAmount().add(invoiceModel.getTaxAmount());
        invoiceModel.setTotalAmount(add);
        // Without a positive percentage the stored reductionAmount is kept, so a fixed invoice
        // discount survives recalculation.
        if (invoiceModel.getReductionPercent().compareTo(BigDecimal.ZERO) > 0) {
            BigDecimal divide = invoiceModel.getSaleAmount().multiply(invoiceModel.getReductionPercent()).divide(new BigDecimal(100));
            invoiceModel.setReductionAmount(divide);
        }
        BigDecimal subtract = invoiceModel.getSaleAmount().subtract(invoiceModel.getReductionAmount());
        invoiceModel.setPreTaxAmount(subtract);
        // A positive surcharge percentage is applied to the pre-tax amount; otherwise the stored
        // surchargeAmount is used. The computed value only feeds the sum below and is not written
        // back to the model.
        BigDecimal surchargeAmount = invoiceModel.getSurchargePercent().compareTo(BigDecimal.ZERO) > 0 ? invoiceModel.getPreTaxAmount().multiply(invoiceModel.getSurchargePercent()).divide(new BigDecimal(100)) : invoiceModel.getSurchargeAmount();
        BigDecimal add2 = invoiceModel.getPreTaxAmount().add(invoiceModel.getTaxAmount()).add(surchargeAmount);
        invoiceModel.setAmount(add2);
        BigDecimal subtract2 = invoiceModel.getPreTaxAmount().subtract(invoiceModel.getWholeAmount());
        invoiceModel.setProfitAmount(subtract2);
        // Status "3" keeps the changes in memory only; any other status rewrites the header and
        // all lines.
        if (!Objects.equals(invoiceModel.getStatus(), "3")) {
            try {
                SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
                salesDataAccess.updateInvoice(EntityModelMapper.toInvoiceEntity(invoiceModel));
                salesDataAccess.saveInvoiceDetails(EntityModelMapper.toInvoiceDetailEntities(invoiceModel.getInvoiceDetails()));
            } catch (Exception th) {
                reportException(th);
            }
        }
    }

    /**
     * Builds a fresh invoice with payment status "0" and status "1" and stores it at once. The
     * code comes from generateInvoiceCode, which does not advance the stored counter; that happens
     * only when saveInvoice runs syncInvoiceNumber for a new invoice.
     */
    public final InvoiceModel createInvoice() {
        InvoiceModel invoiceModel = new InvoiceModel();
        // Any failure in this outer block is swallowed without a Crashlytics report, and the
        // caller still receives the model as far as it was filled.
        try {
            invoiceModel.setInvoiceId(String.valueOf(AppUtils.generateTimeId()));
            invoiceModel.setAccountId(AppState.accountId);
            invoiceModel.setInvoiceUser(null);
            invoiceModel.setRegUser(null);
            invoiceModel.setInvoiceCode(instance.generateInvoiceCode());
            invoiceModel.setPaymentStatus("0");
            invoiceModel.setStatus("1");
            CustomerModel customerModel = null;
            // A missing default customer or a failed lookup leaves the customer fields as the new
            // model had them.
            try {
                CustomerEntity defaultCustomer = SalesDataAccess.INSTANCE.getDefaultCustomer();
                if (defaultCustomer != null) {
                    customerModel = EntityModelMapper.toCustomerModel(defaultCustomer);
                }
            } catch (Exception e) {
                customerModel = null;
            }
            if (customerModel != null) {
                // applyCustomer already writes an invoice whose status is "1", so the write below
                // repeats it. That later write is what stores an invoice that has no default
                // customer.
                instance.applyCustomer(invoiceModel, customerModel);
            }
            AppPreferences appPreferences = AppPreferences.instance;
            String invoiceId = invoiceModel.getInvoiceId();
            if (invoiceId == null) {
                invoiceId = "";
            }
            // Remembers this invoice id in preferences under currentInvoiceId.
            CommonExtensions.putPreference(appPreferences.prefs, "currentInvoiceId", invoiceId);
            if (!Objects.equals(invoiceModel.getStatus(), "3")) {
                try {
                    SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
                    salesDataAccess.updateInvoice(EntityModelMapper.toInvoiceEntity(invoiceModel));
                    salesDataAccess.saveInvoiceDetails(EntityModelMapper.toInvoiceDetailEntities(invoiceModel.getInvoiceDetails()));
                } catch (Exception th) {
                    reportException(th);
                }
            }
        } catch (Exception e2) {
        }
        return invoiceModel;
    }

    /** Builds the next invoice code; the running number restarts each day. */
    public final String generateInvoiceCode() {
        Date date = new Date();
        AppPreferences appPreferences = AppPreferences.instance;
        String language = appPreferences.getLanguage();
        Locale locale = new Locale(language);
        // The date part is yyMMdd formatted with the app language's locale. When it differs from
        // the stored codeInvoiceDate, a new day starts: the date is saved, the counter reset to 0,
        // and number 1 is used.
        final String format = new SimpleDateFormat("yyMMdd", locale).format(date);
        SharedPreferences prefs = appPreferences.prefs;
        String codeInvoiceDate = prefs.getString("codeInvoiceDate", "");
        int invoiceNumber;
        if (!Objects.equals(format, codeInvoiceDate != null ? codeInvoiceDate : "")) {
            CommonExtensions.putPreference(appPreferences.prefs, "codeInvoiceDate", format);
            CommonExtensions.putPreference(appPreferences.prefs, "codeInvoiceNumber", 0);
            invoiceNumber = 1;
        } else {
            // Same day: the stored counter plus one. Nothing is written here, so repeated calls
            // return the same code until syncInvoiceNumber stores the number of a saved invoice.
            invoiceNumber = prefs.getInt("codeInvoiceNumber", 0) + 1;
        }

        // Joins DH, the date and the number left-padded to four digits with dots, so number 7
        // gives DH.<yyMMdd>.0007. leftPad never truncates, so 12345 stays five digits.
        return String.format("%s.%s.%s", "DH", format, org.apache.commons.lang3.StringUtils.leftPad(String.valueOf(invoiceNumber), 4, '0'));
    }

    /* ------------------------------------------------------------- inventory */

    public final void recordStockInput(ProductModel productModel, BigDecimal bigDecimal, BigDecimal bigDecimal2) {
        // Writes a type 1 ledger row: bigDecimal goes into the whole price and bigDecimal2 into
        // the input quantity, with sale price and output set to zero. Opening stock is the
        // product's current quantity and closing stock adds the input, so 10 plus 4 gives 14.
        // Amount is 4 × 2.505 = 10.020, rounded up to 10.02.
        InventoryModel inventoryModel = new InventoryModel();
        inventoryModel.setInventoryId(String.valueOf(AppUtils.generateTimeId()));
        inventoryModel.setAccountId(AppState.accountId);
        inventoryModel.setProductId(productModel.getProductId());
        inventoryModel.setProductCode(productModel.getProductCode());
        inventoryModel.setProductBarCode(productModel.getProductBarCode());
        inventoryModel.setProductName(productModel.getProductName());
        inventoryModel.setProductNameASCII(productModel.getProductNameASCII());
        inventoryModel.setProductType(productModel.getProductType());
        inventoryModel.setProductCategoryId(productModel.getProductCategoryId());
        inventoryModel.setProductCategoryName(productModel.getCategoryName());
        inventoryModel.setUnitId(productModel.getUnitId());
        inventoryModel.setUnitName(productModel.getUnitName());
        BigDecimal bigDecimal3 = BigDecimal.ZERO;
        inventoryModel.setSalePrice(bigDecimal3);
        inventoryModel.setWholePrice(bigDecimal);
        inventoryModel.setQuantityInput(bigDecimal2);
        BigDecimal bigDecimal4 = BigDecimal.ZERO;
        inventoryModel.setQuantityOutput(bigDecimal4);
        BigDecimal scale = bigDecimal2.multiply(bigDecimal).setScale(2, RoundingMode.UP);
        inventoryModel.setAmount(scale);
        inventoryModel.setOpenStock(productModel.getQuantity());
        BigDecimal add = productModel.getQuantity().add(bigDecimal2);
        inventoryModel.setCloseStock(add);
        inventoryModel.setManufactureId(productModel.getManufactureId());
        inventoryModel.setManufactureName(productModel.getManufactureName());
        inventoryModel.setTaxPercent(productModel.getTaxPercent());
        inventoryModel.setDescription(productModel.getDescription());
        inventoryModel.setType(1);
        inventoryModel.setRegDate(new Date());
        inventoryModel.setUpdDate(new Date());
        saveInventory(inventoryModel);
    }

    /*
     * Writes an outgoing stock ledger line for one sold invoice line, using the
     * product's stored quantity as the opening stock.
     */
    public final void recordStockSale(InvoiceDetailModel invoiceDetailModel) {
        BigDecimal productQuantity;
        String productId = invoiceDetailModel.getProductId();
        try {
            if (productId == null) {
                productQuantity = null;
            } else {
                // The product quantity is a Double. Converting it through String.valueOf keeps the
                // printed decimal, so 2.1 stays 2.1 rather than the long binary expansion new
                // BigDecimal(double) would give.
                ProductEntity findProductById = SalesDataAccess.INSTANCE.findProductById(productId);
                Double quantity = findProductById != null ? findProductById.getQuantity() : null;
                productQuantity = quantity != null ? new BigDecimal(String.valueOf(quantity)) : null;
            }
        } catch (Exception th) {
            reportException(th);
            productQuantity = null;
        }
        // A null id, a missing product, a null quantity or a failed lookup all fall back to zero,
        // and the row then shows open 0 and a negative close stock.
        if (productQuantity == null) {
            productQuantity = BigDecimal.ZERO;
        }
        InventoryModel inventoryModel = new InventoryModel();
        inventoryModel.setInventoryId(String.valueOf(AppUtils.generateTimeId()));
        inventoryModel.setAccountId(AppState.accountId);
        inventoryModel.setInvoiceId(invoiceDetailModel.getInvoiceId());
        inventoryModel.setInvoiceCode(invoiceDetailModel.getInvoiceCode());
        inventoryModel.setProductId(invoiceDetailModel.getProductId());
        inventoryModel.setProductCode(invoiceDetailModel.getProductCode());
        inventoryModel.setProductName(invoiceDetailModel.getProductName());
        inventoryModel.setProductType(invoiceDetailModel.getProductType());
        inventoryModel.setProductCategoryId(invoiceDetailModel.getProductCategoryId());
        inventoryModel.setProductCategoryName(invoiceDetailModel.getProductCategoryName());
        inventoryModel.setUnitId(invoiceDetailModel.getUnitId());
        inventoryModel.setUnitName(invoiceDetailModel.getUnitName());
        inventoryModel.setSalePrice(invoiceDetailModel.getSalePrice());
        BigDecimal bigDecimal2 = BigDecimal.ZERO;
        inventoryModel.setWholePrice(bigDecimal2);
        BigDecimal bigDecimal3 = BigDecimal.ZERO;
        inventoryModel.setQuantityInput(bigDecimal3);
        inventoryModel.setQuantityOutput(invoiceDetailModel.getQuantity());
        // Amount is quantity times sale price rounded up to cents, and close stock is open minus
        // sold; 10 on hand with 3 sold gives 7.
        BigDecimal scale = invoiceDetailModel.getQuantity().multiply(invoiceDetailModel.getSalePrice()).setScale(2, RoundingMode.UP);
        inventoryModel.setAmount(scale);
        inventoryModel.setOpenStock(productQuantity);
        BigDecimal subtract = productQuantity.subtract(invoiceDetailModel.getQuantity());
        inventoryModel.setCloseStock(subtract);
        inventoryModel.setManufactureId(invoiceDetailModel.getManufactureId());
        inventoryModel.setManufactureName(invoiceDetailModel.getManufactureName());
        inventoryModel.setTaxPercent(invoiceDetailModel.getTaxPercent());
        inventoryModel.setDescription(invoiceDetailModel.getDescription());
        inventoryModel.setType(2);
        inventoryModel.setRegDate(new Date());
        inventoryModel.setUpdDate(new Date());
        saveInventory(inventoryModel);
    }

    public final void recordStockOutput(ProductModel productModel, BigDecimal salePrice, BigDecimal quantity) {
        // Same type 2 row as recordStockSale but built from a ProductModel with the caller's sale
        // price and quantity and no invoice id or code. Opening stock is the model's quantity as
        // held in memory, not read again from the database.
        InventoryModel inventoryModel = new InventoryModel();
        inventoryModel.setInventoryId(String.valueOf(AppUtils.generateTimeId()));
        inventoryModel.setAccountId(AppState.accountId);
        inventoryModel.setProductId(productModel.getProductId());
        inventoryModel.setProductCode(productModel.getProductCode());
        inventoryModel.setProductBarCode(productModel.getProductBarCode());
        inventoryModel.setProductName(productModel.getProductName());
        inventoryModel.setProductNameASCII(productModel.getProductNameASCII());
        inventoryModel.setProductType(productModel.getProductType());
        inventoryModel.setProductCategoryId(productModel.getProductCategoryId());
        inventoryModel.setProductCategoryName(productModel.getCategoryName());
        inventoryModel.setUnitId(productModel.getUnitId());
        inventoryModel.setUnitName(productModel.getUnitName());
        inventoryModel.setSalePrice(salePrice);
        BigDecimal bigDecimal3 = BigDecimal.ZERO;
        inventoryModel.setWholePrice(bigDecimal3);
        BigDecimal bigDecimal4 = BigDecimal.ZERO;
        inventoryModel.setQuantityInput(bigDecimal4);
        inventoryModel.setQuantityOutput(quantity);
        BigDecimal scale = quantity.multiply(salePrice).setScale(2, RoundingMode.UP);
        inventoryModel.setAmount(scale);
        inventoryModel.setOpenStock(productModel.getQuantity());
        BigDecimal subtract = productModel.getQuantity().subtract(quantity);
        inventoryModel.setCloseStock(subtract);
        inventoryModel.setManufactureId(productModel.getManufactureId());
        inventoryModel.setManufactureName(productModel.getManufactureName());
        inventoryModel.setTaxPercent(productModel.getTaxPercent());
        inventoryModel.setDescription(productModel.getDescription());
        inventoryModel.setType(2);
        inventoryModel.setRegDate(new Date());
        inventoryModel.setUpdDate(new Date());
        saveInventory(inventoryModel);
    }

    /* -------------------------------------------------------------- cleanup */

    public final boolean clearAllData() {
        boolean z;
        // Delegates to SalesDataAccess.clearAllTables; true means no exception was thrown.
        try {
            SalesDataAccess.INSTANCE.clearAllTables();
            z = true;
        } catch (Exception th) {
            reportException(th);
            z = false;
        }
        return z;
    }

    public final void resetOrderQuantities(List<? extends InvoiceEntity> invoices) {
      // First removes the detail rows of each listed invoice through deleteInvoice, whose failures
      // are reported and skipped. Then, under the SalesDataAccess lock, it finds account 1
      // products whose QuantityOrder is set and non-zero and calls resetProductOrderEdit for each.
      // The product step runs even when the invoice list is empty.
      for (InvoiceEntity invoiceEntity: invoices) {
        deleteInvoice(invoiceEntity.getInvoiceId());
      }
      synchronized (SalesDataAccess.INSTANCE) {
        ProductEntityDao productDao = SalesDataAccess.INSTANCE.getProductDao();
        QueryBuilder queryBuilder = productDao.queryBuilder();
        WhereCondition[] moreConditions = new WhereCondition[2];
        // PropertyCondition appends the given text to the column name to form the SQL condition,
        // here an IS NOT NULL test combined with notEq(0).
        moreConditions[0] = new WhereCondition.PropertyCondition(ProductEntityDao.Properties.QuantityOrder, " IS NOT NULL");
        moreConditions[1] = ProductEntityDao.Properties.QuantityOrder.notEq(0);
        queryBuilder.where(ProductEntityDao.Properties.AccountId.eq(1L), moreConditions);
        List products = queryBuilder.list();
        if (!products.isEmpty()) {
          for (ProductEntity productEntity: (List<ProductEntity>) products) {
            SalesDataAccess.INSTANCE.resetProductOrderEdit(productEntity.getProductId());
          }
        }
      }
    }

    public final void deleteInventory(String inventoryId) {
        // Deletes one ledger row by primary key under the lock. Failures are reported and
        // rethrown, and restoreStock catches them.
        try {
          synchronized (SalesDataAccess.INSTANCE) {
            SalesDataAccess.INSTANCE.getInventoryDao().deleteByKey(inventoryId);
          }
        } catch (Exception th) {
            reportException(th);
            throw th;
        }
    }

    public final boolean deleteInvoice(String invoiceId) {
        // Passes the id to deleteInvoiceDetails and returns false on any exception; saveInvoice
        // and resetOrderQuantities ignore the result.
        try {
            SalesDataAccess.INSTANCE.deleteInvoiceDetails(invoiceId);
            return true;
        } catch (Exception th) {
            reportException(th);
            return false;
        }
    }

    /* --------------------------------------------------------------- queries */

    public final InventoryEntity getInventoryEntity(String invoiceId, String productId) {
        // Null means either no matching row or a failed lookup, which callers cannot tell apart.
        try {
            return SalesDataAccess.INSTANCE.getInventoryEntry(invoiceId, productId);
        } catch (Exception th) {
            reportException(th);
            return null;
        }
    }

    public final InvoiceModel getInvoiceModel(String str) {
        // Returns null for a null id, an unknown invoice or any failure. Lines are loaded by the
        // id read back from the mapped model and attached only when that id is non-null.
        if (str == null) {
            return null;
        }
        try {
            SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
            InvoiceEntity invoice = salesDataAccess.getInvoice(str);
            if (invoice == null) {
                return null;
            }
            InvoiceModel toInvoiceModel = EntityModelMapper.toInvoiceModel(invoice);
            String invoiceId = toInvoiceModel.getInvoiceId();
            if (invoiceId != null) {
                toInvoiceModel.setInvoiceDetails(EntityModelMapper.toInvoiceDetailModels(salesDataAccess.getInvoiceDetails(invoiceId)));
            }
            return toInvoiceModel;
        } catch (Exception th) {
            reportException(th);
            return null;
        }
    }

    public final BigDecimal getInvoiceDetailQuantity(String invoiceId, String productId) {
        // Null for a null argument, a missing line, a null quantity or a failure; the Double goes
        // through its string form, as in recordStockSale.
        if (invoiceId == null || productId == null) {
            return null;
        }
        try {
            InvoiceDetailEntity invoiceDetail = SalesDataAccess.INSTANCE.getInvoiceDetail(invoiceId, productId);
            if (invoiceDetail != null) {
                Double quantity = invoiceDetail.getQuantity();
                if (quantity != null) {
                    return new BigDecimal(String.valueOf(quantity));
                }
            }
        } catch (Exception th) {
            reportException(th);
        }
        return null;
    }

    public final boolean saveDataApp(DataApp dataApp) {
        // True when saveAppData throws nothing; a failure is reported and gives false.
        try {
            SalesDataAccess.INSTANCE.saveAppData(dataApp);
            return true;
        } catch (Exception th) {
            reportException(th);
            return false;
        }
    }

    /** Writes an inventory ledger line. */
    public final void saveInventory(InventoryModel inventoryModel) {
        // insertOrReplace on the mapped entity means a model whose inventory id already exists
        // overwrites that row, which is how applyInvoiceChanges edits a ledger row. Failures are
        // reported and swallowed, so the record methods never learn of them.
        try {
          SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
          InventoryEntity inventoryEntity = EntityModelMapper.toInventoryEntity(inventoryModel);
          synchronized (salesDataAccess) {
            salesDataAccess.getInventoryDao().insertOrReplace(inventoryEntity);
          }
        } catch (Exception th) {
            reportException(th);
        }
    }

    public final void savePrinter(PrinterModel printerModel) {
        // Same copy-then-insertOrReplace pattern for a printer's address, type, paper size, page
        // count and active flag; failures are only reported.
        try {
          SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
          PrinterEntity printerEntity = new PrinterEntity();
            printerEntity.setPrinterId(printerModel.getPrinterId());
            printerEntity.setAccountId(printerModel.getAccountId());
            printerEntity.setPrinterName(printerModel.getPrinterName());
            printerEntity.setIpAddress(printerModel.getIpAddress());
            printerEntity.setPrinterType(printerModel.getPrinterType());
            printerEntity.setPaperSize(printerModel.getPaperSize());
            printerEntity.setNumberPage(printerModel.getNumberPage());
            printerEntity.setActive(printerModel.getActive());
          synchronized (salesDataAccess) {
            salesDataAccess.getPrinterDao().insertOrReplace(printerEntity);
          }
        } catch (Exception th) {
            reportException(th);
        }
    }

    /* ---------------------------------------------------- return (adjustment) */

    /*
     * Rolls back stock for an invoice, entry by entry. Lines missing from the
     * new invoice and lines present in both are reverted by the old quantity
     * negated; lines only in the new invoice change nothing.
     */
    public final void reverseInvoiceChanges(final InvoiceModel invoiceModel, InvoiceModel invoiceModel2) {
        // The first pass matches applyInvoiceChanges: stored lines whose product has left
        // invoiceModel have their ledger row removed and the negated quantity applied.
        if (invoiceModel2.getInvoiceDetails().size() > 0) {
            for (InvoiceDetailModel invoiceDetail : invoiceModel2.getInvoiceDetails()) {
                final String productId = invoiceDetail.getProductId();
                boolean z = false;
                final Iterator<InvoiceDetailModel> it = invoiceModel.getInvoiceDetails().iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (Objects.equals(it.next().getProductId(), productId)) {
                            z = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!z) {
                    restoreStock(invoiceDetail.getInvoiceId(), productId, invoiceDetail.getQuantity().negate());
                    SalesDataAccess.INSTANCE.applyProductSale(productId, invoiceDetail.getQuantity().negate(), true);
                }
            }
        }
        for (InvoiceDetailModel invoiceDetail2 : invoiceModel.getInvoiceDetails()) {
            final String productId2 = invoiceDetail2.getProductId();
            BigDecimal negate = BigDecimal.ZERO;
            boolean z2 = false;
            final Iterator<InvoiceDetailModel> it2 = invoiceModel2.getInvoiceDetails().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                final InvoiceDetailModel next = it2.next();
                if (Objects.equals(next.getProductId(), productId2)) {
                    // Example: stored 3 and incoming 5 pass -3 to both restoreStock and
                    // applyProductSale; the incoming 5 plays no part.
                    negate = next.getQuantity().negate();
                    z2 = true;
                    break;
                }
            }
            if (z2) {
                String invoiceId = invoiceDetail2.getInvoiceId();
                restoreStock(invoiceId, productId2, negate);
            } else {
                // No stored counterpart: applyProductSale still runs, with zero.
                negate = BigDecimal.ZERO;
            }
            SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
            salesDataAccess.applyProductSale(productId2, negate, true);
        }
    }
}
