// Stand-in for Tink's KeysetManager, KeyTemplate and keyset info helpers under invented names:
// hand on to tink-android's Registry and Util.
package tinkcore

import com.google.crypto.tink.Registry
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.KeyTemplate
import com.google.crypto.tink.proto.Keyset
import com.google.crypto.tink.proto.KeysetInfo
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import handles.MultiHandle
import java.io.InputStream
import java.security.SecureRandom
import tinkproto.KeysetProto
import tinkproto.KeysetProtoBuilder

class KeyTemplateSpec(@JvmField val proto: KeyTemplate)

class KeysetInfoValue(@JvmField val proto: KeysetInfo) {
    fun keyInfo(): KeyInfoValue = KeyInfoValue(proto.getKeyInfo(0))
}

class KeyInfoValue(@JvmField val proto: KeysetInfo.KeyInfo) {
    fun keyId(): Int = proto.keyId
}

object KeysetInfos {
    @JvmStatic
    fun infoOf(keyset: KeysetProto): KeysetInfoValue {
        val info = KeysetInfo.newBuilder().setPrimaryKeyId(keyset.proto.primaryKeyId)
        for (key in keyset.proto.keyList) {
            info.addKeyInfo(
                KeysetInfo.KeyInfo.newBuilder().setTypeUrl(key.keyData.typeUrl).setStatus(key.status)
                    .setOutputPrefixType(key.outputPrefixType).setKeyId(key.keyId),
            )
        }
        return KeysetInfoValue(info.build())
    }
}

/** Kind 3 manages a keyset builder; kind 1 reads a serialized encrypted keyset from a stream. */
class KeysetTool private constructor(@JvmField val builder: Any?, @JvmField val stream: InputStream?, @JvmField val kind: Int) {
    constructor(builder: KeysetProtoBuilder, kind: Int) : this(builder, null, kind)

    constructor(stream: InputStream, kind: Int) : this(null, stream, kind)

    /** Adds an enabled key made from [template] with a fresh id. */
    fun addTemplate(template: KeyTemplate) {
        // Unlike Tink's separate keyset manager and keyset reader, one class plays both here. Only
        // an instance made from a KeysetProtoBuilder may call this or handle(), since builder is
        // null for one made from a stream. Likewise, readEncrypted needs the stream constructor.
        val keyset = (builder as KeysetProtoBuilder).b
        val ids = keyset.proto.keyList.map { it.keyId }.toSet()
        var id: Int
        do {
            id = SecureRandom().nextInt() and Int.MAX_VALUE
        } while (id == 0 || id in ids)
        val key = Keyset.Key.newBuilder()
            .setKeyData(Registry.newKeyData(template))
            .setKeyId(id)
            .setStatus(KeyStatusType.ENABLED)
            .setOutputPrefixType(template.outputPrefixType)
            .build()
        keyset.proto = keyset.proto.toBuilder().addKey(key).build()
    }

    fun handle(): MultiHandle = MultiHandle.fromKeyset((builder as KeysetProtoBuilder).b)

    fun readEncrypted(): com.google.crypto.tink.proto.EncryptedKeyset =
        com.google.crypto.tink.proto.EncryptedKeyset.parseFrom(stream!!, ExtensionRegistryLite.getEmptyRegistry())
}
