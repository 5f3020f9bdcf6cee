// Stand-in for Tink's KeyStatusType proto enum under an invented name (ordinal = wire number).
package keysetproto

enum class KeyState {
    UNKNOWN_STATUS,
    ENABLED,
    DISABLED,
    DESTROYED,
    UNRECOGNIZED;

    companion object {
        @JvmStatic
        fun forNumber(number: Int): KeyState = entries.getOrNull(number)?.takeIf { it != UNRECOGNIZED } ?: UNRECOGNIZED
    }
}
