// Stand-in for Tink's SecretBytes / Bytes under an invented name: a private copy of key bytes.
package bytes

class SecretBytes private constructor(@JvmField val data: ByteArray) {
    companion object {
        @JvmStatic
        fun copyOf(bytes: ByteArray): SecretBytes = SecretBytes(bytes.copyOf())
    }
}
