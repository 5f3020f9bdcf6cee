package lazylist

/** The key of the row at an index: [selector] applied to that element of [items]. */
class IndexedKey(val kind: Int, val selector: Kd.c_2, val items: List<*>) : Kd.c_2 {
    override fun invoke(index: Any?): Any? = selector.invoke(items[index as Int])
}
