package app.data;

import android.database.Cursor;
import android.util.Log;

import app.backup.DatabaseHolder;

import b.g.d.h.d;
import b.g.d.h.e.k.h_2;
import b.g.d.h.e.k.n_2;
import b.g.d.h.e.k.u;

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

import t.a.b.j.g;
import t.a.b.j.i_2;

/**
 * Data access facade for products, categories, units, accounts, inventory, invoices, customers and printers.
 */
public final class SalesDataAccess {

    public static final SalesDataAccess INSTANCE = new SalesDataAccess();

    // =========================================================
    // Products
    // =========================================================

    public synchronized boolean hasProducts() {
        try {
            ProductEntityDao dao = getProductDao();
            g<ProductEntity> qb = new g<>(dao);
            qb.d(1);
            return qb.c() > 0L;
        } catch (Exception e) {
            return false;
        }
    }

    public synchronized boolean hasProductsInCategory(String categoryId) {
        try {
            ProductEntityDao dao = getProductDao();
            g<ProductEntity> qb = new g<>(dao);
            qb.a_4.a(ProductEntityDao.Properties.AccountId.b(1L),
                    new i_2[]{ProductEntityDao.Properties.ProductCategoryId.b(categoryId)});
            qb.d(1);
            return qb.c() > 0L;
        } catch (Exception e) {
            return false;
        }
    }

    public synchronized List<ProductEntity> getAllProducts() {
        try {
            ProductEntityDao dao = getProductDao();
            g<ProductEntity> qb = new g<>(dao);
            qb.a_4.a(ProductEntityDao.Properties.AccountId.b(1L), new i_2[0]);
            qb.g(" ASC", ProductEntityDao.Properties.ProductNameASCII);
            return qb.e();
        } catch (Exception e) {
            // Report the exception to Crashlytics as a non-fatal
            b.g.d.c firebaseApp = b.g.d.c.b();
            firebaseApp.a();
            d crashlytics = firebaseApp.g.a(d.class);
            Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
            u controller = crashlytics.a.g;
            Thread thread = Thread.currentThread();
            Date date = new Date();
            h_2 worker = controller.m;
            n_2 task = new n_2(controller, date, e, thread);
            worker.b(new b.g.d.h.e.k.i_2(worker, task));
            return hasProducts() ? null : new ArrayList<ProductEntity>();
        }
    }

    public synchronized List<ProductEntity> getProductsByCategory(String categoryId) {
        try {
            if (categoryId != null) {
                ProductEntityDao dao = getProductDao();
                g<ProductEntity> qb = new g<>(dao);
                qb.a_4.a(ProductEntityDao.Properties.AccountId.b(1L),
                        new i_2[]{ProductEntityDao.Properties.ProductCategoryId.b(categoryId)});
                qb.g(" ASC", ProductEntityDao.Properties.ProductNameASCII);
                return qb.e();
            }
            return new ArrayList<ProductEntity>();
        } catch (Exception e) {
            // Report the exception to Crashlytics as a non-fatal
            b.g.d.c firebaseApp = b.g.d.c.b();
            firebaseApp.a();
            d crashlytics = firebaseApp.g.a(d.class);
            Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
            u controller = crashlytics.a.g;
            Thread thread = Thread.currentThread();
            Date date = new Date();
            h_2 worker = controller.m;
            n_2 task = new n_2(controller, date, e, thread);
            worker.b(new b.g.d.h.e.k.i_2(worker, task));
            return hasProductsInCategory(categoryId) ? null : new ArrayList<ProductEntity>();
        }
    }

    public synchronized ProductEntity findProductById(String productId) {
        ProductEntityDao dao = getProductDao();
        g<ProductEntity> qb = new g<>(dao);
        qb.a_4.a(ProductEntityDao.Properties.AccountId.b(1L), new i_2[]{ProductEntityDao.Properties.ProductId.b(productId)});
        qb.d(1);
        return qb.h();
    }

    public synchronized ProductEntity findProductByBarcode(String barcode) {
        ProductEntityDao dao = getProductDao();
        g<ProductEntity> qb = new g<>(dao);
        qb.a_4.a(ProductEntityDao.Properties.AccountId.b(1L), new i_2[]{ProductEntityDao.Properties.ProductBarCode.b(barcode)});
        qb.d(1);
        return qb.h();
    }

    public synchronized List<ProductEntity> searchProducts(String strSearch) {
        ProductEntityDao dao = getProductDao();
        g<ProductEntity> qb = new g<>(dao);
        qb.a_4.a(ProductEntityDao.Properties.AccountId.b(1L), new i_2[0]);
        qb.i(ProductEntityDao.Properties.ProductNameASCII.c("%" + strSearch + "%"),
                ProductEntityDao.Properties.ProductCode.c("%" + strSearch + "%"),
                ProductEntityDao.Properties.ProductBarCode.c("%" + strSearch + "%"));
        qb.g(" ASC", ProductEntityDao.Properties.ProductNameASCII);
        return qb.e();
    }

