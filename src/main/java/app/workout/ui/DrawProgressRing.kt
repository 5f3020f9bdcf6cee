/*
 * Draws a circular progress ring with a 4dp stroke: a full track circle in a light or dark track
 * colour from the theme, then a round-capped progress arc in the given colour that starts at
 * twelve o'clock.
 */
package app.workout.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class DrawProgressRing(
    val theme: NCPalette,
    val sweep: Double,
    val color: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(canvas: DrawScope) {
        val strokePx = with(canvas) { 4.dp.toPx() }
        val halfStroke = strokePx / 2
        // The arc box is shrunk by one stroke width and shifted by half a stroke, so the stroke's
        // outer edge stays inside the canvas.
        val arcSize = Size(canvas.size.width - strokePx, canvas.size.height - strokePx)
        val style = Stroke(width = strokePx)
        canvas.drawArc(
            if (theme.isDark) NCColors.trackDark else NCColors.trackLight,
            0f,
            360f,
            false,
            Offset(halfStroke, halfStroke),
            arcSize,
            style = style
        )
        // The progress arc is skipped at zero or negative sweep; otherwise a sweep of 0.25 draws
        // 90 degrees clockwise from -90, the top of the circle.
        if (sweep > 0.0) {
            canvas.drawArc(
                color,
                -90f,
                (360 * sweep).toFloat(),
                false,
                Offset(halfStroke, halfStroke),
                arcSize,
                style = Stroke(width = strokePx, cap = StrokeCap.Round)
            )
        }
    }
}
