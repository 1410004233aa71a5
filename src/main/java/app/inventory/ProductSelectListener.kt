/*
 * Reacts to a product spinner selection by storing the chosen product on the inventory fragment
 * and filling its sale price field. Position 0, or any position past the end of the list, clears
 * the product, and a cleared product empties the price field. Prices are shown in the locale from
 * AppPreferences.language, and whole values lose their decimals.
 */
package app.inventory

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import app.data.prefs.AppPreferences
import com.pos.mosa.R
import com.draredor.mybase.common.models.model.ProductModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class ProductSelectListener(
    private val saleFragment: InventoryFragment,
    private val products: List<ProductModel>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 never maps to a product, so the first list entry acts as a placeholder.
        saleFragment.product =
            if (position > 0 && position <= products.size - 1) products[position] else null

        val edSalePrice = saleFragment.requireView().findViewById<EditText>(R.id.edSalePrice)
        if (saleFragment.product?.salePrice != null) {
            val salePriceString = try {
                //format number remove trailing zeros
                val df = NumberFormat.getInstance(Locale(AppPreferences.language)) as DecimalFormat
                // This truncates rather than rounds: 12.999 becomes 12.99, 12.50 shows as 12.5,
                // and 12.00 shows as 12.
                df.roundingMode = RoundingMode.DOWN
                if (saleFragment.product?.salePrice!!.remainder(BigDecimal.ONE)
                        .compareTo(BigDecimal.ZERO) != 0
                ) {
                    df.maximumFractionDigits = 2
                } else {
                    df.maximumFractionDigits = 0
                }
                df.format(saleFragment.product?.salePrice)
            } catch (ex: java.lang.Exception) {
                ""
            }
            edSalePrice.setText(salePriceString)
        } else
            edSalePrice.setText("")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
