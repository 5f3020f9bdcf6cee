// Stand-in for Tink's PrimitiveSet prefix key under an invented name: output prefix bytes compared
// by content.
package primitives

class PrefixKey(prefix: ByteArray) {
    private val prefix = prefix.copyOf()

    override fun equals(other: Any?) = other is PrefixKey && other.prefix.contentEquals(prefix)

    override fun hashCode() = prefix.contentHashCode()
}
