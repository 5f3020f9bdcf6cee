// Stand-in for Tink's SecretBytes under an invented name: holds the real SecretBytes; copyOf is
// copyFrom and data toByteArray, both with secret key access.
package bytes

import com.google.crypto.tink.InsecureSecretKeyAccess

class SecretBytes private constructor(@JvmField val secret: com.google.crypto.tink.util.SecretBytes) {
    val data: ByteArray
        get() = secret.toByteArray(InsecureSecretKeyAccess.get())

    companion object {
        @JvmStatic
        fun copyOf(bytes: ByteArray): SecretBytes =
            SecretBytes(com.google.crypto.tink.util.SecretBytes.copyFrom(bytes, InsecureSecretKeyAccess.get()))
    }
}
