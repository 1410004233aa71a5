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
import kotlinx.android.synthetic.main.item_report.view.tvReportName
import kotlinx.android.synthetic.main.item_report.view.tvReportNumber
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class ReportAdapter(
    context: Context
) : BaseListAdapter<ReportItemModel, RecyclerView.ViewHolder>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReportHolder) {
            val item = items[position]
            holder.itemView.tvReportName.text = item.name
            holder.itemView.tvReportNumber.text = item.value?.let { value ->
                try {
                    val locale = Locale(AppPreferences.language)
                    val formatter = NumberFormat.getInstance(locale) as DecimalFormat
                    formatter.roundingMode = RoundingMode.DOWN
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
        return ReportHolder(LayoutInflater.from(context).inflate(R.layout.item_report, parent, false))
    }

    inner class ReportHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
