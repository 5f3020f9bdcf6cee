// Stand-in for the state of one value of Compose's InfiniteTransition (internal to the library, under
// an invented name): its values, converter, animation and the transition's refresh flag.
package anim

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class TransitionRef {
    val refreshNeeded: MutableState<Boolean> = mutableStateOf(false)
}

class AnimationState(
    var initialValue: Any,
    var targetValue: Any,
    val converter: TwoWayConverter<Any, AnimationVector>,
    val transition: TransitionRef,
) {
    var animation: TargetBasedAnimation<Any, AnimationVector>? = null
    var isFinished: Boolean = false
    var startOnNextFrame: Boolean = false
}
