// Stand-in for Compose foundation's legacy adapting text input node (R8 short name R0.t_2; library
// internals): a real platform text input node; [X] whether it is attached, [Y] its service adapter,
// [Z] the field's legacy state, [a0] its selection manager.
package R0

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.PlatformTextInputModifierNode

class t_2(
    @JvmField var Y: e_2,
    @JvmField var Z: I0.g0_2,
    @JvmField var a0: T0.n0_2,
) : Modifier.Node(), PlatformTextInputModifierNode {
    val X: Boolean get() = isAttached
}
