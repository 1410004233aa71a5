/*
 * Drives a filter list of group headers and selectable rows, where each row marks itself checked
 * when its value equals selectedTime or selectedRange, depending on its filterType. When binding,
 * the adapter reads the current custom period from AppPreferences.fromDate and toDate. Each time
 * row holder acts as the DateCallback for a CalendarDialog opened from that row. Picks made in the
 * dialog are checked against the opposite stored bound; accepted picks are written back to
 * AppPreferences and the row's label, while rejected picks open an info dialog. onDateSelected
 * branches on pickerType, so that field must hold 1 or 2 before a date arrives for anything to
 * happen.
 */
package app.report.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseListAdapter
import app.data.prefs.AppPreferences
import app.ui.dialog.CalendarDialog
import app.ui.dialog.DateCallback
import app.util2.DateUtils
import app.util2.DialogHelper
import com.pos.mosa.R
import com.draredor.mybase.common.models.model.FilterGroup
import com.draredor.mybase.common.models.model.FilterModel
import kotlinx.android.synthetic.main.item_filter_group.view.tvGroup
import kotlinx.android.synthetic.main.item_filter_time.view.layoutOtherTime
import kotlinx.android.synthetic.main.item_filter_time.view.layoutRadio
import kotlinx.android.synthetic.main.item_filter_time.view.radioChecked
import kotlinx.android.synthetic.main.item_filter_time.view.tvFromTime
import kotlinx.android.synthetic.main.item_filter_time.view.tvTime
import kotlinx.android.synthetic.main.item_filter_time.view.tvToTime
import kotlinx.android.synthetic.main.item_filter_time.view.viewLine
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * selectedTime and selectedRange hold the value of the checked row for each of the two row kinds.
 * Binding reads them, so a caller that changes one must rebind the rows for the check marks to
 * move.
 */
