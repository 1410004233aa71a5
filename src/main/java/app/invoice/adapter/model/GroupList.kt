package app.invoice.adapter.model

/** The groups of the grouped list and which of them are expanded (all collapsed at first). */
class GroupList(val groups: List<ItemModel>) {
    val expanded: BooleanArray = BooleanArray(groups.size)

    /** Rows the group takes: its header, plus its children when expanded. */
    fun itemCountInGroup(groupIndex: Int): Int =
        if (expanded[groupIndex]) groups[groupIndex].itemCount + 1 else 1

    /** Maps a flat adapter position to its group and child. */
    fun positionAt(flatPos: Int): PositionModel {
        var remaining = flatPos
        for (i in groups.indices) {
            val count = itemCountInGroup(i)
            if (remaining == 0) {
                return PositionModel(i, -1, flatPos, PositionModel.GROUP)
            } else if (remaining < count) {
                return PositionModel(i, remaining - 1, flatPos, PositionModel.CHILD)
            }
            remaining -= count
        }
        throw RuntimeException("Unknown state")
    }

    /** Flat position of the group's header. */
    fun flatPositionOfGroup(groupIndex: Int): Int {
        var pos = 0
        for (i in 0 until groupIndex) {
            pos += itemCountInGroup(i)
        }
        return pos
    }
}
