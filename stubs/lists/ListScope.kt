// Stand-in for Compose's LazyListScope under an invented name: keeps the items added.
package lists

class ListScope {
    val keys = ArrayList<Any?>()
    fun item(key: Any?) {
        keys.add(key)
    }
}
