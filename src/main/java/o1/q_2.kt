package o1

import app.chat.ComposeScreens
import androidx.compose.runtime.MutableFloatState

/**
 * Recomposes agentHeader, statusIcon, updateChip with the arguments it was called with (by kind); kind 4 is
 * the calendar's animation step (the day offset): each animated value goes into the float state.
 */
class q_2(@JvmField val f0: Any?, @JvmField val changed: Int, @JvmField val kind: Int) : Function2<Any?, Any?, Unit> {
    constructor(state: MutableFloatState, kind: Int) : this(state, 0, kind)

    override fun invoke(c: Any?, flags: Any?) {
        when (kind) {
            4 -> (f0 as MutableFloatState).floatValue = c as Float
            13 -> ComposeScreens.agentHeader(f0 as String, c as a1.k_2, a1.q_2.H(changed or 1))
            12 -> ComposeScreens.statusIcon(f0 as app.pebbles.PebbleBadge, c as a1.k_2, a1.q_2.H(changed or 1))
            11 -> ComposeScreens.updateChip(f0 as Int?, c as a1.k_2, a1.q_2.H(changed or 1))
        }
    }
}
