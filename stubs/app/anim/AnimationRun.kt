// Stand-in for Compose's AnimationScope under an invented name: the running value, its velocity, and cancel.
package app.anim

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AnimationRun(initial: Float, private var velocityValue: Float = 0f) {
    val valueState: MutableState<Any?> = mutableStateOf(initial)
    var cancelled = false
        private set

    fun velocity(): Any = velocityValue

    fun cancel() {
        cancelled = true
    }
}
