// Stand-in for Tink's KeyData proto under an invented name: holds the real message; type URL,
// serialized key and material type are read from it.
package keysetproto

import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.shaded.protobuf.h_2

class KeyPayload(@JvmField val proto: KeyData) {
    fun typeUrl(): String = proto.typeUrl

    fun value(): h_2 = h_2(proto.value)

    fun materialType(): KeyData.KeyMaterialType = proto.keyMaterialType
}
