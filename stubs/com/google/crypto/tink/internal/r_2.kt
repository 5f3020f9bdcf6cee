// Stand-in for Tink's PrimitiveRegistry under its R8 name (tink.internal.r_2); Tink is not on the
// class path. b = the primitive wrappers by the class they produce.
package com.google.crypto.tink.internal

import java.security.GeneralSecurityException
import primitives.WrapperDescriptor

class r_2(@JvmField val b: Map<Class<*>, WrapperDescriptor> = emptyMap()) {
    @Throws(GeneralSecurityException::class)
    fun inputClassOf(wrappedClass: Class<*>): Class<*> =
        b[wrappedClass]?.inputClass() ?: throw GeneralSecurityException("No input primitive class for $wrappedClass available")
}
