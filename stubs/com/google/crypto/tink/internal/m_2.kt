// Stand-in for Tink's MutableSerializationRegistry under its R8 name (tink.internal.m_2); Tink is not
// on the class path. b = globalInstance(), a(s) = parseKeyWithLegacyFallback: the parser registered
// for the type URL, else the serialization itself as the legacy key.
package com.google.crypto.tink.internal

import java.security.GeneralSecurityException
import java.util.concurrent.ConcurrentHashMap

class m_2 {
    fun interface KeyParser {
        @Throws(GeneralSecurityException::class)
        fun parse(serialization: s_2): Any
    }

    @JvmField
    val parsers = ConcurrentHashMap<String, KeyParser>()

    @Throws(GeneralSecurityException::class)
    fun a(serialization: s_2): Any = parsers[serialization.typeUrl]?.parse(serialization) ?: serialization

    companion object {
        @JvmField
        val b = m_2()
    }
}
