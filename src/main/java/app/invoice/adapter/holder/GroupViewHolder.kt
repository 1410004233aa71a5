package app.invoice.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.invoice.adapter.binding.GroupBindable

/** A group header row; tapping it tells [listener] to open or close the group. */
abstract class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    var listener: GroupBindable? = null

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        listener?.onGroupClick(adapterPosition)
    }
}
