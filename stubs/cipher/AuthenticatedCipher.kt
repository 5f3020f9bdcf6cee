// Stand-in for Tink's Aead under an invented name.
package cipher

import java.security.GeneralSecurityException

interface AuthenticatedCipher {
    @Throws(GeneralSecurityException::class)
    fun decrypt(ciphertext: ByteArray, associatedData: ByteArray): ByteArray
}
