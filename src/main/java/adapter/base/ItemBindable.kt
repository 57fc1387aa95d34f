package adapter.base

/**
 * A list row that shows one item.
 */
interface ItemBindable<T> {
    /**
     * Fills this row's views from the given item.
     */
    fun bind(data: T)
}
