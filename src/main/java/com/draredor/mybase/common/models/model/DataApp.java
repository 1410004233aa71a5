package com.draredor.mybase.common.models.model;

import com.draredor.mybase.common.models.entities.AccountEntity;
import com.draredor.mybase.common.models.entities.CustomerEntity;
import com.draredor.mybase.common.models.entities.InventoryEntity;
import com.draredor.mybase.common.models.entities.InvoiceDetailEntity;
import com.draredor.mybase.common.models.entities.InvoiceEntity;
import com.draredor.mybase.common.models.entities.PrinterEntity;
import com.draredor.mybase.common.models.entities.ProductCategoryEntity;
import com.draredor.mybase.common.models.entities.ProductEntity;
import com.draredor.mybase.common.models.entities.ProductUnitEntity;
import com.draredor.mybase.common.models.entities.UserEntity;

import java.util.List;

/**
 * Container for the application's data lists.
 */
public final class DataApp
{

    /**List object processing information. @see CustomerEntity */
    private List<? extends CustomerEntity> customers;

    /**List object processing information. @see InvoiceEntity */
    private List<? extends InvoiceEntity> invoices;

    /**List object processing information. @see InventoryEntity */
    private List<? extends InventoryEntity> inventories;

    /**List object processing information. @see InvoiceDetailEntity */
    private List<? extends InvoiceDetailEntity> invoiceDetails;

    /**List object processing information. @see ProductEntity */
    private List<? extends ProductEntity> products;

    /**List object processing information. @see ProductCategoryEntity */
    private List<? extends ProductCategoryEntity> productCategories;

    /**List object processing information. @see ProductUnitEntity */
    private List<? extends ProductUnitEntity> productUnits;

    /**List object processing information. @see PrinterEntity */
    private List<? extends PrinterEntity> printers;

    /**List object processing information. @see AccountEntity */
    private List<? extends AccountEntity> accounts;

    /**List object processing information. @see UserEntity */
    private List<? extends UserEntity> users;

    /**Get accounts value.
     * @return accounts value
     */
    public List<AccountEntity> getAccounts() {
        // The cast is unchecked and returns the stored list itself, not a copy. The list may
        // really hold a subtype of AccountEntity, so anything added through it must fit that
        // subtype. Returns null until setAccounts is called.
        return (List<AccountEntity>)accounts;
    }

    /**Get customers value.
     * @return customers value
     */
    public List<CustomerEntity> getCustomers() {
        // Same unchecked cast as getAccounts; the result is the stored list or null.
        return (List<CustomerEntity>)customers;
    }

    /**Get inventories value.
     * @return inventories value
     */
    public List<InventoryEntity> getInventories() {
        return (List<InventoryEntity>)inventories;
    }

    /**Get invoiceDetails value.
     * @return invoiceDetails value
     */
    public List<InvoiceDetailEntity> getInvoiceDetails() {
        return (List<InvoiceDetailEntity>)invoiceDetails;
    }

    /**Get invoices value.
     * @return invoices value
     */
    public List<InvoiceEntity> getInvoices() {
        // The invoices and invoiceDetails lists are set apart; nothing here links details to their
        // invoice.
        return (List<InvoiceEntity>)invoices;
    }

    /**Get printers value.
     * @return printers value
     */
    public List<PrinterEntity> getPrinters() {
        return (List<PrinterEntity>)printers;
    }

    /**Get productCategories value.
     * @return productCategories value
     */
    public List<ProductCategoryEntity> getProductCategories() {
        // Returns the list given to setProductCategories, or null if it was never called.
        return (List<ProductCategoryEntity>)productCategories;
    }

    /**Get productUnits value.
     * @return productUnits value
     */
    public List<ProductUnitEntity> getProductUnits() {
        return (List<ProductUnitEntity>)productUnits;
    }

    /**Get products value.
     * @return products value
     */
    public List<ProductEntity> getProducts() {
        // Same unchecked cast; elements added must match the list's real element type.
        return (List<ProductEntity>)products;
    }

    /**Get users value.
     * @return users value
     */
    public List<UserEntity> getUsers() {
        return (List<UserEntity>)users;
    }

    /**Set accounts value.
     * @param accounts New accounts value.
     */
    public void setAccounts(List<? extends AccountEntity> accounts) {
        // Stores the caller's list reference, so later changes to that list show up here. Null is
        // accepted.
        this.accounts = accounts;
    }

    /**Set customers value.
     * @param customers New customers value.
     */
    public void setCustomers(List<? extends CustomerEntity> customers) {
        // Keeps the given list as is, with no copy and no null check.
        this.customers = customers;
    }

    /**Set inventories value.
     * @param inventories New inventories value.
     */
    public void setInventories(List<? extends InventoryEntity> inventories) {
        this.inventories = inventories;
    }

    /**Set invoiceDetails value.
     * @param invoiceDetails New invoiceDetails value.
     */
    public void setInvoiceDetails(List<? extends InvoiceDetailEntity> invoiceDetails) {
        this.invoiceDetails = invoiceDetails;
    }

    /**Set invoices value.
     * @param invoices New invoices value.
     */
    public void setInvoices(List<? extends InvoiceEntity> invoices) {
        this.invoices = invoices;
    }

    /**Set printers value.
     * @param printers New printers value.
     */
    public void setPrinters(List<? extends PrinterEntity> printers) {
        this.printers = printers;
    }

    /**Set productCategories value.
     * @param productCategories New productCategories value.
     */
    public void setProductCategories(List<? extends ProductCategoryEntity> productCategories) {
        // The wildcard parameter lets a list of any ProductCategoryEntity subtype be stored.
        this.productCategories = productCategories;
    }

    /**Set productUnits value.
     * @param productUnits New productUnits value.
     */
    public void setProductUnits(List<? extends ProductUnitEntity> productUnits) {
        this.productUnits = productUnits;
    }

    /**Set products value.
     * @param products New products value.
     */
    public void setProducts(List<? extends ProductEntity> products) {
        this.products = products;
    }

    /**Set users value.
     * @param users New users value.
     */
    public void setUsers(List<? extends UserEntity> users) {
        // Same as the other setters: the reference is stored unchanged.
        this.users = users;
    }
}
