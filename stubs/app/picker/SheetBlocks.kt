// Stand-in for material3 modal bottom sheet's coroutine blocks (library lambdas under invented
// names): animate the predictive-back offset to 0, partially expand the sheet, hide it.
package app.picker

import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.Animatable

class AnimateOffsetBlock(val offset: Animatable<Float, androidx.compose.animation.core.AnimationVector1D>, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        offset.animateTo(0f)
    }
}

class PartialExpandBlock(val state: NativeState, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.draggableState.settle(Expanded.PartiallyExpanded)
    }
}

class HideBlock(val state: NativeState, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.draggableState.settle(Expanded.Hidden)
    }
}
