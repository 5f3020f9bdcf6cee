// Stand-in for Compose UI's PlatformTextInputModifierNode helpers (R8 short name R1.M0_2): a(node, block)
// is establishTextInputSession on the real node.
package R1

import androidx.compose.ui.platform.establishTextInputSession

object M0_2 {
    @JvmStatic
    suspend fun a(node: R0.t_2, block: R0.d_2): Nothing = node.establishTextInputSession { block.a(this) }
}
