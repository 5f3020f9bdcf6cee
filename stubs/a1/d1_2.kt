// Stand-in for Compose's ProvidableCompositionLocal (R8 short name a1.d1_2): the real one, held in a1.u_2.
package a1

import androidx.compose.runtime.ProvidableCompositionLocal

open class d1_2 @JvmOverloads constructor(
    real: ProvidableCompositionLocal<*>,
    read: (Any?) -> Any? = { it },
) : u_2(real, read)
