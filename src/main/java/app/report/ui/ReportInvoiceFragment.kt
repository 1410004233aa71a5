/*
 * Shows the invoices inside a chosen date range, grouped under one heading per day, and opens an
 * invoice's detail screen when an item is tapped. onViewCreated wires the pull-to-refresh and
 * filter controls, then calls applyTimeAndTypeFilter. That method turns the stored time and
 * invoice-type codes into fromDate, toDate and the labels, then calls loadInvoices. loadInvoices
 * queries SalesDataAccess, groups the rows by formatted day and installs a new adapter. Between
 * onStart and onStop, EventBus events either reapply the filters or reload with the parent
 * screen's search text.
 */
package app.report.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.SalesDataAccess
import app.billing.EntityModelMapper
import app.data.prefs.AppPreferences
import app.invoice.detail.InvoiceDetailFragment
import app.ui.dateperiod.BaseClickFragment
import app.util2.DateUtils
import com.google.gson.Gson
import com.draredor.mybase.common.models.event.LiveDataEvent
import com.draredor.mybase.common.models.event.PaymentDoneEvent
import com.draredor.mybase.common.models.event.RefreshDataEvent
import com.draredor.mybase.common.models.model.InvoiceModel
import com.draredor.mybase.common.models.model.ReportInvoiceModel
import com.draredor.mybase.common.views.customview.EmptyLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern
import com.pos.mosa.R

/**
 * Fragment to display invoice reports in the application. This fragment handles filtering,
 * grouping by day, and displaying invoice reports based on date ranges and payment status. It also
 * supports search functionality and handles user interactions for invoice management.
 */
class ReportInvoiceFragment : BaseClickFragment() {

    // Adapter for displaying invoice report items
    private var invoiceAdapter: ReportAdapter2? = null

    // Maps dates to lists of invoices for display
    private var invoicesByDate: LinkedHashMap<String, ArrayList<InvoiceModel>> = LinkedHashMap()

    // List of report items to be displayed
    private var reportItems: ArrayList<ReportInvoiceModel> = arrayListOf()

    // Date range for filtering invoices
    private var fromDate: Date? = null
    /**
     * loadInvoices runs a query only when both bounds are non-null; if either is null, the list is
     * shown as empty.
     */
    private var toDate: Date? = null

    // Display label for selected time period
    private var selectedTimeLabel: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_report_invoice

    /**
     * Handles click events for filter-related UI elements.
     *
     * @param v The view that was clicked.
     */
    override fun onViewClicked(v: View?) {
        when (v?.id) {
            // The icon and the filter row open the same filter screen, which receives the stored
            // time and invoice-type codes as arguments.
            R.id.imFilterTime, R.id.layoutFilter -> {
                // Nothing opens when the fragment has no context or no navigator.
                context?.let {
                    navigator?.let { nav ->
                        val filterFragment = TimeFilterFragment().apply {
                            arguments = Bundle().apply {
                                putInt("filterTime", AppPreferences.timeReport)
                                putInt("filterInvoice", AppPreferences.filterInvoice)
                            }
                        }
                        nav.addFragment(filterFragment, true, 1)
                    }
                }
            }
        }
    }

    /**
     * Applies time and filter settings to the report view.
     *
     * @param filterTime The selected time period filter.
     * @param filterInvoice The selected invoice type filter.
     */
    private fun applyTimeAndTypeFilter(filterTime: Int, filterInvoice: Int) {
        // 9 is the custom date range stored in the preferences
        fromDate = when (filterTime) {
            // For code 9, the stored text is parsed with the full timestamp pattern. An empty
            // stored string gives a null bound, and text that cannot be parsed falls back to the
            // current moment instead of throwing.
            9 -> AppPreferences.fromDate.takeIf { it.isNotEmpty() }?.let { s ->
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale(AppPreferences.language)
                ).runCatching { parse(s) }.getOrElse { Date() }
            }

            else -> DateUtils.startOfPeriod(filterTime)
        }

        // The upper bound follows the same rule as the lower one, so an empty stored value here
        // also leaves loadInvoices with nothing to query.
        toDate = when (filterTime) {
            9 -> AppPreferences.toDate.takeIf { it.isNotEmpty() }?.let { s ->
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale(AppPreferences.language)
                ).runCatching { parse(s) }.getOrElse { Date() }
            }

