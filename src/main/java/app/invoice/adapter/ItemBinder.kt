package app.invoice.adapter

import app.invoice.adapter.binding.Bindable
import app.invoice.adapter.model.GroupList

/** Opens and closes the groups of [items] and tells [listener] which rows appeared or went away. */
class ItemBinder(val items: GroupList, val listener: Bindable?) {

    fun isGroupExpanded(groupIndex: Int): Boolean = items.expanded[groupIndex]

    /** Opens or closes the group whose header is at [flatPos]; returns whether it is now expanded. */
    fun toggleGroup(flatPos: Int): Boolean {
        val pos = items.positionAt(flatPos)
        val groupIndex = pos.groupIndex
        val headerPos = items.flatPositionOfGroup(groupIndex)
        val childCount = items.groups[groupIndex].itemCount
        return if (items.expanded[groupIndex]) {
            items.expanded[groupIndex] = false
            listener?.onGroupCollapsed(headerPos + 1, childCount)
            false
        } else {
            items.expanded[groupIndex] = true
            listener?.onGroupExpanded(headerPos + 1, childCount)
            true
        }
    }
}
