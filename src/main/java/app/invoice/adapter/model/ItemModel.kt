package app.invoice.adapter.model

/** A group of the grouped list: its header [title] and its child [items]. */
open class ItemModel(val title: String?, val items: List<*>?) {
    /**
     * Zero when items is null.
     */
    val itemCount: Int
        get() = items?.size ?: 0
}