            else -> DateUtils.endOfPeriod(filterTime)
        }

        // Codes 1 to 8 map to fixed labels, and code 9 builds "dd/MM/yyyy - dd/MM/yyyy" from the
        // two bounds. Any other code keeps the previous label, which is null on first use.
        selectedTimeLabel = when (filterTime) {
            1 -> getString(R.string.today)
            2 -> getString(R.string.yesterday)
            3 -> getString(R.string.this_week)
            4 -> getString(R.string.last_week)
            5 -> getString(R.string.this_month)
            6 -> getString(R.string.last_month)
            7 -> getString(R.string.this_year)
            8 -> getString(R.string.last_year)
            9 -> String.format(
                "%s - %s",
                fromDate?.let {
                    SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale(AppPreferences.language)
                    ).format(it)
                } ?: "",
                toDate?.let {
                    SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale(AppPreferences.language)
                    ).format(it)
                } ?: ""
            )

            else -> selectedTimeLabel
        }

        // requireView throws if the view is gone, so this must only run while the view exists.
        requireView().findViewById<TextView>(R.id.tvTimeSelected).text = selectedTimeLabel

        requireView().findViewById<TextView>(R.id.tvInvoiceType).apply {
            // Invoice-type codes outside 0 to 3 leave the text as it was.
            when (filterInvoice) {
                0 -> text = getString(R.string.all_invoice)
                1 -> text = getString(R.string.invoice_not_pay)
                2 -> text = getString(R.string.invoice_part_payed)
                3 -> text = getString(R.string.invoice_payed)
            }
        }

        // This call passes a null keyword, so a filter change drops any search text, unlike the
        // event handlers below.
        loadInvoices(null)
    }

    /**
     * Gets the current search keyword from the parent main fragment.
     *
     * @return The search keyword if available, null otherwise.
     */
    fun getSearchKeyword(): String? {
        val mainFragment = parentFragment
        // Returns null when there is no parent fragment, the parent has no view, or the view has
        // no edSearch field.
        return mainFragment?.view?.findViewById<EditText>(R.id.edSearch)?.let { it.text.toString() }
    }

    /** The page is shown and its views exist, so the list can be reloaded. */
    fun isReady(): Boolean = isAdded && view != null

    /**
     * Loads invoices based on the specified search keyword and filters.
     *
     * @param keyword The search keyword to filter invoices.
     */
    fun loadInvoices(keyword: String?) {
        // Lets the empty view tell a thrown exception apart from a query that simply found
        // nothing.
        var loadFailed = false
        // Both collections are replaced, so each load rebuilds the list from scratch instead of
        // adding to old results.
        invoicesByDate = linkedMapOf()
        reportItems = arrayListOf()

        val invoices = if (fromDate != null && toDate != null) {
            try {
                // NFD splits accented letters into a base letter plus a combining mark, and
                // removing non-ASCII characters then drops the marks, so "Café" becomes "Cafe". A
                // blank keyword becomes "", and a null keyword stays null until orEmpty turns it
                // into "".
                val normalizedKeyword = keyword?.trim()?.let { input ->
                    if (input.isEmpty()) ""
                    else {
                        try {
                            val normalized = Normalizer.normalize(input, Normalizer.Form.NFD)
                            normalized.replace(Pattern.compile("[^\\p{ASCII}]").toRegex(), "")
                        } catch (e: Exception) {
                            ""
                        }
                    }
                }

                // Maps the invoice filter to the stored payment status code
                val paymentStatus: String? = when (AppPreferences.filterInvoice) {
                    1 -> "0"
                    3 -> "1"
                    2 -> "2"
                    else -> null
                }

                val entities = SalesDataAccess.searchInvoices(
                    fromDate!!, toDate!!, normalizedKeyword.orEmpty(), paymentStatus
                )

                // An empty result becomes null. Each mapped invoice that has an id gets its detail
                // lines from a separate query, one per invoice.
                if (entities.isNotEmpty()) {
                    EntityModelMapper.toInvoiceModels(entities).apply {
                        forEach { invoice ->
                            invoice.invoiceId?.let { id ->
                                invoice.invoiceDetails = EntityModelMapper.toInvoiceDetailModels(
                                    SalesDataAccess.getInvoiceDetails(id)
                                )
                            }
                        }
                    }
                } else null
            } catch (e: Exception) {
                // An exception anywhere in normalizing, querying or mapping ends up here, so the
                // list is shown as empty with the error text.
                loadFailed = true
                null
            }
        } else null

        // The key is the weekday name plus the date, formatted in the app's language.
        // LinkedHashMap keeps keys in first-seen order, so the day headings follow the order the
        // query returned. Invoices with no date are left out.
        invoices?.takeIf { it.isNotEmpty() }?.let { list ->
            list.indices.forEach { i ->
                list[i].invoiceDate?.let { date ->
                    val key = SimpleDateFormat(
                        "EEEE, dd/MM/yyyy",
                        Locale(AppPreferences.language)
                    ).format(date)
                    invoicesByDate[key]?.add(list[i]) ?: run {
                        invoicesByDate[key] = arrayListOf(list[i])
                    }
                }
            }
        }

        // Each day key becomes one ReportInvoiceModel holding that day's invoices.
        for (i in 0 until invoicesByDate.size) {
            val date = invoicesByDate.keys.toTypedArray()[i]
            reportItems.add(ReportInvoiceModel(date, invoicesByDate[date]))
        }

        // A new adapter is built on every load. If the fragment has no context, this step is
        // skipped.
        context?.let { ctx ->
            invoiceAdapter = ReportAdapter2(ctx, reportItems) { invoiceModel: InvoiceModel ->
                if (!isClickThrottled()) {
                    val jsonInvoice = Gson().toJson(invoiceModel, InvoiceModel::class.java)
                    val target = Gson().fromJson(jsonInvoice, InvoiceModel::class.java)

                    navigator?.let { nav ->
                        val invoiceDetailFragment = InvoiceDetailFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean("isFromPayment", false)
                                putParcelable("invoiceModel", target)
                            }
                        }
                        nav.addFragment(invoiceDetailFragment, false)
                    }
                }
            }

            requireView().findViewById<RecyclerView>(R.id.rcvInvoice).apply {
                layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
                adapter = invoiceAdapter
            }

            invoiceAdapter?.collapseUnexpanded()
        }

        val empty = requireView().findViewById<EmptyLayout>(R.id.layoutEmptyReportInvoice)
        // A failed load shows the error text. A custom range, detected by the "-" in its label,
        // shows the plain empty text. Any other range puts its label in front, for example "Today"
        // followed by the empty text.
        if (reportItems.size > 0) {
            empty.visibility = View.GONE
        } else {
            empty.visibility = View.VISIBLE
            empty.setTextEmpty(
                if (loadFailed) getString(R.string.error_load_data) else
                if (selectedTimeLabel?.contains("-") == true)
                    getString(R.string.empty_report_invoice)
                else String.format(
                    "%s %s",
                    selectedTimeLabel,
                    getString(R.string.empty_report_invoice)
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means the handlers below receive events
        // only while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { ctx ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshInvoice).apply {
                setColorSchemeColors(ContextCompat.getColor(ctx, R.color.colorRefresh))
                setOnRefreshListener(InvoiceRefreshListener(this@ReportInvoiceFragment))
            }
        }

        requireView().findViewById<ImageView>(R.id.imFilterTime).setOnClickListener(this)
        requireView().findViewById<View>(R.id.layoutFilter).setOnClickListener(this)

        // The first load uses the stored preference codes.
        applyTimeAndTypeFilter(AppPreferences.timeReport, AppPreferences.filterInvoice)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveDataEvent(liveDataEvent: LiveDataEvent) {
        // The time code is converted with toInt, and a missing invoice type defaults to 0. These
        // values are not written back to AppPreferences, which loadInvoices reads for the payment
        // status.
        liveDataEvent.currentTimeReportInvoice?.let { time ->
            applyTimeAndTypeFilter(time.toInt(), liveDataEvent.currentInvoiceType ?: 0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentDone(paymentDoneEvent: PaymentDoneEvent) {
        if (paymentDoneEvent.isDone) {
            // A finished payment reloads the list and keeps the parent's current search text.
            loadInvoices(getSearchKeyword())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDataEvent(refreshDataEvent: RefreshDataEvent) {
        if (refreshDataEvent.isRefresh) {
            // The reload keeps the parent's current search text, the same as after a payment.
            loadInvoices(getSearchKeyword())
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
