/*
 * Stores and queries the sales app's local greenDAO tables: products, categories, units, accounts,
 * customers, invoices and their lines, inventory entries, users and printers. Every data method is
 * synchronized on the instance, so calls through one shared object run one at a time, and a
 * synchronized method may call another because Java monitors are re-entrant. Each query first asks
 * DatabaseHolder for its current DAO session, so no DAO or connection is kept between calls.
 * Product stock is kept in several linked fields: on-hand quantity, two pending-order quantities,
 * a draft (available) quantity and a sold total. The order, sale and reset methods recompute the
 * draft from the other fields after each change. Summary reports bypass the query builder and run
 * raw SQLite joins through a cursor.
 */
package app.data;

import android.database.Cursor;
import android.util.Log;

import app.backup.DatabaseHolder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.draredor.mybase.common.models.entities.AccountEntity;
import com.draredor.mybase.common.models.entities.AccountEntityDao;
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
import com.draredor.mybase.common.models.entities.ProductCategoryEntityDao;
import com.draredor.mybase.common.models.entities.ProductEntity;
import com.draredor.mybase.common.models.entities.ProductEntityDao;
import com.draredor.mybase.common.models.entities.ProductUnitEntity;
import com.draredor.mybase.common.models.entities.ProductUnitEntityDao;
import com.draredor.mybase.common.models.entities.UserEntity;
import com.draredor.mybase.common.models.entities.UserEntityDao;
import com.draredor.mybase.common.models.model.DataApp;
import com.draredor.mybase.common.models.model.SummaryCustomer;
import com.draredor.mybase.common.models.model.SummaryInventory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Data access facade for products, categories, units, accounts, inventory, invoices, customers and printers.
 */
public class BaseSalesDataAccess {

    // =========================================================
    // Products
    // =========================================================

    public synchronized boolean hasProducts() {
        // Tests the whole product table for any row, with no account filter, unlike the other
        // product queries here.
        try {
            ProductEntityDao dao = getProductDao();
            QueryBuilder<ProductEntity> qb = dao.queryBuilder();
            // Only existence matters, because the count is compared against zero.
            qb.limit(1);
            return qb.count() > 0L;
        } catch (Exception e) {
            // Any failure, such as an unavailable database, reads as "no products" rather than
            // propagating.
            return false;
        }
    }

