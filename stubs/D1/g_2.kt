// Stand-in for Compose's PathBuilder (R8 short name D1.g_2): the real builder; `a` is its node list.
// b close, c curveTo, d curveToRelative, f/g horizontalLineTo(Relative), h/i lineTo(Relative),
// j moveTo, k reflectiveCurveTo, l reflectiveCurveToRelative, n/o verticalLineTo(Relative).
package D1

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class g_2(unused: Int, unusedFlag: Boolean) {
    private val real = PathBuilder()

    val a: List<PathNode>
        get() = real.nodes

    fun b() { real.close() }
    fun c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { real.curveTo(x1, y1, x2, y2, x3, y3) }
    fun d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun f(x: Float) { real.horizontalLineTo(x) }
    fun g(dx: Float) { real.horizontalLineToRelative(dx) }
    fun h(x: Float, y: Float) { real.lineTo(x, y) }
    fun i(dx: Float, dy: Float) { real.lineToRelative(dx, dy) }
    fun j(x: Float, y: Float) { real.moveTo(x, y) }
    fun k(x1: Float, y1: Float, x2: Float, y2: Float) { real.reflectiveCurveTo(x1, y1, x2, y2) }
    fun l(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun n(y: Float) { real.verticalLineTo(y) }
    fun o(dy: Float) { real.verticalLineToRelative(dy) }
}
