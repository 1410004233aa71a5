/*
 * Lists SummaryProduct blocks from the items of BaseListAdapter, each a date heading with one
 * inflated line per product. The product lines are built inside the bind, in a LinearLayout rather
 * than as RecyclerView rows, so a block's height follows its product count.
 */
package app.report.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseListAdapter
import app.util2.MoneyFormatter
import com.draredor.mybase.common.models.model.SummaryProduct
import com.pos.mosa.R

/** The product report: one block per day, listing each product's quantity sold that day. */
class ReportProductAdapter(context: Context) : BaseListAdapter<SummaryProduct, RecyclerView.ViewHolder>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.tvDate).text = item.date
        val layoutProducts = holder.itemView.findViewById<LinearLayout>(R.id.layoutProducts)
        // A recycled holder still holds the lines of the block it showed before; removing them
        // first keeps lines from piling up.
        layoutProducts.removeAllViews()
        // A null product list leaves a block with only its date.
        item.products?.forEach { product ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_report_product_line, layoutProducts, false)
            row.findViewById<TextView>(R.id.tvProductName).text = product.productName
            row.findViewById<TextView>(R.id.tvProductQuantity).text =
                String.format("%s %s", MoneyFormatter.format(product.quantitySold), product.unitName ?: "").trim()
            layoutProducts.addView(row)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ReportProductHolder(LayoutInflater.from(context).inflate(R.layout.item_report_product, parent, false))

    inner class ReportProductHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
