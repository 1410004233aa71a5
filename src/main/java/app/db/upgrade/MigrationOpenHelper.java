/*
 * Opens the greenDAO database. It creates every table on first creation and turns off write-ahead
 * logging on each open from API 28 up. On upgrade it ignores the version numbers: each column
 * block runs only if its marker column is missing, so a repeated upgrade adds nothing twice. The
 * user, printer and inventory tables are then created if absent.
 */
package app.db.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.draredor.mybase.common.models.entities.DaoMaster;
import com.draredor.mybase.common.models.entities.InventoryEntityDao;
import com.draredor.mybase.common.models.entities.PrinterEntityDao;
import com.draredor.mybase.common.models.entities.UserEntityDao;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.database.Database;

public final class MigrationOpenHelper extends DaoMaster.OpenHelper {

    public MigrationOpenHelper(Context context, String name) {
        super(context, name);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
    }

    @Override
    public void onCreate(Database db) {
        // false means no IF NOT EXISTS, so this expects an empty database.
        DaoMaster.createAllTables(db, false);
    }

    @Override
    public void onOpen(SQLiteDatabase database) {
        // Below API 28 the database keeps its default journal mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            disableWriteAheadLogging(database);
        }
    }

    private void disableWriteAheadLogging(SQLiteDatabase database) {
        if (database != null)
            database.disableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // WEBSITE is added only together with IS_SYNCHRONIZED, so the two are expected to be
        // absent together.
        if (!hasColumn(db, "Accounts", "IS_SYNCHRONIZED")) {
            db.execSQL("ALTER TABLE Accounts ADD COLUMN WEBSITE TEXT");
            db.execSQL("ALTER TABLE Accounts ADD COLUMN IS_SYNCHRONIZED TEXT");
        }
        if (!hasColumn(db, "Products", "IS_SYNCHRONIZED")) {
            db.execSQL("ALTER TABLE Products ADD COLUMN IS_SYNCHRONIZED TEXT");
        }
        if (!hasColumn(db, "ProductCategories", "IS_SYNCHRONIZED")) {
            db.execSQL("ALTER TABLE ProductCategories ADD COLUMN IS_SYNCHRONIZED TEXT");
        }
        if (!hasColumn(db, "ProductUnits", "IS_SYNCHRONIZED")) {
            db.execSQL("ALTER TABLE ProductUnits ADD COLUMN IS_SYNCHRONIZED TEXT");
        }
        if (!hasColumn(db, "Customers", "IS_SYNCHRONIZED")) {
            db.execSQL("ALTER TABLE Customers ADD COLUMN IS_SYNCHRONIZED TEXT");
        }
        if (!hasColumn(db, "Invoices", "IS_SYNCHRONIZED")) {
            db.execSQL("ALTER TABLE Invoices ADD COLUMN IS_SYNCHRONIZED TEXT");
        }
        if (!hasColumn(db, "InvoiceDetails", "IS_SYNCHRONIZED")) {
            db.execSQL("ALTER TABLE InvoiceDetails ADD COLUMN IS_SYNCHRONIZED TEXT");
        }

        if (!hasColumn(db, "Invoices", "CUSTOMER_EMAIL")) {
            db.execSQL("ALTER TABLE Invoices ADD COLUMN CUSTOMER_EMAIL TEXT");
        }

        // All three quantity columns hang on QUANTITY_DRAFT alone.
        if (!hasColumn(db, "Products", "QUANTITY_DRAFT")) {
            db.execSQL("ALTER TABLE Products ADD COLUMN QUANTITY_DRAFT REAL");
            db.execSQL("ALTER TABLE Products ADD COLUMN QUANTITY_ORDER REAL");
            db.execSQL("ALTER TABLE Products ADD COLUMN QUANTITY_ORDER_EDIT REAL");

            // Drafts start from the stored QUANTITY and order counts start at 0. The null guard
            // leaves values that are already set alone.
            db.execSQL("UPDATE Products SET QUANTITY_DRAFT = QUANTITY WHERE QUANTITY_DRAFT is null");
            db.execSQL("UPDATE Products SET QUANTITY_ORDER = 0 WHERE QUANTITY_ORDER is null");
            db.execSQL("UPDATE Products SET QUANTITY_ORDER_EDIT = 0 WHERE QUANTITY_ORDER_EDIT is null");
        }


        // true adds IF NOT EXISTS, so existing tables and their rows stay as they are.
        UserEntityDao.createTable(db, true);
        PrinterEntityDao.createTable(db, true);
        InventoryEntityDao.createTable(db, true);
    }

    public final boolean hasColumn(Database db, String table, String column) {
        try {
            if (db != null) {
                // LIMIT 0 returns no rows, but the cursor still reports the table's column names.
                // The table name is placed into the SQL as given.
                android.database.Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
                int index = cursor.getColumnIndex(column);
                cursor.close();
                // getColumnIndex answers -1 for an absent column; for example, IS_SYNCHRONIZED
                // missing gives -1, false, and the ALTER runs.
                if (index != -1) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        } catch (Exception e) {
        }
        // A query failure, such as a missing table, is reported as the column being absent.
        return false;
    }

}
