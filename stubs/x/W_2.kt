// Stand-in for CameraX's batching listener (library internals under a shrunk name, R8 x.W_2): a_3 its
// lock, b the pending entries, j hands a batch on.
package x

class W_2 {
    @JvmField val a_3 = Any()
    @JvmField val b: MutableList<Any?> = ArrayList()
    @JvmField val delivered: MutableList<Any?> = ArrayList()

    fun j(batch: List<Any?>) {
        delivered.addAll(batch)
    }
}
