// Stand-in for a Compose foundation composition local (R8 short name T0.Y_2; library internals): `a`
// is the local, whose `a(value)` provides a value for it.
package T0

import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf

object Y_2 {
    class Local {
        @JvmField val real = staticCompositionLocalOf<Any?> { null }

        fun a(value: Any?): ProvidedValue<*> = real provides value
    }

    @JvmField val a = Local()
}
