// Stand-in for Compose animation-core internals (Animatable, AnimationState, AnimationScope,
// InfiniteTransition and its TransitionAnimationState) under invented names.
package animation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.CoroutineContext
import androidx.compose.ui.MotionDurationScale

class AnimState(initial: Any?) {
    val valueState: MutableState<Any?> = mutableStateOf(initial)
}

/** A value kept within [lowerBound]..[upperBound] (Animatable). */
class AnimatedValue(initial: Float, val lowerBound: Float = Float.NEGATIVE_INFINITY, val upperBound: Float = Float.POSITIVE_INFINITY) {
    val internalState = AnimState(initial)

    companion object {
        @JvmStatic
        fun clamp(animatedValue: AnimatedValue, value: Any?): Any? =
            (value as Number).toFloat().coerceIn(animatedValue.lowerBound, animatedValue.upperBound)
    }
}

/** One running frame loop; [cancel] stops it after the current frame. */
class FrameScope(initial: Any?) {
    val valueState: MutableState<Any?> = mutableStateOf(initial)
    var cancelled = false
        private set

    fun cancel() {
        cancelled = true
    }
}

object AnimationUtils {
    /** Copies the frame's value into the animation state. */
    @JvmStatic
    fun syncState(scope: FrameScope, state: AnimState) {
        state.valueState.value = scope.valueState.value
    }

    /** The context's MotionDurationScale factor, 1 when it has none. */
    @JvmStatic
    fun durationScale(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f
}

/** The target and time curve of one transition entry. */
interface EntryAnimation {
    val targetValue: Any?
    fun valueAt(playTimeNanos: Long): Any?
    fun isFinishedAt(playTimeNanos: Long): Boolean
}

class EntryStatus {
    val pending: MutableState<Boolean> = mutableStateOf(true)
}

class TransitionValue(val animation: EntryAnimation) {
    val valueState: MutableState<Any?> = mutableStateOf(animation.valueAt(0L))
    val status = EntryStatus()
    var needsRestart = false
    var finished = false
    var startOffset = 0L
}

/** A growable array with its used [size], as Compose's MutableVector. */
class EntryVector {
    var content: Array<Any?> = arrayOfNulls(16)
    var size = 0
        private set

    fun add(entry: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = entry
    }
}

class RepeatingTransition {
    var startTime = Long.MIN_VALUE
    val animations = EntryVector()
    val running: MutableState<Boolean> = mutableStateOf(false)
}
