/*
 * Builds one DataApp snapshot for backup. Accounts are loaded unfiltered, while products, units
 * and categories are loaded only for account id 1. Each query holds the SalesDataAccess lock.
 * Customers, invoices, invoice details, printers, users and inventories then come from the
 * InvoiceManager instance. A failing query aborts the whole load with a RuntimeException.
 */
package app.data;

import com.draredor.mybase.common.models.entities.AccountEntityDao;
import com.draredor.mybase.common.models.entities.ProductCategoryEntityDao;
import com.draredor.mybase.common.models.entities.ProductEntityDao;
import com.draredor.mybase.common.models.entities.ProductUnitEntityDao;
import com.draredor.mybase.common.models.model.DataApp;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Loads the stored accounts and the products, units and categories of account 1 into a DataApp.
 */
public final class AppDataLoader<V> implements Callable<DataApp> {

    /**
     * Holds no state, so every subscription can reuse this one instance.
     */
    public static final AppDataLoader INSTANCE = new AppDataLoader<>();

    /** Loads all app data in the background, for the automatic invoice backup. */
    public static Observable<DataApp> createInvoiceBackup() {
        // fromCallable defers call until subscription and builds a new DataApp for each
        // subscriber. No scheduler is set here; a caller can add one with
        // RxSchedulers.applyScheduler. A thrown exception reaches the subscriber as onError.
        return Observable.fromCallable(INSTANCE);
    }

    @Override
    public DataApp call() {
        DataApp data = new DataApp();

        List accounts = null;
        try {
            SalesDataAccess database = SalesDataAccess.INSTANCE;
            // The lock is taken and released per query, so the four lists are not read as one
            // atomic snapshot.
            synchronized (database) {
                AccountEntityDao dao = database.getAccountDao();
                accounts = dao.queryBuilder().list();
            }
        } catch (Exception e) {
            // Wrapping makes the failure unchecked, so call fails before later lists are read.
            throw new RuntimeException(e);
        }
        data.setAccounts(accounts);

        List products = null;
        try {
            SalesDataAccess database = SalesDataAccess.INSTANCE;
            synchronized (database) {
                ProductEntityDao dao = database.getProductDao();
                QueryBuilder query = dao.queryBuilder();
                // Restricts rows to AccountId 1; the accounts list above has no such filter.
                WhereCondition condition = ProductEntityDao.Properties.AccountId.eq(1L);
                // An empty varargs array leaves the single condition above as the whole filter.
                WhereCondition[] moreConditions = new WhereCondition[0];
                query.where(condition, moreConditions);
                products = query.list();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        data.setProducts(products);

        List productUnits = null;
        try {
            SalesDataAccess database = SalesDataAccess.INSTANCE;
            synchronized (database) {
                ProductUnitEntityDao dao = database.getProductUnitDao();
                QueryBuilder query = dao.queryBuilder();
                WhereCondition condition = ProductUnitEntityDao.Properties.AccountId.eq(1L);
                WhereCondition[] moreConditions = new WhereCondition[0];
                query.where(condition, moreConditions);
                productUnits = query.list();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        data.setProductUnits(productUnits);

        List productCategories = null;
        try {
            SalesDataAccess database = SalesDataAccess.INSTANCE;
            synchronized (database) {
                ProductCategoryEntityDao dao = database.getProductCategoryDao();
                QueryBuilder query = dao.queryBuilder();
                WhereCondition condition = ProductCategoryEntityDao.Properties.AccountId.eq(1L);
                WhereCondition[] moreConditions = new WhereCondition[0];
                query.where(condition, moreConditions);
                productCategories = query.list();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        data.setProductCategories(productCategories);


        // These lists are read without the SalesDataAccess lock taken above.
        InvoiceManager im = InvoiceManager.instance;

        data.setCustomers(InvoiceManager.getCustomers(im));

        data.setInvoices(InvoiceManager.getInvoices(im));

        data.setInvoiceDetails(InvoiceManager.getInvoiceDetails(im));

        data.setPrinters(InvoiceManager.getPrinters(im));

        data.setUsers(InvoiceManager.getUsers(im));

        data.setInventories(InvoiceManager.getInventoryEntities(im));

        return data;
    }

}
