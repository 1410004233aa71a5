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

class ProductAdapter(
    context: Context,
    var onItemClick: ((item: ProductModel, position: Int, sharedView: ImageView) -> Unit),
    var emptyLayout: (() -> Unit)
) : BaseListAdapter<ProductModel, RecyclerView.ViewHolder>(context) {

    var isListLayout: Boolean = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListViewHolder -> {
                holder.itemView.setOnClickListener {
                    val pos = holder.f()
                    if (pos < 0 || pos >= items.size) return@setOnClickListener
                    val item = items[pos]
                    val quantityView = holder.itemView.findViewById<ImageView>(R.id.imProductList)
                    onItemClick.invoke(item, pos, quantityView)
                    holder.bindQuantity(items[pos])
                }
                val item = items[position]
                holder.itemView.imProductList.clipToOutline = true
                holder.itemView.tvProductName.text = item.productName?.trim()
                holder.itemView.tvSalePrice.text =
                    String.format(context.getString(R.string.product_price), AppPreferences.formatPrice(item.salePrice))
                holder.bindQuantity(item)

                // Display product image
                val imagePath = BackupHelper.getProductImagePath(item.productId)
                if (imagePath != null && File(imagePath).exists()) {
                    Glide.with(context)
                        .load(File(imagePath))
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.a))
                        .apply(RequestOptions.u(R.drawable.ic_image_default))
                        .into(holder.itemView.imProductList)
                } else {
                    Glide.with(context)
                        .load(R.drawable.ic_image_default)
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.a))
                        .into(holder.itemView.imProductList)
                }

                holder.itemView.imProductList.setOnClickListener(
                    ShowDialogClickListener(
                        holder,
                        imagePath
                    )
                )
            }
            is GridViewHolder -> {
                holder.itemView.setOnClickListener {
                    val pos = holder.f()
                    if (pos < 0 || pos >= items.size) return@setOnClickListener
                    val item = items[pos]
                    val quantityView = holder.itemView.findViewById<SquareWidthImageView>(R.id.imProductGrid)
                    onItemClick.invoke(item, pos, quantityView)
                }
                val item = items[position]
                holder.itemView.imProductGrid.clipToOutline = true
                holder.itemView.tvName.text = item.productName?.trim()
                holder.itemView.tvPrice.text = AppPreferences.formatPrice(item.salePrice)
                // Display product image
                val imagePath = BackupHelper.getProductImagePath(item.productId)
                if (imagePath != null && File(imagePath).exists()) {
                    Glide.with(context)
                        .load(File(imagePath))
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.a))
                        .apply(RequestOptions.u(R.drawable.ic_image_default))
                        .into(holder.itemView.imProductGrid)
                } else {
                    Glide.with(context)
                        .load(R.drawable.ic_image_default)
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.a))
                        .into(holder.itemView.imProductGrid)
                }
            }
        }
    }

    inner class GridViewHolder(view: View) : BaseViewHolder(view)

    inner class ListViewHolder(view: View) : BaseViewHolder(view) {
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
        if (append && items.size > 0) {
            if (!list.isNullOrEmpty()) {
                val index = items.size
                items.addAll(index, list)
                notifyItemRangeInserted(index, list.size)
            }
        } else {
            items.clear()
            if (!list.isNullOrEmpty()) items.addAll(list)
            notifyDataSetChanged()
        }
        emptyLayout.invoke()
    }

    override fun getItemViewType(position: Int): Int = if (isListLayout) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ListViewHolder(inflateItem(R.layout.item_list_product, parent))
            1 -> GridViewHolder(inflateItem(R.layout.item_grid_product, parent))
            else -> ListViewHolder(inflateItem(R.layout.item_list_product, parent))
        }
    }
}
