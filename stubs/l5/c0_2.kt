// Stand-in for LruCache in R8's short form: hands on to android.util.LruCache; `c` is told of an
// entry that left the cache and `n` gives an entry's size.
package l5

import android.util.LruCache

open class c0_2(maxSize: Int) : LruCache<Any, Any>(maxSize) {
    open fun c(key: Any, oldValue: Any, newValue: Any?) {}

    open fun n(key: Any, value: Any): Int = 1

    override fun entryRemoved(evicted: Boolean, key: Any, oldValue: Any, newValue: Any?) = c(key, oldValue, newValue)

    override fun sizeOf(key: Any, value: Any): Int = n(key, value)
}
