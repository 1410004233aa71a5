package app.invoice.adapter.binding

/** Told by [app.invoice.adapter.ItemBinder] when a group opens or closes, with the flat range of its rows. */
interface Bindable {
    fun onGroupExpanded(positionStart: Int, itemCount: Int)

    fun onGroupCollapsed(positionStart: Int, itemCount: Int)
}
