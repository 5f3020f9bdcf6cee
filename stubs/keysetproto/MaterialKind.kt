// Stand-in for Tink's KeyData.KeyMaterialType proto enum under an invented name (ordinal = wire number).
package keysetproto

enum class MaterialKind {
    UNKNOWN_KEYMATERIAL,
    SYMMETRIC,
    ASYMMETRIC_PRIVATE,
    ASYMMETRIC_PUBLIC,
    REMOTE,
    UNRECOGNIZED;

    companion object {
        @JvmStatic
        fun forNumber(number: Int): MaterialKind = entries.getOrNull(number)?.takeIf { it != UNRECOGNIZED } ?: UNRECOGNIZED
    }
}
