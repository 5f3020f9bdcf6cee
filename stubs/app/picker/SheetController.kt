// Stand-in for material3's sheet state (SheetState) and the Kotlin-internal AnchoredDraggableState it
// settles through, on foundation's public AnchoredDraggableState: the current value, the offset,
// the target a release picks, the value check and the anchored drag.
@file:OptIn(ExperimentalFoundationApi::class)

package app.picker

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.internal.SettleAnimationBlock
import kotlin.math.abs

class SheetController(val anchoredState: SheetAnchoredState<Expanded>)

class SheetAnchoredState<T>(
    initialValue: T,
    anchors: DraggableAnchors<T>,
    private val positionalThreshold: (distance: Float) -> Float,
    private val velocityThreshold: () -> Float,
    val animationSpec: AnimationSpec<Float>,
    val confirmValueChange: (T) -> Boolean,
) {
    val real = AnchoredDraggableState(
        initialValue, anchors, positionalThreshold, velocityThreshold, animationSpec, exponentialDecay(), confirmValueChange
    )

    val currentValueState: State<T> = derivedStateOf { real.currentValue }

    fun requireOffset(): Float = real.requireOffset()

    /**
     * The value a release at [offset] with [velocity] settles on: past the velocity threshold the
     * next anchor in the direction of the drag, else that anchor once the drag went further than the
     * positional threshold of the distance to it, else [currentValue].
     */
    fun computeTarget(offset: Float, velocity: Float, currentValue: T): T {
        val anchors = real.anchors
        val current = anchors.positionOf(currentValue)
        if (current == offset || current.isNaN()) return currentValue
        val forward = current < offset
        val next = anchors.closestAnchor(offset, forward) ?: return currentValue
        if (if (forward) velocity >= velocityThreshold() else velocity <= -velocityThreshold()) return next
        val distance = abs(anchors.positionOf(next) - current)
        return if (abs(offset - current) < abs(positionalThreshold(distance))) currentValue else next
    }

    suspend fun anchoredDrag(
        targetValue: T,
        dragPriority: MutatePriority,
        block: SettleAnimationBlock<T>,
    ) = real.anchoredDrag(targetValue, dragPriority) { anchors, target -> block(this, anchors, target) }
}
