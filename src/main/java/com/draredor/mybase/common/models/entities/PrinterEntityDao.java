package com.draredor.mybase.common.models.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import t.a.b.a;
import t.a.b.f;
import t.a.b.g.c;
import t.a.b.g.d;

public class PrinterEntityDao extends a {

    public static final String TABLENAME = "Printer";

    /**
     * Column properties of entity PrinterEntity.
     */
    public static class Properties {
        public final static f PrinterId = new f(0, String.class, "printerId", true, "PRINTER_ID");
        public final static f AccountId = new f(1, Long.class, "accountId", false, "ACCOUNT_ID");
        public final static f PrinterName = new f(2, String.class, "printerName", false, "PRINTER_NAME");
        public final static f IpAddress = new f(3, String.class, "ipAddress", false, "IP_ADDRESS");
        public final static f PrinterType = new f(4, String.class, "printerType", false, "PRINTER_TYPE");
        public final static f PaperSize = new f(5, String.class, "paperSize", false, "PAPER_SIZE");
        public final static f NumberPage = new f(6, Integer.class, "numberPage", false, "NUMBER_PAGE");
        public final static f Active = new f(7, String.class, "active", false, "ACTIVE");
        public final static f IsSynchronized = new f(8, String.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }

    public PrinterEntityDao(t.a.b.i.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(t.a.b.g.a db, boolean ifNotExists) {
        c database = (c) db;
        StringBuilder sql = new StringBuilder("CREATE TABLE ");
        sql.append(ifNotExists ? "IF NOT EXISTS " : "");
        sql.append("\"Printer\" (");
        sql.append("\"PRINTER_ID\" TEXT PRIMARY KEY NOT NULL ,");
        sql.append("\"ACCOUNT_ID\" INTEGER,");
        sql.append("\"PRINTER_NAME\" TEXT,");
        sql.append("\"IP_ADDRESS\" TEXT,");
        sql.append("\"PRINTER_TYPE\" TEXT,");
        sql.append("\"PAPER_SIZE\" TEXT,");
        sql.append("\"NUMBER_PAGE\" INTEGER,");
        sql.append("\"ACTIVE\" TEXT,");
        sql.append("\"IS_SYNCHRONIZED\" TEXT);");
        database.a.execSQL(sql.toString());
    }

    /**
     * Binds the entity's non-null columns to an Android statement.
     */
    @Override
    public void d(SQLiteStatement stmt, Object o) {
        PrinterEntity entity = (PrinterEntity) o;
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
     * Binds the entity's non-null columns to the wrapped statement.
     */
    @Override
    public void e(d stmt, Object o) {
        PrinterEntity entity = (PrinterEntity) o;
        stmt.a.clearBindings();

        String printerId = entity.getPrinterId();
        if (printerId != null) {
            stmt.a.bindString(1, printerId);
        }

        Long accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.a.bindLong(2, accountId);
        }

        String printerName = entity.getPrinterName();
        if (printerName != null) {
            stmt.a.bindString(3, printerName);
        }

        String ipAddress = entity.getIpAddress();
        if (ipAddress != null) {
            stmt.a.bindString(4, ipAddress);
        }

        String printerType = entity.getPrinterType();
        if (printerType != null) {
            stmt.a.bindString(5, printerType);
        }

        String paperSize = entity.getPaperSize();
        if (paperSize != null) {
            stmt.a.bindString(6, paperSize);
        }

        Integer numberPage = entity.getNumberPage();
        if (numberPage != null) {
            stmt.a.bindLong(7, numberPage);
        }

        String active = entity.getActive();
        if (active != null) {
            stmt.a.bindString(8, active);
        }

        String isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.a.bindString(9, isSynchronized);
        }
    }

    /**
     * Returns the entity's key, or null for a null entity.
     */
    @Override
    public Object j(Object o) {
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
    public Object q(Cursor cursor, int offset) {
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
    public Object r(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Returns the key of a freshly inserted entity; the row id is not used.
     */
    @Override
    public Object v(Object o, long rowId) {
        return getKeyAfterInsert((PrinterEntity) o);
    }

    public final String getKeyAfterInsert(PrinterEntity entity) {
        return entity.getPrinterId();
    }

}
