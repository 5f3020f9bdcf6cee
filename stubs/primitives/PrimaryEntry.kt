// Stand-in for Tink's PrimitiveSet.Entry under an invented name.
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
