package app.invoice.adapter.binding

/** Told when a group header is tapped; returns whether the group is now expanded. */
interface GroupBindable {
    fun onGroupClick(flatPos: Int): Boolean
}
