package app.invoice.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A child row inside a group. */
abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
