// Stand-in for Compose animation's transition frame driver under the invented name the code uses
// (library internals): a paused flag, the start-time state (Long.MIN_VALUE until the first frame),
// the running state, and the play time the frames advance it to.
package app.ui.animation

import androidx.compose.runtime.MutableState

class AnimationDriver(@JvmField val state: State) {
    class State(@JvmField val running: MutableState<Any?>)

    class StartTime(private var value: Long) {
        fun longValue(): Long = value

        fun setLongValue(value: Long) {
            this.value = value
        }
    }

    @JvmField var paused = false
    @JvmField val startTimeState = StartTime(Long.MIN_VALUE)
    @JvmField var playTimeNanos = 0L
    @JvmField var lastFrameNanos = 0L
    @JvmField var finished = false

    fun isPaused(): Boolean = paused

    fun advanceTo(playTime: Long) {
        playTimeNanos = playTime
    }

    fun updateFrame(playTime: Long, unscaled: Boolean) {
        lastFrameNanos = playTime
        finished = unscaled
    }
}
