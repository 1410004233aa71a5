/*
 * Stores the product picked in an adapter view on the stock-in screen and fills the whole-price
 * field with that product's price. The price is formatted in the language from app preferences and
 * truncated rather than rounded. A position outside the list clears the product and empties the
 * field.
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

class WholePriceUpdater(
    private val screen: StockInFragment,
    private val products: List<ProductModel>
) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 never selects a product, so it counts as no selection. With 5 products,
        // positions 1 to 4 select one, while 0 or 5 give null.
        screen.product = if (position <= 0 || position > products.size - 1) null else products[position]
        val wholePrice = screen.getCachedView(R.id.edWholePrice) as EditText
        var value = ""
        if (screen.product?.wholePrice != null) {
            val decimalNumber = screen.product?.wholePrice
            if (decimalNumber != null) {
                try {
                    val numberFormat: DecimalFormat =
                        NumberFormat.getInstance(Locale(AppPreferences.language)) as DecimalFormat
                    numberFormat.roundingMode = RoundingMode.DOWN
                    // The remainder by one is compared with compareTo, which ignores scale. So
                    // 1200.00 counts as whole and shows as "1,200" in an English locale. With DOWN
                    // rounding, 12.349 shows as "12.34".
                    if (decimalNumber.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0) {
                        numberFormat.maximumFractionDigits = 2
                    } else {
                        numberFormat.maximumFractionDigits = 0
                    }
                    value = numberFormat.format(decimalNumber)
                } catch (e: Exception) { }
            }
        }
        // If nothing was selected, the price is null, or formatting throws, value is still empty
        // and the field is cleared.
        wholePrice.setText(value)
    }
}
