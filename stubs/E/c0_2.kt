// Stand-in for a library cache under a shrunk name (R8 E.c0_2): its entries and `clear`.
package E

class c0_2 {
    @JvmField val entries: MutableMap<Any?, Any?> = HashMap()

    fun clear() = entries.clear()
}
