/*
 * Lists settings under group headers and passes the type of a tapped setting to the onItemClick
 * callback. Whether an item is a SettingGroup decides its row kind and layout. Each setting row
 * shows or hides its divider based on the item that follows it.
 */
package app.report.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseListAdapter
import com.pos.mosa.R
import com.draredor.mybase.common.models.model.Setting
import com.draredor.mybase.common.models.model.SettingGroup
import kotlinx.android.synthetic.main.item_setting_app.view.tvSetting
import kotlinx.android.synthetic.main.item_setting_app.view.viewLine
import kotlinx.android.synthetic.main.item_setting_group.view.tvGroup

/**
 * onItemClick receives Setting.type rather than the position, so the caller decides what a tap
 * does by type.
 */
class SettingAdapter(
    context: Context,
    var onItemClick: (Int) -> Unit
) : BaseListAdapter<Any, RecyclerView.ViewHolder>(context) {

    /**
     * SettingGroup items are type 0 and use the header layout; all other items are type 1 and use
     * the setting row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] !is SettingGroup) 1
        else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SettingGroupHolder) {
            val group = items[position] as SettingGroup
            holder.itemView.tvGroup.text = group.name
        } else if (holder is SettingAppHolder) {
            // The listener reads items when the tap happens, using the position captured at this
            // bind.
            holder.itemView.setOnClickListener {
                val source = items[position] as Setting
                onItemClick(source.type)
            }
            val source = items[position] as Setting
            holder.itemView.tvSetting.text = source.name
            if (position >= 0 && items.size > position) {
                // The divider shows under the last row and between two settings, and is hidden
                // directly above a group header. Example: for G1, S1, S2, G2, S3, the dividers of
                // S1 and S3 show and the divider of S2 is hidden.
                if (position == items.size - 1 || items[position + 1] !is SettingGroup) {
                    holder.itemView.viewLine.visibility = View.VISIBLE
                } else {
                    holder.itemView.viewLine.visibility = View.GONE
                }
            }
        }
    }

    /**
     * View types other than 0 and 1 fall back to the group layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_setting_app, parent, false)
                SettingAppHolder(view)
            }
            0 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_setting_group, parent, false)
                SettingGroupHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_setting_group, parent, false)
                SettingGroupHolder(view)
            }
        }
    }

    inner class SettingGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class SettingAppHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
