/*
 * Shows the over_product toast and sets the shared flag, which SaleFragment.addProductToInvoice
 * reads to skip the total update and animation for that add.
 */
package app.product

import android.widget.ImageView
import com.pos.mosa.R
import com.draredor.mybase.common.models.model.ProductModel
import kotlin.jvm.internal.Ref

class OverProductAction(
    private val flag: Ref.BooleanRef,
    private val fragment: SaleFragment,
    model: ProductModel?,
    view: ImageView?
) : Function0<Unit> {
    override operator fun invoke() {

        flag.element = true
        val messageResId: Int = R.string.over_product
        fragment.showToast(fragment.getString(messageResId))
    }
}
