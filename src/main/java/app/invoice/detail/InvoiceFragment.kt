/*
 * Keeps one InvoiceModel, read from the arguments, as the cart being edited, and shows its lines
 * through InvoiceDetailAdapter and its totals through updateTotals. Changes arrive three ways:
 * taps on this screen, results from the line editor in onActivityResult, and SelectCustomerEvent
 * over EventBus, which is received only between onStart and onStop. After a line changes, the code
 * updates the product's ordered quantity, has InvoiceManager recalculate the invoice, redraws the
 * list and posts SaleEvent(true), in that order. orderedQuantities records the quantity last
 * counted for each product, so each update passes InvoiceManager the change in quantity rather
 * than the full amount.
 */
package app.invoice.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.InvoiceManager
import app.customer.CustomerSelectFragment
import app.data.SalesDataAccess
import app.payment.PaymentFragment
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarBack
import app.ui.dateperiod.BaseClickFragment
import app.ui.dialog.ReductionDialog
import app.util2.MoneyFormatter
import com.draredor.mybase.common.models.event.SaleEvent
import com.draredor.mybase.common.models.event.SelectCustomerEvent
import com.draredor.mybase.common.models.model.InvoiceModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pos.mosa.R
import kotlinx.android.synthetic.main.fragment_invoice.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

/**
 * The cart: the lines of the invoice being sold or edited (tap a line to edit it, swipe it to delete it),
 * the invoice discount, its customer, the totals, and the way on to payment.
 * Opened with the argument "invoiceModel" (from the Sale tab, or "Edit" on a receipt).
 */
class InvoiceFragment : BaseClickFragment(), ActionBarActionHandler {

    @JvmField
    var invoiceModel: InvoiceModel? = null
    /**
     * Created in onViewCreated only when a context exists; until then refreshInvoiceDetails skips
     * the list and only refreshes the counts and totals.
     */
    private var adapter: InvoiceDetailAdapter? = null

    /** Each line's quantity (by product) as the product's ordered quantity last counted it. */
    private val orderedQuantities = HashMap<String?, BigDecimal>()

    override fun getLayoutId(): Int = R.layout.fragment_invoice

