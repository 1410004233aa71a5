package app.data;

import com.draredor.mybase.common.models.entities.AccountEntityDao;
import com.draredor.mybase.common.models.entities.ProductCategoryEntityDao;
import com.draredor.mybase.common.models.entities.ProductEntityDao;
import com.draredor.mybase.common.models.entities.ProductUnitEntityDao;
import com.draredor.mybase.common.models.model.DataApp;

import java.util.List;
import java.util.concurrent.Callable;

import t.a.b.j.g;
import t.a.b.j.i_2;

/**
 * Loads the stored accounts and the products, units and categories of account 1 into a DataApp.
 */
public final class AppDataLoader<V> implements Callable<DataApp> {

    public static final AppDataLoader INSTANCE = new AppDataLoader<>();

    @Override
    public DataApp call() {
        DataApp data = new DataApp();

        List accounts = null;
        try {
            DatabaseManager database = DatabaseManager.INSTANCE;
            synchronized (database) {
                AccountEntityDao dao = database.getAccountDao();
                accounts = new g<>(dao).e();
            }
        } catch (Exception e) {
        }
        data.setAccounts(accounts);

        List products = null;
        try {
            DatabaseManager database = DatabaseManager.INSTANCE;
            synchronized (database) {
                ProductEntityDao dao = database.getProductDao();
                g query = new g<>(dao);
                i_2 condition = ProductEntityDao.Properties.AccountId.b(1L);
                i_2[] moreConditions = new i_2[0];
                query.a_4.a(condition, moreConditions);
                products = query.e();
            }
        } catch (Exception e) {
        }
        data.setProducts(products);

        List productUnits = null;
        try {
            DatabaseManager database = DatabaseManager.INSTANCE;
            synchronized (database) {
                ProductUnitEntityDao dao = database.getProductUnitDao();
                g query = new g<>(dao);
                i_2 condition = ProductUnitEntityDao.Properties.AccountId.b(1L);
                i_2[] moreConditions = new i_2[0];
                query.a_4.a(condition, moreConditions);
                productUnits = query.e();
            }
        } catch (Exception e) {
        }
        data.setProductUnits(productUnits);

        List productCategories = null;
        try {
            DatabaseManager database = DatabaseManager.INSTANCE;
            synchronized (database) {
                ProductCategoryEntityDao dao = database.getProductCategoryDao();
                g query = new g<>(dao);
                i_2 condition = ProductCategoryEntityDao.Properties.AccountId.b(1L);
                i_2[] moreConditions = new i_2[0];
                query.a_4.a(condition, moreConditions);
                productCategories = query.e();
            }
        } catch (Exception e) {
        }
        data.setProductCategories(productCategories);


        InvoiceManager im = InvoiceManager.instance;

        data.setCustomers(InvoiceManager.getCustomers(im));

        data.setInvoices(InvoiceManager.getInvoices(im));

        data.setInvoiceDetails(InvoiceManager.getInvoiceDetails(im));

        data.setPrinters(InvoiceManager.getPrinters(im));

        data.setUsers(InvoiceManager.getUsers(im));

        data.setInventoryEntities(InvoiceManager.getInventoryEntities(im));

        return data;
    }

}
