/*
 * Builds a fixed list of two header entries, each followed by its options, and hands it to
 * FilterAdapter together with the period and status preselected in the arguments. onViewCreated
 * also seeds the custom range in AppPreferences with today when either bound is empty. On Save,
 * onAction reads the adapter's current choices, stores them, posts the event and closes the
 * screen; Back closes it without saving.
 */
package app.report.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.prefs.AppPreferences
import app.ui.actionbar.ActionBarActionHandler
import app.ui.actionbar.ActionBarSave
import app.ui.dateperiod.BaseFragment
import app.util2.DateUtils
import com.draredor.mybase.common.models.event.LiveDataEvent
import com.draredor.mybase.common.models.model.FilterGroup
import com.draredor.mybase.common.models.model.FilterModel
import com.draredor.mybase.common.views.customview.CustomActionBar
import com.pos.mosa.R
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * The period and payment-status filter of the invoices and sales-summary tabs (args "filterTime",
 * "filterInvoice"), listed by [FilterAdapter]. Saving stores the choice in [AppPreferences] and posts a
 * [LiveDataEvent] so both tabs reload with it.
 */
open class TimeFilterFragment : BaseFragment(), ActionBarActionHandler {
    /**
     * Null until onViewCreated; onAction does nothing while it is null.
     */
    var adapter: FilterAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_filter_report

    override fun getTitle(): String = getString(R.string.report_filter_title)

    override fun setupActionBar() {
        requireView().findViewById<CustomActionBar>(R.id.actionbar).setup(requireContext(), ActionBarSave(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to 1 and 0, the values of the first option in each group.
        val filterTime = arguments?.getInt("filterTime", 1) ?: 1
        val filterInvoice = arguments?.getInt("filterInvoice", 0) ?: 0
        // The custom range starts as today until the user picks its dates
        if (AppPreferences.fromDate.isEmpty() || AppPreferences.toDate.isEmpty()) {
            // Both bounds are written together, from the start to the end of the current day, in
            // the "yyyy-MM-dd HH:mm:ss" form.
            AppPreferences.fromDate = DateUtils.formatDate(DateUtils.startOfDay(Date()), "yyyy-MM-dd HH:mm:ss")
            AppPreferences.toDate = DateUtils.formatDate(DateUtils.endOfDay(Date()), "yyyy-MM-dd HH:mm:ss")
        }
        val filterAdapter = FilterAdapter(requireContext(), filterTime, filterInvoice)
        adapter = filterAdapter
        view.findViewById<RecyclerView>(R.id.rcvFilter).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = filterAdapter
        }
        filterAdapter.items.clear()
        // In each FilterModel the second argument is the value a tap selects, and the third
        // matches the number of the FilterGroup it sits under: 1 for the nine periods, 2 for the
        // four statuses.
        filterAdapter.items.addAll(
            listOf(
                FilterGroup(getString(R.string.report_filter_time), 1),
                FilterModel(getString(R.string.today), 1, 1),
                FilterModel(getString(R.string.yesterday), 2, 1),
                FilterModel(getString(R.string.this_week), 3, 1),
                FilterModel(getString(R.string.last_week), 4, 1),
                FilterModel(getString(R.string.this_month), 5, 1),
                FilterModel(getString(R.string.last_month), 6, 1),
                FilterModel(getString(R.string.this_year), 7, 1),
                FilterModel(getString(R.string.last_year), 8, 1),
                FilterModel(getString(R.string.other), 9, 1),
                FilterGroup(getString(R.string.report_filter_invoice), 2),
                FilterModel(getString(R.string.all_invoice), 0, 2),
                FilterModel(getString(R.string.invoice_not_pay), 1, 2),
                FilterModel(getString(R.string.invoice_part_payed), 2, 2),
                FilterModel(getString(R.string.invoice_payed), 3, 2)
            )
        )
        // The items were replaced after the adapter was attached, so the list is told to redraw.
        filterAdapter.notifyDataSetChanged()
    }

    override fun onBack() {
        navigator?.popBackStackIfPossible()
    }

    /** Save: stores the period and status and tells the report tabs. */
    override fun onAction(action: Int) {
        val filterAdapter = adapter ?: return
        // Preferences are written before the event is posted, so a subscriber that reads
        // AppPreferences on it already sees the new choice.
        AppPreferences.timeReport = filterAdapter.selectedTime
        AppPreferences.filterInvoice = filterAdapter.selectedRange
        EventBus.getDefault().post(
            LiveDataEvent(null, filterAdapter.selectedTime, filterAdapter.selectedTime, filterAdapter.selectedRange, 0)
        )
        navigator?.popBackStackIfPossible()
    }
}
