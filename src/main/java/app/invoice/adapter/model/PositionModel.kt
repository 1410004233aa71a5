package app.invoice.adapter.model

/**
 * Where a flat adapter position falls: the group, the child inside it (-1 for the header)
 * and the row [type] ([GROUP] header or [CHILD] row).
 */
class PositionModel(val groupIndex: Int, val childIndex: Int, val flatPos: Int, val type: Int) {
    companion object {
        const val CHILD = 1
        const val GROUP = 2
    }
}
