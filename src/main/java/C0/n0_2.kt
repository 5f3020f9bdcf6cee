package C0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Graphics-layer blocks of the app's sheets ([kind] as the callers pass it; 2): the exercise sheet
 * slides up with its open progress over the given height, as TabbedContent's pager layer does, and
 * follows its drag offset.
 */
class n0_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?) {
        val progress = first as Animatable<Float, AnimationVector1D>
        val height = second as Float
        val offset = third as Animatable<Float, AnimationVector1D>
        // Progress 0 puts the sheet a full height below, e.g. 800 px at 0.25 gives 600 px down.
        (receiver as GraphicsLayerScope).translationY = (1f - progress.value) * height + offset.value
    }
}
