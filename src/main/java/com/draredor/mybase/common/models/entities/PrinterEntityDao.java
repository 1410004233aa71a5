/*
 * Maps PrinterEntity objects to rows of the SQLite table Printer through greenDAO's AbstractDao,
 * keyed by the String printer id. createTable defines nine columns in the same order as the
 * Properties ordinals. bindValues writes an entity's fields at statement positions ordinal + 1,
 * and both readEntity methods read a row back at offset + ordinal. These four places must change
 * together when a column is added or moved. The greenDAO base class calls these methods for
 * inserts, updates, queries and key lookups.
 */
package com.draredor.mybase.common.models.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The second type argument makes the primary key a String, which getKey, readKey and deleteByKey
 * all use.
 */
public class PrinterEntityDao extends AbstractDao<PrinterEntity, String> {

    public static final String TABLENAME = "Printer";

    /**
     * Column properties of entity PrinterEntity.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, the Java type, the field name, whether it is the
         * primary key, and the column name; only PrinterId has the key flag set.
         */
        public final static Property PrinterId = new Property(0, String.class, "printerId", true, "PRINTER_ID");
        public final static Property AccountId = new Property(1, Long.class, "accountId", false, "ACCOUNT_ID");
        public final static Property PrinterName = new Property(2, String.class, "printerName", false, "PRINTER_NAME");
        public final static Property IpAddress = new Property(3, String.class, "ipAddress", false, "IP_ADDRESS");
        public final static Property PrinterType = new Property(4, String.class, "printerType", false, "PRINTER_TYPE");
        public final static Property PaperSize = new Property(5, String.class, "paperSize", false, "PAPER_SIZE");
        /**
         * NumberPage is an Integer on the Java side and an INTEGER column, written with bindLong
         * and read with getInt.
         */
        public final static Property NumberPage = new Property(6, Integer.class, "numberPage", false, "NUMBER_PAGE");
        public final static Property Active = new Property(7, String.class, "active", false, "ACTIVE");
        public final static Property IsSynchronized = new Property(8, String.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }

