/*
 * Suspend block that reads offsetState's current value and builds a spec with q0.e_2.x. It passes
 * both, with minOffset and maxOffset, to q0.e_2.d along with a callback that wraps offsetState.
 */
package app.workout.ui

import androidx.compose.runtime.MutableFloatState

// Springs offsetState from its current value towards minOffset.
class DayOffsetAnimation(
    val minOffset: Float,
    val maxOffset: Float,
    val offsetState: MutableFloatState,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val current = (offsetState as a1.i0_2).h()
        val spec = q0.e_2.x(1.0f, 520.0f, null, 4)
        q0.e_2.d(current, minOffset, maxOffset, spec, o1.q_2(offsetState, 4))
    }
}
