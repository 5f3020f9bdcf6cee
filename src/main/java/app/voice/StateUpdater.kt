/*
 * Applies one of several updates to a shared MutableState, chosen by kind, to the value passed in.
 * Most kinds write the state and return Unit. Some read it instead: as a function to call, or as
 * text to attach. Others hand the state to another function or object and return that result.
 * Kinds 4, 5, 6 and 8 share one branch, and every kind not listed falls through to storing a
 * String.
 */
package app.voice

import C0.Q_2
import androidx.compose.runtime.MutableState
import android.content.Context
import android.view.ViewGroup
import io.intercom.android.sdk.m5.home.ui.components.WrapReportingTextKt
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt
import kotlin.math.PI
import kotlin.math.sin

// The kind selects which update is applied to the state.
class StateUpdater(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Maps the input to a sine wave in the range 0..1 with a period of 2400 input
                // units: 0 gives 0.5, 600 gives 1.0, and 1800 gives 0.0.
                state.value = ((0.5 + sin(((p1 as Long) / 2400.0) * 2.0 * PI) * 0.5).toFloat())
                return Unit
            }
            1 -> {
                val selection = p1 as S0.h_2
                // Stores b when the selection's c flag is set, otherwise a.
                state.value = if (selection.c) selection.b else selection.a
                return Unit
            }
            2 -> {
                val list = p1 as List<*>
                if (state != null) {
                    state.value = list
                }
                return Unit
            }
            3 -> {
                val offset = p1 as w1.b_2
                @Suppress("UNCHECKED_CAST")
                (state.value as (Any?) -> Any?).invoke(offset)
                return Unit
            }
            4, 5, 6, 8 -> {
                state.value = p1 as O1.w_2
                return Unit
            }
            7 -> {
                val semantics = p1 as Y1.z_2
                // The semantics entry is added only when Td.q_2.K0 returns false for the current
                // text.
                if (!Td.q_2.K0(state.value as CharSequence)) {
                    val value = state.value as String
                    semantics.a(Y1.v_2.M, value)
                }
                return Unit
            }
            9 -> return WrapReportingTextKt.d(state, p1 as z1.c_2)
            10 -> return HomeHeaderKt.g(state, p1 as Boolean)
            11 -> return HomeHeaderKt.e(state, p1 as Boolean)
            12 -> return ChatFullNotificationKt.e(state, p1 as Boolean)
            13 -> {
                val context = p1 as Context
                val playerView = Y4.F_2(context)
                // The value −1 is ViewGroup.LayoutParams.MATCH_PARENT, so the player fills its
                // parent in both directions.
                playerView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                playerView.setUseController(true)
                playerView.setResizeMode(0)
                playerView.setFullscreenButtonClickListener(g.b_2(state))
                return playerView
            }
            14 -> return Q_2(state, 14)
            // The state holds a function, and its numeric result is returned as a Float.
            18 -> {
                val input = p1 as Float
                @Suppress("UNCHECKED_CAST")
                return ((state.value as (Any?) -> Any?).invoke(input) as Number).toFloat()
            }
            else -> {
                // The remaining kinds store the given text.
                val text = p1 as String
                state.value = text
                return Unit
            }
        }
    }
}
