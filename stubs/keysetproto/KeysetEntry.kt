// Stand-in for Tink's Keyset.Key proto under an invented name.
package keysetproto

class KeysetEntry(
    private val payload: KeyPayload?,
    private val state: KeyState,
    private val keyId: Int,
    private val prefixType: PrefixType,
) {
    fun hasPayload(): Boolean = payload != null

    fun payload(): KeyPayload = payload ?: KeyPayload("", com.google.crypto.tink.shaded.protobuf.h_2(ByteArray(0)), MaterialKind.UNKNOWN_KEYMATERIAL)

    fun state(): KeyState = state

    fun keyId(): Int = keyId

    fun prefixType(): PrefixType = prefixType

    internal companion object {
        fun parse(bytes: ByteArray): KeysetEntry {
            var payload: KeyPayload? = null
            var state = 0
            var keyId = 0
            var prefix = 0
            val reader = ProtoReader(bytes)
            while (!reader.atEnd()) {
                val (number, field) = reader.next()
                when (number) {
                    1 -> payload = KeyPayload.parse(field as ByteArray)
                    2 -> state = (field as Long).toInt()
                    3 -> keyId = (field as Long).toInt()
                    4 -> prefix = (field as Long).toInt()
                }
            }
            return KeysetEntry(payload, KeyState.forNumber(state), keyId, PrefixType.forNumber(prefix))
        }
    }
}
