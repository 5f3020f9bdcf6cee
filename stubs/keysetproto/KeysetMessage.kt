// Stand-in for Tink's Keyset proto under an invented name: holds the real message (parsed by the
// real parser) and reads the primary key id and the keys from it.
package keysetproto

import com.google.crypto.tink.proto.Keyset
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite

class KeysetMessage(@JvmField val proto: Keyset) {
    fun primaryKeyId(): Int = proto.primaryKeyId

    fun keys(): List<KeysetEntry> = proto.keyList.map { KeysetEntry(it) }

    fun keyCount(): Int = proto.keyCount

    fun keyAt(index: Int): KeysetEntry = KeysetEntry(proto.getKey(index))

    companion object {
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun parse(bytes: ByteArray, registry: ExtensionRegistryLite): KeysetMessage =
            KeysetMessage(Keyset.parseFrom(bytes, registry))
    }
}
