/*
 * Adapts a product list for a spinner. The closed spinner shows a compact name-and-quantity view,
 * and the open list shows a fuller row with name, code and thumbnail. Both views treat position 0
 * as the hint row, hiding its image or its quantity. Quantities are formatted the same way as sale
 * prices, in the locale from AppPreferences.language, truncated to at most two decimals.
 */
package app.inventory

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.backup.BackupHelper
import app.base.adapter.HintArrayAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pos.mosa.R
import com.draredor.mybase.common.models.model.ProductModel
import app.data.prefs.AppPreferences
import app.ui.navigation.extensions.hide
import app.ui.navigation.extensions.show
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class ProductSpinnerAdapter(
    context: Context,
    private var products: List<ProductModel>,
    private var showQuantity: Boolean
) : HintArrayAdapter(context, products) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Get the data item for this position
        val product = products[position]
        // A new row is inflated on every call and convertView is ignored, so no row state carries
        // over between positions.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_spinner_product, parent, false)
        val imProduct = view.findViewById(R.id.imProduct) as ImageView
        val tvName = view.findViewById(R.id.tvProductName) as TextView
        val tvProductCode = view.findViewById(R.id.tvProductCode) as TextView

        styleItem(position, tvName)

        tvName.text = product.productName
        val productCode = product.productCode
        // Null and empty codes both hide the code line, so no blank gap is left under the name.
        val emptyPCode = productCode == null || productCode.isEmpty()
        if (emptyPCode) {
            tvProductCode.hide()
        } else {
            tvProductCode.show()
            tvProductCode.text = product.productCode
        }
        if (position == 0)
            imProduct.hide()
        else
            imProduct.show()

        // When an image path exists, the product photo is loaded with the default image as its
        // placeholder; otherwise the default image is loaded directly.
        val picturesDir = BackupHelper.getProductImagePath(product.productId)
        imProduct.clipToOutline = true
        if (picturesDir != null && picturesDir.isFileExist()) {
            Glide.with(context)
                .load(File(picturesDir))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions.placeholderOf(R.drawable.ic_image_default))
                .into(imProduct)


        } else {
            Glide.with(context)
                .load(R.drawable.ic_image_default)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(imProduct)
        }
        return view

    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val product = products[position]

        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_spinner_holder, parent, false)
        val productName = view.findViewById(R.id.tvSpinnerName) as TextView
        val productQuantity = view.findViewById(R.id.tvQuantity) as TextView
        // The unit name is lowercased in the default locale and falls back to empty, so 3.50 with
        // unit KG reads as 3.5 kg and 7 reads as 7 kg.
        val unitName = product.unitName?.lowercase(Locale.getDefault()) ?: ""
        productName.text = product.productName
        val quantity = String.format("%s %s", try {
            //format number remove trailing zeros
            val df = NumberFormat.getInstance(Locale(AppPreferences.language)) as DecimalFormat
            df.roundingMode = RoundingMode.DOWN
            // A null quantity throws here and is caught, leaving only a space and the unit name as
            // the text.
            if (product.quantity!!.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0) {
                df.maximumFractionDigits = 2
            } else {
                df.maximumFractionDigits = 0
            }
            df.format(product.quantity)
        } catch (ex: java.lang.Exception) {
            ""
        }, unitName)
        productQuantity.text = quantity
        styleItem(position, productName)

        // The quantity line is shown only for non-hint rows, and only when showQuantity is false.
        if (position == 0 || showQuantity)
            productQuantity.hide()
        else
            productQuantity.show()
        return view
    }

}
