// Stand-in for Tink's Registry / MutablePrimitiveRegistry primitive lookup under an invented name:
// key managers by type URL and primitive constructors by key class, as registered.
package primitives

import com.google.crypto.tink.shaded.protobuf.h_2
import java.security.GeneralSecurityException
import java.util.concurrent.ConcurrentHashMap

object PrimitiveLookup {
    fun interface KeyManager {
        @Throws(GeneralSecurityException::class)
        fun primitive(serializedKey: h_2, primitiveClass: Class<*>): Any?
    }

    fun interface PrimitiveConstructor {
        @Throws(GeneralSecurityException::class)
        fun primitive(key: Any, primitiveClass: Class<*>): Any?
    }

    @JvmField
    val keyManagers = ConcurrentHashMap<String, KeyManager>()

    @JvmField
    val constructors = ConcurrentHashMap<Class<*>, PrimitiveConstructor>()

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun fromKeyData(typeUrl: String, value: h_2, primitiveClass: Class<*>): Any? {
        val manager = keyManagers[typeUrl] ?: throw GeneralSecurityException("No key manager found for key type $typeUrl")
        return manager.primitive(value, primitiveClass)
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun fromKey(key: Any?, primitiveClass: Class<*>): Any? {
        if (key == null) {
            throw GeneralSecurityException("No PrimitiveConstructor for null key available")
        }
        val constructor = constructors[key.javaClass]
            ?: throw GeneralSecurityException("No PrimitiveConstructor for ${key.javaClass} available")
        return constructor.primitive(key, primitiveClass)
    }
}
