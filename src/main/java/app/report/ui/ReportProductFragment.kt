/*
 * Shows how much of each product was sold on each day of the chosen period, one page of invoices
 * at a time. loadProducts reads a page of invoices off the main thread and loads each invoice's
 * details. It then groups them by day and sums the quantities per productId, giving one
 * SummaryProduct row per day. The result replaces the adapter's rows when the list is empty;
 * otherwise it is appended, and a day split across two pages is merged into the existing last row.
 * page, hasMore and isLoading are the shared paging state: resetList returns them to the start,
 * and the refresh and scroll listeners receive this fragment.
 */
package app.report.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.billing.EntityModelMapper
import app.data.SalesDataAccess
import app.data.prefs.AppPreferences
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarBack
import app.ui.dateperiod.DatePeriodFragment
import app.util.applySchedulers
import com.pos.mosa.R
import com.draredor.mybase.common.models.model.InvoiceModel
import com.draredor.mybase.common.models.model.ProductModel
import com.draredor.mybase.common.models.model.SummaryProduct
import com.draredor.mybase.common.views.customview.CustomActionBar
import com.draredor.mybase.common.views.customview.EmptyLayout
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Locale

class ReportProductFragment : DatePeriodFragment(), ActionBarActionHandler {
    override fun getLayoutId() = R.layout.fragment_report_product
    companion object {
        /**
         * Paging restarts from index 0 on every reset.
         */
        private const val defaultPage = 0
    }

    /**
     * page is passed as the page index to getInvoicesPage, and nothing in this class increments
     * it. isLoading is true only while a load is subscribed. hasMore becomes false after a load
     * that yields no rows.
     */
    var adapter: ReportProductAdapter? = null
    var page = defaultPage
    var isLoading = false
    var hasMore = true

    /**
     * Any period change updates the label and discards the loaded rows, so rows from different
     * periods never mix.
     */
    override fun onPeriodChanged(type: Int, startStr: String?, endStr: String?) {
        requireView().findViewById<TextView>(R.id.tvTime).text = buildPeriodLabel(type, startStr, endStr)
        resetList()
    }

    override fun setupActionBar() {
        context?.let {
            requireView().findViewById<CustomActionBar>(R.id.actionbar).setup(it, ActionBarBack(this))
        }
    }

    override fun getTitle() = getString(R.string.report_product_detail)

    override fun onAction(action: Int) {}

    override fun onBack() {
        navigator?.popBackStackIfPossible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // The adapter is created before the first loadProducts call, because the result
            // handler returns early when no adapter exists.
            adapter = ReportProductAdapter(it)
            requireView().findViewById<RecyclerView>(R.id.rcvReportProduct).run {
                layoutManager = LinearLayoutManager(it)
                adapter = this@ReportProductFragment.adapter
            }
        }

