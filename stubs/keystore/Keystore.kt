// Stand-in for Tink's AndroidKeystoreKmsClient, its AEAD master key and the keyset manager's shared
// lock under invented names: hand on to tink-android's client and Aead.
package keystore

import com.google.crypto.tink.Aead
import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient
import java.security.KeyStore

class MasterKey(private val aead: Aead) {
    fun encrypt(plaintext: ByteArray, associatedData: ByteArray): ByteArray = aead.encrypt(plaintext, associatedData)

    fun decrypt(ciphertext: ByteArray, associatedData: ByteArray): ByteArray = aead.decrypt(ciphertext, associatedData)
}

class KeystoreClient {
    fun aeadFor(keyUri: String?): MasterKey = MasterKey(AndroidKeystoreKmsClient().getAead(keyUri))

    companion object {
        /** Makes the Keystore key when it is missing; true when it was made now. */
        @JvmStatic
        fun generateKeyIfMissing(keyUri: String?): Boolean {
            val alias = keyUri!!.removePrefix(AndroidKeystoreKmsClient.PREFIX)
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            if (keyStore.containsAlias(alias)) return false
            AndroidKeystoreKmsClient.generateNewAeadKey(keyUri)
            return true
        }
    }
}

/** The keyset manager a holder built. */
class KeysetStore(@JvmField val owner: Any) {
    companion object {
        @JvmField
        val LOCK = Any()
    }
}
