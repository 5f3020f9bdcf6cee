// Stand-in for emoji2's flatbuffers MetadataItem table under an invented name: a table at
// [position] in [buffer]; offsetOf(field) is the field's offset from the table start, 0 if absent.
package emoji

import java.nio.ByteBuffer

class MetadataItem(@JvmField val buffer: ByteBuffer, @JvmField val position: Int) {
    fun offsetOf(vtableOffset: Int): Int {
        val vtable = position - buffer.getInt(position)
        return if (vtableOffset < buffer.getShort(vtable)) buffer.getShort(vtable + vtableOffset).toInt() else 0
    }
}
