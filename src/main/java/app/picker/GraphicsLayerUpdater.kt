/*
 * Drives one property of a graphics layer from an animated float, chosen by mode. Mode 0 scales
 * horizontally by the ratio of two layer extents, mode 1 sets alpha, and any other mode slides the
 * layer in horizontally.
 */
package app.picker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerUpdater(
    private val controller: Animatable<Float, AnimationVector1D>,
    private val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        val t = input as GraphicsLayerScope
        when (mode) {
            0 -> {
                val v = controller.value
                val visible = LayerGeometry.visibleExtent(t, v)
                val full = LayerGeometry.fullExtent(t, v)
                // Scale to the ratio of both extents, unscaled when the full extent is zero
                t.scaleX = if (full == 0f) 1f else visible / full
                t.transformOrigin = LayerGeometry.origin
            }
            1 -> {
                t.alpha = controller.value
            }
            else -> {
                // Value 0 shifts the layer by its full width and value 1 leaves it in place; for
                // example, 0.25 on a 200px-wide layer gives translationX 150.
                val scale = 1 - controller.value
                t.translationX = t.size.width * scale
            }
        }
        return Unit
    }
}
