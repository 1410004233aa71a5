/*
 * Edits one invoice line (quantity, sale price, discount and note) passed in through the fragment
 * arguments, which must hold "invoiceDetailModel" and "position" before onCreate runs.
 * onViewCreated fills the inputs from that model, and the plus/minus buttons and the save action
 * all check a new quantity against product stock through validateQuantity. Saving writes the
 * inputs back into invoiceDetail and reports request code 3, result 2 to the target fragment;
 * deleting reports result 1. Both results carry only the position extra and then pop the back
 * stack.
 */
package app.invoice.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.billing.AmountTextWatcher
import app.billing.toProductModel
import app.data.SalesDataAccess
import app.data.prefs.AppPreferences
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarSave
import app.ui.dateperiod.BaseFragment
import app.ui.dialog.ReductionDialog
import app.util2.MoneyFormatter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pos.mosa.R
import com.draredor.mybase.common.models.model.InvoiceDetailModel
import com.draredor.mybase.common.models.model.ProductModel
import kotlinx.android.synthetic.main.fragment_edit_invoice_detail.*
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class EditInvoiceDetailFragment : BaseFragment(), ActionBarActionHandler, View.OnClickListener {

    private var invoiceDetail: InvoiceDetailModel? = null
    /**
     * Index of the line being edited, echoed back in the result intent so the target can tell
     * which detail was saved or deleted.
     */
    private var position: Int = 0
    override fun getTitle(): String = invoiceDetail?.productName ?: ""
    @JvmField var reductionAmount = BigDecimal.ZERO
    @JvmField var reductionPercent = BigDecimal.ZERO
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            invoiceDetail = this.getParcelable("invoiceDetailModel")
            position = this.getInt("position")
        }
    }

    /**
     * Hides the soft keyboard using the focused view's window token; nothing happens if there is
     * no context, the context is not an Activity, or no view has focus.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        context?.let { context ->
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = (context as? Activity)?.currentFocus
            view?.let {
                it.windowToken?.let { token ->
                    imm.hideSoftInputFromWindow(token, 0)
                }
            }
        }
    }

    /**
     * A positive percent takes precedence and is shown with a "%" suffix; otherwise the amount is
     * shown. Numbers use the app's language locale and are rounded down, with two fraction digits
     * only when the value has a fraction: 12.345 gives "12.34", while 10.00 has remainder 0 and
     * gives "10". Any exception leaves the text empty, apart from the "%" suffix in the percent
     * branch.
     */
    fun updateDiscountText() {
        if (reductionPercent > BigDecimal.ZERO) {
            tvDiscountDetail.text = try {
                reductionPercent?.run {
                    val decimalFormat = NumberFormat.getInstance(Locale(AppPreferences.settings.language)) as DecimalFormat
                    decimalFormat.roundingMode = RoundingMode.DOWN
                    if (this.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0) {
                        decimalFormat.maximumFractionDigits = 2
                    } else {
                        decimalFormat.maximumFractionDigits = 0
                    }
                    decimalFormat.format(this)
                } ?: ""
            } catch (e: Exception) {
                ""
            } + "%"
        } else {
            tvDiscountDetail.text = try {
                reductionAmount?.run {
                    val decimalFormat = NumberFormat.getInstance(Locale(AppPreferences.settings.language)) as DecimalFormat
                    decimalFormat.roundingMode = RoundingMode.DOWN
                    if (this.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0) {
                        decimalFormat.maximumFractionDigits = 2
                    } else {
                        decimalFormat.maximumFractionDigits = 0
                    }
                    decimalFormat.format(this)
                } ?: ""
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * Returns true when the quantity is rejected, so callers proceed only on false. A lookup
     * failure is recorded in Crashlytics and, like a missing product, leads to the over_product
     * message and a rejection.
     */
    private fun validateQuantity(newQuantity: BigDecimal): Boolean {
        var productModel: ProductModel? = null
        invoiceDetail?.productId?.let { productId ->
            try {
                val product = SalesDataAccess.findProductById(productId)
                product?.let { entity ->
                    productModel = entity.toProductModel()
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }


        productModel?.apply {
            // Rejects when stock minus the new quantity is negative. With stock 5, a quantity of 6
            // gives -1: the message shows the stock and the lowercase unit, and the input is reset
            // to 5. A quantity of exactly 5 gives 0 and passes.
            return if (this.quantity!!.subtract(newQuantity) < BigDecimal.ZERO) {
                var message = getString(R.string.current_quantity_product_to_sale)
                message = String.format(
                    message,
                    MoneyFormatter.format(this.quantity!!),
                    this.unitName?.toLowerCase() ?: ""
                )
                showMessage(message)
                edQuantity.setText(MoneyFormatter.format(this.quantity!!))
                true
            } else {
                false
            }
        } ?: kotlin.run {
            context?.apply {
                showMessage(getString(R.string.over_product))
            }
            return true
        }
        return false
    }

    override fun onBack() {
        navigator?.popBackStackIfPossible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and amount watchers are attached only while a context is available; the inputs
        // below are filled either way.
        context?.let { context ->
            imSubtract.setOnClickListener(this)
            imAdd.setOnClickListener(this)
            tvDeleteDetail.setOnClickListener(this)
            layoutDiscount.setOnClickListener(this)
            edQuantity.addTextChangedListener(
                AmountTextWatcher(
                    context,
                    edQuantity
                )
            )
            edPrice.addTextChangedListener(
                AmountTextWatcher(
                    context, edPrice
                )
            )
        }
        reductionAmount = invoiceDetail?.reductionAmount
        reductionPercent = invoiceDetail?.reductionPercent
        // Runs after both discount fields are loaded, so the label matches the model.
        updateDiscountText()
        edQuantity.setText(MoneyFormatter.format(invoiceDetail?.quantity))
        edPrice.setText(MoneyFormatter.format(invoiceDetail?.salePrice))
        edNoteDetail.setText(invoiceDetail?.description ?: "")
    }

    /**
     * The save action, which ignores index. If validateQuantity rejects the quantity, nothing is
     * written and the screen stays open with the quantity reset to stock.
     */
    override fun onAction(index: Int) {
        MoneyFormatter.parse(edQuantity.text.toString()).apply {
            val price = MoneyFormatter.parse(edPrice.text.toString())
            if (!validateQuantity(this)) {
                invoiceDetail?.quantity = this
                invoiceDetail?.salePrice = price
                invoiceDetail?.reductionAmount = reductionAmount
                invoiceDetail?.reductionPercent = reductionPercent
                invoiceDetail?.description = edNoteDetail.text.toString()
                // request code 3, result 2: detail saved
                targetFragment?.onActivityResult(
                    3,
                    2,
                    Intent()
                        .putExtra("position", position)
                )
                // Leaves only after the target has been notified.
                onBack()
            }
        }
    }

    override fun onClick(view: View?) {
        view?.id?.let { id ->
            when (id) {
                R.id.tvDeleteDetail -> {
                    // request code 3, result 1: detail deleted
                    targetFragment?.onActivityResult(
                        3,
                        1,
                        Intent()
                            .putExtra("position", position)
                    )
                    onBack()
                }
                R.id.imSubtract -> changeQuantity(false)
                R.id.imAdd -> changeQuantity(true)
                // Opens the reduction dialog with the current discount and the line's sale amount.
                // Its result comes back through a PriceInputListener holding this fragment.
                R.id.layoutDiscount -> {
                    val dialog = context?.let {
                        ReductionDialog(
                            it,
                            getString(R.string.title_dialog_reduction),
                            reductionAmount,
                            reductionPercent,
                            invoiceDetail?.saleAmount,
                            PriceInputListener(this@EditInvoiceDetailFragment)
                        )
                    }
                    dialog?.show()
                }
                else -> {}
            }
        }
    }

    /**
     * Registers this fragment as the ActionBarActionHandler of a save action in the action bar.
     */
    override fun initActionBar() {
        context?.apply {
            actionbar.setup(
                this,
                ActionBarSave(
                    this@EditInvoiceDetailFragment
                )
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_invoice_detail
    }

    /**
     * Steps the quantity by one. Minus does nothing below 1, so 0.5 stays 0.5 while 2.5 becomes
     * 1.5.
     */
    private fun changeQuantity(isAdd: Boolean) {
        var quantity = MoneyFormatter.parse(edQuantity.text.toString())
        if (isAdd) {
            quantity = quantity.add(BigDecimal.ONE)
        } else {
            if (quantity < BigDecimal.ONE) {
                return
            }
            quantity = quantity.subtract(BigDecimal.ONE)
        }
        // On rejection, validateQuantity has already reset the input to stock, so it must not be
        // overwritten with the rejected value.
        if (validateQuantity(quantity)) return
        edQuantity.setText(MoneyFormatter.format(quantity))
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }

}
