// Stand-in for androidx.collection's MutableIntSet under its shrunk name (R8 n0.m_2), in the same open
// layout callers scan: a the metadata words (one byte per slot, below 0x80 when the slot holds an
// element, the last word all empty), b the elements. Holds up to 8 * words - 1 ids.
package n0

class m_2 {
    @JvmField var a: LongArray = LongArray(2) { EMPTY_GROUP }
    @JvmField var b: IntArray = IntArray(7)

    fun a(id: Int): Boolean = indexOf(id) >= 0

    fun add(id: Int) {
        if (a(id)) return
        val capacity = b.size
        for (slot in 0 until capacity) {
            if (slotIsEmpty(slot)) {
                b[slot] = id
                val shift = (slot and 7) * 8
                a[slot shr 3] = (a[slot shr 3] and (0xFFL shl shift).inv()) or ((id and 0x7F).toLong() shl shift)
                return
            }
        }
        val old = b.copyOf()
        val words = a.size - 1
        a = LongArray(words * 2 + 1) { EMPTY_GROUP }
        b = IntArray(words * 16 - 1)
        for (element in old) add(element)
        add(id)
    }

    private fun slotIsEmpty(slot: Int): Boolean = ((a[slot shr 3] ushr ((slot and 7) * 8)) and 0xFF) >= 0x80

    private fun indexOf(id: Int): Int {
        for (slot in b.indices) if (!slotIsEmpty(slot) && b[slot] == id) return slot
        return -1
    }

    companion object {
        private const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L
    }
}
