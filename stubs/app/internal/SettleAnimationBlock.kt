// Stand-in for material3's settle block of its AnchoredDraggableState (a library lambda under an
// invented name): animates the offset from where it is to the target anchor, starting at the release
// velocity, with the state's animation spec.
@file:OptIn(ExperimentalFoundationApi::class)

package app.internal

import androidx.compose.animation.core.animate
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors
import app.picker.SheetAnchoredState

class SettleAnimationBlock<T>(private val state: SheetAnchoredState<T>, private val velocity: Float) :
    suspend (AnchoredDragScope, DraggableAnchors<T>, T) -> Unit {
    override suspend fun invoke(scope: AnchoredDragScope, anchors: DraggableAnchors<T>, target: T) {
        val targetOffset = anchors.positionOf(target)
        if (targetOffset.isNaN()) return
        val start = state.real.offset.let { if (it.isNaN()) 0f else it }
        animate(start, targetOffset, velocity, state.animationSpec) { value, speed -> scope.dragTo(value, speed) }
    }
}
