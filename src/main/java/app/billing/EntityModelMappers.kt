/*
 * Gives the EntityModelMapper conversions an extension-call form; every function only delegates,
 * and the list forms turn a null receiver into an empty list before mapping, so null never reaches
 * the mapper.
 */
package app.billing

import com.draredor.mybase.common.models.entities.InvoiceDetailEntity
import com.draredor.mybase.common.models.entities.InvoiceEntity
import com.draredor.mybase.common.models.entities.ProductCategoryEntity
import com.draredor.mybase.common.models.entities.ProductEntity
import com.draredor.mybase.common.models.model.InvoiceDetailModel
import com.draredor.mybase.common.models.model.InvoiceModel
import com.draredor.mybase.common.models.model.ProductCategoryModel
import com.draredor.mybase.common.models.model.ProductModel

// Kotlin-style forms of the EntityModelMapper conversions.

fun ProductEntity.toModel(): ProductModel = EntityModelMapper.toProductModel(this)

fun ProductEntity.toProductModel(): ProductModel = EntityModelMapper.toProductModel(this)

fun InvoiceEntity.toModel(): InvoiceModel = EntityModelMapper.toInvoiceModel(this)

@JvmName("productsToModels")
fun List<ProductEntity>?.toModels(): List<ProductModel> = EntityModelMapper.toProductModels(this ?: emptyList())

@JvmName("invoiceDetailsToModels")
fun List<InvoiceDetailEntity>?.toModels(): ArrayList<InvoiceDetailModel> = EntityModelMapper.toInvoiceDetailModels(this ?: emptyList())

@JvmName("categoriesToModels")
fun List<ProductCategoryEntity>?.toModels(): List<ProductCategoryModel> = EntityModelMapper.toProductCategoryModels(this ?: emptyList())
