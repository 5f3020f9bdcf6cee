// Stand-in for Compose UI's content-capture manager (library internals under a shrunk name, R8 s1.d_2):
// holds the translation responses handed to it.
package s1

import android.util.LongSparseArray

class d_2 {
    @JvmField val translations = LongSparseArray<Any?>()
}
