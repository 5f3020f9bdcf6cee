// Stand-in for the layer extents a graphics layer block scales by (invented name): the part of the
// layer's width the value shows, the whole width, and the start edge as the scale origin.
package app.picker

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

object LayerGeometry {
    val origin: TransformOrigin = TransformOrigin(0f, 0.5f)

    fun visibleExtent(scope: GraphicsLayerScope, value: Float): Float = scope.size.width * value

    fun fullExtent(scope: GraphicsLayerScope, value: Float): Float = scope.size.width
}
