// Stand-in for Tink's AesEaxParameters.Variant under an invented name: no prefix, a 0x00 + id
// prefix (CRUNCHY) or a 0x01 + id prefix (TINK).
package eax

enum class EaxVariant { NONE, ZERO_BYTE_PREFIX, ONE_BYTE_PREFIX }
