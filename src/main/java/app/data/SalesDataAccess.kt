package app.data

import app.billing.EntityModelMapper
import com.draredor.mybase.common.models.entities.InvoiceEntityDao
import com.draredor.mybase.common.models.entities.ProductCategoryEntity
import com.draredor.mybase.common.models.entities.ProductCategoryEntityDao
import com.draredor.mybase.common.models.entities.ProductEntity
import com.draredor.mybase.common.models.model.ProductModel
import com.draredor.mybase.common.models.model.SummaryInventory

/**
 * The data access facade (the queries live in [BaseSalesDataAccess]). Kotlin calls it as
 * `SalesDataAccess.x()`, Java as `SalesDataAccess.INSTANCE.x()`; both lock on the same object.
 */
object SalesDataAccess : BaseSalesDataAccess() {

    @JvmStatic
    fun getInstance(): SalesDataAccess = this

    /** Products on sale (status "1") of a category for the sale screen; of all categories when none is chosen. */
    @Synchronized
    fun getActiveProductsList(categoryId: String?): List<ProductEntity>? =
        (if (categoryId == null) getAllProducts() else getProductsByCategory(categoryId))?.filter { it.status == "1" }

    /** A category is in use while some product still belongs to it or it has sub-categories. */
    @Synchronized
    fun isCategoryInUse(categoryId: String?): Boolean = hasProductsInCategory(categoryId) || hasSubCategories(categoryId)

    @Synchronized
    fun getSummaryInventory(fromDate: Long, toDate: Long, productId: String?, productCategoryId: String?): List<SummaryInventory>? =
        getInventorySummaries(fromDate, toDate, productId, productCategoryId)

    /** All product categories of the account, by name. */
    @Synchronized
    fun getAllProductCategoryTask(accountId: Long): List<ProductCategoryEntity> {
        val qb = getProductCategoryDao().queryBuilder()
        qb.where(ProductCategoryEntityDao.Properties.AccountId.eq(accountId))
        qb.orderAsc(ProductCategoryEntityDao.Properties.CategoryNameASCII)
        return qb.list()
    }

    fun getInvoiceEntityDao(): InvoiceEntityDao = getInvoiceDao()

    /** The product with this id as a model, or null when there is none. */
    @Synchronized
    fun getProductById(productId: String?): ProductModel? =
        findProductById(productId)?.let { EntityModelMapper.toProductModel(it) }
}
