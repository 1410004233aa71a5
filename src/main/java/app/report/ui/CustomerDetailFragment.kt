/*
 * Loads the invoices of the customer passed in the arguments for the selected period and shows
 * them grouped by day, with the period's purchase and debt sums. onCreate reads the customer
 * before the view exists. onViewCreated sets the first period label and calls loadInvoices, and
 * every period picked later calls it again. loadInvoices runs the query through applySchedulers
 * and hands the mapped list to showInvoices, which sums, groups and binds it. Tapping an invoice
 * loads its detail lines and pushes InvoiceDetailFragment.
 */
package app.report.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.EntityModelMapper
import app.data.SalesDataAccess
import app.data.prefs.AppPreferences
import app.invoice.detail.InvoiceDetailFragment
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarBack
import app.ui.dateperiod.DatePeriodFragment
import app.util.applySchedulers
import app.util2.MoneyFormatter
import com.draredor.mybase.common.models.model.InvoiceModel
import com.draredor.mybase.common.models.model.ReportInvoiceModel
import com.draredor.mybase.common.models.model.SummaryCustomer
import com.draredor.mybase.common.views.customview.CustomActionBar
import com.draredor.mybase.common.views.customview.EmptyLayout
import com.pos.mosa.R
import io.reactivex.Observable
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One customer's paid invoices of the chosen period (arg "object" = [SummaryCustomer]), grouped by day
 * like the invoices tab, with the period's purchases and debt.
 */
class CustomerDetailFragment : DatePeriodFragment(), ActionBarActionHandler {
    /**
     * Null when the arguments carry no "object"; the title then falls back to the generic string
     * and the query gets a null customer id.
     */
    var customer: SummaryCustomer? = null

    override fun getLayoutId(): Int = R.layout.fragment_customer_detail

    override fun getTitle(): String = customer?.customerFullName ?: getString(R.string.report_customer_detail)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, so the customer is already set when onViewCreated and the action bar
        // setup it starts run.
        customer = arguments?.getParcelable("object")
    }

    override fun setupActionBar() {
        requireView().findViewById<CustomActionBar>(R.id.actionbar).setup(requireContext(), ActionBarBack(this))
    }

    override fun onAction(action: Int) {}

    override fun onBack() {
        navigator?.popBackStackIfPossible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rcvCustomerInvoice).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        view.findViewById<TextView>(R.id.tvCustomerContact).text = customer?.phone
        view.findViewById<View>(R.id.layoutSelectTime).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvTime).text = buildPeriodLabel(5)
        loadInvoices()
    }

    override fun onViewClicked(view: View) {
        if (view.id == R.id.layoutSelectTime) {
            showPeriodPicker()
        }
    }

    override fun onPeriodChanged(type: Int, fromDate: String?, toDate: String?) {
        requireView().findViewById<TextView>(R.id.tvTime).text = buildPeriodLabel(type, fromDate, toDate)
        loadInvoices()
    }

    fun loadInvoices() {
        // Without both period bounds nothing is queried, and the list keeps whatever it showed
        // before.
        val from = periodStart ?: return
        val to = periodEnd ?: return
        val customerId = customer?.customerId
        disposables.clear() // a load for an older period must not land after this one
        disposables.add(
            Observable.fromCallable {
                // orEmpty turns a null query result into an empty list, so showInvoices still runs
                // and shows the empty layout.
                EntityModelMapper.toInvoiceModels(SalesDataAccess.getCustomerInvoices(customerId, from, to, null).orEmpty())
            }
                .applySchedulers()
                .subscribe({ invoices -> showInvoices(invoices) }, { })
        )
    }

    fun showInvoices(invoices: List<InvoiceModel>) {
        // The result can arrive after the view is destroyed; nothing is bound then.
        val root = view ?: return
        var total = BigDecimal.ZERO
        var debt = BigDecimal.ZERO
        // LinkedHashMap keeps the days in the order their first invoice appears in the query
        // result, so the groups follow that order.
        val byDay = LinkedHashMap<String, ArrayList<InvoiceModel>>()
        // Every invoice of one calendar day formats to the same key and joins one group; the
        // weekday name follows the app language.
        val format = SimpleDateFormat("EEEE, dd/MM/yyyy", Locale(AppPreferences.language))
        invoices.forEach { invoice ->
            total = total.add(invoice.totalAmount ?: BigDecimal.ZERO)
            debt = debt.add(invoice.loanAmount ?: BigDecimal.ZERO)
            // Invoices without a date still count toward both sums but join no group, so the sums
            // can cover more invoices than the list shows.
            val date = invoice.invoiceDate ?: return@forEach
            byDay.getOrPut(format.format(date)) { arrayListOf() }.add(invoice)
        }
        root.findViewById<TextView>(R.id.tvTotalAmount).text = MoneyFormatter.format(total)
        root.findViewById<TextView>(R.id.tvLoanAmount).text = MoneyFormatter.format(debt)
        val groups = byDay.map { (day, list) -> ReportInvoiceModel(day, list) }
        // A tap on an invoice opens its receipt, as on the invoices tab
        val invoiceAdapter = ReportAdapter2(requireContext(), groups) { invoice: InvoiceModel ->
            if (!isClickThrottled()) {
                // Detail lines are put on the model before it is parcelled, so the receipt screen
                // receives them with it; an invoice without an id goes with whatever details it
                // already had.
                invoice.invoiceId?.let { id ->
                    invoice.invoiceDetails = EntityModelMapper.toInvoiceDetailModels(SalesDataAccess.getInvoiceDetails(id))
                }
                navigator?.addFragment(InvoiceDetailFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("isFromPayment", false)
                        putParcelable("invoiceModel", invoice)
                    }
                }, false)
            }
        }
        root.findViewById<RecyclerView>(R.id.rcvCustomerInvoice).adapter = invoiceAdapter
        invoiceAdapter.collapseUnexpanded()
        // Checks the groups, not the sums: if no invoice had a date, the empty layout shows even
        // when the sums are nonzero.
        root.findViewById<EmptyLayout>(R.id.layoutEmptyData).visibility =
            if (groups.isEmpty()) View.VISIBLE else View.GONE
    }
}
