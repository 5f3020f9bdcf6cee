// Stand-in for a handle merged by R8 under an invented name: Tink's KeysetHandle (content is the
// keyset), a cancellable delayed task, and the process's Flutter asset loader.
package handles

import com.google.crypto.tink.proto.Keyset
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import keystore.MasterKey
import loader.AssetLoader
import tinkcore.KeysetTool
import tinkproto.KeysetProto

class MultiHandle(@JvmField val content: Any?, private val onCancel: (() -> Unit)? = null) {
    fun cancel() {
        onCancel?.invoke()
    }

    companion object {
        private val shared = MultiHandle(AssetLoader())

        @JvmStatic
        fun shared(): MultiHandle = shared

        @JvmStatic
        fun fromKeyset(keyset: KeysetProto): MultiHandle {
            if (keyset.proto.keyCount == 0) throw java.security.GeneralSecurityException("empty keyset")
            return MultiHandle(keyset)
        }

        /** Decrypts the keyset that [reader] reads with [masterKey] (empty associated data). */
        @JvmStatic
        fun readEncrypted(reader: KeysetTool, masterKey: MasterKey?): MultiHandle {
            val encrypted = reader.readEncrypted()
            val bytes = masterKey!!.decrypt(encrypted.encryptedKeyset.toByteArray(), ByteArray(0))
            return fromKeyset(KeysetProto(Keyset.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry())))
        }
    }
}
