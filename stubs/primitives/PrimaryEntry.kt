// Stand-in for Tink's PrimitiveSet.Entry under an invented name: the full primitive (made from the
// parsed key), the primitive made from the key data, the output prefix, the key id and the key.
package primitives

import keysetproto.KeysetEntry

class PrimaryEntry(
    @JvmField val fullPrimitive: Any?,
    @JvmField val primitive: Any?,
    prefix: ByteArray,
    @JvmField val keyId: Int,
    @JvmField val key: KeysetEntry,
) {
    @JvmField
    val prefix: ByteArray = prefix.copyOf()
}
