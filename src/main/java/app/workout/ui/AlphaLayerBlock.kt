package app.workout.ui

import androidx.compose.runtime.FloatState
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Graphics-layer block that applies [alpha] while [enabled], else hides the layer. */
class AlphaLayerBlock(private val enabled: Boolean, private val alpha: FloatState) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Alpha is read inside the layer block, so its changes redraw the layer without
        // recomposition.
        graphicsLayer.alpha = if (enabled) alpha.floatValue else 0f
    }
}
