// Stand-ins for Compose's path nodes under their R8 short names: o_2 MoveTo, A_2 HorizontalTo,
// v_2 RelativeLineTo (k_2.c is Close).
package D1

import androidx.compose.ui.graphics.vector.PathNode

fun o_2(x: Float, y: Float): PathNode = PathNode.MoveTo(x, y)

fun A_2(x: Float): PathNode = PathNode.HorizontalTo(x)

fun v_2(dx: Float, dy: Float): PathNode = PathNode.RelativeLineTo(dx, dy)

object k_2 {
    @JvmField val c: PathNode = PathNode.Close
}