    public PrinterEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of raising an SQL error.
        Database database = db;
        StringBuilder sql = new StringBuilder("CREATE TABLE ");
        sql.append(ifNotExists ? "IF NOT EXISTS " : "");
        sql.append("\"Printer\" (");
        // PRINTER_ID is the only NOT NULL column; every other column accepts NULL, which matches
        // the null checks in bindValues.
        sql.append("\"PRINTER_ID\" TEXT PRIMARY KEY NOT NULL ,");
        sql.append("\"ACCOUNT_ID\" INTEGER,");
        sql.append("\"PRINTER_NAME\" TEXT,");
        sql.append("\"IP_ADDRESS\" TEXT,");
        sql.append("\"PRINTER_TYPE\" TEXT,");
        sql.append("\"PAPER_SIZE\" TEXT,");
        sql.append("\"NUMBER_PAGE\" INTEGER,");
        sql.append("\"ACTIVE\" TEXT,");
        sql.append("\"IS_SYNCHRONIZED\" TEXT);");
        database.execSQL(sql.toString());
    }

    /**
     * Binds the entity's non-null columns to an Android statement.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, PrinterEntity o) {
        PrinterEntity entity = (PrinterEntity) o;
        // Clearing first matters because a compiled statement is reused across entities. A null
        // field is simply not bound, and after clearBindings that slot is NULL instead of the
        // previous entity's value.
        stmt.clearBindings();

        String printerId = entity.getPrinterId();
        if (printerId != null) {
            // Bind positions start at 1, so column ordinal 0 binds at 1 and ordinal 8 at 9.
            stmt.bindString(1, printerId);
        }

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(2, accountId);
        }

        String printerName = entity.getPrinterName();
        if (printerName != null) {
            stmt.bindString(3, printerName);
        }

        String ipAddress = entity.getIpAddress();
        if (ipAddress != null) {
            stmt.bindString(4, ipAddress);
        }

        String printerType = entity.getPrinterType();
        if (printerType != null) {
            stmt.bindString(5, printerType);
        }

        String paperSize = entity.getPaperSize();
        if (paperSize != null) {
            stmt.bindString(6, paperSize);
        }

        Integer numberPage = entity.getNumberPage();
        if (numberPage != null) {
            // The Integer is widened to long for bindLong.
            stmt.bindLong(7, numberPage);
        }

        String active = entity.getActive();
        if (active != null) {
            stmt.bindString(8, active);
        }

        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindString(9, isSynchronized);
        }
    }

    /**
     * Binds the entity's non-null columns to the wrapped statement.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, PrinterEntity o) {
        PrinterEntity entity = (PrinterEntity) o;
        // Makes the same bindings as the SQLiteStatement overload, but through greenDAO's Database
        // abstraction; keep the two in step.
        stmt.clearBindings();

        String printerId = entity.getPrinterId();
        if (printerId != null) {
            stmt.bindString(1, printerId);
        }

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindLong(2, accountId);
        }

        String printerName = entity.getPrinterName();
        if (printerName != null) {
            stmt.bindString(3, printerName);
        }

        String ipAddress = entity.getIpAddress();
        if (ipAddress != null) {
            stmt.bindString(4, ipAddress);
        }

        String printerType = entity.getPrinterType();
        if (printerType != null) {
            stmt.bindString(5, printerType);
        }

        String paperSize = entity.getPaperSize();
        if (paperSize != null) {
            stmt.bindString(6, paperSize);
        }

        Integer numberPage = entity.getNumberPage();
        if (numberPage != null) {
            stmt.bindLong(7, numberPage);
        }

        String active = entity.getActive();
        if (active != null) {
            stmt.bindString(8, active);
        }

        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindString(9, isSynchronized);
        }
    }

    /**
     * Returns the entity's key, or null for a null entity.
     */
    @Override
    public String getKey(PrinterEntity o) {
        PrinterEntity entity = (PrinterEntity) o;
        if (entity != null) {
            return entity.getPrinterId();
        } else {
            return null;
        }
    }

    /**
     * Builds an entity from the cursor row starting at the given column offset.
     */
    @Override
    public PrinterEntity readEntity(Cursor cursor, int offset) {
        // Reading at offset + i lets the row start at any column, for example at offset 3 when
        // three other columns come first in a query. Each isNull check turns a NULL column into a
        // Java null instead of a primitive read.
        PrinterEntity entity = new PrinterEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // printerId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // accountId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // printerName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ipAddress
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // printerType
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // paperSize
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // numberPage
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // active
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // isSynchronized
        );
        return entity;
    }

    /**
     * Reads the key column at the given offset.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only column offset + 0, the printer id, is read.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Returns the key of a freshly inserted entity; the row id is not used.
     */
    @Override
    public String updateKeyAfterInsert(PrinterEntity o, long rowId) {
        // The key is the printer id already on the entity, so the SQLite row id is ignored and
        // that id is returned. An entity inserted with a null id leaves PRINTER_ID unbound and
        // fails its NOT NULL constraint.
        return getKeyAfterInsert((PrinterEntity) o);
    }

    /**
     * Deletes the printer with the given id.
     */
    public void deletePrinter(String printerId) {
        // Delegates to AbstractDao.deleteByKey, which removes the row whose PRINTER_ID equals the
        // given id.
        deleteByKey(printerId);
    }

    public final String getKeyAfterInsert(PrinterEntity entity) {
        return entity.getPrinterId();
    }

    @Override
    public void readEntity(Cursor cursor, PrinterEntity entity, int offset) {
        // Overwrites all nine fields of an existing instance, in the same column order as the
        // constructor form. A NULL column clears the field rather than keeping its old value.
        entity.setPrinterId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPrinterName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIpAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrinterType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPaperSize(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNumberPage(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setActive(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsSynchronized(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public boolean hasKey(PrinterEntity entity) {
        // Only a non-null printer id counts as having a key; an empty string still counts.
        return entity.getPrinterId() != null;
    }

    @Override
    public boolean isEntityUpdateable() {
        // Returning true tells the greenDAO base class that rows of this entity may be updated in
        // place.
        return true;
    }

}
