// Stand-in for Compose's MutableVector under an invented name.
package collection

/** A growable array: [content] holds the [size] items. */
class GrowableArray(initial: Array<out Any?>) {
    var content: Array<Any?> = arrayOf(*initial)
        private set
    var size = 0
        private set

    fun add(item: Any?): Boolean {
        if (size == content.size) content = content.copyOf(maxOf(1, size * 2))
        content[size++] = item
        return true
    }

    fun clear() {
        for (i in 0 until size) content[i] = null
        size = 0
    }

    fun removeLast(): Any? {
        val item = content[--size]
        content[size] = null
        return item
    }

    fun isEmpty(): Boolean = size == 0

    @Suppress("UNCHECKED_CAST")
    fun sortWith(comparator: Comparator<*>) {
        java.util.Arrays.sort(content, 0, size, comparator as Comparator<Any?>)
    }
}
