/*
 * Shows products in a RecyclerView as either list or grid rows, drawn from a master list that can
 * be filtered by a search query. setData stores the full list, and search narrows it to the shown
 * items. setItems then changes the shown items and notifies the view. Binding fills the name,
 * price and image for both layouts; only list rows also show the remaining quantity. The row click
 * passes the product, its position and its image view to onItemClick.
 */
package app.product.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.backup.BackupHelper
import app.base.adapter.BaseListAdapter
import app.base.adapter.BaseViewHolder
import app.data.prefs.AppPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pos.mosa.R
import com.draredor.mybase.common.models.model.ProductModel
import com.draredor.mybase.common.views.customview.SquareWidthImageView
import kotlinx.android.synthetic.main.item_grid_product.view.*
import kotlinx.android.synthetic.main.item_list_product.view.*
import java.io.File
import java.text.Normalizer

/**
 * Rows are read from the base class's items list, and context is the one given to the base class.
 * emptyCallback runs after every setItems call.
 */
class ProductAdapter(
    context: Context,
    var onItemClick: ((item: ProductModel, position: Int, sharedView: ImageView) -> Unit),
    var emptyCallback: (() -> Unit)
) : BaseListAdapter<ProductModel, RecyclerView.ViewHolder>(context) {

    /**
     * Read by getItemViewType for every position, so all rows share one layout type at a time.
     */
    var isGridLayout: Boolean = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListViewHolder -> {
                holder.itemView.setOnClickListener {
                    // The position is read at click time rather than captured at bind time,
                    // because inserts can shift rows; -1 or an index past the list ends the click
                    // with no effect.
                    val pos = holder.adapterPosition
                    if (pos < 0 || pos >= items.size) return@setOnClickListener
                    val item = items[pos]
                    // Although the variable is called quantityView, this is the row's product
                    // image, and it is passed as the sharedView argument.
                    val quantityView = holder.itemView.findViewById<ImageView>(R.id.imProductList)
                    onItemClick.invoke(item, pos, quantityView)
                    // Rebinds the quantity text from the item after onItemClick returns, so any
                    // change to its quantityDraft made during the callback is shown.
                    holder.bindQuantity(items[pos])
                }
                val item = items[position]
                // Clips the image to the outline of its view so it keeps the row's shape.
                holder.itemView.imProductList.clipToOutline = true
                holder.itemView.tvProductName.text = item.productName?.trim()
                holder.itemView.tvSalePrice.text =
                    String.format(context.getString(R.string.product_price), AppPreferences.formatPrice(item.salePrice))
                holder.bindQuantity(item)

                // Display product image
                val imagePath = BackupHelper.getProductImagePath(item.productId)
                // A null path or a missing file both fall back to the default drawable.
                if (imagePath != null && File(imagePath).exists()) {
                    // The memory cache is skipped, so each bind loads through the disk cache
                    // instead.
                    Glide.with(context)
                        .load(File(imagePath))
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_image_default))
                        .into(holder.itemView.imProductList)
                } else {
                    Glide.with(context)
                        .load(R.drawable.ic_image_default)
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(holder.itemView.imProductList)
                }

                // This gets the same path that was checked above, which may be null or point to a
                // missing file.
                holder.itemView.imProductList.setOnClickListener(
                    ShowDialogClickListener(
                        holder,
                        imagePath
                    )
                )
            }
            is GridViewHolder -> {
                // Same stale-position guard as in list rows, but grid rows do not rebind anything
                // after the callback.
                holder.itemView.setOnClickListener {
                    val pos = holder.adapterPosition
                    if (pos < 0 || pos >= items.size) return@setOnClickListener
                    val item = items[pos]
                    val quantityView = holder.itemView.findViewById<SquareWidthImageView>(R.id.imProductGrid)
                    onItemClick.invoke(item, pos, quantityView)
                }
                val item = items[position]
                holder.itemView.imProductGrid.clipToOutline = true
                holder.itemView.tvName.text = item.productName?.trim()
                // Unlike list rows, the price is shown as formatted, without the product_price
                // template.
                holder.itemView.tvPrice.text = AppPreferences.formatPrice(item.salePrice)
                // Display product image
                val imagePath = BackupHelper.getProductImagePath(item.productId)
                if (imagePath != null && File(imagePath).exists()) {
                    Glide.with(context)
                        .load(File(imagePath))
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_image_default))
                        .into(holder.itemView.imProductGrid)
                } else {
                    Glide.with(context)
                        .load(R.drawable.ic_image_default)
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(holder.itemView.imProductGrid)
                }
            }
        }
    }

    inner class GridViewHolder(view: View) : BaseViewHolder(view)

    inner class ListViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * A null unit becomes an empty string. For example, a formatted quantity of 3 with unit
         * "Kg" gives "<remain label>: 3 kg".
         */
        fun bindQuantity(productModel: ProductModel) {
            val unit = productModel.unitName?.toLowerCase().orEmpty()
            itemView.tvProductQuantity.text =
                String.format(
                    "%s: %s %s",
                    context.getString(R.string.remain),
                    AppPreferences.formatQuantity(productModel.quantityDraft),
                    unit
                )
        }
    }

    fun setItems(list: List<ProductModel>?, append: Boolean) {
        // Appending only happens when rows already exist. Asking to append to an empty adapter
        // replaces the list instead.
        if (append && items.size > 0) {
            if (!list.isNullOrEmpty()) {
                val index = items.size
                // New products go after the current last row, and only that range is notified.
                items.addAll(index, list)
                notifyItemRangeInserted(index, list.size)
            }
        } else {
            items.clear()
            if (!list.isNullOrEmpty()) items.addAll(list)
            notifyDataSetChanged()
        }
        // This runs even when an append added nothing.
        emptyCallback.invoke()
    }

    /** The products last given to [setData]; [search] shows those matching the current query. */
    private var allItems: List<ProductModel> = emptyList()
    private var searchQuery: String = ""

    val data: ArrayList<ProductModel>
        get() = items

    /**
     * Reapplies the current query, so new data stays filtered by whatever the user last searched.
     */
    fun setData(list: List<ProductModel>?) {
        allItems = list.orEmpty()
        search(searchQuery)
    }

    /** Filters by name, code or barcode like SalesDataAccess.searchProducts (accents ignored, case-insensitive). */
    fun search(query: String) {
        searchQuery = query
        // NFD splits accented letters into a base letter plus marks, and the regex then drops the
        // marks. For example, " Café " becomes "cafe". A blank query becomes empty and shows every
        // product.
        val keyword = Normalizer.normalize(query.trim(), Normalizer.Form.NFD)
            .replace(Regex("[^\\p{ASCII}]"), "").lowercase()
        setItems(
            if (keyword.isEmpty()) allItems
            else allItems.filter { product ->
                listOf(product.productNameASCII ?: product.productName, product.productCode, product.productBarCode)
                    .any { it?.lowercase()?.contains(keyword) == true }
            },
            false
        )
    }

    override fun getItemViewType(position: Int): Int = if (isGridLayout) 1 else 0

    /**
     * Any view type other than 1 gets a list row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ListViewHolder(inflateItem(R.layout.item_list_product, parent))
            1 -> GridViewHolder(inflateItem(R.layout.item_grid_product, parent))
            else -> ListViewHolder(inflateItem(R.layout.item_list_product, parent))
        }
    }
}
