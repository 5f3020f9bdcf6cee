// Stand-in for Tink's PrimitiveRegistry under its R8 name (tink.internal.r_2): b is its primitive
// wrappers by the class they produce, looked up in the real registry (containsKey, get).
package com.google.crypto.tink.internal

import primitives.RegisteredWrapper
import primitives.WrapperDescriptor

class r_2(registry: MutablePrimitiveRegistry) {
    @JvmField
    val b = Wrappers(registry)

    /** The real registry's wrappers by wrapped primitive class. */
    class Wrappers(private val registry: MutablePrimitiveRegistry) {
        fun containsKey(wrappedClass: Class<*>): Boolean =
            try {
                registry.getInputPrimitiveClass(wrappedClass)
                true
            } catch (e: java.security.GeneralSecurityException) {
                false
            }

        operator fun get(wrappedClass: Class<*>): WrapperDescriptor? =
            if (containsKey(wrappedClass)) RegisteredWrapper(registry, wrappedClass) else null
    }
}
