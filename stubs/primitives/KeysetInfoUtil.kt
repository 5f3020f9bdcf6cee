// Stand-in for Tink's Util.getKeysetInfo under an invented name: the real KeysetInfo proto of a
// keyset (ids, type URLs, states and prefix types, without key material).
package primitives

import com.google.crypto.tink.proto.KeysetInfo
import keysetproto.KeysetMessage

object KeysetInfoUtil {
    @JvmStatic
    fun describe(keyset: KeysetMessage): KeysetInfo {
        val info = KeysetInfo.newBuilder().setPrimaryKeyId(keyset.primaryKeyId())
        for (key in keyset.proto.keyList) {
            info.addKeyInfo(
                KeysetInfo.KeyInfo.newBuilder()
                    .setTypeUrl(key.keyData.typeUrl)
                    .setStatus(key.status)
                    .setOutputPrefixType(key.outputPrefixType)
                    .setKeyId(key.keyId)
                    .build()
            )
        }
        return info.build()
    }
}
