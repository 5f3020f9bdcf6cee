package app.workout.ui

class ListItemGetter(
    val kind: Int,
    val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Indexing still throws IndexOutOfBoundsException when index is outside 0 until
        // items.size.
        items[index]
        return null
    }
}
