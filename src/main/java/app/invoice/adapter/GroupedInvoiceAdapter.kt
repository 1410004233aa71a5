/*
 * Binds a grouped invoice report into a RecyclerView: a GroupList flattens the group models, and
 * each flat position is resolved to a PositionModel holding its view type, group index and child
 * index. Header rows show the group title. Invoice rows show amount, code, time, customer and a
 * payment-type icon tinted by status, and get an InvoiceClickListener. Group clicks are handed to
 * ItemBinder, which was given this adapter, and the onGroupExpanded and onGroupCollapsed callbacks
 * turn a toggled range into the matching notify calls.
 */
package app.invoice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.invoice.adapter.binding.Bindable
import app.invoice.adapter.binding.GroupBindable
import app.invoice.adapter.holder.GroupViewHolder
import app.invoice.adapter.holder.ItemViewHolder
import app.invoice.adapter.model.GroupList
import app.invoice.adapter.model.ItemModel
import app.invoice.adapter.model.PositionModel
import app.data.prefs.AppPreferences
import app.report.ui.InvoiceClickListener
import app.report.ui.ReportAdapter2
import com.pos.mosa.R
import com.draredor.mybase.common.models.model.InvoiceModel
import com.draredor.mybase.common.models.model.ReportInvoiceModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

abstract class GroupedInvoiceAdapter<GVH : GroupViewHolder, CVH : ItemViewHolder>(models: List<ItemModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Bindable, GroupBindable {
    /**
     * helper is built from the initial items, and both fields are vars, so replacing items needs a
     * matching new helper to keep both reading the same list.
     */
    var items: GroupList = GroupList(models)
    var helper =
        ItemBinder(items, this)

    /**
     * The flat count is the sum of itemCountInGroup over every group index, e.g. counts 3, 1 and 5
     * give 9 positions; an empty GroupList gives 0.
     */
    override fun getItemCount(): Int {
        val dataset = items
        return (0 until dataset.groups.size).fold(
            initial = 0,
            operation = { sum: Int, i: Int -> sum + dataset.itemCountInGroup(i) }
        )
    }

    /**
     * Each flat position is mapped back through positionAt, and in both branches the group model
     * at pos.groupIndex is cast to ReportInvoiceModel. Binding a row also needs this adapter to be
     * a ReportAdapter2, whose context and inner holder classes are used. A type other than 1 or 2
     * binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pos: PositionModel = items.positionAt(position)
        val itemInfo: ItemModel = items.groups[pos.groupIndex]

        // View type 1 is an invoice row, view type 2 a group header
        when (pos.type) {
            2 -> {
                val groupHolder = holder as ReportAdapter2.ReportParentViewHolder
                val header = (itemInfo as ReportInvoiceModel).title
                groupHolder.itemView.findViewById<TextView>(R.id.tvGroup).text = header
            }
            1 -> {
                val childIndex = pos.childIndex
                val adapter = this as ReportAdapter2
                val childHolder = holder as ReportAdapter2.ReportChildViewHolder
                val invoiceModel: InvoiceModel = (itemInfo as ReportInvoiceModel).invoices[childIndex]
                // The listener is replaced on every bind, so a recycled holder carries the
                // invoice, group and child index it currently shows.
                childHolder.itemView.setOnClickListener(
                    InvoiceClickListener(invoiceModel, adapter, itemInfo, childIndex, childHolder)
                )

                // Amounts are truncated, not rounded: with RoundingMode.DOWN and two fraction
                // digits, 1234.567 shows as 1,234.56 under an English locale, while 1500.00 has no
                // fractional remainder and shows as 1,500. A null amount leaves the field blank.
                val value: BigDecimal? = invoiceModel.amount
                var amountText = ""
                if (value != null) {
                    try {
                        val formatter = NumberFormat.getInstance(Locale(AppPreferences.language)) as DecimalFormat
                        formatter.roundingMode = RoundingMode.DOWN
                        if (value.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0) {
                            formatter.maximumFractionDigits = 2
                        } else {
                            formatter.maximumFractionDigits = 0
                        }
                        amountText = formatter.format(value)
                    } catch (e: Exception) {
                        // An amount that cannot be formatted is shown blank
                        amountText = ""
                    }
                }
                childHolder.itemView.findViewById<TextView>(R.id.tvAmount).text = amountText

                childHolder.itemView.findViewById<TextView>(R.id.tvInvoiceCode).text = invoiceModel.invoiceCode

                // Only hour and minute are shown, in 24-hour form; a missing date clears the field
                // so a recycled row does not keep an earlier time.
                val date = invoiceModel.invoiceDate
                var time = ""
                if (date != null) {
                    time = SimpleDateFormat("HH:mm", Locale(AppPreferences.language)).format(date)
                }
                childHolder.itemView.findViewById<TextView>(R.id.tvInvoiceTime).text = time

                childHolder.itemView.findViewById<TextView>(R.id.tvCustomerName).text = invoiceModel.customerName

                // paymentType "1" selects the wallet icon and any other value, null included, the
                // card icon; status "0" tints it red, "2" with the warning colour and anything
                // else with primary_image.
                val icon = if (invoiceModel.paymentType == "1") R.drawable.ic_wallet else R.drawable.ic_card
                childHolder.itemView.findViewById<ImageView>(R.id.imInvoice).setImageResource(icon)

                val statusColor = when (invoiceModel.status) {
                    "0" -> R.color.text_red
                    "2" -> R.color.text_warning
                    else -> R.color.primary_image
                }
                childHolder.itemView.findViewById<ImageView>(R.id.imInvoice)
                    .setColorFilter(ContextCompat.getColor(adapter.context, statusColor))
            }
        }
    }

    /**
     * viewType values match getItemViewType: 1 inflates item_report_invoice into a child holder, 2
     * inflates item_setting_group into a parent holder with this adapter as its listener, and any
     * other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            1 -> {
                val adapter = this as ReportAdapter2
                adapter.ReportChildViewHolder(
                    LayoutInflater.from(adapter.context).inflate(
                        R.layout.item_report_invoice,
                        parent,
                        false
                    )
                )
            }
            2 -> {
                val adapter = this as ReportAdapter2
                adapter.ReportParentViewHolder(
                    LayoutInflater.from(adapter.context).inflate(
                        R.layout.item_setting_group,
                        parent,
                        false
                    )
                ).also { it.listener = this }
            }
            else -> throw IllegalArgumentException("viewType is not valid")
        }
    }

    override fun getItemViewType(position: Int): Int = items.positionAt(position).type

    /**
     * positionStart - 1 is taken as the group's header and rebound to refresh it; the range notify
     * is skipped for an empty group. E.g. a header at 4 expanding three invoices changes 4 and
     * inserts 5 to 7.
     */
    override fun onGroupExpanded(positionStart: Int, itemCount: Int) {
        notifyItemChanged(positionStart - 1)
        if (itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount)
        }
    }

    /**
     * Mirrors onGroupExpanded: the header at positionStart - 1 is refreshed and, if the group had
     * children, their range is removed.
     */
    override fun onGroupCollapsed(positionStart: Int, itemCount: Int) {
        notifyItemChanged(positionStart - 1)
        if (itemCount > 0) {
            notifyItemRangeRemoved(positionStart, itemCount)
        }
    }

    /**
     * Returns whatever ItemBinder.toggleGroup reports for the flat position.
     */
    override fun onGroupClick(flatPos: Int): Boolean = helper.toggleGroup(flatPos)
}
