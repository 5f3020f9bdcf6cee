// Stand-in for Compose's CompositionLocal (R8 short name a1.u_2): holds the real local; `read` turns
// the value the real composition gives into the type the compiled-form code reads (for locals whose
// value type has a short name of its own), and is the identity otherwise.
package a1

import androidx.compose.runtime.CompositionLocal

open class u_2 @JvmOverloads constructor(
    @JvmField val real: CompositionLocal<*>,
    @JvmField val read: (Any?) -> Any? = { it },
) {
    companion object {
        /** The real local behind [local], which is either a u_2 or a real CompositionLocal. */
        @JvmStatic
        fun real(local: Any): CompositionLocal<*> = if (local is u_2) local.real else local as CompositionLocal<*>

        /** The value of [local] read from [value] as the real composition gave it. */
        @JvmStatic
        fun read(local: Any, value: Any?): Any? = if (local is u_2) local.read(value) else value
    }
}
