// Stand-in helper for Tink's keyset protos under an invented package: reads the protobuf wire
// format (varints and length-delimited fields) that keysets are stored in.
package keysetproto

import com.google.crypto.tink.shaded.protobuf.B_2

internal class ProtoReader(private val bytes: ByteArray) {
    private var position = 0

    fun atEnd() = position >= bytes.size

    /** The next field as (number, value): a Long for varints, a ByteArray for length-delimited. */
    fun next(): Pair<Int, Any> {
        val tag = varint()
        val number = (tag ushr 3).toInt()
        return when ((tag and 7).toInt()) {
            0 -> number to varint()
            1 -> number to fixed(8)
            2 -> {
                val length = varint().toInt()
                if (length < 0 || position + length > bytes.size) throw B_2("truncated message")
                val value = bytes.copyOfRange(position, position + length)
                position += length
                number to value
            }
            5 -> number to fixed(4)
            else -> throw B_2("invalid wire type")
        }
    }

    private fun varint(): Long {
        var result = 0L
        var shift = 0
        while (shift < 64) {
            if (position >= bytes.size) throw B_2("truncated message")
            val b = bytes[position++].toInt()
            result = result or ((b and 0x7f).toLong() shl shift)
            if (b and 0x80 == 0) return result
            shift += 7
        }
        throw B_2("malformed varint")
    }

    private fun fixed(size: Int): Long {
        if (position + size > bytes.size) throw B_2("truncated message")
        var result = 0L
        for (i in 0 until size) {
            result = result or ((bytes[position + i].toLong() and 0xff) shl (8 * i))
        }
        position += size
        return result
    }
}
