package C0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate

/**
 * Draw and graphics-layer blocks ([kind] as the callers pass it). 1: foundation's cursor handle, drawn
 * after the content: the handle image (radius, image, colour filter) turned 45 degrees about its corner
 * and moved right by the radius. 2: the exercise sheet slides up with its open progress over the given
 * height, as TabbedContent's pager layer does, and follows its drag offset.
 */
class n0_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?) {
        if (kind == 1) {
            val real = (receiver as z1.c_2).real
            val radius = first as Float
            real.drawContent()
            real.translate(left = radius) {
                rotate(45f, Offset.Zero) { drawImage(second as ImageBitmap, colorFilter = (third as x1.k_2).real) }
            }
            return
        }
        val progress = first as Animatable<Float, AnimationVector1D>
        val height = second as Float
        val offset = third as Animatable<Float, AnimationVector1D>
        // Progress 0 puts the sheet a full height below, e.g. 800 px at 0.25 gives 600 px down.
        (receiver as GraphicsLayerScope).translationY = (1f - progress.value) * height + offset.value
    }
}
