/*
 * Binds one SummaryCustomer per row from the items list of BaseListAdapter; the owning fragment
 * fills that list and calls notifyDataSetChanged. Amounts arrive as Double and go through
 * BigDecimal to MoneyFormatter. A tap passes the customer and its position to onItemClick.
 */
package app.report.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseListAdapter
import app.util2.MoneyFormatter
import com.draredor.mybase.common.models.model.SummaryCustomer
import com.pos.mosa.R
import java.math.BigDecimal

/** Rows of the customer report: name, phone, purchases and debt; a tap goes to [onItemClick]. */
class ReportCustomerAdapter(
    context: Context,
    var onItemClick: (SummaryCustomer, Int) -> Unit
) : BaseListAdapter<SummaryCustomer, RecyclerView.ViewHolder>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.tvCustomerName).text = item.customerFullName
        holder.itemView.findViewById<TextView>(R.id.tvCustomerContact).text = item.phone
        // A null amount shows as zero; BigDecimal(Double) keeps the double's exact binary value,
        // and how it prints is left to MoneyFormatter.
        holder.itemView.findViewById<TextView>(R.id.tvTotalAmount).text =
            MoneyFormatter.format(BigDecimal(item.totalAmount ?: 0.0))
        holder.itemView.findViewById<TextView>(R.id.tvLoanAmount).text =
            MoneyFormatter.format(BigDecimal(item.loanAmount ?: 0.0))
        // The listener is replaced on every bind, so the position it passes is the one at the
        // row's last bind.
        holder.itemView.setOnClickListener { onItemClick(item, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CustomerHolder(LayoutInflater.from(context).inflate(R.layout.item_report_customer, parent, false))

    inner class CustomerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
