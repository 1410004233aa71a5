/*
 * Holds one DAO per entity type over a shared database. The constructor takes the DaoMaster's
 * config map and clones each entry, so the identity scope chosen for this session stays with its
 * own copies. It then builds the ten DAOs on those clones and registers each DAO under its entity
 * class, so the inherited generic insert, load and delete methods can find it. The getters only
 * return the DAOs fixed at construction.
 */
package com.draredor.mybase.common.models.entities;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs. Each copy carries the identity scope set for
     * this session.
     */
    private final DaoConfig accountEntityDaoConfig;
    private final DaoConfig userEntityDaoConfig;
    private final DaoConfig productEntityDaoConfig;
    private final DaoConfig productCategoryEntityDaoConfig;
    private final DaoConfig productUnitEntityDaoConfig;
    private final DaoConfig customerEntityDaoConfig;
    private final DaoConfig invoiceEntityDaoConfig;
    private final DaoConfig invoiceDetailEntityDaoConfig;
    private final DaoConfig printerEntityDaoConfig;
    private final DaoConfig inventoryEntityDaoConfig;

    /**
     * DAOs are built once in the constructor and never replaced; all of them work on the database
     * passed to super.
     */
    private final AccountEntityDao accountEntityDao;
    private final UserEntityDao userEntityDao;
    private final ProductEntityDao productEntityDao;
    private final ProductCategoryEntityDao productCategoryEntityDao;
    private final ProductUnitEntityDao productUnitEntityDao;
    private final CustomerEntityDao customerEntityDao;
    private final InvoiceEntityDao invoiceEntityDao;
    private final InvoiceDetailEntityDao invoiceDetailEntityDao;
    private final PrinterEntityDao printerEntityDao;
    private final InventoryEntityDao inventoryEntityDao;

    /**
     * Expects each of the ten DAO classes as a key in daoConfigMap. A missing key makes get return
     * null, and the clone call then throws NullPointerException. DaoMaster's constructor registers
     * all ten.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map entry is shared by every session the master creates, so it is cloned first.
        // initIdentityScope then gives the copy a scope of the requested type, leaving the shared
        // entry untouched for later sessions.
        accountEntityDaoConfig = daoConfigMap.get(AccountEntityDao.class).clone();
        accountEntityDaoConfig.initIdentityScope(type);

        userEntityDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userEntityDaoConfig.initIdentityScope(type);

        productEntityDaoConfig = daoConfigMap.get(ProductEntityDao.class).clone();
        productEntityDaoConfig.initIdentityScope(type);

        productCategoryEntityDaoConfig = daoConfigMap.get(ProductCategoryEntityDao.class).clone();
        productCategoryEntityDaoConfig.initIdentityScope(type);

        productUnitEntityDaoConfig = daoConfigMap.get(ProductUnitEntityDao.class).clone();
        productUnitEntityDaoConfig.initIdentityScope(type);

        customerEntityDaoConfig = daoConfigMap.get(CustomerEntityDao.class).clone();
        customerEntityDaoConfig.initIdentityScope(type);

        invoiceEntityDaoConfig = daoConfigMap.get(InvoiceEntityDao.class).clone();
        invoiceEntityDaoConfig.initIdentityScope(type);

        invoiceDetailEntityDaoConfig = daoConfigMap.get(InvoiceDetailEntityDao.class).clone();
        invoiceDetailEntityDaoConfig.initIdentityScope(type);

        printerEntityDaoConfig = daoConfigMap.get(PrinterEntityDao.class).clone();
        printerEntityDaoConfig.initIdentityScope(type);

        inventoryEntityDaoConfig = daoConfigMap.get(InventoryEntityDao.class).clone();
        inventoryEntityDaoConfig.initIdentityScope(type);

        // Each DAO is constructed from its scoped config, so the scopes must be initialised above
        // first, and each DAO receives this session as its owner.
        accountEntityDao = new AccountEntityDao(accountEntityDaoConfig, this);
        userEntityDao = new UserEntityDao(userEntityDaoConfig, this);
        productEntityDao = new ProductEntityDao(productEntityDaoConfig, this);
        productCategoryEntityDao = new ProductCategoryEntityDao(productCategoryEntityDaoConfig,
                this);
        productUnitEntityDao = new ProductUnitEntityDao(productUnitEntityDaoConfig, this);
        customerEntityDao = new CustomerEntityDao(customerEntityDaoConfig, this);
        invoiceEntityDao = new InvoiceEntityDao(invoiceEntityDaoConfig, this);
        invoiceDetailEntityDao = new InvoiceDetailEntityDao(invoiceDetailEntityDaoConfig, this);
        printerEntityDao = new PrinterEntityDao(printerEntityDaoConfig, this);
        inventoryEntityDao = new InventoryEntityDao(inventoryEntityDaoConfig, this);

        // registerDao maps the entity class to its DAO, which lets inherited calls such as
        // insert(entity) choose the DAO from the object's class. An entity type not registered
        // here cannot go through those generic methods.
        registerDao(AccountEntity.class, accountEntityDao);
        registerDao(UserEntity.class, userEntityDao);
        registerDao(ProductEntity.class, productEntityDao);
        registerDao(ProductCategoryEntity.class, productCategoryEntityDao);
        registerDao(ProductUnitEntity.class, productUnitEntityDao);
        registerDao(CustomerEntity.class, customerEntityDao);
        registerDao(InvoiceEntity.class, invoiceEntityDao);
        registerDao(InvoiceDetailEntity.class, invoiceDetailEntityDao);
        registerDao(PrinterEntity.class, printerEntityDao);
        registerDao(InventoryEntity.class, inventoryEntityDao);
    }

    /**
     * Returns the same instance on every call for the life of the session.
     */
    public AccountEntityDao getAccountEntityDao() {
        return accountEntityDao;
    }

    public CustomerEntityDao getCustomerEntityDao() {
        return customerEntityDao;
    }

    public InventoryEntityDao getInventoryEntityDao() {
        return inventoryEntityDao;
    }

    public InvoiceDetailEntityDao getInvoiceDetailEntityDao() {
        return invoiceDetailEntityDao;
    }

    public InvoiceEntityDao getInvoiceEntityDao() {
        return invoiceEntityDao;
    }

    public PrinterEntityDao getPrinterEntityDao() {
        return printerEntityDao;
    }

    public ProductCategoryEntityDao getProductCategoryEntityDao() {
        return productCategoryEntityDao;
    }

    public ProductEntityDao getProductEntityDao() {
        return productEntityDao;
    }

    public ProductUnitEntityDao getProductUnitEntityDao() {
        return productUnitEntityDao;
    }

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

}
