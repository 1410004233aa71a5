/*
 * Builds a per-customer summary of purchases and debt for the chosen period and lists it.
 * onViewCreated creates the adapter with CustomerItemClickHandler, sets the first period label and
 * calls loadCustomers, and each period change calls it again. loadCustomers runs summarize through
 * applySchedulers, then replaces the adapter's items and toggles the empty layout. summarize joins
 * the period's invoices with the customer list, so each row carries contact details.
 */
package app.report.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.SalesDataAccess
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarBack
import app.ui.dateperiod.DatePeriodFragment
import app.util.applySchedulers
import com.draredor.mybase.common.models.model.SummaryCustomer
import com.draredor.mybase.common.views.customview.CustomActionBar
import com.draredor.mybase.common.views.customview.EmptyLayout
import com.pos.mosa.R
import io.reactivex.Observable
import java.util.Date

/**
 * Customer report: for the chosen period, each customer's purchases (paid invoices' totals) and debt.
 * Tapping a customer opens [CustomerDetailFragment] through [CustomerItemClickHandler].
 */
class ReportCustomerFragment : DatePeriodFragment(), ActionBarActionHandler {
    /**
     * Null until onViewCreated; a result that arrives while it is null is dropped.
     */
    var adapter: ReportCustomerAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_report_customer

    override fun getTitle(): String = getString(R.string.report_customer_detail)

    override fun setupActionBar() {
        requireView().findViewById<CustomActionBar>(R.id.actionbar).setup(requireContext(), ActionBarBack(this))
    }

    override fun onAction(action: Int) {}

    override fun onBack() {
        navigator?.popBackStackIfPossible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listAdapter = ReportCustomerAdapter(requireContext(), CustomerItemClickHandler(this, context))
        adapter = listAdapter
        view.findViewById<RecyclerView>(R.id.rcvReportCustomer).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = listAdapter
        }
        view.findViewById<View>(R.id.layoutSelectTime).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvTime).text = buildPeriodLabel(5)
        loadCustomers()
    }

    override fun onViewClicked(view: View) {
        if (view.id == R.id.layoutSelectTime) {
            showPeriodPicker()
        }
    }

    override fun onPeriodChanged(type: Int, fromDate: String?, toDate: String?) {
        requireView().findViewById<TextView>(R.id.tvTime).text = buildPeriodLabel(type, fromDate, toDate)
        loadCustomers()
    }

    fun loadCustomers() {
        val from = periodStart ?: return
        val to = periodEnd ?: return
        disposables.clear() // a load for an older period must not land after this one
        disposables.add(
            Observable.fromCallable { summarize(from, to) }
                .applySchedulers()
                .subscribe({ customers ->
                    val listAdapter = adapter ?: return@subscribe
                    // The items are replaced as a whole, so a shorter result leaves no stale rows
                    // behind.
                    listAdapter.items.clear()
                    listAdapter.items.addAll(customers)
                    listAdapter.notifyDataSetChanged()
                    view?.findViewById<EmptyLayout>(R.id.layoutEmptyData)?.visibility =
                        if (customers.isEmpty()) View.VISIBLE else View.GONE
                }, { })
        )
    }

    /** Each customer (the walk-in one aside) with paid invoices in the period, with the sum of their totals and of their debt. */
    fun summarize(from: Date, to: Date): List<SummaryCustomer> {
        // Keying the customer list by id lets each invoice find its contact details in one lookup;
        // when two customers share an id, the last one wins.
        val known = SalesDataAccess.getCustomerSummaries("", 1, Int.MAX_VALUE, 0).orEmpty()
            .associateBy { it.customerId }
        // With no default customer this is null, and the filter below then drops every invoice
        // whose customer id is null.
        val walkIn = SalesDataAccess.getDefaultCustomer()?.customerId
        // Keyed by customer id, so all invoices of one customer add up into a single entry.
        val totals = LinkedHashMap<String?, SummaryCustomer>()
        SalesDataAccess.getCreditInvoices(from, to).orEmpty().filter { it.customerId != walkIn }.forEach { invoice ->
            val previous = totals[invoice.customerId]
            val customer = known[invoice.customerId]
            // Each invoice replaces its customer's entry with the running sums, e.g. invoices of
            // 100.0 (debt 30.0) and 50.0 (debt 0.0) end as 150.0 and 30.0.
            totals[invoice.customerId] = SummaryCustomer(
                invoice.customerId,
                customer?.customerFullName ?: invoice.customerName,
                customer?.customerCode,
                customer?.email,
                customer?.phone,
                customer?.address,
                (previous?.totalAmount ?: 0.0) + (invoice.totalAmount ?: 0.0),
                (previous?.loanAmount ?: 0.0) + (invoice.loanAmount ?: 0.0)
            )
        }
        // Null names sort as empty and so come first; the sort is stable, so equal names keep the
        // order of their first invoice.
        return totals.values.sortedBy { it.customerFullName.orEmpty() }
    }
}
