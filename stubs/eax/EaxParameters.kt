// Stand-in for Tink's AesEaxParameters under an invented name: holds the real parameters; keySize
// is getKeySizeBytes(), variant getVariant().
package eax

import com.google.crypto.tink.aead.AesEaxParameters

class EaxParameters(@JvmField val parameters: AesEaxParameters) {
    val keySize: Int
        get() = parameters.keySizeBytes

    val variant: AesEaxParameters.Variant
        get() = parameters.variant

    override fun equals(other: Any?) = other is EaxParameters && other.parameters == parameters

    override fun hashCode() = parameters.hashCode()

    override fun toString() = parameters.toString()
}