    public synchronized void updateProductDraftQuantity(String productId, BigDecimal quantityChange, int changeType) {
        if (productId == null) return;
        ProductEntityDao dao = getProductDao();
        g<ProductEntity> qb = new g<>(dao);
        qb.a_4.a(ProductEntityDao.Properties.AccountId.b(1L), new i_2[]{ProductEntityDao.Properties.ProductId.b(productId)});
        qb.d(1);
        ProductEntity product = qb.h();
        if (product == null) return;

        if (changeType == 1) {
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
        getProductDao().s(product);
    }

    public synchronized void updateProductOrderQuantity(String productId, BigDecimal quantity, boolean isEdit, boolean isSet) {
        if (productId == null) return;
        ProductEntityDao dao = getProductDao();
        g<ProductEntity> qb = new g<>(dao);
        qb.a_4.a(ProductEntityDao.Properties.AccountId.b(1L), new i_2[]{ProductEntityDao.Properties.ProductId.b(productId)});
        qb.d(1);
        ProductEntity product = qb.h();
        if (product == null) return;

        if (isSet) {
            if (!isEdit) {
                product.setQuantityOrder(quantity != null ? quantity.doubleValue() : 0.0);
            } else {
                product.setQuantityOrderEdit(quantity != null ? quantity.doubleValue() : 0.0);
            }
        } else {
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
        BigDecimal availableQty = new BigDecimal(String.valueOf(product.getQuantityOrder()));
        BigDecimal availableQtyEdit = new BigDecimal(String.valueOf(product.getQuantityOrderEdit()));
        BigDecimal totalQtyOrder = availableQty.add(availableQtyEdit);
        BigDecimal availableProductQty = new BigDecimal(String.valueOf(product.getQuantity()));
        product.setQuantityDraft(availableProductQty.subtract(totalQtyOrder).doubleValue());
        getProductDao().s(product);
    }

    public synchronized void applyProductSale(String productId, BigDecimal quantity, boolean isOrderEdit) {
        if (productId == null) return;
        ProductEntityDao dao = getProductDao();
        g<ProductEntity> qb = new g<>(dao);
        qb.a_4.a(ProductEntityDao.Properties.AccountId.b(1L), new i_2[]{ProductEntityDao.Properties.ProductId.b(productId)});
        qb.d(1);
        ProductEntity product = qb.h();
        if (product == null) return;

        if (isOrderEdit) {
            product.setQuantityOrderEdit(0.0);
        } else {
            product.setQuantityOrder(0.0);
        }
        BigDecimal orderQty = new BigDecimal(String.valueOf(product.getQuantityOrder()));
        BigDecimal orderEditQty = new BigDecimal(String.valueOf(product.getQuantityOrderEdit()));
        BigDecimal totalQtyOrder = orderQty.add(orderEditQty);
        BigDecimal availableProductQty = product.getQuantity() != null
                ? new BigDecimal(String.valueOf(product.getQuantity())).subtract(quantity)
                : null;
        product.setQuantity(availableProductQty != null ? availableProductQty.doubleValue() : 0.0);
        availableProductQty = new BigDecimal(String.valueOf(product.getQuantity()));
        product.setQuantityDraft(availableProductQty.subtract(totalQtyOrder).doubleValue());

        BigDecimal quantitySold = product.getQuantitySold() != null
                ? new BigDecimal(String.valueOf(product.getQuantitySold())).add(quantity)
                : null;
        product.setQuantitySold(quantitySold != null ? quantitySold.doubleValue() : 0.0);
        getProductDao().s(product);
    }

    public synchronized void resetProductOrder(String productId) {
        if (productId == null) return;
        ProductEntityDao dao = getProductDao();
        g<ProductEntity> qb = new g<>(dao);
        qb.a_4.a(ProductEntityDao.Properties.AccountId.b(1L), new i_2[]{ProductEntityDao.Properties.ProductId.b(productId)});
        qb.d(1);
        ProductEntity product = qb.h();
        if (product == null) return;

        product.setQuantityOrderEdit(0.0);
        BigDecimal availableProductQty = new BigDecimal(String.valueOf(product.getQuantity()));
        BigDecimal availableProductOrdered = new BigDecimal(String.valueOf(product.getQuantityOrder()));
        BigDecimal setQuantity = availableProductQty.subtract(availableProductOrdered);
        product.setQuantityDraft(setQuantity.doubleValue());
        getProductDao().s(product);
    }

    public synchronized void resetProductOrderEdit(String productId) {
        if (productId == null) return;
        ProductEntityDao dao = getProductDao();
        g<ProductEntity> qb = new g<>(dao);
        qb.a_4.a(ProductEntityDao.Properties.AccountId.b(1L), new i_2[]{ProductEntityDao.Properties.ProductId.b(productId)});
        qb.d(1);
        ProductEntity product = qb.h();
        if (product == null) return;

        product.setQuantityOrder(0.0);
        BigDecimal availableProductQty = new BigDecimal(String.valueOf(product.getQuantity()));
        BigDecimal availableProductOrdered = new BigDecimal(String.valueOf(product.getQuantityOrderEdit()));
        BigDecimal setQuantity = availableProductQty.subtract(availableProductOrdered);
        product.setQuantityDraft(setQuantity.doubleValue());
        getProductDao().s(product);
    }

    public synchronized boolean resetAllPendingOrders() {
        ProductEntityDao dao = getProductDao();
        g<ProductEntity> qb = new g<>(dao);
        qb.a_4.a(ProductEntityDao.Properties.AccountId.b(1L), new i_2[]{
                new i_2.b_2(ProductEntityDao.Properties.QuantityOrderEdit, " IS NOT NULL"),
                ProductEntityDao.Properties.QuantityOrderEdit.d(0)});
        List<ProductEntity> products = qb.e();
        if (products.isEmpty()) return false;
        for (ProductEntity product : products) {
            resetProductOrder(product.getProductId());
        }
        return true;
    }

    // =========================================================
    // Product categories
    // =========================================================

    public synchronized List<ProductCategoryEntity> getSubCategories(String parentId, String productCategoryId) {
        ProductCategoryEntityDao dao = getProductCategoryDao();
        g<ProductCategoryEntity> qb = new g<>(dao);
        qb.a_4.a(ProductCategoryEntityDao.Properties.AccountId.b(1L), new i_2[]{
                ProductCategoryEntityDao.Properties.ProductCategoryId.d(productCategoryId),
                ProductCategoryEntityDao.Properties.ParentCategoryId.b(parentId)});
        qb.g(" ASC", ProductCategoryEntityDao.Properties.CategoryNameASCII);
        return qb.e();
    }

    public synchronized List<ProductCategoryEntity> searchProductCategories(String strSearch) {
        ProductCategoryEntityDao dao = getProductCategoryDao();
        g<ProductCategoryEntity> qb = new g<>(dao);
        qb.a_4.a(ProductCategoryEntityDao.Properties.AccountId.b(1L), new i_2[]{
                ProductCategoryEntityDao.Properties.CategoryNameASCII.c("%" + strSearch + "%")});
        qb.g(" ASC", ProductCategoryEntityDao.Properties.CategoryNameASCII);
        return qb.e();
    }

    public synchronized ProductCategoryEntity findDefaultProductCategory() {
        ProductCategoryEntityDao dao = getProductCategoryDao();
        g<ProductCategoryEntity> qb = new g<>(dao);
        qb.a_4.a(ProductCategoryEntityDao.Properties.AccountId.b(1L), new i_2[]{
                ProductCategoryEntityDao.Properties.IsDefault.b("1")});
        qb.d(1);
        return qb.h();
    }

    public synchronized boolean hasSubCategories(String productCategoryId) {
        ProductCategoryEntityDao dao = getProductCategoryDao();
        g<ProductCategoryEntity> qb = new g<>(dao);
        qb.a_4.a(ProductCategoryEntityDao.Properties.AccountId.b(1L), new i_2[]{
                ProductCategoryEntityDao.Properties.ParentCategoryId.b(productCategoryId)});
        qb.d(1);
        return qb.c() > 0L;
    }

    // =========================================================
    // Product units
    // =========================================================

    public synchronized List<ProductUnitEntity> searchProductUnits(String strSearch) {
        ProductUnitEntityDao dao = getProductUnitDao();
        g<ProductUnitEntity> qb = new g<>(dao);
        qb.a_4.a(ProductUnitEntityDao.Properties.AccountId.b(1L), new i_2[]{
                ProductUnitEntityDao.Properties.UnitNameASCII.c("%" + strSearch + "%")});
        qb.g(" ASC", ProductUnitEntityDao.Properties.UnitNameASCII);
        return qb.e();
    }

    public synchronized ProductUnitEntity findDefaultProductUnit() {
        ProductUnitEntityDao dao = getProductUnitDao();
        g<ProductUnitEntity> qb = new g<>(dao);
        qb.a_4.a(ProductUnitEntityDao.Properties.AccountId.b(1L), new i_2[]{
                ProductUnitEntityDao.Properties.IsDefault.b("1")});
        qb.d(1);
        return qb.h();
    }

    // =========================================================
    // Accounts & app data seed
    // =========================================================

    public synchronized AccountEntity getAccount() {
        AccountEntityDao dao = getAccountDao();
        g<AccountEntity> qb = new g<>(dao);
        qb.a_4.a(AccountEntityDao.Properties.AccountId.b(1L), new i_2[0]);
        qb.d(1);
        return qb.h();
    }

    public synchronized void saveAppData(DataApp dataApp) {
        List<AccountEntity> accounts = dataApp.getAccounts();
        if (accounts != null) {
            AccountEntityDao dao = DatabaseHolder.Companion.getInstance().daoSession().getAccountEntityDao();
            dao.m(accounts, true);
        }

        List<ProductEntity> list = dataApp.getProducts();
        if (list != null) {
            ProductEntityDao dao = DatabaseHolder.Companion.getInstance().daoSession().getProductEntityDao();
            dao.m(list, true);
        }

        List<ProductUnitEntity> productUnits = dataApp.getProductUnits();
        if (productUnits != null) {
            ProductUnitEntityDao daoPU = DatabaseHolder.Companion.getInstance().daoSession().getProductUnitEntityDao();
            daoPU.m(productUnits, true);
        }

        List<ProductCategoryEntity> category = dataApp.getProductCategories();
        if (category != null) {
            ProductCategoryEntityDao daoC = DatabaseHolder.Companion.getInstance().daoSession().getProductCategoryEntityDao();
            daoC.m(category, true);
        }

        List<CustomerEntity> customers = dataApp.getCustomers();
        if (customers != null) {
            CustomerEntityDao daoCe = DatabaseHolder.Companion.getInstance().daoSession().getCustomerEntityDao();
            daoCe.m(customers, true);
        }

        List<InvoiceEntity> invoices = dataApp.getInvoices();
        if (invoices != null) {
            InvoiceEntityDao daoIv = DatabaseHolder.Companion.getInstance().daoSession().getInvoiceEntityDao();
            daoIv.m(invoices, true);
        }

        List<InvoiceDetailEntity> invoiceDetails = dataApp.getInvoiceDetails();
        if (invoiceDetails != null) {
            InvoiceDetailEntityDao daoId = DatabaseHolder.Companion.getInstance().daoSession().getInvoiceDetailEntityDao();
            daoId.m(invoiceDetails, true);
        }

        List<UserEntity> users = dataApp.getUsers();
        if (users != null) {
            UserEntityDao daoUser = DatabaseHolder.Companion.getInstance().daoSession().getUserEntityDao();
            daoUser.m(users, true);
        }

        List<PrinterEntity> printers = dataApp.getPrinters();
        if (printers != null) {
            PrinterEntityDao daoPr = DatabaseHolder.Companion.getInstance().daoSession().getPrinterEntityDao();
            daoPr.m(printers, true);
        }

        List<InventoryEntity> inventories = dataApp.getInventories();
        if (inventories != null) {
            InventoryEntityDao daoIn = DatabaseHolder.Companion.getInstance().daoSession().getInventoryEntityDao();
            daoIn.m(inventories, true);
        }
    }

    public synchronized void clearAllTables() {
        getAccountDao().f();
        getProductDao().f();
        getProductUnitDao().f();
        getProductCategoryDao().f();
        getCustomerDao().f();
        getInvoiceDao().f();
        getInvoiceDetailDao().f();
        getPrinterDao().f();
        getUserDao().f();
        getInventoryDao().f();
    }

    // =========================================================
    // Inventory
    // =========================================================

    public synchronized void updateInventoryStock(String inventoryId, String productId, BigDecimal quantityChange, int changeType) {
        if (productId == null) return;
        InventoryEntityDao dao = getInventoryDao();
        g<InventoryEntity> qb = new g<>(dao);
        qb.a_4.a(InventoryEntityDao.Properties.ProductId.b(productId), new i_2[]{
                new i_2.b_2(InventoryEntityDao.Properties.InventoryId, ">?", inventoryId)});
        List<InventoryEntity> inventories = qb.e();
        if (inventories.isEmpty()) return;
        for (InventoryEntity inventory : inventories) {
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
            getInventoryDao().s(inventory);
        }
    }

    public synchronized List<SummaryInventory> getInventorySummaries(long fromDate, long toDate, String productId, String productCategoryId) {
        try {
            ArrayList<SummaryInventory> result = new ArrayList<>();
            String sql;
            Cursor c;
            if (productId != null && productId.length() != 0) {
                sql = "SELECT p.PRODUCT_ID, p.PRODUCT_NAME, p.PRODUCT_CODE, p.UNIT_NAME, p.QUANTITY, i.input, i.output, s.openStock FROM Products as p"
                        + " LEFT JOIN (SELECT PRODUCT_ID, SUM(QUANTITY_INPUT) as input, SUM(QUANTITY_OUTPUT) as output FROM Inventories"
                        + " WHERE PRODUCT_ID=? AND REG_DATE BETWEEN ? AND ? group By PRODUCT_ID) as i ON p.PRODUCT_ID = i.PRODUCT_ID"
                        + " LEFT JOIN (SELECT PRODUCT_ID, OPEN_STOCK as openStock FROM Inventories"
                        + " WHERE PRODUCT_ID=? AND REG_DATE BETWEEN ? AND ? group By PRODUCT_ID HAVING INVENTORY_ID = MIN(INVENTORY_ID)) as s ON p.PRODUCT_ID = s.PRODUCT_ID"
                        + " WHERE p.PRODUCT_ID=?";
                t.a.b.g.a db = getInventoryDao().db;
                c = ((t.a.b.g.c) db).c(sql, new String[]{productId, String.valueOf(fromDate), String.valueOf(toDate),
                        productId, String.valueOf(fromDate), String.valueOf(toDate), productId});
            } else if (productCategoryId != null && productCategoryId.length() != 0) {
                sql = "SELECT p.PRODUCT_ID, p.PRODUCT_NAME, p.PRODUCT_CODE, p.UNIT_NAME, p.QUANTITY, i.input, i.output, s.openStock FROM Products as p"
                        + " LEFT JOIN (SELECT PRODUCT_ID, SUM(QUANTITY_INPUT) as input, SUM(QUANTITY_OUTPUT) as output FROM Inventories"
                        + " WHERE PRODUCT_CATEGORY_ID=? AND REG_DATE BETWEEN ? AND ? group By PRODUCT_ID) as i ON p.PRODUCT_ID = i.PRODUCT_ID"
                        + " LEFT JOIN (SELECT PRODUCT_ID, OPEN_STOCK as openStock FROM Inventories"
                        + " WHERE PRODUCT_CATEGORY_ID=? AND REG_DATE BETWEEN ? AND ? group By PRODUCT_ID HAVING INVENTORY_ID = MIN(INVENTORY_ID)) as s ON p.PRODUCT_ID = s.PRODUCT_ID"
                        + " WHERE p.PRODUCT_CATEGORY_ID=?";
                t.a.b.g.a db = getInventoryDao().db;
                c = ((t.a.b.g.c) db).c(sql, new String[]{productCategoryId, String.valueOf(fromDate), String.valueOf(toDate),
                        productCategoryId, String.valueOf(fromDate), String.valueOf(toDate), productCategoryId});
            } else {
                sql = "SELECT p.PRODUCT_ID, p.PRODUCT_NAME, p.PRODUCT_CODE, p.UNIT_NAME, p.QUANTITY, i.input, i.output, s.openStock FROM Products as p"
                        + " LEFT JOIN (SELECT PRODUCT_ID, SUM(QUANTITY_INPUT) as input, SUM(QUANTITY_OUTPUT) as output FROM Inventories"
                        + " WHERE REG_DATE BETWEEN ? AND ? group By PRODUCT_ID) as i ON p.PRODUCT_ID = i.PRODUCT_ID"
                        + " LEFT JOIN (SELECT PRODUCT_ID, OPEN_STOCK as openStock FROM Inventories"
                        + " WHERE REG_DATE BETWEEN ? AND ? group By PRODUCT_ID HAVING INVENTORY_ID = MIN(INVENTORY_ID)) as s ON p.PRODUCT_ID = s.PRODUCT_ID";
                t.a.b.g.a db = getInventoryDao().db;
                c = ((t.a.b.g.c) db).c(sql, new String[]{String.valueOf(fromDate), String.valueOf(toDate),
                        String.valueOf(fromDate), String.valueOf(toDate)});
            }
            c.moveToFirst();
            while (!c.isAfterLast()) {
                result.add(new SummaryInventory(c.getString(0), c.getString(1), c.getString(2), c.getString(3), Double.valueOf(c.getDouble(4)), Double.valueOf(c.getDouble(5)), Double.valueOf(c.getDouble(6)), Double.valueOf(c.getDouble(7))));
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

    public synchronized List<InventoryEntity> getInventoryEntries(Date fromDate, Date toDate, String productId, String productCategoryId, int inventoryType, int currentPage, int pageSize) {
        InventoryEntityDao dao;
        g<InventoryEntity> qb;
        int offset = currentPage * pageSize;

        if (inventoryType == 4) {
            if (productId == null || productId.length() == 0) {
                if (productCategoryId == null || productCategoryId.length() == 0) {
                    dao = getInventoryDao();
                    qb = new g<>(dao);
                    qb.a_4.a(InventoryEntityDao.Properties.AccountId.b(1L), new i_2[]{
                            InventoryEntityDao.Properties.RegDate.a(fromDate, toDate)});
                    qb.g(" DESC", InventoryEntityDao.Properties.RegDate);
                    qb.f = pageSize;
                } else {
                    dao = getInventoryDao();
                    qb = new g<>(dao);
                    qb.a_4.a(InventoryEntityDao.Properties.AccountId.b(1L), new i_2[]{
                            InventoryEntityDao.Properties.ProductCategoryId.b(productCategoryId),
                            InventoryEntityDao.Properties.RegDate.a(fromDate, toDate)});
                    qb.g(" DESC", InventoryEntityDao.Properties.RegDate);
                    qb.f = pageSize;
                }
            } else {
                dao = getInventoryDao();
                qb = new g<>(dao);
                qb.a_4.a(InventoryEntityDao.Properties.AccountId.b(1L), new i_2[]{
                        InventoryEntityDao.Properties.ProductId.b(productId),
                        InventoryEntityDao.Properties.RegDate.a(fromDate, toDate)});
                qb.g(" DESC", InventoryEntityDao.Properties.RegDate);
                qb.f = pageSize;
            }
            qb.f(offset);
            return qb.e();
        }

        if (productId == null || productId.length() == 0) {
            if (productCategoryId == null || productCategoryId.length() == 0) {
                dao = getInventoryDao();
                qb = new g<>(dao);
                qb.a_4.a(InventoryEntityDao.Properties.AccountId.b(1L), new i_2[]{
                        InventoryEntityDao.Properties.Type.b(inventoryType),
                        InventoryEntityDao.Properties.RegDate.a(fromDate, toDate)});
                qb.g(" DESC", InventoryEntityDao.Properties.RegDate);
                qb.f = pageSize;
            } else {
                dao = getInventoryDao();
                qb = new g<>(dao);
                qb.a_4.a(InventoryEntityDao.Properties.AccountId.b(1L), new i_2[]{
                        InventoryEntityDao.Properties.ProductCategoryId.b(productCategoryId),
                        InventoryEntityDao.Properties.Type.b(inventoryType),
                        InventoryEntityDao.Properties.RegDate.a(fromDate, toDate)});
                qb.g(" DESC", InventoryEntityDao.Properties.RegDate);
                qb.f = pageSize;
            }
        } else {
            dao = getInventoryDao();
            qb = new g<>(dao);
            qb.a_4.a(InventoryEntityDao.Properties.AccountId.b(1L), new i_2[]{
                    InventoryEntityDao.Properties.ProductId.b(productId),
                    InventoryEntityDao.Properties.Type.b(inventoryType),
                    InventoryEntityDao.Properties.RegDate.a(fromDate, toDate)});
            qb.g(" DESC", InventoryEntityDao.Properties.RegDate);
            qb.f = pageSize;
        }
        qb.f(offset);
        return qb.e();
    }

    public synchronized InventoryEntity getInventoryEntry(String inventoryId, String productId) {
        InventoryEntity entry = null;
        if (productId != null && inventoryId != null) {
            InventoryEntityDao dao = getInventoryDao();
            g<InventoryEntity> qb = new g<>(dao);
            qb.a_4.a(InventoryEntityDao.Properties.AccountId.b(1L), new i_2[]{
                    InventoryEntityDao.Properties.InvoiceId.b(inventoryId),
                    InventoryEntityDao.Properties.ProductId.b(productId)});
            qb.d(1);
            entry = qb.h();
        }
        return entry;
    }

    // =========================================================
    // Invoices & customers
    // =========================================================

    public synchronized InvoiceEntity getInvoice(String invoiceId) {
        InvoiceEntityDao dao = getInvoiceDao();
        g<InvoiceEntity> qb = new g<>(dao);
        qb.a_4.a(InvoiceEntityDao.Properties.AccountId.b(1L), new i_2[]{InvoiceEntityDao.Properties.InvoiceId.b(invoiceId)});
        qb.d(1);
        return qb.h();
    }

    public synchronized InvoiceDetailEntity getInvoiceDetail(String invoiceId, String productId) {
        InvoiceDetailEntityDao dao = getInvoiceDetailDao();
        g<InvoiceDetailEntity> qb = new g<>(dao);
        qb.a_4.a(InvoiceDetailEntityDao.Properties.InvoiceId.b(invoiceId), new i_2[]{InvoiceDetailEntityDao.Properties.ProductId.b(productId)});
        qb.d(1);
        return qb.h();
    }

    public synchronized void updateInvoice(InvoiceEntity invoice) {
        getInvoiceDao().l(invoice);
    }

    public synchronized void saveInvoiceDetails(List<? extends InvoiceDetailEntity> list) {
        if (!list.isEmpty()) {
            getInvoiceDetailDao().m((Iterable<InvoiceDetailEntity>) list, true);
        }
    }

    public synchronized List<InvoiceDetailEntity> getInvoiceDetails(String invoiceId) {
        InvoiceDetailEntityDao dao = getInvoiceDetailDao();
        g<InvoiceDetailEntity> qb = new g<>(dao);
        qb.a_4.a(InvoiceDetailEntityDao.Properties.InvoiceId.b(invoiceId), new i_2[0]);
        return qb.e();
    }

    public synchronized void deleteInvoiceDetails(String invoiceId) {
        if (invoiceId != null) {
            getInvoiceDao().g(invoiceId);
            getInvoiceDetailDao().i(getInvoiceDetails(invoiceId));
        }
    }

    public synchronized List<InvoiceEntity> getUnpaidInvoices() {
        try {
            InvoiceEntityDao dao = getInvoiceDao();
            g<InvoiceEntity> qb = new g<>(dao);
            qb.a_4.a(InvoiceEntityDao.Properties.AccountId.b(1L), new i_2[]{InvoiceEntityDao.Properties.Status.b("1")});
            return qb.e();
        } catch (Exception ignored) {
            return null;
        }
    }

    public synchronized List<InvoiceEntity> getCustomerInvoices(String customerId, Date fromDate, Date toDate, String paymentStatus) {
        if (paymentStatus == null) {
            InvoiceEntityDao dao = getInvoiceDao();
            g<InvoiceEntity> qb = new g<>(dao);
            qb.a_4.a(InvoiceEntityDao.Properties.AccountId.b(1L), new i_2[]{
                    InvoiceEntityDao.Properties.CustomerId.b(customerId),
                    InvoiceEntityDao.Properties.Status.b("3"),
                    InvoiceEntityDao.Properties.InvoiceDate.a(fromDate, toDate)});
            qb.g(" DESC", InvoiceEntityDao.Properties.InvoiceDate);
            return qb.e();
        }
        InvoiceEntityDao dao = getInvoiceDao();
        g<InvoiceEntity> qb = new g<>(dao);
        qb.a_4.a(InvoiceEntityDao.Properties.AccountId.b(1L), new i_2[]{
                InvoiceEntityDao.Properties.CustomerId.b(customerId),
                InvoiceEntityDao.Properties.Status.b("3"),
                InvoiceEntityDao.Properties.PaymentStatus.b(paymentStatus),
                InvoiceEntityDao.Properties.InvoiceDate.a(fromDate, toDate)});
        qb.g(" DESC", InvoiceEntityDao.Properties.InvoiceDate);
        return qb.e();
    }

    public synchronized List<InvoiceEntity> getCreditInvoices(Date fromDate, Date toDate) {
        InvoiceEntityDao dao = getInvoiceDao();
        g<InvoiceEntity> qb = new g<>(dao);
        qb.a_4.a(InvoiceEntityDao.Properties.AccountId.b(1L), new i_2[]{
                InvoiceEntityDao.Properties.Status.b("3"),
                InvoiceEntityDao.Properties.InvoiceDate.a(fromDate, toDate)});
        qb.g(" DESC", InvoiceEntityDao.Properties.InvoiceDate);
        return qb.e();
    }

    public synchronized CustomerEntity getDefaultCustomer() {
        try {
            CustomerEntityDao dao = getCustomerDao();
            g<CustomerEntity> qb = new g<>(dao);
            qb.a_4.a(CustomerEntityDao.Properties.AccountId.b(1L), new i_2[]{CustomerEntityDao.Properties.IsDefault.b("1")});
            qb.d(1);
            return qb.h();
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized List<CustomerEntity> searchCustomers(String strSearch) {
        try {
            CustomerEntityDao dao = getCustomerDao();
            g<CustomerEntity> qb = new g<>(dao);
            qb.a_4.a(CustomerEntityDao.Properties.AccountId.b(1L), new i_2[]{CustomerEntityDao.Properties.IsDefault.d("1")});
            qb.i(CustomerEntityDao.Properties.CustomerFullNameASCII.c("%" + strSearch + "%"),
                    CustomerEntityDao.Properties.Phone.c("%" + strSearch + "%"),
                    CustomerEntityDao.Properties.Email.c("%" + strSearch + "%"));
            qb.g(" ASC", CustomerEntityDao.Properties.CustomerFullNameASCII);
            return qb.e();
        } catch (Exception ignored) {
            return null;
        }
    }

    public synchronized List<SummaryCustomer> getCustomerSummaries(String query, int filterType, int pageSize, int currentPage) {
        try {
            String likeQuery = "%" + query + "%";
            int offset = pageSize * currentPage;
            ArrayList<SummaryCustomer> result = new ArrayList<>();
            String sqlGroup = "SELECT CUSTOMER_ID, SUM(TOTAL_AMOUNT) as totalAmount, SUM(LOAN_AMOUNT) as loanAmount FROM Invoices"
                    + " group By CUSTOMER_ID";
            String sqlFilter = "";
            if (filterType == 2) {
                sqlFilter = "AND i.loanAmount > 0 ";
            }
            String sql;
            Cursor c;
            if (query.length() == 0) {
                sql = "SELECT c.CUSTOMER_ID, c.CUSTOMER_FULL_NAME, c.CUSTOMER_CODE, c.EMAIL, c.PHONE, c.ADDRESS, i.totalAmount, i.loanAmount FROM Customers as c"
                        + " LEFT JOIN (" + sqlGroup + ") as i ON c.CUSTOMER_ID = i.CUSTOMER_ID"
                        + " WHERE IS_DEFAULT <>? " + sqlFilter + "ORDER BY c.CUSTOMER_FULL_NAME LIMIT ? OFFSET ?";
                t.a.b.g.a db = getInventoryDao().db;
                c = ((t.a.b.g.c) db).c(sql, new String[]{"1", String.valueOf(pageSize), String.valueOf(offset)});
            } else {
                sql = "SELECT c.CUSTOMER_ID, c.CUSTOMER_FULL_NAME, c.CUSTOMER_CODE, c.EMAIL, c.PHONE, c.ADDRESS, i.totalAmount, i.loanAmount FROM Customers as c"
                        + " LEFT JOIN (" + sqlGroup + ") as i ON c.CUSTOMER_ID = i.CUSTOMER_ID"
                        + " WHERE IS_DEFAULT <>? AND (CUSTOMER_FULL_NAME_ASCII LIKE ? OR PHONE LIKE ? OR EMAIL LIKE ?)"
                        + " ORDER BY c.CUSTOMER_FULL_NAME LIMIT ? OFFSET ?";
                t.a.b.g.a db = getInventoryDao().db;
                c = ((t.a.b.g.c) db).c(sql, new String[]{"1", likeQuery, likeQuery, likeQuery, String.valueOf(pageSize), String.valueOf(offset)});
            }
            c.moveToFirst();
            while (!c.isAfterLast()) {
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

    public synchronized List<InvoiceEntity> getInvoicesPage(Date fromDate, Date toDate, int currentPage, int pageSize) {
        InvoiceEntityDao dao = getInvoiceDao();
        g<InvoiceEntity> qb = new g<>(dao);
        qb.a_4.a(InvoiceEntityDao.Properties.AccountId.b(1L), new i_2[]{
                InvoiceEntityDao.Properties.Status.b("3"),
                InvoiceEntityDao.Properties.InvoiceDate.a(fromDate, toDate)});
        qb.g(" DESC", InvoiceEntityDao.Properties.InvoiceDate);
        qb.f = pageSize;
        qb.f(currentPage * pageSize);
        return qb.e();
    }

    public synchronized List<InvoiceEntity> searchInvoices(Date fromDate, Date toDate, String query, String paymentStatus) {
        if (query.length() == 0) {
            if (paymentStatus == null) {
                InvoiceEntityDao dao = getInvoiceDao();
                g<InvoiceEntity> qb = new g<>(dao);
                qb.a_4.a(InvoiceEntityDao.Properties.AccountId.b(1L), new i_2[]{
                        InvoiceEntityDao.Properties.Status.b("3"),
                        InvoiceEntityDao.Properties.InvoiceDate.a(fromDate, toDate)});
                qb.g(" DESC", InvoiceEntityDao.Properties.InvoiceDate);
                return qb.e();
            }
            InvoiceEntityDao dao = getInvoiceDao();
            g<InvoiceEntity> qb = new g<>(dao);
            qb.a_4.a(InvoiceEntityDao.Properties.AccountId.b(1L), new i_2[]{
                    InvoiceEntityDao.Properties.Status.b("3"),
                    InvoiceEntityDao.Properties.PaymentStatus.b(paymentStatus),
                    InvoiceEntityDao.Properties.InvoiceDate.a(fromDate, toDate)});
            qb.g(" DESC", InvoiceEntityDao.Properties.InvoiceDate);
            return qb.e();
        }
        if (paymentStatus == null) {
            InvoiceEntityDao dao = getInvoiceDao();
            g<InvoiceEntity> qb = new g<>(dao);
            qb.a_4.a(InvoiceEntityDao.Properties.AccountId.b(1L), new i_2[]{
                    InvoiceEntityDao.Properties.Status.b("3"),
                    InvoiceEntityDao.Properties.InvoiceDate.a(fromDate, toDate)});
            qb.i(InvoiceEntityDao.Properties.CustomerNameASCII.c("%" + query + "%"),
                    InvoiceEntityDao.Properties.InvoiceCode.c("%" + query + "%"),
                    InvoiceEntityDao.Properties.CustomerPhone.c("%" + query + "%"),
                    InvoiceEntityDao.Properties.CustomerEmail.c("%" + query + "%"));
            qb.g(" DESC", InvoiceEntityDao.Properties.InvoiceDate);
            return qb.e();
        }
        InvoiceEntityDao dao = getInvoiceDao();
        g<InvoiceEntity> qb = new g<>(dao);
        qb.a_4.a(InvoiceEntityDao.Properties.AccountId.b(1L), new i_2[]{
                InvoiceEntityDao.Properties.Status.b("3"),
                InvoiceEntityDao.Properties.PaymentStatus.b(paymentStatus),
                InvoiceEntityDao.Properties.InvoiceDate.a(fromDate, toDate)});
        qb.i(InvoiceEntityDao.Properties.CustomerNameASCII.c("%" + query + "%"),
                InvoiceEntityDao.Properties.InvoiceCode.c("%" + query + "%"),
                InvoiceEntityDao.Properties.CustomerPhone.c("%" + query + "%"),
                InvoiceEntityDao.Properties.CustomerEmail.c("%" + query + "%"));
        qb.g(" DESC", InvoiceEntityDao.Properties.InvoiceDate);
        return qb.e();
    }

    // =========================================================
    // Printers
    // =========================================================

    public synchronized PrinterEntity findPrinterByIp(String ipAddress) {
        PrinterEntityDao dao = getPrinterDao();
        g<PrinterEntity> qb = new g<>(dao);
        qb.a_4.a(PrinterEntityDao.Properties.AccountId.b(1L), new i_2[]{PrinterEntityDao.Properties.IpAddress.b(ipAddress)});
        qb.d(1);
        return qb.h();
    }

    public synchronized void setPrinterActive(String printerId, String active) {
        if (printerId == null) return;
        PrinterEntityDao dao = getPrinterDao();
        g<PrinterEntity> qb = new g<>(dao);
        qb.a_4.a(PrinterEntityDao.Properties.AccountId.b(1L), new i_2[]{PrinterEntityDao.Properties.PrinterId.b(printerId)});
        qb.d(1);
        PrinterEntity printer = qb.h();
        if (printer != null) {
            printer.setActive(active);
            getPrinterDao().s(printer);
        }
    }

    public synchronized List<PrinterEntity> getPrinters() {
        PrinterEntityDao dao = getPrinterDao();
        g<PrinterEntity> qb = new g<>(dao);
        qb.a_4.a(PrinterEntityDao.Properties.AccountId.b(1L), new i_2[0]);
        qb.g(" ASC", PrinterEntityDao.Properties.PrinterName);
        return qb.e();
    }

    public synchronized List<PrinterEntity> getActivePrinters() {
        PrinterEntityDao dao = getPrinterDao();
        g<PrinterEntity> qb = new g<>(dao);
        qb.a_4.a(PrinterEntityDao.Properties.AccountId.b(1L), new i_2[]{PrinterEntityDao.Properties.Active.b("1")});
        return qb.e();
    }

    // =========================================================
    // DAO accessors
    // =========================================================

    public ProductEntityDao getProductDao() {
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

    public UserEntityDao getUserDao() {
        return DatabaseHolder.Companion.getInstance().daoSession().getUserEntityDao();
    }
}
