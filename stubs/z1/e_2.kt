// Stand-in for Compose's DrawScope (R8 short name z1.e_2): hands on to the real scope; l0() is its draw
// context ([Context.c] the canvas), d() its size packed as width bits << 32 | height bits, i0 toPx of
// a dp value; static v drawRoundRect with a brush, v0 drawCircle, u drawArc (packed offsets, sizes and
// colours, with the default mask of the real function), D drawLine, k drawPath.
package z1

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope

class e_2(@JvmField val real: DrawScope) {
    class Context(@JvmField val real: DrawContext) {
        fun c(): x1.p_2 = x1.p_2(real.canvas)
    }

    fun l0(): Context = Context(real.drawContext)

    fun d(): Long {
        val size = real.size
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    fun i0(dp: Float): Float = with(real) { dp.dp.toPx() }

    companion object {
        private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

        private fun size(packed: Long) = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

        private fun style(style: Any?): DrawStyle = (style as? i_2)?.real ?: Fill

        @JvmStatic
        fun v(scope: e_2, brush: x1.D_2, topLeft: Long, size: Long, cornerRadius: Long, alpha: Float, style: Any?, defaults: Int) {
            scope.real.drawRoundRect(
                brush.real, offset(topLeft), size(size),
                CornerRadius(Float.fromBits((cornerRadius ushr 32).toInt()), Float.fromBits(cornerRadius.toInt())),
                alpha, style(style),
            )
        }

        @JvmStatic
        fun v0(scope: e_2, color: Long, radius: Float, center: Long, style: Any?, blendMode: Int, defaults: Int) {
            val real = scope.real
            real.drawCircle(
                x1.r_2.real(color),
                if (defaults and 2 != 0) real.size.minDimension / 2f else radius,
                if (defaults and 4 != 0) real.center else offset(center),
                style = if (defaults and 16 != 0) Fill else style(style),
            )
        }

        /** drawLine with a packed colour, start and end, a stroke width and cap (0 Butt, 1 Round, 2 Square). */
        @JvmStatic
        fun D(scope: e_2, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, defaults: Int) {
            scope.real.drawLine(
                x1.r_2.real(color), offset(start), offset(end),
                if (defaults and 8 != 0) Stroke.HairlineWidth else strokeWidth,
                if (defaults and 16 != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
            )
        }

        /** drawPath of a path in a packed colour, filled unless a style is given. */
        @JvmStatic
        fun k(scope: e_2, path: x1.j_2, color: Long, style: Any?, colorFilter: Any?, defaults: Int) {
            scope.real.drawPath(
                path.real, x1.r_2.real(color),
                style = if (defaults and 8 != 0) Fill else style(style),
                colorFilter = if (defaults and 16 != 0) null else (colorFilter as x1.k_2?)?.real,
            )
        }

        @JvmStatic
        fun u(scope: e_2, color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: Any?, defaults: Int) {
            val real = scope.real
            real.drawArc(
                x1.r_2.real(color), startAngle, sweepAngle, false,
                if (defaults and 16 != 0) Offset.Zero else offset(topLeft),
                if (defaults and 32 != 0) real.size else size(size),
                style = if (defaults and 128 != 0) Fill else style(style),
            )
        }
    }
}
