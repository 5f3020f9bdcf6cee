// Stand-in for Tink's primitive lookup under an invented name: fromKeyData is Registry.getPrimitive
// (the key manager registered for the type URL), fromKey MutablePrimitiveRegistry.getPrimitive (the
// primitive constructor registered for the key's class), both handed on to Tink's global registries.
package primitives

import com.google.crypto.tink.Key
import com.google.crypto.tink.Registry
import com.google.crypto.tink.internal.MutablePrimitiveRegistry
import com.google.crypto.tink.shaded.protobuf.h_2
import java.security.GeneralSecurityException

object PrimitiveLookup {
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun fromKeyData(typeUrl: String, value: h_2, primitiveClass: Class<*>): Any? =
        Registry.getPrimitive(typeUrl, value.bytes, primitiveClass)

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun fromKey(key: Any?, primitiveClass: Class<*>): Any? =
        MutablePrimitiveRegistry.globalInstance().getPrimitive(key as Key, primitiveClass)
}
