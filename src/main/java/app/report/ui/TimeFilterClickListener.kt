package app.report.ui

import android.view.View
import com.draredor.mybase.common.models.model.FilterModel

/** Marks the tapped period as chosen in its [TimeFilterAdapter] and hands it to the adapter's onClickItem. */
class TimeFilterClickListener(
    private val holder: TimeFilterAdapter.ViewHolder,
    private val item: FilterModel
) : View.OnClickListener {

    override fun onClick(v: View) {
        val adapter = holder.bindingAdapter as? TimeFilterAdapter ?: return
        adapter.selectedId = item.value
        adapter.notifyDataSetChanged()
        adapter.onClickItem(item)
    }
}