    override fun getTitle(): String = getString(R.string.title_invoice)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once; while it is null, every click, result and event handler returns without doing
        // anything.
        invoiceModel = arguments?.getParcelable("invoiceModel")
    }

    override fun initActionBar() {
        context?.let { actionbar.setup(it, ActionBarBack(this)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            adapter = InvoiceDetailAdapter(it, OpenInvoiceDetailAction(this), InvoiceItemChangeAction(this), false)
            rcvInvoiceDetail.layoutManager = LinearLayoutManager(it)
            rcvInvoiceDetail.adapter = adapter
        }
        layoutCustomerInvoice.setOnClickListener(this)
        layoutDiscountInvoice.setOnClickListener(this)
        tvDeleteInvoice.setOnClickListener(this)
        btPaymentInvoice.setOnClickListener(this)
        // The first refresh fills orderedQuantities from the lines as loaded, so later edits are
        // measured against these quantities.
        refreshInvoiceDetails()
    }

    override fun onStart() {
        super.onStart()
        // Unregistered in onStop, so a customer picked while the fragment is stopped does not
        // reach onSelectCustomerEvent.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onBack() {
        navigator?.popBackStackIfPossible()
    }

    override fun onAction(action: Int) {}

    override fun onViewClicked(view: View?) {
        val invoice = invoiceModel ?: return
        when (view?.id) {
            R.id.layoutCustomerInvoice -> navigator?.addFragment(CustomerSelectFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isSelectMode", true)
                    // The customer chosen there comes back as a SelectCustomerEvent, which
                    // onSelectCustomerEvent handles.
                    putString("idSelected", invoice.customerId)
                }
            }, true)
            R.id.layoutDiscountInvoice -> context?.let {
                // The dialog starts from the current reduction amount, reduction percent and sale
                // amount, and hands its result to InvoicePriceInputAction.
                ReductionDialog(
                    it,
                    getString(R.string.title_dialog_reduction),
                    invoice.reductionAmount,
                    invoice.reductionPercent,
                    invoice.saleAmount,
                    InvoicePriceInputAction(this)
                ).show()
            }
            // The confirmation text depends on whether the status is "3"; confirming runs
            // DeleteInvoiceListener, and cancelling only dismisses the dialog.
            R.id.tvDeleteInvoice -> showConfirmDialog(
                getString(if (invoice.status == "3") R.string.confirm_delete_paid_invoice else R.string.confirm_delete_invoice),
                null,
                { dialog, which -> DeleteInvoiceListener(this).invoke(dialog, which) },
                { dialog, which -> DismissDialogAction.INSTANCE.invoke(dialog, which) }
            )
            R.id.btPaymentInvoice -> {
                // An invoice with no lines never reaches payment; the user gets a message instead.
                if (invoice.invoiceDetails.isEmpty()) {
                    showMessage(getString(R.string.invoice_empty))
                } else {
                    navigator?.addFragment(PaymentFragment().apply {
                        arguments = Bundle().apply { putParcelable("invoiceModel", invoice) }
                    }, false)
                }
            }
        }
    }

    /** Results of EditInvoiceDetailFragment (request 3): 1 = the line at "position" is deleted, 2 = it is saved. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other requests, or results without data, are ignored.
        if (requestCode != 3 || data == null) return
        val position = data.getIntExtra("position", DEFAULT_POSITION)
        if (resultCode == 1) {
            removeInvoiceDetail(position)
        } else if (resultCode == 2) {
            val invoice = invoiceModel ?: return
            val detail = invoice.invoiceDetails.getOrNull(position) ?: return
            // Only the difference is applied: a line last counted at 2 and saved at 5 moves the
            // product by +3.
            updateOrderedQuantity(detail.productId, detail.quantity)
            InvoiceManager.instance.recalculateInvoiceDetails(invoice)
            refreshInvoiceDetails()
            EventBus.getDefault().post(SaleEvent(true))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectCustomerEvent(event: SelectCustomerEvent) {
        val invoice = invoiceModel ?: return
        // Applying the customer changes no lines, so only the totals are redrawn.
        InvoiceManager.instance.applyCustomer(invoice, event.customerModel)
        updateTotals()
    }

    /** Shows the lines of [invoiceModel] again (after it is replaced or its lines change). */
    fun refreshInvoiceDetails() {
        // The map is rebuilt from scratch so entries for removed lines disappear; two lines with
        // the same productId share one entry, and the later line's quantity wins.
        orderedQuantities.clear()
        invoiceModel?.invoiceDetails?.forEach { orderedQuantities[it.productId] = it.quantity }
        adapter?.setItems(invoiceModel?.invoiceDetails)
        updateTotals()
    }

    /** Removes the line at [position]: its product is no longer ordered and the totals are worked out again. */
    fun removeInvoiceDetail(position: Int) {
        val invoice = invoiceModel ?: return
        val details = invoice.invoiceDetails
        // A position outside the list leaves the invoice and the counts unchanged.
        if (position < 0 || position >= details.size) return
        val detail = details.removeAt(position)
        // Zero as the new quantity returns everything counted for the line; a line counted at 4
        // gives a change of -4.
        updateOrderedQuantity(detail.productId, BigDecimal.ZERO)
        // Unless the status is "3", the stored lines are deleted; a failure is recorded in
        // Crashlytics and the removal still goes ahead.
        if (invoice.status != "3") {
            // the remaining lines are saved again by recalculateInvoiceDetails
            try {
                SalesDataAccess.deleteInvoiceDetails(invoice.invoiceId)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        InvoiceManager.instance.recalculateInvoiceDetails(invoice)
        refreshInvoiceDetails()
        EventBus.getDefault().post(SaleEvent(true))
    }

    /** Shows the customer and the totals of [invoiceModel]. */
    fun updateTotals() {
        val invoice = invoiceModel
        // isNullOrEmpty is also true when there is no invoice, so the empty message shows in place
        // of the list.
        val isEmpty = invoice?.invoiceDetails.isNullOrEmpty()
        tvCustomerInvoice.text = invoice?.customerName ?: ""
        tvQuantityInvoice.text = MoneyFormatter.format(invoice?.quantity)
        tvSaleAmountInvoice.text = MoneyFormatter.format(invoice?.saleAmount)
        val reductionPercent = invoice?.reductionPercent
        // A percent above zero takes priority and is shown with "%"; otherwise the reduction
        // amount is shown.
        tvDiscountInvoice.text = if (reductionPercent != null && reductionPercent > BigDecimal.ZERO) {
            MoneyFormatter.format(reductionPercent) + "%"
        } else {
            MoneyFormatter.format(invoice?.reductionAmount)
        }
        tvTotalInvoice.text = MoneyFormatter.format(invoice?.amount)
        tvEmptyInvoice.visibility = if (isEmpty) View.VISIBLE else View.GONE
        rcvInvoiceDetail.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    /** Moves the product's ordered quantity by the change of its line, as InvoiceManager.addProductToInvoice does per tap. */
    private fun updateOrderedQuantity(productId: String?, quantity: BigDecimal) {
        // A product with no entry yet counts as zero, so its whole quantity becomes the change.
        val change = quantity.subtract(orderedQuantities[productId] ?: BigDecimal.ZERO)
        // A change of zero makes no call at all.
        if (change.signum() != 0) {
            // The third argument is true only when the invoice status is "3".
            InvoiceManager.instance.updateProductQuantity(productId, change, invoiceModel?.status == "3", false)
        }
        // The new quantity is recorded even when nothing changed, so the next call measures from
        // it.
        orderedQuantities[productId] = quantity
    }

    companion object {
        /**
         * Used as the line position when the editor result carries no "position" extra.
         */
        const val DEFAULT_POSITION = 0
    }
}
