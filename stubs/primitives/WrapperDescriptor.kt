// Stand-in for Tink's PrimitiveWrapper under an invented name: turns a primitive set into one
// primitive (RegisteredWrapper hands on to the wrappers registered with Tink).
package primitives

import app.core.SharedResources
import java.security.GeneralSecurityException

interface WrapperDescriptor {
    @Throws(GeneralSecurityException::class)
    fun inputClass(): Class<*>

    @Throws(GeneralSecurityException::class)
    fun wrap(primitives: SharedResources): Any?
}
