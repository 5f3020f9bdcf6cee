// Stand-in for Tink's AesEaxParameters.Variant under an invented name: the real variants, no prefix
// (NO_PREFIX), a 0x00 + id prefix (CRUNCHY) or a 0x01 + id prefix (TINK).
package eax

import com.google.crypto.tink.aead.AesEaxParameters

object EaxVariant {
    @JvmField
    val NONE: AesEaxParameters.Variant = AesEaxParameters.Variant.NO_PREFIX

    @JvmField
    val ZERO_BYTE_PREFIX: AesEaxParameters.Variant = AesEaxParameters.Variant.CRUNCHY

    @JvmField
    val ONE_BYTE_PREFIX: AesEaxParameters.Variant = AesEaxParameters.Variant.TINK
}
