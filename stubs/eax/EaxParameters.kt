// Stand-in for Tink's AesEaxParameters under an invented name.
package eax

class EaxParameters(@JvmField val keySize: Int, @JvmField val variant: EaxVariant) {
    override fun toString() = "AesEax Parameters (variant: $variant, $keySize-byte key)"
}
