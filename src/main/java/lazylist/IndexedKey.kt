package lazylist

/** The key of the row at an index: [selector] applied to that element of [items]. */
class IndexedKey(val kind: Int, val selector: (Any?) -> Any?, val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = selector.invoke(items[index as Int])
}
