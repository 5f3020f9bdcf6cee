// Stand-in for Coil's WeakMemoryCache in R8's short form: `z` keeps a weak reference to a bitmap
// under its key, with its extras and size.
package C6

import android.graphics.Bitmap
import app.cache.CacheKey
import java.lang.ref.WeakReference

class F_2 {
    class Entry(val bitmap: WeakReference<Bitmap>, val extras: Map<String, String>, val size: Int)

    val entries = LinkedHashMap<CacheKey, MutableList<Entry>>()

    @Synchronized
    fun z(key: CacheKey, bitmap: Bitmap, extras: Map<String, String>, size: Int) {
        entries.getOrPut(key) { ArrayList() }.add(Entry(WeakReference(bitmap), extras, size))
    }
}
