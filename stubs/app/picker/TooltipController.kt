// Stand-in for material3's tooltip state (its private TooltipStateImpl): the visibility transition,
// the pending show's continuation, and dismiss.
package app.picker

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.CancellableContinuation

class TooltipController(initialIsVisible: Boolean = false) {
    val transition: MutableTransitionState<Boolean> = MutableTransitionState(initialIsVisible)
    var job: CancellableContinuation<Unit>? = null

    fun dismiss() {
        transition.targetState = false
    }
}
