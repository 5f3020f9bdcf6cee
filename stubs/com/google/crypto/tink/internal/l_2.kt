// Stand-in for Tink's MutablePrimitiveRegistry under its R8 name (tink.internal.l_2): b is
// globalInstance(), a(cls) getInputPrimitiveClass, and a.get() the current PrimitiveRegistry (r_2),
// all handed on to the real global registry.
package com.google.crypto.tink.internal

import java.security.GeneralSecurityException
import java.util.function.Supplier

class l_2 private constructor(@JvmField val registry: MutablePrimitiveRegistry) {
    @JvmField
    val a: Supplier<r_2> = Supplier { r_2(registry) }

    @Throws(GeneralSecurityException::class)
    fun a(wrappedClass: Class<*>): Class<*> = registry.getInputPrimitiveClass(wrappedClass)

    companion object {
        @JvmField
        val b = l_2(MutablePrimitiveRegistry.globalInstance())
    }
}
