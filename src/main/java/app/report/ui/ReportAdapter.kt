/*
 * Shows report sections as a flat list in which each ReportModel becomes a header row followed by
 * its ReportItemModel rows. The flattened list is rebuilt from items on every access, so counting,
 * typing and binding agree as long as items does not change between those calls. Values are
 * formatted for the app language and truncated rather than rounded.
 */
package app.report.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseListAdapter
import app.data.prefs.AppPreferences
import com.pos.mosa.R
import com.draredor.mybase.common.models.model.ReportItemModel
import com.draredor.mybase.common.models.model.ReportModel
import kotlinx.android.synthetic.main.item_report.view.tvReportName
import kotlinx.android.synthetic.main.item_report.view.tvReportNumber
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class ReportAdapter(
    context: Context
) : BaseListAdapter<Any, RecyclerView.ViewHolder>(context) {

    // items holds ReportModel sections: each is shown as its header row followed by its ReportItemModel rows
    private val rows: List<Any?>
        get() = items.flatMap { if (it is ReportModel) listOf<Any?>(it) + it.items.orEmpty() else listOf(it) }

    /**
     * Counts flattened rows rather than sections, so every position handed to the other methods
     * indexes rows.
     */
    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = if (rows[position] is ReportModel) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReportGroupHolder) {
            // Headers reuse the settings group layout and look up its label by id.
            holder.itemView.findViewById<android.widget.TextView>(R.id.tvGroup).text = (rows[position] as ReportModel).header
        } else if (holder is ReportHolder) {
            val item = rows[position] as ReportItemModel
            holder.itemView.tvReportName.text = item.name
            // A null value shows as empty text, and so does any exception thrown while building
            // the formatter or formatting the value.
            holder.itemView.tvReportNumber.text = item.value?.let { value ->
                try {
                    val locale = Locale(AppPreferences.language)
                    val formatter = NumberFormat.getInstance(locale) as DecimalFormat
                    // DOWN truncates, so 12.349 shows as 12.34, never 12.35.
                    formatter.roundingMode = RoundingMode.DOWN
                    // compareTo ignores scale, so 5.00 counts as a whole number and shows with no
                    // decimals, while 5.50 keeps its fraction and shows as 5.5.
                    if (value.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0) {
                        formatter.maximumFractionDigits = 2
                    } else {
                        formatter.maximumFractionDigits = 0
                    }
                    formatter.format(value)
                } catch (e: Exception) {
                    ""
                }
            } ?: ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return ReportGroupHolder(LayoutInflater.from(context).inflate(R.layout.item_setting_group, parent, false))
        }
        return ReportHolder(LayoutInflater.from(context).inflate(R.layout.item_report, parent, false))
    }

    inner class ReportHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class ReportGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
