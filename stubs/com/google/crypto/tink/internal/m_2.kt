// Stand-in for Tink's MutableSerializationRegistry under its R8 name (tink.internal.m_2): b is
// globalInstance(), a(s) is parseKeyWithLegacyFallback with secret key access, as KeysetHandle does.
package com.google.crypto.tink.internal

import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.Key
import java.security.GeneralSecurityException

class m_2 private constructor(@JvmField val registry: MutableSerializationRegistry) {
    @Throws(GeneralSecurityException::class)
    fun a(serialization: ProtoKeySerialization): Key =
        registry.parseKeyWithLegacyFallback(serialization, InsecureSecretKeyAccess.get())

    companion object {
        @JvmField
        val b = m_2(MutableSerializationRegistry.globalInstance())
    }
}
