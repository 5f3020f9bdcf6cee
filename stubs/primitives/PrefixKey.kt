// Stand-in for Tink's PrimitiveSet prefix key under an invented name: holds the output prefix as
// Tink's Bytes, which compares by content.
package primitives

import com.google.crypto.tink.util.Bytes

class PrefixKey(prefix: ByteArray) {
    @JvmField
    val bytes: Bytes = Bytes.copyFrom(prefix)

    override fun equals(other: Any?) = other is PrefixKey && other.bytes == bytes

    override fun hashCode() = bytes.hashCode()

    override fun toString() = bytes.toString()
}
