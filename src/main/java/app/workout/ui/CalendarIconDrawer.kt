/*
 * Draws one of three fixed icons into the DrawScope it receives as an untyped argument: `type` 0
 * and 1 pick the first two shapes, and any other value picks the rotated third, while `color`
 * paints every stroke and fill. Every coordinate is a fraction of scope.size, so each icon scales
 * with the canvas it is drawn in. `filled` switches shapes 0 and 2 between solid and outlined, but
 * for shape 1 it chooses between two different shapes. The call always returns Unit.
 */
package app.workout.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp

private class CalendarIconDrawer(
    private val type: Int,
    private val color: Color,
    private val filled: Boolean,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        var s = Unit
        // Throws ClassCastException if the argument is not a DrawScope, since the function type
        // accepts any value.
        val scope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
        when (type) {
            0 -> {
                val w = scope.size.width
                val h = scope.size.height

                val arm = Path().apply {
                    moveTo(w * 0.58f, h * 0.04f)
                    lineTo(w * 0.18f, h * 0.56f)
                    lineTo(w * 0.48f, h * 0.56f)
                    lineTo(w * 0.40f, h * 0.96f)
                    lineTo(w * 0.82f, h * 0.42f)
                    lineTo(w * 0.52f, h * 0.42f)
                    close()
                }

                if (filled) {
                    scope.drawPath(path = arm, color = color)
                } else {
                    // The outline width is a fixed 1.8 dp converted to pixels, so it does not grow
                    // with the icon, unlike the stroke in the else branch.
                    scope.drawPath(
                        path = arm,
                        color = color,
                        style = androidx.compose.ui.graphics.drawscope.Stroke(width = scope.run { 1.8.dp.toPx() })
                    )
                }
            }
            1 -> {
                val width = scope.size.width
                val height = scope.size.height
                if (filled) {
                    // Two bars 28% wide and 80% tall leave a gap from x=0.42 to x=0.58; on a 24 px
                    // canvas each bar is 6.72 px wide with a 2.24 px corner radius.
                    scope.drawRoundRect(
                        color = color,
                        topLeft = Offset(width * 0.14f, height * 0.10f),
                        size = Size(width * 0.28f, height * 0.80f),
                        cornerRadius = CornerRadius(width * 0.28f / 3)
                    )
                    scope.drawRoundRect(
                        color = color,
                        topLeft = Offset(width * 0.58f, height * 0.10f),
                        size = Size(width * 0.28f, height * 0.80f),
                        cornerRadius = CornerRadius(width * 0.28f / 3)
                    )
                } else {
                    // The triangle points right and is always drawn solid, because no stroke style
                    // is passed here.
                    val triangle = Path().apply {
                        moveTo(width * 0.20f, height * 0.08f)
                        lineTo(width * 0.92f, height * 0.50f)
                        lineTo(width * 0.20f, height * 0.92f)
                        close()
                    }
                    scope.drawPath(path = triangle, color = color)
                }
            }
            else -> {
                val width = scope.size.width
                val height = scope.size.height

                // Drawn rotated 45° about the center
                scope.rotate(45f) {
                    val dumbbell = Path().apply {
                        moveTo(width * 0.30f, height * 0.08f)
                        lineTo(width * 0.70f, height * 0.08f)
                        lineTo(width * 0.64f, height * 0.18f)
                        lineTo(width * 0.64f, height * 0.42f)
                        lineTo(width * 0.80f, height * 0.58f)
                        lineTo(width * 0.20f, height * 0.58f)
                        lineTo(width * 0.36f, height * 0.42f)
                        lineTo(width * 0.36f, height * 0.18f)
                        close()
                    }

                    if (filled) {
                        scope.drawPath(dumbbell, color = color)
                    } else {
                        // Stroke width scales with the canvas: 9% of a 24 px width is 2.16 px, the
                        // same width as the vertical line below.
                        scope.drawPath(dumbbell, color = color, style = androidx.compose.ui.graphics.drawscope.Stroke(width = width * 0.09f))
                    }

                    // Vertical line below the shape
                    scope.drawLine(
                        color = color,
                        start = Offset(width * 0.5f, height * 0.58f),
                        end = Offset(width * 0.5f, height * 0.95f),
                        strokeWidth = width * 0.09f
                    )
                }
            }
        }
        return s
    }
}
