/*
 * A single function object that applies one of five visual effects chosen by kind, scaled by
 * amount.
 */
package app.workout.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class GraphicsEffectLambda(
    val amount: Float,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                // Returns a horizontal offset, rounding the amount to whole pixels, for example
                // 12.6 gives x = 13.
                return IntOffset(amount.roundToInt(), 0)
            }
            1 -> {
                val receiver = obj as GraphicsLayerScope
                // Shrinks by up to 3%, so amount 1 gives scale 0.97, pivoting on the bottom
                // centre.
                val scale = 1f - (0.03f * amount)
                receiver.scaleX = scale
                receiver.scaleY = scale
                receiver.transformOrigin = TransformOrigin(0.5f, 1f)
                return Unit
            }
            2 -> {
                val receiver = obj as ContentDrawScope
                // Draws the content first, so the black overlay darkens it at up to 18% opacity
                // when amount is 1.
                receiver.drawContent()
                receiver.drawRect(Color.Black.copy(alpha = amount * 0.18f))
                return Unit
            }
            3 -> {
                val receiver = obj as GraphicsLayerScope
                receiver.alpha = amount
                return Unit
            }
            else -> {
                val receiver = obj as GraphicsLayerScope
                // Any other kind fades out inversely, so amount 0.25 gives alpha 0.75.
                val scale = 1f - amount
                receiver.alpha = scale
                return Unit
            }
        }
    }
}
