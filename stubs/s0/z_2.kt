// Stand-in for Compose foundation's BackgroundNode (R8 short name s0.z_2): b0 is its shape, g0 the
// outline last made from it.
package s0

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape

class z_2(@JvmField var b0: Shape) : Modifier.Node() {
    @JvmField
    var g0: Outline? = null
}
