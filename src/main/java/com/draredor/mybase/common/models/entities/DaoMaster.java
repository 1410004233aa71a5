/*
 * Builds the SQLite schema for ten entity tables and hands out sessions over it. The constructor
 * wraps a raw SQLiteDatabase and records one DaoConfig per DAO class in the inherited
 * daoConfigMap. newSession passes that map to DaoSession, which clones each config. OpenHelper
 * creates every table through createAllTables when the database file is first made. DevOpenHelper
 * answers a version change by dropping all ten tables and running onCreate again, so stored rows
 * are lost on upgrade. SCHEMA_VERSION ties the master and both helpers to one schema number.
 */
package com.draredor.mybase.common.models.entities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Lớp khởi tạo cơ sở dữ liệu và quản lý phiên bản lược đồ.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Schema number given both to the master and to DatabaseOpenHelper. Android's open helper
     * compares it with the version stored in the file and calls onUpgrade when the file is older,
     * so raising this number is what makes DevOpenHelper drop and rebuild every table.
     */
    public static final int SCHEMA_VERSION = 4;

    /**
     * Wraps the platform database in greenDAO's StandardDatabase and registers a DaoConfig for
     * each of the ten DAO classes under its class key. DaoSession looks each config up by that
     * key, so a DAO left out here makes session construction fail.
     */
    public DaoMaster(SQLiteDatabase database) {
        super(new StandardDatabase(database), SCHEMA_VERSION);
        DaoConfig config;
        // Each DaoConfig is built against the inherited db field that the super call has just set
        // to the wrapped database.
        config = new DaoConfig(db, AccountEntityDao.class);
        daoConfigMap.put(AccountEntityDao.class, config);
        config = new DaoConfig(db, UserEntityDao.class);
        daoConfigMap.put(UserEntityDao.class, config);
        config = new DaoConfig(db, ProductEntityDao.class);
        daoConfigMap.put(ProductEntityDao.class, config);
        config = new DaoConfig(db, ProductCategoryEntityDao.class);
        daoConfigMap.put(ProductCategoryEntityDao.class, config);
        config = new DaoConfig(db, ProductUnitEntityDao.class);
        daoConfigMap.put(ProductUnitEntityDao.class, config);
        config = new DaoConfig(db, CustomerEntityDao.class);
        daoConfigMap.put(CustomerEntityDao.class, config);
        config = new DaoConfig(db, InvoiceEntityDao.class);
        daoConfigMap.put(InvoiceEntityDao.class, config);
        config = new DaoConfig(db, InvoiceDetailEntityDao.class);
        daoConfigMap.put(InvoiceDetailEntityDao.class, config);
        config = new DaoConfig(db, PrinterEntityDao.class);
        daoConfigMap.put(PrinterEntityDao.class, config);
        config = new DaoConfig(db, InventoryEntityDao.class);
        daoConfigMap.put(InventoryEntityDao.class, config);
    }

    /**
     * The default session uses the Session identity scope, so within one session a row loaded
     * twice by key resolves to the same cached entity object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the identity scope, for example IdentityScopeType.None to skip entity
     * caching. The config map is shared, and DaoSession clones each entry before applying the
     * scope.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Tạo tất cả các bảng khi cơ sở dữ liệu được tạo lần đầu.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        /**
         * Passes SCHEMA_VERSION so the helper can tell whether an existing file needs onUpgrade.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only when the database file is first created. createAllTables is called with
            // ifNotExists false, so plain CREATE TABLE is used and any table already present makes
            // the statement throw.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * Khi nâng cấp lược đồ, xóa tất cả các bảng rồi tạo lại.
     */
    public static class DevOpenHelper extends OpenHelper {
        protected DevOpenHelper() {
            super(null, null);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps each drop from failing when an older schema never had that table, so
            // the whole sequence runs even on a partial schema.
            db.execSQL("DROP TABLE IF EXISTS \"Accounts\"");
            db.execSQL("DROP TABLE IF EXISTS \"Users\"");
            db.execSQL("DROP TABLE IF EXISTS \"Products\"");
            db.execSQL("DROP TABLE IF EXISTS \"ProductCategories\"");
            db.execSQL("DROP TABLE IF EXISTS \"ProductUnits\"");
            db.execSQL("DROP TABLE IF EXISTS \"Customers\"");
            db.execSQL("DROP TABLE IF EXISTS \"Invoices\"");
            db.execSQL("DROP TABLE IF EXISTS \"InvoiceDetails\"");
            db.execSQL("DROP TABLE IF EXISTS \"Printer\"");
            db.execSQL("DROP TABLE IF EXISTS \"Inventories\"");
            // Recreating with ifNotExists false works here only because every table was removed
            // just above.
            onCreate(db);
        }
    }

    /**
     * Issues CREATE TABLE for all ten tables in a fixed order. Seven statements are built inline
     * here, while the user, printer and inventory tables come from their own DAO's createTable
     * with the same flag. Passing true adds IF NOT EXISTS, so existing tables are left as they
     * are; passing false makes any existing table an error. No foreign keys are declared, so links
     * such as INVOICE_ID in InvoiceDetails are not enforced by SQLite.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ACCOUNT_ID is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid alias, so
        // an insert without an id is given the next integer automatically.
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"Accounts\" ("
                + "\"ACCOUNT_ID\" INTEGER PRIMARY KEY ,"
                + "\"ACCOUNT_FULL_NAME\" TEXT,"
                + "\"ACCOUNT_NO\" TEXT,"
                + "\"ACCOUNT_TYPE\" TEXT,"
                + "\"COMPANY_NAME\" TEXT,"
                + "\"ADDRESS\" TEXT,"
                + "\"EMAIL\" TEXT,"
                + "\"MOBILE\" TEXT,"
                + "\"WEBSITE\" TEXT,"
                + "\"REG_DATE\" INTEGER,"
                + "\"REG_USER\" TEXT,"
                + "\"IS_SYNCHRONIZED\" TEXT);";
        db.execSQL(sql);
        // The user table's DDL lives in UserEntityDao. Calling it here keeps the creation order
        // Accounts, then users, then products.
        UserEntityDao.createTable(db, ifNotExists);
        // PRODUCT_ID is a TEXT key with NOT NULL, unlike Accounts, so each row must carry its own
        // id string. ACCOUNT_ID here is a plain column with no constraint tying it to Accounts.
        // CATEGORY_NAME and UNIT_NAME sit beside their ids, and nothing in the schema updates them
        // when a category or unit row changes.
        sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"Products\" ("
                + "\"ACCOUNT_ID\" INTEGER,"
                + "\"PRODUCT_ID\" TEXT PRIMARY KEY NOT NULL ,"
                + "\"PRODUCT_CODE\" TEXT,"
                + "\"PRODUCT_BAR_CODE\" TEXT,"
                + "\"PRODUCT_NAME\" TEXT,"
                + "\"PRODUCT_NAME_ASCII\" TEXT,"
                + "\"PRODUCT_TYPE\" TEXT,"
                + "\"PRODUCT_CATEGORY_ID\" TEXT,"
                + "\"CATEGORY_NAME\" TEXT,"
                + "\"UNIT_ID\" TEXT,"
                + "\"UNIT_NAME\" TEXT,"
                + "\"SALE_PRICE\" REAL,"
                + "\"WHOLE_PRICE\" REAL,"
                + "\"QUANTITY\" REAL,"
                + "\"QUANTITY_DRAFT\" REAL,"
                + "\"QUANTITY_ORDER\" REAL,"
                + "\"QUANTITY_ORDER_EDIT\" REAL,"
                + "\"QUANTITY_SOLD\" REAL,"
                + "\"MANUFACTURE_ID\" TEXT,"
                + "\"MANUFACTURE_NAME\" TEXT,"
                + "\"TAX_PERCENT\" REAL,"
                + "\"DESCRIPTION\" TEXT,"
                + "\"STATUS\" TEXT,"
                + "\"REG_DATE\" INTEGER,"
                + "\"REG_USER\" TEXT,"
                + "\"UPD_DATE\" INTEGER,"
                + "\"UPD_USER\" TEXT,"
                + "\"IS_SYNCHRONIZED\" TEXT);";
        db.execSQL(sql);
        // PARENT_CATEGORY_ID is an ordinary TEXT column; the schema does not check that it names
        // an existing category row.
        sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"ProductCategories\" ("
                + "\"ACCOUNT_ID\" INTEGER,"
                + "\"PRODUCT_CATEGORY_ID\" TEXT PRIMARY KEY NOT NULL ,"
                + "\"PARENT_CATEGORY_ID\" TEXT,"
                + "\"PARENT_CATEGORY_NAME\" TEXT,"
                + "\"CATEGORY_NAME\" TEXT,"
                + "\"CATEGORY_NAME_ASCII\" TEXT,"
                + "\"IS_DEFAULT\" TEXT,"
                + "\"REG_DATE\" INTEGER,"
                + "\"REG_USER\" TEXT,"
                + "\"UPD_DATE\" INTEGER,"
                + "\"UPD_USER\" TEXT,"
                + "\"IS_SYNCHRONIZED\" TEXT);";
        db.execSQL(sql);
        sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"ProductUnits\" ("
                + "\"PRODUCT_UNIT_ID\" TEXT PRIMARY KEY NOT NULL ,"
                + "\"ACCOUNT_ID\" INTEGER,"
                + "\"UNIT_NAME\" TEXT,"
                + "\"UNIT_NAME_ASCII\" TEXT,"
                + "\"IS_DEFAULT\" TEXT,"
                + "\"REG_DATE\" INTEGER,"
                + "\"REG_USER\" TEXT,"
                + "\"UPD_DATE\" INTEGER,"
                + "\"UPD_USER\" TEXT,"
                + "\"IS_SYNCHRONIZED\" TEXT);";
        db.execSQL(sql);
        sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"Customers\" ("
                + "\"ACCOUNT_ID\" INTEGER,"
                + "\"CUSTOMER_ID\" TEXT PRIMARY KEY NOT NULL ,"
                + "\"CUSTOMER_CODE\" TEXT,"
                + "\"CUSTOMER_FULL_NAME\" TEXT,"
                + "\"CUSTOMER_FULL_NAME_ASCII\" TEXT,"
                + "\"CUSTOMER_CATEGORY_ID\" TEXT,"
                + "\"CUSTOMER_CATEGORY_NAME\" TEXT,"
                + "\"CUSTOMER_TYPE\" TEXT,"
                + "\"EMAIL\" TEXT,"
                + "\"PHONE\" TEXT,"
                + "\"ADDRESS\" TEXT,"
                + "\"STATE_ID\" INTEGER,"
                + "\"DESCRIPTION\" TEXT,"
                + "\"STATUS\" TEXT,"
                + "\"IS_DEFAULT\" TEXT,"
                + "\"REG_DATE\" INTEGER,"
                + "\"REG_USER\" TEXT,"
                + "\"UPD_DATE\" INTEGER,"
                + "\"UPD_USER\" TEXT,"
                + "\"IS_SYNCHRONIZED\" TEXT);";
        db.execSQL(sql);
        // Customer code, name, phone, email and address are stored as columns of the invoice
        // itself. The schema does not link them to the Customers table, so they keep the values
        // they were written with.
        sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"Invoices\" ("
                + "\"ACCOUNT_ID\" INTEGER,"
                + "\"INVOICE_ID\" TEXT PRIMARY KEY NOT NULL ,"
                + "\"INVOICE_CODE\" TEXT,"
                + "\"INVOICE_DATE\" INTEGER,"
                + "\"INVOICE_USER\" TEXT,"
                + "\"INVOICE_TYPE\" TEXT,"
                + "\"QUANTITY\" REAL,"
                + "\"WHOLE_AMOUNT\" REAL,"
                + "\"PRODUCT_AMOUNT\" REAL,"
                + "\"PRODUCT_REDUCTION_AMOUNT\" REAL,"
                + "\"SALE_AMOUNT\" REAL,"
                + "\"TOTAL_AMOUNT\" REAL,"
                + "\"PRE_TAX_AMOUNT\" REAL,"
                + "\"SURCHARGE_PERCENT\" REAL,"
                + "\"SURCHARGE_AMOUNT\" REAL,"
                + "\"AMOUNT\" REAL,"
                + "\"PROFIT_AMOUNT\" REAL,"
                + "\"REDUCTION_AMOUNT\" REAL,"
                + "\"REDUCTION_PERCENT\" REAL,"
                + "\"TAX_AMOUNT\" REAL,"
                + "\"PAYMENT_STATUS\" TEXT,"
                + "\"PAYMENT_TYPE\" TEXT,"
                + "\"CASH_AMOUNT\" REAL,"
                + "\"BANK_AMOUNT\" REAL,"
                + "\"RECEIVE_AMOUNT\" REAL,"
                + "\"REFUND_AMOUNT\" REAL,"
                + "\"LOAN_AMOUNT\" REAL,"
                + "\"TABLE_NAME\" TEXT,"
                + "\"AREA_NAME\" TEXT,"
                + "\"NUMBER_GUEST\" INTEGER,"
                + "\"CUSTOMER_ID\" TEXT,"
                + "\"CUSTOMER_CODE\" TEXT,"
                + "\"CUSTOMER_NAME\" TEXT,"
                + "\"CUSTOMER_NAME_ASCII\" TEXT,"
                + "\"CUSTOMER_CATEGORY_ID\" TEXT,"
                + "\"CUSTOMER_CATEGORY_NAME\" TEXT,"
                + "\"CUSTOMER_PHONE\" TEXT,"
                + "\"CUSTOMER_EMAIL\" TEXT,"
                + "\"CUSTOMER_ADDRESS\" TEXT,"
                + "\"CANCEL_DATE\" INTEGER,"
                + "\"CONFIRM_DATE\" INTEGER,"
                + "\"DELIVERY_DATE\" INTEGER,"
                + "\"DESCRIPTION\" TEXT,"
                + "\"STATUS\" TEXT,"
                + "\"REG_DATE\" INTEGER,"
                + "\"REG_USER\" TEXT,"
                + "\"UPD_DATE\" INTEGER,"
                + "\"UPD_USER\" TEXT,"
                + "\"IS_SYNCHRONIZED\" TEXT);";
        db.execSQL(sql);
        // InvoiceDetails has no ACCOUNT_ID column and no REG or UPD audit columns, unlike the
        // other inline tables. Its rows are tied to an invoice only through the TEXT INVOICE_ID.
        sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"InvoiceDetails\" ("
                + "\"INVOICE_DETAIL_ID\" TEXT PRIMARY KEY NOT NULL ,"
                + "\"INVOICE_ID\" TEXT,"
                + "\"INVOICE_CODE\" TEXT,"
                + "\"PRODUCT_ID\" TEXT,"
                + "\"PRODUCT_CODE\" TEXT,"
                + "\"PRODUCT_NAME\" TEXT,"
                + "\"PRODUCT_TYPE\" TEXT,"
                + "\"PRODUCT_CATEGORY_ID\" TEXT,"
                + "\"PRODUCT_CATEGORY_NAME\" TEXT,"
                + "\"PRODUCT_PRICE\" REAL,"
                + "\"PRODUCT_WHOLE_PRICE\" REAL,"
                + "\"PRODUCT_AMOUNT\" REAL,"
                + "\"UNIT_ID\" TEXT,"
                + "\"UNIT_NAME\" TEXT,"
                + "\"QUANTITY\" REAL,"
                + "\"SALE_PRICE\" REAL,"
                + "\"WHOLE_PRICE\" REAL,"
                + "\"REDUCTION_PRICE\" REAL,"
                + "\"REDUCTION_AMOUNT\" REAL,"
                + "\"REDUCTION_PERCENT\" REAL,"
                + "\"TAX_PERCENT\" REAL,"
                + "\"TAX_AMOUNT\" REAL,"
                + "\"WHOLE_AMOUNT\" REAL,"
                + "\"SALE_AMOUNT\" REAL,"
                + "\"INVOICE_TYPE\" TEXT,"
                + "\"INVOICE_NAME\" TEXT,"
                + "\"INVOICE_USER_ID\" TEXT,"
                + "\"INVOICE_USER_NAME\" TEXT,"
                + "\"MANUFACTURE_ID\" TEXT,"
                + "\"MANUFACTURE_NAME\" TEXT,"
                + "\"DESCRIPTION\" TEXT,"
                + "\"STATUS\" TEXT,"
                + "\"IS_SYNCHRONIZED\" TEXT);";
        db.execSQL(sql);
        // The printer and inventory tables are created last by their DAOs with the same flag, so
        // ifNotExists applies the same way to all ten tables.
        PrinterEntityDao.createTable(db, ifNotExists);
        InventoryEntityDao.createTable(db, ifNotExists);
    }
}
