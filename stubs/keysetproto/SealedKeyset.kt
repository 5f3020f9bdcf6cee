// Stand-in for Tink's EncryptedKeyset proto under an invented name: holds the real message (parsed
// by the real parser) and reads the encrypted keyset bytes from it.
package keysetproto

import com.google.crypto.tink.proto.EncryptedKeyset
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.h_2
import java.io.IOException
import java.io.InputStream

class SealedKeyset(@JvmField val proto: EncryptedKeyset) {
    fun ciphertext(): h_2 = h_2(proto.encryptedKeyset)

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun parse(stream: InputStream, registry: ExtensionRegistryLite): SealedKeyset =
            SealedKeyset(EncryptedKeyset.parseFrom(stream, registry))
    }
}
