// Stand-in for Tink's Keyset, EncryptedKeyset and KeyStatusType protos and their builders under
// invented names: hold tink-android's proto messages.
package tinkproto

import com.google.crypto.tink.proto.EncryptedKeyset
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.Keyset
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.h_2
import java.io.InputStream
import tinkcore.KeysetInfoValue


class KeyEntry(@JvmField val proto: Keyset.Key) {
    fun keyId(): Int = proto.keyId

    fun status(): KeyStatusType = proto.status
}

class KeysetProto(@JvmField var proto: Keyset) {
    fun keyCount(): Int = proto.keyCount

    fun keyAt(index: Int): KeyEntry = KeyEntry(proto.getKey(index))

    fun e(): ByteArray = proto.toByteArray()

    fun toBuilder(): KeysetProtoBuilder = KeysetProtoBuilder(KeysetProto(proto))

    override fun equals(other: Any?) = other is KeysetProto && other.proto == proto

    override fun hashCode() = proto.hashCode()

    companion object {
        @JvmStatic
        fun newBuilder(): KeysetProtoBuilder = KeysetProtoBuilder(KeysetProto(Keyset.getDefaultInstance()))

        @JvmStatic
        fun assignPrimaryKeyId(keyset: KeysetProto, keyId: Int) {
            keyset.proto = keyset.proto.toBuilder().setPrimaryKeyId(keyId).build()
        }

        @JvmStatic
        fun parseFromBytes(bytes: ByteArray, registry: ExtensionRegistryLite): KeysetProto = KeysetProto(Keyset.parseFrom(bytes, registry))

        @JvmStatic
        fun parseFromStream(stream: InputStream, registry: ExtensionRegistryLite): KeysetProto = KeysetProto(Keyset.parseFrom(stream, registry))
    }
}

/** b is the message being built; e() is copy-on-write, which the held message needs none of. */
class KeysetProtoBuilder(@JvmField val b: KeysetProto) {
    fun e() {}
}

class EncryptedKeysetProto(@JvmField var proto: EncryptedKeyset) {
    fun e(): ByteArray = proto.toByteArray()

    companion object {
        @JvmStatic
        fun newBuilder(): EncryptedKeysetProtoBuilder = EncryptedKeysetProtoBuilder(EncryptedKeysetProto(EncryptedKeyset.getDefaultInstance()))

        @JvmStatic
        fun assignEncryptedKeyset(message: EncryptedKeysetProto, bytes: h_2) {
            message.proto = message.proto.toBuilder().setEncryptedKeyset(bytes.bytes).build()
        }

        @JvmStatic
        fun assignKeysetInfo(message: EncryptedKeysetProto, info: KeysetInfoValue) {
            message.proto = message.proto.toBuilder().setKeysetInfo(info.proto).build()
        }
    }
}

class EncryptedKeysetProtoBuilder(@JvmField val b: EncryptedKeysetProto) {
    /**
     * Empty, like KeysetProtoBuilder.e(): each assign call already swaps in a newly built proto,
     * so there is nothing to copy first.
     */
    fun e() {}

    /**
     * Hands back the held wrapper itself, so assign calls made on it afterwards also change the
     * object this returned.
     */
    fun b(): EncryptedKeysetProto = b
}
