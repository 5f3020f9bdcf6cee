package app.workout.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The day sheet's layers over its open progress (0 closed, 1 open): the scrim fades in (kind 1) and
 * the sheet slides up from below (kind 2).
 */
class DaySheetLayer(@JvmField val progress: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val layer = scope as GraphicsLayerScope
        val open = progress.value
        when (kind) {
            1 -> layer.alpha = open
            else -> layer.translationY = (1f - open) * layer.size.height
        }
    }
}
