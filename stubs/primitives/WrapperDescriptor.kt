// Stand-in for Tink's PrimitiveWrapper under an invented name: turns a primitive set into one primitive.
package primitives

import app.core.SharedResources
import java.security.GeneralSecurityException

interface WrapperDescriptor {
    fun inputClass(): Class<*>

    @Throws(GeneralSecurityException::class)
    fun wrap(primitives: SharedResources): Any?
}
