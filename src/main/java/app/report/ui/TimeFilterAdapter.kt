/*
 * Lists time-filter options, each showing its name and a radio mark visible only on the option
 * whose value equals selectedId. Each bound row gets a TimeFilterClickListener built from its
 * holder and FilterModel.
 */
package app.report.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseListAdapter
import com.pos.mosa.R
import com.draredor.mybase.common.models.model.FilterModel

class TimeFilterAdapter(
    context: Context,
    var selectedId: Int,
    var onClickItem: (FilterModel) -> Unit
) :
    BaseListAdapter<Any, RecyclerView.ViewHolder>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows held by other holder types are left unbound, and the items are assumed to be
        // FilterModel.
        if (holder is ViewHolder) {
            val item = items[position] as FilterModel
            holder.itemView.findViewById<TextView>(R.id.tvTime).text = item.name
            holder.itemView.findViewById<RadioButton>(R.id.radioChecked).run {
                // selectedId is read only here, so changing it shows up only when rows rebind.
                visibility = when (selectedId == item.value) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }
            // A fresh listener is attached on each bind, so it always refers to the model
            // currently shown in that row.
            holder.itemView.findViewById<ConstraintLayout>(R.id.layoutRadio).setOnClickListener(
                TimeFilterClickListener(holder, item)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time, parent, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
