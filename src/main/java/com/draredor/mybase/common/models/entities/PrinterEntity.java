/*
 * Holds one printer's settings as nine nullable fields: an id, an account number, a name, a
 * network address, a type, a paper size, a page count, an active marker and a synchronization
 * marker. PrinterEntityDao builds instances from table rows through the full constructor or the
 * setters, and reads them back through the getters to bind columns. The alias getters at the end
 * are read-only: they return existing fields under other names and have no matching setters.
 */
package com.draredor.mybase.common.models.entities;

public class PrinterEntity {
    private String printerId;
    private Long accountId;
    private String printerName;
    private String ipAddress;
    private String printerType;
    private String paperSize;
    /**
     * Page count is an Integer, so it may be null; the DAO stores it in an INTEGER column.
     */
    private Integer numberPage;
    /**
     * Active is a String rather than a boolean, and getStatus below returns this same value.
     */
    private String active;
    private String isSynchronized;

    public PrinterEntity() {
    }

    /**
     * Parameter order matches the column order that PrinterEntityDao.readEntity passes, with
     * printerId first and isSynchronized last; no value is checked.
     */
    public PrinterEntity(String printerId, Long accountId, String printerName, String ipAddress,
                         String printerType, String paperSize, Integer numberPage, String active, String isSynchronized) {
        this.printerId = printerId;
        this.accountId = accountId;
        this.printerName = printerName;
        this.ipAddress = ipAddress;
        this.printerType = printerType;
        this.paperSize = paperSize;
        this.numberPage = numberPage;
        this.active = active;
        this.isSynchronized = isSynchronized;
    }

    public Long getAccountId() {
        return this.accountId;
    }

    public String getActive() {
        return this.active;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public String getIsSynchronized() {
        return this.isSynchronized;
    }

    public Integer getNumberPage() {
        return this.numberPage;
    }

    public String getPaperSize() {
        return this.paperSize;
    }

    public String getPrinterId() {
        return this.printerId;
    }

    public String getPrinterName() {
        return this.printerName;
    }

    public String getPrinterType() {
        return this.printerType;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setNumberPage(Integer numberPage) {
        this.numberPage = numberPage;
    }

    public void setPaperSize(String paperSize) {
        this.paperSize = paperSize;
    }

    public void setPrinterId(String printerId) {
        this.printerId = printerId;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public void setPrinterType(String printerType) {
        this.printerType = printerType;
    }

    public void setIsSynchronized(String isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    // The names EntityModelMapper uses for these values.
    public String getAddress() { return ipAddress; }
    public String getStatus() { return active; }
    public String getName() { return printerName; }
    public String getId() { return printerId; }
    /**
     * getConnectionType returns printerType unchanged. No setter exists under this name, so
     * changes go through setPrinterType.
     */
    public String getConnectionType() { return printerType; }
}