    /**
     * Like hasProducts, but only rows of account 1 in the given category count.
     * getProductsByCategory uses it after a failed read.
     */
    public synchronized boolean hasProductsInCategory(String categoryId) {
        try {
            ProductEntityDao dao = getProductDao();
            QueryBuilder<ProductEntity> qb = dao.queryBuilder();
            qb.where(ProductEntityDao.Properties.AccountId.eq(1L),
                    new WhereCondition[]{ProductEntityDao.Properties.ProductCategoryId.eq(categoryId)});
            qb.limit(1);
            return qb.count() > 0L;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns all account-1 products sorted by their ASCII name column, which gives one ordering
     * for accented and plain names.
     */
    public synchronized List<ProductEntity> getAllProducts() {
        try {
            ProductEntityDao dao = getProductDao();
            QueryBuilder<ProductEntity> qb = dao.queryBuilder();
            qb.where(ProductEntityDao.Properties.AccountId.eq(1L), new WhereCondition[0]);
            qb.orderAsc(ProductEntityDao.Properties.ProductNameASCII);
            return qb.list();
        } catch (Exception e) {
            // Report the exception to Crashlytics as a non-fatal
            FirebaseCrashlytics.getInstance().recordException(e);
            // After a failed read, it rechecks whether the table holds any product. A null result
            // therefore means the read failed while products exist; an empty list means none were
            // found or the check itself failed.
            return hasProducts() ? null : new ArrayList<ProductEntity>();
        }
    }

    /**
     * Lists account-1 products in one category, sorted by ASCII name, using the same failure
     * convention as getAllProducts.
     */
    public synchronized List<ProductEntity> getProductsByCategory(String categoryId) {
        try {
            if (categoryId != null) {
                ProductEntityDao dao = getProductDao();
                QueryBuilder<ProductEntity> qb = dao.queryBuilder();
                qb.where(ProductEntityDao.Properties.AccountId.eq(1L),
                        new WhereCondition[]{ProductEntityDao.Properties.ProductCategoryId.eq(categoryId)});
                qb.orderAsc(ProductEntityDao.Properties.ProductNameASCII);
                return qb.list();
            }
            // A null category matches nothing and gives an empty list without touching the
            // database.
            return new ArrayList<ProductEntity>();
        } catch (Exception e) {
            // Report the exception to Crashlytics as a non-fatal
            FirebaseCrashlytics.getInstance().recordException(e);
            // On failure, returns null only when hasProductsInCategory finds rows for this
            // category, and an empty list otherwise.
            return hasProductsInCategory(categoryId) ? null : new ArrayList<ProductEntity>();
        }
    }

    /**
     * Looks up one product by id within account 1. This and the lookups below let database
     * exceptions propagate to the caller.
     */
    public synchronized ProductEntity findProductById(String productId) {
        ProductEntityDao dao = getProductDao();
        QueryBuilder<ProductEntity> qb = dao.queryBuilder();
        qb.where(ProductEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{ProductEntityDao.Properties.ProductId.eq(productId)});
        qb.limit(1);
        // unique() returns null when nothing matches; limit(1) stops a duplicate id from making it
        // throw.
        return qb.unique();
    }

    /**
     * Same as findProductById but keyed on the barcode column, so a scanned code resolves to the
     * first matching product.
     */
    public synchronized ProductEntity findProductByBarcode(String barcode) {
        ProductEntityDao dao = getProductDao();
        QueryBuilder<ProductEntity> qb = dao.queryBuilder();
        qb.where(ProductEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{ProductEntityDao.Properties.ProductBarCode.eq(barcode)});
        qb.limit(1);
        return qb.unique();
    }

    /**
     * Substring search over name, code and barcode. An empty string gives the pattern "%%", which
     * matches every non-null value.
     */
    public synchronized List<ProductEntity> searchProducts(String strSearch) {
        ProductEntityDao dao = getProductDao();
        QueryBuilder<ProductEntity> qb = dao.queryBuilder();
        qb.where(ProductEntityDao.Properties.AccountId.eq(1L), new WhereCondition[0]);
        // whereOr is ANDed with the account condition, giving account = 1 AND (name LIKE OR code
        // LIKE OR barcode LIKE).
        qb.whereOr(ProductEntityDao.Properties.ProductNameASCII.like("%" + strSearch + "%"),
                ProductEntityDao.Properties.ProductCode.like("%" + strSearch + "%"),
                ProductEntityDao.Properties.ProductBarCode.like("%" + strSearch + "%"));
        qb.orderAsc(ProductEntityDao.Properties.ProductNameASCII);
        return qb.list();
    }

    /**
     * Moves both on-hand quantity and draft quantity by the same amount. changeType 1 adds and 2
     * subtracts; any other value writes the row back unchanged. A null productId or an unknown
     * product is ignored.
     */
    public synchronized void updateProductDraftQuantity(String productId, BigDecimal quantityChange, int changeType) {
        if (productId == null) return;
        ProductEntityDao dao = getProductDao();
        QueryBuilder<ProductEntity> qb = dao.queryBuilder();
        qb.where(ProductEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{ProductEntityDao.Properties.ProductId.eq(productId)});
        qb.limit(1);
        ProductEntity product = qb.unique();
        if (product == null) return;

        if (changeType == 1) {
            // Each Double goes through its decimal string into BigDecimal, so 0.1 + 0.2 gives 0.3
            // instead of a binary-rounding result. A null field makes new BigDecimal("null") throw
            // NumberFormatException.
            BigDecimal availableQty = new BigDecimal(String.valueOf(product.getQuantity()));
            product.setQuantity(availableQty.add(quantityChange).doubleValue());
            availableQty = new BigDecimal(String.valueOf(product.getQuantityDraft()));
            product.setQuantityDraft(availableQty.add(quantityChange).doubleValue());
        } else if (changeType == 2) {
            BigDecimal availableQty = new BigDecimal(String.valueOf(product.getQuantity()));
            product.setQuantity(availableQty.subtract(quantityChange).doubleValue());
            availableQty = new BigDecimal(String.valueOf(product.getQuantityDraft()));
            product.setQuantityDraft(availableQty.subtract(quantityChange).doubleValue());
        }
        // The entity's own DAO writes all changed columns back in one update.
        getProductDao().update(product);
    }

    /**
     * Records a pending-order quantity in one of two slots, the normal order or the edit order,
     * selected by isEdit. isSet chooses between replacing the slot and adding to it. Afterwards
     * the draft is always recomputed as quantity minus both slots.
     */
    public synchronized void updateProductOrderQuantity(String productId, BigDecimal quantity, boolean isEdit, boolean isSet) {
        if (productId == null) return;
        ProductEntityDao dao = getProductDao();
        QueryBuilder<ProductEntity> qb = dao.queryBuilder();
        qb.where(ProductEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{ProductEntityDao.Properties.ProductId.eq(productId)});
        qb.limit(1);
        ProductEntity product = qb.unique();
        if (product == null) return;

        // Replace mode: a null quantity clears the slot to 0.0.
        if (isSet) {
            if (!isEdit) {
                product.setQuantityOrder(quantity != null ? quantity.doubleValue() : 0.0);
            } else {
                product.setQuantityOrderEdit(quantity != null ? quantity.doubleValue() : 0.0);
            }
        } else {
            // Add mode: if the slot was null it becomes 0.0, not the added quantity, so the first
            // increment on an empty slot is dropped.
            if (!isEdit) {
                Double order = product.getQuantityOrder();
                BigDecimal setQuantity = order != null ? new BigDecimal(String.valueOf(order)).add(quantity) : null;
                product.setQuantityOrder(setQuantity != null ? setQuantity.doubleValue() : 0.0);
            } else {
                Double orderEdit = product.getQuantityOrderEdit();
                BigDecimal setQuantity = orderEdit != null ? new BigDecimal(String.valueOf(orderEdit)).add(quantity) : null;
                product.setQuantityOrderEdit(setQuantity != null ? setQuantity.doubleValue() : 0.0);
            }
        }
        // Example: quantity 10, order 2, edit 0; adding 3 gives order 5 and draft 10 − (5 + 0) =
        // 5.
        BigDecimal availableQty = new BigDecimal(String.valueOf(product.getQuantityOrder()));
        BigDecimal availableQtyEdit = new BigDecimal(String.valueOf(product.getQuantityOrderEdit()));
        BigDecimal totalQtyOrder = availableQty.add(availableQtyEdit);
        BigDecimal availableProductQty = new BigDecimal(String.valueOf(product.getQuantity()));
        product.setQuantityDraft(availableProductQty.subtract(totalQtyOrder).doubleValue());
        getProductDao().update(product);
    }

    /**
     * Completes a sale. It clears the order slot that held the sold items, deducts the quantity
     * from stock, recomputes the draft against the other slot, and adds the quantity to the sold
     * total.
     */
    public synchronized void applyProductSale(String productId, BigDecimal quantity, boolean isOrderEdit) {
        if (productId == null) return;
        ProductEntityDao dao = getProductDao();
        QueryBuilder<ProductEntity> qb = dao.queryBuilder();
        qb.where(ProductEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{ProductEntityDao.Properties.ProductId.eq(productId)});
        qb.limit(1);
        ProductEntity product = qb.unique();
        if (product == null) return;

        // Only the slot named by isOrderEdit is cleared; the other slot's pending quantity still
        // reduces the draft below.
        if (isOrderEdit) {
            product.setQuantityOrderEdit(0.0);
        } else {
            product.setQuantityOrder(0.0);
        }
        BigDecimal orderQty = new BigDecimal(String.valueOf(product.getQuantityOrder()));
        BigDecimal orderEditQty = new BigDecimal(String.valueOf(product.getQuantityOrderEdit()));
        BigDecimal totalQtyOrder = orderQty.add(orderEditQty);
        // With a null on-hand quantity, the stock becomes 0.0 instead of going negative by the
        // sold amount.
        BigDecimal availableProductQty = product.getQuantity() != null
                ? new BigDecimal(String.valueOf(product.getQuantity())).subtract(quantity)
                : null;
        product.setQuantity(availableProductQty != null ? availableProductQty.doubleValue() : 0.0);
        // The new stock is read back so the draft uses the saved value. Example: stock 10, order
        // 3, edit 2, normal sale of 3 gives order 0, stock 7 and draft 7 − 2 = 5.
        availableProductQty = new BigDecimal(String.valueOf(product.getQuantity()));
        product.setQuantityDraft(availableProductQty.subtract(totalQtyOrder).doubleValue());

        // A null sold total becomes 0.0 rather than the quantity just sold.
        BigDecimal quantitySold = product.getQuantitySold() != null
                ? new BigDecimal(String.valueOf(product.getQuantitySold())).add(quantity)
                : null;
        product.setQuantitySold(quantitySold != null ? quantitySold.doubleValue() : 0.0);
        getProductDao().update(product);
    }

    /**
     * Clears the edit-order slot and sets draft to quantity minus the normal order slot. Example:
     * quantity 10, order 4, edit 3 gives draft 6. The row is unchanged if the id is null or
     * unknown.
     */
    public synchronized void resetProductOrder(String productId) {
        if (productId == null) return;
        ProductEntityDao dao = getProductDao();
        QueryBuilder<ProductEntity> qb = dao.queryBuilder();
        qb.where(ProductEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{ProductEntityDao.Properties.ProductId.eq(productId)});
        qb.limit(1);
        ProductEntity product = qb.unique();
        if (product == null) return;

        // The normal order slot is kept, so only the edit reservation is released.
        product.setQuantityOrderEdit(0.0);
        BigDecimal availableProductQty = new BigDecimal(String.valueOf(product.getQuantity()));
        BigDecimal availableProductOrdered = new BigDecimal(String.valueOf(product.getQuantityOrder()));
        BigDecimal setQuantity = availableProductQty.subtract(availableProductOrdered);
        product.setQuantityDraft(setQuantity.doubleValue());
        getProductDao().update(product);
    }

    /**
     * Mirror of resetProductOrder: clears the normal order slot and sets draft to quantity minus
     * the edit-order slot.
     */
    public synchronized void resetProductOrderEdit(String productId) {
        if (productId == null) return;
        ProductEntityDao dao = getProductDao();
        QueryBuilder<ProductEntity> qb = dao.queryBuilder();
        qb.where(ProductEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{ProductEntityDao.Properties.ProductId.eq(productId)});
        qb.limit(1);
        ProductEntity product = qb.unique();
        if (product == null) return;

        product.setQuantityOrder(0.0);
        BigDecimal availableProductQty = new BigDecimal(String.valueOf(product.getQuantity()));
        BigDecimal availableProductOrdered = new BigDecimal(String.valueOf(product.getQuantityOrderEdit()));
        BigDecimal setQuantity = availableProductQty.subtract(availableProductOrdered);
        product.setQuantityDraft(setQuantity.doubleValue());
        getProductDao().update(product);
    }

    /**
     * Finds account-1 products whose edit-order slot is set and non-zero, and releases each
     * through resetProductOrder. Returns false only when no such product exists.
     */
    public synchronized boolean resetAllPendingOrders() {
        ProductEntityDao dao = getProductDao();
        QueryBuilder<ProductEntity> qb = dao.queryBuilder();
        // The raw PropertyCondition appends " IS NOT NULL" after the column name; notEq(0) alone
        // would not exclude NULL rows in SQL.
        qb.where(ProductEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                new WhereCondition.PropertyCondition(ProductEntityDao.Properties.QuantityOrderEdit, " IS NOT NULL"),
                ProductEntityDao.Properties.QuantityOrderEdit.notEq(0)});
        List<ProductEntity> products = qb.list();
        if (products.isEmpty()) return false;
        for (ProductEntity product : products) {
            // Each reset reloads the product by id and updates it separately, so products already
            // handled stay reset if a later one fails.
            resetProductOrder(product.getProductId());
        }
        return true;
    }

    // =========================================================
    // Product categories
    // =========================================================

    public synchronized List<ProductCategoryEntity> getSubCategories(String parentId, String productCategoryId) {
        // Lists the child categories under parentId, sorted by ASCII name, leaving out
        // productCategoryId itself. A category being edited therefore never appears as its own
        // candidate child.
        ProductCategoryEntityDao dao = getProductCategoryDao();
        QueryBuilder<ProductCategoryEntity> qb = dao.queryBuilder();
        // All conditions are ANDed: account 1, not the excluded id, and the given parent.
        qb.where(ProductCategoryEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                ProductCategoryEntityDao.Properties.ProductCategoryId.notEq(productCategoryId),
                ProductCategoryEntityDao.Properties.ParentCategoryId.eq(parentId)});
        qb.orderAsc(ProductCategoryEntityDao.Properties.CategoryNameASCII);
        return qb.list();
    }