class FilterAdapter(
    context: Context,
    @JvmField var selectedTime: Int,
    @JvmField var selectedRange: Int
) : BaseListAdapter<Any, RecyclerView.ViewHolder>(context) {
    /**
     * Chooses which stored bound onDateSelected updates: 1 for the from date, 2 for the to date.
     * Any other value makes date picks do nothing.
     */
    @JvmField var pickerType = 0

    /**
     * FilterGroup items get type 0, which selects the header layout, and everything else gets type
     * 1, matching the two branches of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] !is FilterGroup) 1
        else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterGroupHolder) {
            val group = items[position] as FilterGroup
            holder.itemView.tvGroup.text = group.name
        } else if (holder is FilterTimeHolder) {
            val source = items[position] as FilterModel
            holder.itemView.tvTime.text = source.name
            // Rows with filterType 1 are checked against selectedTime and may expand the custom
            // date area. Every other row is checked against selectedRange and always keeps the
            // date area hidden.
            if (source.filterType == 1) {
                if (selectedTime == source.value) {
                    holder.itemView.radioChecked.visibility = View.VISIBLE
                    // Value 9 shows the custom from/to date pickers
                    if (selectedTime == 9) {
                        holder.itemView.layoutOtherTime.visibility = View.VISIBLE
                        // The divider is hidden while the date area is open, and every other
                        // branch sets it visible again, because recycled holders keep whatever
                        // visibility was last set.
                        holder.itemView.viewLine.visibility = View.GONE
                        // Stored bounds are kept in the yyyy-MM-dd HH:mm:ss form written by
                        // onDateSelected and are reformatted to dd/MM/yyyy only for display.
                        holder.itemView.tvFromTime.text =
                            DateUtils.formatDateString(AppPreferences.fromDate, "dd/MM/yyyy")
                        holder.itemView.tvToTime.text =
                            DateUtils.formatDateString(AppPreferences.toDate, "dd/MM/yyyy")
                        holder.itemView.tvFromTime.setOnClickListener(FilterDateClickListener(0, holder))
                        holder.itemView.tvToTime.setOnClickListener(FilterDateClickListener(1, holder))
                    } else {
                        holder.itemView.layoutOtherTime.visibility = View.GONE
                        holder.itemView.viewLine.visibility = View.VISIBLE
                    }
                } else {
                    holder.itemView.radioChecked.visibility = View.GONE
                    holder.itemView.layoutOtherTime.visibility = View.GONE
                    holder.itemView.viewLine.visibility = View.VISIBLE
                }
            } else {
                holder.itemView.layoutOtherTime.visibility = View.GONE
                holder.itemView.viewLine.visibility = View.VISIBLE
                if (selectedRange == source.value) {
                    holder.itemView.radioChecked.visibility = View.VISIBLE
                } else {
                    holder.itemView.radioChecked.visibility = View.GONE
                }
            }

            // The listener is rebuilt on every bind so it carries the row's current holder and
            // model rather than those of a row this holder showed earlier.
            holder.itemView.layoutRadio.setOnClickListener(FilterClickListener(holder, source))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_filter_group, parent, false)
            FilterGroupHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_filter_time, parent, false)
            FilterTimeHolder(view)
        }
    }

    inner class FilterGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Each time row holder is its own DateCallback, so a calendar opened from a row reports the
     * picked date back to that row's views.
     */
    inner class FilterTimeHolder(itemView: View) : RecyclerView.ViewHolder(itemView), DateCallback {
        @JvmField val adapter: FilterAdapter = this@FilterAdapter

        /**
         * output is expected in yyyy-MM-dd HH:mm:ss. An empty string opens the calendar with no
         * preset date, and text that fails to parse falls back to the current moment instead of
         * aborting.
         */
        fun showDatePicker(output: String) {
            val time: Date? = when {
                output.isEmpty() -> null
                else -> {
                    // Parsing uses the app language locale rather than the device default.
                    val locale = Locale(AppPreferences.language)
                    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
                    try {
                        formatter.parse(output)
                    } catch (e: Exception) {
                        Date()
                    }
                }
            }

            val dialog = CalendarDialog(context, this, time)
            dialog.show()
        }

        /**
         * isCancel is passed straight through to the dialog builder; the only caller here keeps
         * the default of true.
         */
        fun showInfoDialog(
            message: String,
            isCancel: Boolean = true
        ) {
            DialogHelper.createDialog(
                context,
                context.getString(R.string.title_dialog_info),
                message,
                null,
                FilterConfirmListener(this),
                null,
                null,
                null,
                isCancel,
                false
            ).show()
        }

        /**
         * Each bound is checked against the other stored bound before saving, so this path never
         * stores a from date later than the stored to date. For example, picking a from date on
         * the same day as the stored to date passes, because the start of that day is not later
         * than the stored end of it.
         */
        override fun onDateSelected(date: Date) {
            when (pickerType) {
                1 -> {
                    // The from bound is moved to the start of the chosen day so the whole day
                    // falls inside the range.
                    val startOfDay = DateUtils.startOfDay(date)
                    val parseToDate = DateUtils.parseDate(AppPreferences.toDate, "yyyy-MM-dd HH:mm:ss")
                    if (startOfDay <= parseToDate) {
                        itemView.tvFromTime.text = DateUtils.toDisplayString(date)
                        val fromDate = DateUtils.formatDate(startOfDay, "yyyy-MM-dd HH:mm:ss")
                        AppPreferences.fromDate = fromDate
                    } else {
                        val s = context.getString(R.string.error_select_from_date)
                        showInfoDialog(s)
                    }
                }
                2 -> {
                    // The to bound is moved to the end of the chosen day, and >= lets both bounds
                    // sit on the same day, giving a single-day range.
                    val endOfDay = DateUtils.endOfDay(date)
                    val parseFromDate = DateUtils.parseDate(AppPreferences.fromDate, "yyyy-MM-dd HH:mm:ss")
                    if (endOfDay >= parseFromDate) {
                        itemView.tvToTime.text = DateUtils.toDisplayString(date)
                        val toDate = DateUtils.formatDate(endOfDay, "yyyy-MM-dd HH:mm:ss")
                        AppPreferences.toDate = toDate
                    } else {
                        val s = context.getString(R.string.error_select_to_date)
                        showInfoDialog(s)
                    }
                }
            }
        }
    }
}
