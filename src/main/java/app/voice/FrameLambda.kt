/*
 * Provides a one-argument callback with two uses. It either makes two z1.e_2.v0 calls using the
 * theme accent, or turns each frame time into a scaled elapsed time for an AnimationDriver. The
 * frame path records its start on the first unpaused frame and divides the elapsed time by factor.
 */
package app.voice

import app.ui.animation.AnimationDriver
import androidx.compose.runtime.MutableState
import x1.a
import kotlin.math.roundToLong

/**
 * Per-frame and draw callbacks. Kind 0 draws the indicator circle and its ring; any other kind
 * advances an animation by the frame time, scaled by [factor].
 */
class FrameLambda(val target: Any, val factor: Float, val kind: Int) : (Any?) -> Any? {
    override fun invoke(`$p1`: Any?): Any? {
        return when (kind) {
            0 -> {
                val theme = target as VoiceTheme
                val scope = `$p1` as z1.e_2
                z1.e_2.v0(
                    scope,
                    theme.accent?.a ?: x1.z_2.d(4281648985L),
                    0.0f,
                    0L,
                    null,
                    0,
                    126,
                )
                val ring_color = x1.r_2.b(0.5f, theme.accent?.a ?: x1.z_2.d(4281648985L))
                val min_side = w1.e_2.c(scope.d())
                val two = 2f
                z1.e_2.v0(
                    scope,
                    ring_color,
                    factor * (min_side / two),
                    0L,
                    z1.i_2(scope.i0(two), 0.0f, 0, 0, 30),
                    0,
                    108,
                )
                kotlin.Unit
            }

            else -> {
                val factor1 = target as AnimationDriver
                val longValue = `$p1` as Long
                val clock = factor1.isPaused()
                if (!clock) {
                    factor1.startTimeState.let {
                        // Long.MIN_VALUE marks that no start exists yet. The first unpaused frame
                        // becomes the start and running is set true, so that frame's elapsed time
                        // is 0.
                        if (it.longValue() == Long.MIN_VALUE) {
                            it.setLongValue(longValue)
                            (factor1.state.running as MutableState<Any?>).value = true
                        }
                        var gh = longValue - it.longValue()
                        // A nonzero factor divides the elapsed time, so 1000 with factor 2 gives
                        // 500. With factor 0 the raw time is kept, and updateFrame receives true.
                        if (factor != 0.0f) {
                            gh = (gh.toDouble() / factor).roundToLong()
                        }
                        factor1.advanceTo(gh)
                        factor1.updateFrame(gh, !(factor != 0.0f))
                    }
                }
                kotlin.Unit
            }
        }
    }
}
