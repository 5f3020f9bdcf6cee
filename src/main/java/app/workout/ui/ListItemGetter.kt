/*
 * Reads the element at the given Int index of items and always returns null.
 */
package app.workout.ui

class ListItemGetter(
    val kind: Int,
    val items: List<*>
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        items[index as Int]
        return null
    }
}
