// Stand-in for Tink's MutablePrimitiveRegistry under its R8 name (tink.internal.l_2); Tink is not on
// the class path. b = globalInstance(), a = the current registry, a(cls) = getInputPrimitiveClass.
package com.google.crypto.tink.internal

import java.security.GeneralSecurityException
import java.util.concurrent.atomic.AtomicReference

class l_2 {
    @JvmField
    val a = AtomicReference(r_2())

    @Throws(GeneralSecurityException::class)
    fun a(wrappedClass: Class<*>): Class<*> = a.get().inputClassOf(wrappedClass)

    companion object {
        @JvmField
        val b = l_2()
    }
}
