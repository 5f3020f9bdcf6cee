// Stand-in for Compose's ProvidableCompositionLocal (R8 short name a1.d1_2): the real one, held in a1.u_2;
// or a static local made from its default factory.
package a1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

open class d1_2 @JvmOverloads constructor(
    real: ProvidableCompositionLocal<*>,
    read: (Any?) -> Any? = { it },
) : u_2(real, read) {
    /** A static local of its own whose default comes from [defaultFactory]. */
    constructor(defaultFactory: () -> Any?) : this(staticCompositionLocalOf(defaultFactory))
}