        // The fragment itself is the listener; the click is matched to this view in onViewClicked.
        requireView().findViewById<LinearLayout>(R.id.layoutSelectTime).setOnClickListener(this)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReportProduct).apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorRefresh))
            setOnRefreshListener(ReportProductRefreshListener(this@ReportProductFragment))
        }

        requireView().findViewById<RecyclerView>(R.id.rcvReportProduct).addOnScrollListener(ReportProductScrollListener(this))

        requireView().findViewById<TextView>(R.id.tvTime).text = buildPeriodLabel(5)
        loadProducts()
    }

    /**
     * The callable builds the page's day rows and returns an empty list when no rows can be made.
     * The subscriber merges them into the adapter and toggles the empty-state view.
     */
    fun loadProducts() {
        // A detached fragment starts no load.
        context ?: return
        val single = Observable.fromCallable<ArrayList<SummaryProduct>> {
            val data = ArrayList<SummaryProduct>()
            val summary = run {
                // Without both period bounds, summary is null and the load yields an empty list,
                // which also clears hasMore.
                val from = periodStart ?: return@run null
                val to = periodEnd ?: return@run null
                try {
                    // Pages hold 20 invoices, so a day with more invoices than that can span
                    // pages. That is why the subscriber merges the boundary day.
                    val entities = SalesDataAccess.getInvoicesPage(from, to, page, 20)
                    if (entities.isNotEmpty()) {
                        EntityModelMapper.toInvoiceModels(entities).also { invoices ->
                            invoices.forEach { invoice ->
                                val id = invoice.invoiceId ?: return@forEach
                                invoice.setInvoiceDetails(
                                    EntityModelMapper.toInvoiceDetailModels(SalesDataAccess.getInvoiceDetails(id))
                                )
                            }
                        }
                    } else null
                } catch (e: Exception) { null }
            }
            // Group invoices by day, then sum the sold quantity of each product per day
            val productMap = LinkedHashMap<String, ArrayList<InvoiceModel>>()
            if (!summary.isNullOrEmpty()) {
                for (i in summary.indices) {
                    val invoice = summary[i]
                    // Invoices without a date are left out of every day row.
                    invoice.invoiceDate ?: continue
                    // The key is the formatted day. Because LinkedHashMap keeps insertion order,
                    // days appear in the order the invoices were returned.
                    val key = SimpleDateFormat("dd/MM/yyyy", Locale(AppPreferences.EMPTY.language)).format(invoice.invoiceDate)
                    if (productMap.containsKey(key)) productMap[key]?.add(summary[i])
                    else productMap.put(key, arrayListOf(summary[i]))
                }

                for (key in productMap.keys) {
                    val d = SummaryProduct(key, null, 2)
                    val invoices = productMap[key]
                    if (!invoices.isNullOrEmpty()) {
                        val products = ArrayList<ProductModel>()
                        for (invoice in invoices) {
                            for (detail in invoice.invoiceDetails) {
                                // This linear search merges details with the same productId. For
                                // example, details A×2 and A×3 on one day give a single A row with
                                // quantitySold 5.
                                val position = products.indexOfFirst { it.productId == detail.productId }
                                if (position >= 0) {
                                    products[position].quantitySold = products[position].quantitySold + detail.quantity
                                } else {
                                    products.add(ProductModel().apply {
                                        productId = detail.productId
                                        productName = detail.productName
                                        unitName = detail.unitName
                                        quantitySold = detail.quantity
                                    })
                                }
                            }
                        }
                        d.products = products
                    }
                    // Each day becomes exactly one row, even if none of its invoices had details.
                    data.add(d)
                }
            }
            data
        }

        // Adding the subscription to disposables lets onDestroyView cancel it.
        disposables.add(
            single.applySchedulers()
                .doOnSubscribe { isLoading = true }
                .doFinally {
                    isLoading = false
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReportProduct).isRefreshing = false
                }
                .subscribe({
                    if (it.isNullOrEmpty()) {
                        hasMore = false
                    }
                    it.run {
                        val listAdapter = adapter ?: return@run
                        when {
                            // If rows already exist, this page is appended. Otherwise the list is
                            // rebuilt from this page alone.
                            listAdapter.items.size > 0 -> if (isNotEmpty()) {
                                // a day that goes on from the last page: add its quantities to that day's row
                                val last = listAdapter.items.last()
                                // For example, the last row is day X with A=3, and the new page
                                // starts with day X holding A=2 and B=1. The last row then becomes
                                // A=5 plus B=1, and day X is removed from the page.
                                if (last.date == first().date) {
                                    for (product in removeAt(0).products.orEmpty()) {
                                        val same = last.products?.firstOrNull { p -> p.productId == product.productId }
                                        if (same != null) same.quantitySold = same.quantitySold + product.quantitySold
                                        else last.products?.add(product)
                                    }
                                    // Only the merged last row is redrawn.
                                    listAdapter.notifyItemChanged(listAdapter.items.size - 1)
                                    // the whole page went into that row, so the list did not grow: ask for the next page
                                    if (isEmpty()) requireView().findViewById<RecyclerView>(R.id.rcvReportProduct).let { rv ->
                                        rv.post { ReportProductScrollListener(this@ReportProductFragment).onLoadMore(0, rv) }
                                    }
                                }
                                // The remaining days, which may be none, go after the existing
                                // rows.
                                val start = listAdapter.items.size
                                listAdapter.items.addAll(start, this)
                                listAdapter.notifyItemRangeInserted(start, size)
                            }
                            else -> {
                                // This path also runs after resetList cleared the items, so a
                                // fresh load fully replaces the list.
                                listAdapter.items.clear()
                                if (isNotEmpty()) listAdapter.items.addAll(this)
                                listAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    // The empty layout and the list are shown exclusively, based on the adapter's
                    // contents after the merge.
                    if (adapter?.items.isNullOrEmpty()) {
                        requireView().findViewById<EmptyLayout>(R.id.layoutEmptyData).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rcvReportProduct).visibility = View.GONE
                    } else {
                        requireView().findViewById<EmptyLayout>(R.id.layoutEmptyData).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.rcvReportProduct).visibility = View.VISIBLE
                    }
                }, ErrorHandler)
        )
    }

    /**
     * Restores the paging state before loading, so the new load takes the replace path in the
     * subscriber.
     */
    fun resetList() {
        page = defaultPage
        hasMore = true
        isLoading = false
        adapter?.items?.clear()
        loadProducts()
    }

    override fun onViewClicked(view: View) {
        when (view) {
            requireView().findViewById<LinearLayout>(R.id.layoutSelectTime) -> showPeriodPicker()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing pending loads keeps their callbacks from calling requireView once the view is
        // gone.
        disposables.clear()
    }

    /**
     * A failed load leaves the rows and hasMore unchanged; only doFinally's reset runs.
     */
    object ErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // Load errors are ignored
        }
    }
}