    /**
     * Substring match on the ASCII category name within account 1; the empty string matches every
     * category with a non-null name.
     */
    public synchronized List<ProductCategoryEntity> searchProductCategories(String strSearch) {
        ProductCategoryEntityDao dao = getProductCategoryDao();
        QueryBuilder<ProductCategoryEntity> qb = dao.queryBuilder();
        qb.where(ProductCategoryEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                ProductCategoryEntityDao.Properties.CategoryNameASCII.like("%" + strSearch + "%")});
        qb.orderAsc(ProductCategoryEntityDao.Properties.CategoryNameASCII);
        return qb.list();
    }

    /**
     * The default category is the row whose IsDefault is the string "1"; limit(1) returns the
     * first one if several are flagged.
     */
    public synchronized ProductCategoryEntity findDefaultProductCategory() {
        ProductCategoryEntityDao dao = getProductCategoryDao();
        QueryBuilder<ProductCategoryEntity> qb = dao.queryBuilder();
        qb.where(ProductCategoryEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                ProductCategoryEntityDao.Properties.IsDefault.eq("1")});
        qb.limit(1);
        return qb.unique();
    }

    /**
     * True when at least one account-1 category names this one as its parent.
     */
    public synchronized boolean hasSubCategories(String productCategoryId) {
        ProductCategoryEntityDao dao = getProductCategoryDao();
        QueryBuilder<ProductCategoryEntity> qb = dao.queryBuilder();
        qb.where(ProductCategoryEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                ProductCategoryEntityDao.Properties.ParentCategoryId.eq(productCategoryId)});
        qb.limit(1);
        return qb.count() > 0L;
    }

    // =========================================================
    // Product units
    // =========================================================

    public synchronized List<ProductUnitEntity> searchProductUnits(String strSearch) {
        // Substring match on the ASCII unit name within account 1, sorted by that name.
        ProductUnitEntityDao dao = getProductUnitDao();
        QueryBuilder<ProductUnitEntity> qb = dao.queryBuilder();
        qb.where(ProductUnitEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                ProductUnitEntityDao.Properties.UnitNameASCII.like("%" + strSearch + "%")});
        qb.orderAsc(ProductUnitEntityDao.Properties.UnitNameASCII);
        return qb.list();
    }

    /**
     * Same rule as the default category: the first account-1 unit whose IsDefault is the string
     * "1".
     */
    public synchronized ProductUnitEntity findDefaultProductUnit() {
        ProductUnitEntityDao dao = getProductUnitDao();
        QueryBuilder<ProductUnitEntity> qb = dao.queryBuilder();
        qb.where(ProductUnitEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                ProductUnitEntityDao.Properties.IsDefault.eq("1")});
        qb.limit(1);
        return qb.unique();
    }

    // =========================================================
    // Accounts & app data seed
    // =========================================================

    public synchronized AccountEntity getAccount() {
        // Returns the single account-1 row, or null before any account has been stored.
        AccountEntityDao dao = getAccountDao();
        QueryBuilder<AccountEntity> qb = dao.queryBuilder();
        qb.where(AccountEntityDao.Properties.AccountId.eq(1L), new WhereCondition[0]);
        qb.limit(1);
        return qb.unique();
    }

    /**
     * Writes each non-null list in the snapshot into its table. A null list leaves that table
     * untouched. Rows whose key already exists are replaced. Each table is written in its own
     * transaction, so a failure partway leaves the tables written before it.
     */
    public synchronized void saveAppData(DataApp dataApp) {
        List<AccountEntity> accounts = dataApp.getAccounts();
        if (accounts != null) {
            AccountEntityDao dao = DatabaseHolder.Companion.getInstance().daoSession().getAccountEntityDao();
            // The true argument asks greenDAO to set generated primary keys back onto the entities
            // after insert.
            dao.insertOrReplaceInTx(accounts, true);
        }

        List<ProductEntity> list = dataApp.getProducts();
        if (list != null) {
            ProductEntityDao dao = DatabaseHolder.Companion.getInstance().daoSession().getProductEntityDao();
            dao.insertOrReplaceInTx(list, true);
        }

        List<ProductUnitEntity> productUnits = dataApp.getProductUnits();
        if (productUnits != null) {
            ProductUnitEntityDao daoPU = DatabaseHolder.Companion.getInstance().daoSession().getProductUnitEntityDao();
            daoPU.insertOrReplaceInTx(productUnits, true);
        }

        List<ProductCategoryEntity> category = dataApp.getProductCategories();
        if (category != null) {
            ProductCategoryEntityDao daoC = DatabaseHolder.Companion.getInstance().daoSession().getProductCategoryEntityDao();
            daoC.insertOrReplaceInTx(category, true);
        }

        List<CustomerEntity> customers = dataApp.getCustomers();
        if (customers != null) {
            CustomerEntityDao daoCe = DatabaseHolder.Companion.getInstance().daoSession().getCustomerEntityDao();
            daoCe.insertOrReplaceInTx(customers, true);
        }

        List<InvoiceEntity> invoices = dataApp.getInvoices();
        if (invoices != null) {
            InvoiceEntityDao daoIv = DatabaseHolder.Companion.getInstance().daoSession().getInvoiceEntityDao();
            daoIv.insertOrReplaceInTx(invoices, true);
        }

        List<InvoiceDetailEntity> invoiceDetails = dataApp.getInvoiceDetails();
        if (invoiceDetails != null) {
            InvoiceDetailEntityDao daoId = DatabaseHolder.Companion.getInstance().daoSession().getInvoiceDetailEntityDao();
            daoId.insertOrReplaceInTx(invoiceDetails, true);
        }

        List<UserEntity> users = dataApp.getUsers();
        if (users != null) {
            UserEntityDao daoUser = DatabaseHolder.Companion.getInstance().daoSession().getUserEntityDao();
            daoUser.insertOrReplaceInTx(users, true);
        }

        List<PrinterEntity> printers = dataApp.getPrinters();
        if (printers != null) {
            PrinterEntityDao daoPr = DatabaseHolder.Companion.getInstance().daoSession().getPrinterEntityDao();
            daoPr.insertOrReplaceInTx(printers, true);
        }

        List<InventoryEntity> inventories = dataApp.getInventories();
        if (inventories != null) {
            InventoryEntityDao daoIn = DatabaseHolder.Companion.getInstance().daoSession().getInventoryEntityDao();
            daoIn.insertOrReplaceInTx(inventories, true);
        }
    }

    /**
     * Empties all ten tables, including users, with one deleteAll per DAO and no shared
     * transaction.
     */
    public synchronized void clearAllTables() {
        getAccountDao().deleteAll();
        getProductDao().deleteAll();
        getProductUnitDao().deleteAll();
        getProductCategoryDao().deleteAll();
        getCustomerDao().deleteAll();
        getInvoiceDao().deleteAll();
        getInvoiceDetailDao().deleteAll();
        getPrinterDao().deleteAll();
        getUserDao().deleteAll();
        getInventoryDao().deleteAll();
    }

    // =========================================================
    // Inventory
    // =========================================================

    public synchronized void updateInventoryStock(String inventoryId, String productId, BigDecimal quantityChange, int changeType) {
        // Shifts the opening and closing stock of this product's inventory entries that come after
        // inventoryId. A past stock change therefore carries into every later entry's balances. A
        // null productId does nothing.
        if (productId == null) return;
        InventoryEntityDao dao = getInventoryDao();
        QueryBuilder<InventoryEntity> qb = dao.queryBuilder();
        // The ">?" operator binds inventoryId as a parameter and compares it to the id column.
        // Ordering follows SQLite comparison of the stored ids, and no account filter is applied.
        qb.where(InventoryEntityDao.Properties.ProductId.eq(productId), new WhereCondition[]{
                new WhereCondition.PropertyCondition(InventoryEntityDao.Properties.InventoryId, ">?", inventoryId)});
        List<InventoryEntity> inventories = qb.list();
        if (inventories.isEmpty()) return;
        for (InventoryEntity inventory : inventories) {
            // changeType 1 adds and 2 subtracts from both stock fields. Other values fall through,
            // and the entry is still written back unchanged.
            switch (changeType) {
                case 1:
                    inventory.setOpenStock(new BigDecimal(String.valueOf(inventory.getOpenStock())).add(quantityChange).doubleValue());
                    inventory.setCloseStock(new BigDecimal(String.valueOf(inventory.getCloseStock())).add(quantityChange).doubleValue());
                    break;
                case 2:
                    inventory.setOpenStock(new BigDecimal(String.valueOf(inventory.getOpenStock())).subtract(quantityChange).doubleValue());
                    inventory.setCloseStock(new BigDecimal(String.valueOf(inventory.getCloseStock())).subtract(quantityChange).doubleValue());
                    break;
            }
            // Each entry is updated on its own; an exception stops the loop with earlier entries
            // already saved.
            getInventoryDao().update(inventory);
        }
    }

    /**
     * Builds per-product stock reports for a date range. Each row joins a product with its summed
     * input and output in the range and the opening stock of its first entry there. A product id
     * filter takes precedence over a category filter, and the whole table is used when neither is
     * given. Any error is logged and gives null.
     */
    public synchronized List<SummaryInventory> getInventorySummaries(long fromDate, long toDate, String productId, String productCategoryId) {
        try {
            ArrayList<SummaryInventory> result = new ArrayList<>();
            String sql;
            Cursor c;
            // A null or empty string counts as "no filter", so an empty productId falls through to
            // the category check.
            if (productId != null && productId.length() != 0) {
                // LEFT JOINs keep products with no entries in range; their input, output and
                // openStock columns come back NULL and are read with getDouble.
                sql = "SELECT p.PRODUCT_ID, p.PRODUCT_NAME, p.PRODUCT_CODE, p.UNIT_NAME, p.QUANTITY, i.input, i.output, s.openStock FROM Products as p"
                        + " LEFT JOIN (SELECT PRODUCT_ID, SUM(QUANTITY_INPUT) as input, SUM(QUANTITY_OUTPUT) as output FROM Inventories"
                        + " WHERE PRODUCT_ID=? AND REG_DATE BETWEEN ? AND ? group By PRODUCT_ID) as i ON p.PRODUCT_ID = i.PRODUCT_ID"
                        + " LEFT JOIN (SELECT PRODUCT_ID, OPEN_STOCK as openStock FROM Inventories"
                        + " WHERE PRODUCT_ID=? AND REG_DATE BETWEEN ? AND ? group By PRODUCT_ID HAVING INVENTORY_ID = MIN(INVENTORY_ID)) as s ON p.PRODUCT_ID = s.PRODUCT_ID"
                        + " WHERE p.PRODUCT_ID=?";
                // Placeholders are bound by position: the product id and both date bounds for each
                // subquery, then the id for the outer WHERE, seven values in total.
                Database db = getInventoryDao().getDatabase();
                c = db.rawQuery(sql, new String[]{productId, String.valueOf(fromDate), String.valueOf(toDate),
                        productId, String.valueOf(fromDate), String.valueOf(toDate), productId});
            } else if (productCategoryId != null && productCategoryId.length() != 0) {
                sql = "SELECT p.PRODUCT_ID, p.PRODUCT_NAME, p.PRODUCT_CODE, p.UNIT_NAME, p.QUANTITY, i.input, i.output, s.openStock FROM Products as p"
                        + " LEFT JOIN (SELECT PRODUCT_ID, SUM(QUANTITY_INPUT) as input, SUM(QUANTITY_OUTPUT) as output FROM Inventories"
                        + " WHERE PRODUCT_CATEGORY_ID=? AND REG_DATE BETWEEN ? AND ? group By PRODUCT_ID) as i ON p.PRODUCT_ID = i.PRODUCT_ID"
                        + " LEFT JOIN (SELECT PRODUCT_ID, OPEN_STOCK as openStock FROM Inventories"
                        + " WHERE PRODUCT_CATEGORY_ID=? AND REG_DATE BETWEEN ? AND ? group By PRODUCT_ID HAVING INVENTORY_ID = MIN(INVENTORY_ID)) as s ON p.PRODUCT_ID = s.PRODUCT_ID"
                        + " WHERE p.PRODUCT_CATEGORY_ID=?";
                Database db = getInventoryDao().getDatabase();
                c = db.rawQuery(sql, new String[]{productCategoryId, String.valueOf(fromDate), String.valueOf(toDate),
                        productCategoryId, String.valueOf(fromDate), String.valueOf(toDate), productCategoryId});
            } else {
                // The unfiltered form binds four values, the date bounds for each of the two
                // subqueries, and reports every product.
                sql = "SELECT p.PRODUCT_ID, p.PRODUCT_NAME, p.PRODUCT_CODE, p.UNIT_NAME, p.QUANTITY, i.input, i.output, s.openStock FROM Products as p"
                        + " LEFT JOIN (SELECT PRODUCT_ID, SUM(QUANTITY_INPUT) as input, SUM(QUANTITY_OUTPUT) as output FROM Inventories"
                        + " WHERE REG_DATE BETWEEN ? AND ? group By PRODUCT_ID) as i ON p.PRODUCT_ID = i.PRODUCT_ID"
                        + " LEFT JOIN (SELECT PRODUCT_ID, OPEN_STOCK as openStock FROM Inventories"
                        + " WHERE REG_DATE BETWEEN ? AND ? group By PRODUCT_ID HAVING INVENTORY_ID = MIN(INVENTORY_ID)) as s ON p.PRODUCT_ID = s.PRODUCT_ID";
                Database db = getInventoryDao().getDatabase();
                c = db.rawQuery(sql, new String[]{String.valueOf(fromDate), String.valueOf(toDate),
                        String.valueOf(fromDate), String.valueOf(toDate)});
            }
            // moveToFirst on an empty cursor puts it after the last row, so the loop below runs
            // zero times and an empty list is returned.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                // Columns are read by position, matching the SELECT order: id, name, code, unit,
                // quantity, input, output, openStock.
                result.add(new SummaryInventory(c.getString(0), c.getString(1), c.getString(2), c.getString(3), Double.valueOf(c.getDouble(4)), Double.valueOf(c.getDouble(5)), Double.valueOf(c.getDouble(6)), Double.valueOf(c.getDouble(7))));
                c.moveToNext();
            }
            c.close();
            return result;
        } catch (Exception e) {
            // The message may be null, so it is replaced with an empty string before logging with
            // the tag "nham".
            String crashMessage = e.getMessage();
            if (crashMessage == null) crashMessage = "";
            Log.d("nham", crashMessage);
            return null;
        }
    }

    /**
     * Pages through account-1 inventory entries in a date range, newest first. inventoryType 4
     * means any type, and other values filter on Type. A product id filter takes precedence over a
     * category filter.
     */
    public synchronized List<InventoryEntity> getInventoryEntries(Date fromDate, Date toDate, String productId, String productCategoryId, int inventoryType, int currentPage, int pageSize) {
        InventoryEntityDao dao;
        QueryBuilder<InventoryEntity> qb;
        // Zero-based pages: page 2 with size 20 gives offset 40, returning rows 41 to 60.
        int offset = currentPage * pageSize;

        // In this branch, no Type condition is added.
        if (inventoryType == 4) {
            if (productId == null || productId.length() == 0) {
                if (productCategoryId == null || productCategoryId.length() == 0) {
                    dao = getInventoryDao();
                    qb = dao.queryBuilder();
                    qb.where(InventoryEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                            InventoryEntityDao.Properties.RegDate.between(fromDate, toDate)});
                    qb.orderDesc(InventoryEntityDao.Properties.RegDate);
                    qb.limit(pageSize);
                } else {
                    dao = getInventoryDao();
                    qb = dao.queryBuilder();
                    qb.where(InventoryEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                            InventoryEntityDao.Properties.ProductCategoryId.eq(productCategoryId),
                            InventoryEntityDao.Properties.RegDate.between(fromDate, toDate)});
                    qb.orderDesc(InventoryEntityDao.Properties.RegDate);
                    qb.limit(pageSize);
                }
            } else {
                dao = getInventoryDao();
                qb = dao.queryBuilder();
                qb.where(InventoryEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                        InventoryEntityDao.Properties.ProductId.eq(productId),
                        InventoryEntityDao.Properties.RegDate.between(fromDate, toDate)});
                qb.orderDesc(InventoryEntityDao.Properties.RegDate);
                qb.limit(pageSize);
            }
            // Offset is applied after the shared limit, so every branch pages the same way.
            qb.offset(offset);
            return qb.list();
        }

        // Same three filter choices as above, each with the Type condition added.
        if (productId == null || productId.length() == 0) {
            if (productCategoryId == null || productCategoryId.length() == 0) {
                dao = getInventoryDao();
                qb = dao.queryBuilder();
                qb.where(InventoryEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                        InventoryEntityDao.Properties.Type.eq(inventoryType),
                        InventoryEntityDao.Properties.RegDate.between(fromDate, toDate)});
                qb.orderDesc(InventoryEntityDao.Properties.RegDate);
                qb.limit(pageSize);
            } else {
                dao = getInventoryDao();
                qb = dao.queryBuilder();
                qb.where(InventoryEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                        InventoryEntityDao.Properties.ProductCategoryId.eq(productCategoryId),
                        InventoryEntityDao.Properties.Type.eq(inventoryType),
                        InventoryEntityDao.Properties.RegDate.between(fromDate, toDate)});
                qb.orderDesc(InventoryEntityDao.Properties.RegDate);
                qb.limit(pageSize);
            }
        } else {
            dao = getInventoryDao();
            qb = dao.queryBuilder();
            qb.where(InventoryEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                    InventoryEntityDao.Properties.ProductId.eq(productId),
                    InventoryEntityDao.Properties.Type.eq(inventoryType),
                    InventoryEntityDao.Properties.RegDate.between(fromDate, toDate)});
            qb.orderDesc(InventoryEntityDao.Properties.RegDate);
            qb.limit(pageSize);
        }
        qb.offset(offset);
        return qb.list();
    }

    /**
     * Finds the inventory entry one invoice created for one product. If either id is null, it
     * returns null without querying.
     */
    public synchronized InventoryEntity getInventoryEntry(String invoiceId, String productId) {
        InventoryEntity entry = null;
        if (productId != null && invoiceId != null) {
            InventoryEntityDao dao = getInventoryDao();
            QueryBuilder<InventoryEntity> qb = dao.queryBuilder();
            qb.where(InventoryEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                    InventoryEntityDao.Properties.InvoiceId.eq(invoiceId),
                    InventoryEntityDao.Properties.ProductId.eq(productId)});
            qb.limit(1);
            entry = qb.unique();
        }
        return entry;
    }

    // =========================================================
    // Invoices & customers
    // =========================================================

    public synchronized InvoiceEntity getInvoice(String invoiceId) {
        // Returns the account-1 invoice with this id, or null.
        InvoiceEntityDao dao = getInvoiceDao();
        QueryBuilder<InvoiceEntity> qb = dao.queryBuilder();
        qb.where(InvoiceEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{InvoiceEntityDao.Properties.InvoiceId.eq(invoiceId)});
        qb.limit(1);
        return qb.unique();
    }

    /**
     * Finds the line for one product on one invoice. Detail rows are matched only on invoice and
     * product, with no account condition.
     */
    public synchronized InvoiceDetailEntity getInvoiceDetail(String invoiceId, String productId) {
        InvoiceDetailEntityDao dao = getInvoiceDetailDao();
        QueryBuilder<InvoiceDetailEntity> qb = dao.queryBuilder();
        qb.where(InvoiceDetailEntityDao.Properties.InvoiceId.eq(invoiceId), new WhereCondition[]{InvoiceDetailEntityDao.Properties.ProductId.eq(productId)});
        qb.limit(1);
        return qb.unique();
    }

    /**
     * Inserts the invoice or replaces the row with the same key, so one call serves both new and
     * edited invoices.
     */
    public synchronized void updateInvoice(InvoiceEntity invoice) {
        getInvoiceDao().insertOrReplace(invoice);
    }

    /**
     * Replaces detail rows by key in one transaction. An empty list skips the database call, and
     * the unchecked cast lets subtype lists be passed.
     */
    public synchronized void saveInvoiceDetails(List<? extends InvoiceDetailEntity> list) {
        if (!list.isEmpty()) {
            getInvoiceDetailDao().insertOrReplaceInTx((Iterable<InvoiceDetailEntity>) list, true);
        }
    }

    /**
     * Returns every detail row of one invoice in the table's natural order.
     */
    public synchronized List<InvoiceDetailEntity> getInvoiceDetails(String invoiceId) {
        InvoiceDetailEntityDao dao = getInvoiceDetailDao();
        QueryBuilder<InvoiceDetailEntity> qb = dao.queryBuilder();
        qb.where(InvoiceDetailEntityDao.Properties.InvoiceId.eq(invoiceId), new WhereCondition[0]);
        return qb.list();
    }

    /**
     * Deletes the invoice header by primary key and then all its detail lines. A null invoiceId
     * does nothing.
     */
    public synchronized void deleteInvoiceDetails(String invoiceId) {
        if (invoiceId != null) {
            getInvoiceDao().deleteByKey(invoiceId);
            // The lines are fetched before deletion through the re-entrant getInvoiceDetails, then
            // removed in one transaction.
            getInvoiceDetailDao().deleteInTx(getInvoiceDetails(invoiceId));
        }
    }

    /**
     * Returns account-1 invoices whose Status is "1"; any exception gives null instead of a list.
     */
    public synchronized List<InvoiceEntity> getUnpaidInvoices() {
        try {
            InvoiceEntityDao dao = getInvoiceDao();
            QueryBuilder<InvoiceEntity> qb = dao.queryBuilder();
            qb.where(InvoiceEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{InvoiceEntityDao.Properties.Status.eq("1")});
            return qb.list();
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Lists one customer's Status "3" invoices in a date range, newest first. A null paymentStatus
     * means any payment status.
     */
    public synchronized List<InvoiceEntity> getCustomerInvoices(String customerId, Date fromDate, Date toDate, String paymentStatus) {
        if (paymentStatus == null) {
            InvoiceEntityDao dao = getInvoiceDao();
            QueryBuilder<InvoiceEntity> qb = dao.queryBuilder();
            qb.where(InvoiceEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                    InvoiceEntityDao.Properties.CustomerId.eq(customerId),
                    InvoiceEntityDao.Properties.Status.eq("3"),
                    InvoiceEntityDao.Properties.InvoiceDate.between(fromDate, toDate)});
            qb.orderDesc(InvoiceEntityDao.Properties.InvoiceDate);
            return qb.list();
        }
        InvoiceEntityDao dao = getInvoiceDao();
        QueryBuilder<InvoiceEntity> qb = dao.queryBuilder();
        qb.where(InvoiceEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                InvoiceEntityDao.Properties.CustomerId.eq(customerId),
                InvoiceEntityDao.Properties.Status.eq("3"),
                InvoiceEntityDao.Properties.PaymentStatus.eq(paymentStatus),
                InvoiceEntityDao.Properties.InvoiceDate.between(fromDate, toDate)});
        qb.orderDesc(InvoiceEntityDao.Properties.InvoiceDate);
        return qb.list();
    }

    /**
     * Like getCustomerInvoices without the customer or payment filter: all account-1 Status "3"
     * invoices between the dates, newest first.
     */
    public synchronized List<InvoiceEntity> getCreditInvoices(Date fromDate, Date toDate) {
        InvoiceEntityDao dao = getInvoiceDao();
        QueryBuilder<InvoiceEntity> qb = dao.queryBuilder();
        qb.where(InvoiceEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                InvoiceEntityDao.Properties.Status.eq("3"),
                InvoiceEntityDao.Properties.InvoiceDate.between(fromDate, toDate)});
        qb.orderDesc(InvoiceEntityDao.Properties.InvoiceDate);
        return qb.list();
    }

    /**
     * Returns the first account-1 customer flagged IsDefault "1". It returns null both when none
     * exists and when the query fails.
     */
    public synchronized CustomerEntity getDefaultCustomer() {
        try {
            CustomerEntityDao dao = getCustomerDao();
            QueryBuilder<CustomerEntity> qb = dao.queryBuilder();
            qb.where(CustomerEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{CustomerEntityDao.Properties.IsDefault.eq("1")});
            qb.limit(1);
            return qb.unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Searches non-default account-1 customers by ASCII name, phone or email substring, sorted by
     * ASCII name; any exception gives null.
     */
    public synchronized List<CustomerEntity> searchCustomers(String strSearch) {
        try {
            CustomerEntityDao dao = getCustomerDao();
            QueryBuilder<CustomerEntity> qb = dao.queryBuilder();
            // The default customer is left out, so it never shows up in search results.
            qb.where(CustomerEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{CustomerEntityDao.Properties.IsDefault.notEq("1")});
            qb.whereOr(CustomerEntityDao.Properties.CustomerFullNameASCII.like("%" + strSearch + "%"),
                    CustomerEntityDao.Properties.Phone.like("%" + strSearch + "%"),
                    CustomerEntityDao.Properties.Email.like("%" + strSearch + "%"));
            qb.orderAsc(CustomerEntityDao.Properties.CustomerFullNameASCII);
            return qb.list();
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Pages through non-default customers sorted by full name, each with the summed total and loan
     * amounts of their invoices. filterType 2 keeps only customers with a positive loan total. A
     * non-empty query also matches ASCII name, phone or email.
     */
    public synchronized List<SummaryCustomer> getCustomerSummaries(String query, int filterType, int pageSize, int currentPage) {
        try {
            String likeQuery = "%" + query + "%";
            // Example: pageSize 20, currentPage 3 gives offset 60.
            int offset = pageSize * currentPage;
            ArrayList<SummaryCustomer> result = new ArrayList<>();
            // Totals are summed over every invoice of the customer, with no status, date or
            // account condition.
            String sqlGroup = "SELECT CUSTOMER_ID, SUM(TOTAL_AMOUNT) as totalAmount, SUM(LOAN_AMOUNT) as loanAmount FROM Invoices"
                    + " group By CUSTOMER_ID";
            String sqlFilter = "";
            // loanAmount is NULL for customers without invoices, and NULL > 0 is not true, so they
            // are dropped under filter 2.
            if (filterType == 2) {
                sqlFilter = "AND i.loanAmount > 0 ";
            }
            String sql;
            Cursor c;
            // A null query throws here, after likeQuery was built, and the catch turns it into a
            // null result.
            if (query.length() == 0) {
                sql = "SELECT c.CUSTOMER_ID, c.CUSTOMER_FULL_NAME, c.CUSTOMER_CODE, c.EMAIL, c.PHONE, c.ADDRESS, i.totalAmount, i.loanAmount FROM Customers as c"
                        + " LEFT JOIN (" + sqlGroup + ") as i ON c.CUSTOMER_ID = i.CUSTOMER_ID"
                        + " WHERE IS_DEFAULT <>? " + sqlFilter + "ORDER BY c.CUSTOMER_FULL_NAME LIMIT ? OFFSET ?";
                // The inventory DAO is used only to reach the database; the raw SQL reads
                // Customers and Invoices.
                Database db = getInventoryDao().getDatabase();
                c = db.rawQuery(sql, new String[]{"1", String.valueOf(pageSize), String.valueOf(offset)});
            } else {
                sql = "SELECT c.CUSTOMER_ID, c.CUSTOMER_FULL_NAME, c.CUSTOMER_CODE, c.EMAIL, c.PHONE, c.ADDRESS, i.totalAmount, i.loanAmount FROM Customers as c"
                        + " LEFT JOIN (" + sqlGroup + ") as i ON c.CUSTOMER_ID = i.CUSTOMER_ID"
                        + " WHERE IS_DEFAULT <>? AND (CUSTOMER_FULL_NAME_ASCII LIKE ? OR PHONE LIKE ? OR EMAIL LIKE ?) " + sqlFilter
                        + " ORDER BY c.CUSTOMER_FULL_NAME LIMIT ? OFFSET ?";
                Database db = getInventoryDao().getDatabase();
                c = db.rawQuery(sql, new String[]{"1", likeQuery, likeQuery, likeQuery, String.valueOf(pageSize), String.valueOf(offset)});
            }
            c.moveToFirst();
            while (!c.isAfterLast()) {
                // Column positions follow the SELECT list; the two amounts come from the joined
                // totals.
                result.add(new SummaryCustomer(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), Double.valueOf(c.getDouble(6)), Double.valueOf(c.getDouble(7))));
                c.moveToNext();
            }
            c.close();
            return result;
        } catch (Exception e) {
            String crashMessage = e.getMessage();
            if (crashMessage == null) crashMessage = "";
            Log.d("nham", crashMessage);
            return null;
        }
    }

    /**
     * Pages through account-1 Status "3" invoices in a date range, newest first, with offset
     * currentPage × pageSize.
     */
    public synchronized List<InvoiceEntity> getInvoicesPage(Date fromDate, Date toDate, int currentPage, int pageSize) {
        InvoiceEntityDao dao = getInvoiceDao();
        QueryBuilder<InvoiceEntity> qb = dao.queryBuilder();
        qb.where(InvoiceEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                InvoiceEntityDao.Properties.Status.eq("3"),
                InvoiceEntityDao.Properties.InvoiceDate.between(fromDate, toDate)});
        qb.orderDesc(InvoiceEntityDao.Properties.InvoiceDate);
        qb.limit(pageSize);
        qb.offset(currentPage * pageSize);
        return qb.list();
    }

    /**
     * Filters Status "3" account-1 invoices in a date range, newest first. An empty query skips
     * text matching, and a null paymentStatus skips the payment condition. query must be non-null,
     * because its length is read first.
     */
    public synchronized List<InvoiceEntity> searchInvoices(Date fromDate, Date toDate, String query, String paymentStatus) {
        if (query.length() == 0) {
            if (paymentStatus == null) {
                InvoiceEntityDao dao = getInvoiceDao();
                QueryBuilder<InvoiceEntity> qb = dao.queryBuilder();
                qb.where(InvoiceEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                        InvoiceEntityDao.Properties.Status.eq("3"),
                        InvoiceEntityDao.Properties.InvoiceDate.between(fromDate, toDate)});
                qb.orderDesc(InvoiceEntityDao.Properties.InvoiceDate);
                return qb.list();
            }
            InvoiceEntityDao dao = getInvoiceDao();
            QueryBuilder<InvoiceEntity> qb = dao.queryBuilder();
            qb.where(InvoiceEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                    InvoiceEntityDao.Properties.Status.eq("3"),
                    InvoiceEntityDao.Properties.PaymentStatus.eq(paymentStatus),
                    InvoiceEntityDao.Properties.InvoiceDate.between(fromDate, toDate)});
            qb.orderDesc(InvoiceEntityDao.Properties.InvoiceDate);
            return qb.list();
        }
        if (paymentStatus == null) {
            InvoiceEntityDao dao = getInvoiceDao();
            QueryBuilder<InvoiceEntity> qb = dao.queryBuilder();
            qb.where(InvoiceEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                    InvoiceEntityDao.Properties.Status.eq("3"),
                    InvoiceEntityDao.Properties.InvoiceDate.between(fromDate, toDate)});
            // The OR group over customer ASCII name, invoice code, phone and email is ANDed with
            // the status and date conditions.
            qb.whereOr(InvoiceEntityDao.Properties.CustomerNameASCII.like("%" + query + "%"),
                    InvoiceEntityDao.Properties.InvoiceCode.like("%" + query + "%"),
                    InvoiceEntityDao.Properties.CustomerPhone.like("%" + query + "%"),
                    InvoiceEntityDao.Properties.CustomerEmail.like("%" + query + "%"));
            qb.orderDesc(InvoiceEntityDao.Properties.InvoiceDate);
            return qb.list();
        }
        InvoiceEntityDao dao = getInvoiceDao();
        QueryBuilder<InvoiceEntity> qb = dao.queryBuilder();
        qb.where(InvoiceEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{
                InvoiceEntityDao.Properties.Status.eq("3"),
                InvoiceEntityDao.Properties.PaymentStatus.eq(paymentStatus),
                InvoiceEntityDao.Properties.InvoiceDate.between(fromDate, toDate)});
        qb.whereOr(InvoiceEntityDao.Properties.CustomerNameASCII.like("%" + query + "%"),
                InvoiceEntityDao.Properties.InvoiceCode.like("%" + query + "%"),
                InvoiceEntityDao.Properties.CustomerPhone.like("%" + query + "%"),
                InvoiceEntityDao.Properties.CustomerEmail.like("%" + query + "%"));
        qb.orderDesc(InvoiceEntityDao.Properties.InvoiceDate);
        return qb.list();
    }

    // =========================================================
    // Printers
    // =========================================================

    public synchronized PrinterEntity findPrinterByIp(String ipAddress) {
        // Returns the first account-1 printer whose stored IP equals the given string exactly.
        PrinterEntityDao dao = getPrinterDao();
        QueryBuilder<PrinterEntity> qb = dao.queryBuilder();
        qb.where(PrinterEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{PrinterEntityDao.Properties.IpAddress.eq(ipAddress)});
        qb.limit(1);
        return qb.unique();
    }

    /**
     * Stores the given active flag on one account-1 printer. Only the value "1" makes it appear in
     * getActivePrinters. A null id or unknown printer is ignored.
     */
    public synchronized void setPrinterActive(String printerId, String active) {
        if (printerId == null) return;
        PrinterEntityDao dao = getPrinterDao();
        QueryBuilder<PrinterEntity> qb = dao.queryBuilder();
        qb.where(PrinterEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{PrinterEntityDao.Properties.PrinterId.eq(printerId)});
        qb.limit(1);
        PrinterEntity printer = qb.unique();
        if (printer != null) {
            printer.setActive(active);
            getPrinterDao().update(printer);
        }
    }

    /**
     * All account-1 printers sorted by name, active or not.
     */
    public synchronized List<PrinterEntity> getPrinters() {
        PrinterEntityDao dao = getPrinterDao();
        QueryBuilder<PrinterEntity> qb = dao.queryBuilder();
        qb.where(PrinterEntityDao.Properties.AccountId.eq(1L), new WhereCondition[0]);
        qb.orderAsc(PrinterEntityDao.Properties.PrinterName);
        return qb.list();
    }

    /**
     * Printers whose Active column equals the string "1", in natural table order.
     */
    public synchronized List<PrinterEntity> getActivePrinters() {
        PrinterEntityDao dao = getPrinterDao();
        QueryBuilder<PrinterEntity> qb = dao.queryBuilder();
        qb.where(PrinterEntityDao.Properties.AccountId.eq(1L), new WhereCondition[]{PrinterEntityDao.Properties.Active.eq("1")});
        return qb.list();
    }

    // =========================================================
    // DAO accessors
    // =========================================================

    public ProductEntityDao getProductDao() {
        // These accessors are not synchronized and cache nothing; each call returns the DAO from
        // whatever session DatabaseHolder holds at that moment.
        return DatabaseHolder.Companion.getInstance().daoSession().getProductEntityDao();
    }

    public ProductCategoryEntityDao getProductCategoryDao() {
        return DatabaseHolder.Companion.getInstance().daoSession().getProductCategoryEntityDao();
    }

    public ProductUnitEntityDao getProductUnitDao() {
        return DatabaseHolder.Companion.getInstance().daoSession().getProductUnitEntityDao();
    }

    public AccountEntityDao getAccountDao() {
        return DatabaseHolder.Companion.getInstance().daoSession().getAccountEntityDao();
    }

    public CustomerEntityDao getCustomerDao() {
        return DatabaseHolder.Companion.getInstance().daoSession().getCustomerEntityDao();
    }

    public InventoryEntityDao getInventoryDao() {
        return DatabaseHolder.Companion.getInstance().daoSession().getInventoryEntityDao();
    }

    public InvoiceEntityDao getInvoiceDao() {
        return DatabaseHolder.Companion.getInstance().daoSession().getInvoiceEntityDao();
    }

    public InvoiceDetailEntityDao getInvoiceDetailDao() {
        return DatabaseHolder.Companion.getInstance().daoSession().getInvoiceDetailEntityDao();
    }

    public PrinterEntityDao getPrinterDao() {
        return DatabaseHolder.Companion.getInstance().daoSession().getPrinterEntityDao();
    }

    /**
     * Only clearAllTables uses this accessor inside the class; saveAppData fetches the user DAO
     * from the session directly.
     */
    public UserEntityDao getUserDao() {
        return DatabaseHolder.Companion.getInstance().daoSession().getUserEntityDao();
    }
}
