// Stand-in for Tink's EncryptedKeyset proto under an invented name: the encrypted keyset bytes.
package keysetproto

import com.google.crypto.tink.shaded.protobuf.B_2
import com.google.crypto.tink.shaded.protobuf.h_2
import com.google.crypto.tink.shaded.protobuf.n
import java.io.InputStream

class SealedKeyset(private val ciphertext: h_2) {
    fun ciphertext(): h_2 = ciphertext

    companion object {
        @JvmStatic
        @Throws(B_2::class)
        fun parse(stream: InputStream, registry: n): SealedKeyset {
            var ciphertext = ByteArray(0)
            val reader = ProtoReader(stream.readBytes())
            while (!reader.atEnd()) {
                val (number, field) = reader.next()
                if (number == 2) {
                    ciphertext = field as ByteArray
                }
            }
            return SealedKeyset(h_2(ciphertext))
        }
    }
}
