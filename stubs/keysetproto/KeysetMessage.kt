// Stand-in for Tink's Keyset proto under an invented name: the primary key id and the keys, read
// from the protobuf wire format.
package keysetproto

import com.google.crypto.tink.shaded.protobuf.B_2
import com.google.crypto.tink.shaded.protobuf.n

class KeysetMessage(private val primaryKeyId: Int, private val keys: List<KeysetEntry>) {
    fun primaryKeyId(): Int = primaryKeyId

    fun keys(): List<KeysetEntry> = keys

    fun keyCount(): Int = keys.size

    fun keyAt(index: Int): KeysetEntry = keys[index]

    companion object {
        @JvmStatic
        @Throws(B_2::class)
        fun parse(bytes: ByteArray, registry: n): KeysetMessage {
            var primary = 0
            val keys = ArrayList<KeysetEntry>()
            val reader = ProtoReader(bytes)
            while (!reader.atEnd()) {
                val (number, field) = reader.next()
                when (number) {
                    1 -> primary = (field as Long).toInt()
                    2 -> keys.add(KeysetEntry.parse(field as ByteArray))
                }
            }
            return KeysetMessage(primary, keys)
        }
    }
}
