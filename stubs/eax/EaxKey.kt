// Stand-in for Tink's AesEaxKey under an invented name: its parameters, key bytes, ID requirement
// (null without a prefix) and output prefix.
package eax

import bytes.SecretBytes

class EaxKey(
    @JvmField val parameters: EaxParameters,
    @JvmField val keyBytes: SecretBytes,
    @JvmField val idRequirement: Int?,
    @JvmField val outputPrefix: SecretBytes,
)
