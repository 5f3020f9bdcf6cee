// Stand-in for Tink's Keyset.Key proto under an invented name: holds the real message and reads
// its fields from it.
package keysetproto

import com.google.crypto.tink.proto.Keyset
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType

class KeysetEntry(@JvmField val proto: Keyset.Key) {
    fun hasPayload(): Boolean = proto.hasKeyData()

    fun payload(): KeyPayload = KeyPayload(proto.keyData)

    fun state(): KeyStatusType = proto.status

    fun keyId(): Int = proto.keyId

    fun prefixType(): OutputPrefixType = proto.outputPrefixType
}
