// Stand-in for Tink's OutputPrefixType proto enum under an invented name (ordinal = wire number).
package keysetproto

enum class PrefixType {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY,
    UNRECOGNIZED;

    companion object {
        @JvmStatic
        fun forNumber(number: Int): PrefixType = entries.getOrNull(number)?.takeIf { it != UNRECOGNIZED } ?: UNRECOGNIZED
    }
}
