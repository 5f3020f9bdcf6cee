/*
 * Implements a one-argument function whose behaviour is fixed by caseIndex when the instance is
 * built. invoke casts the argument to the type that case expects and hands it to a private helper,
 * so one class serves many unrelated call sites. The cases cover a wide mix: loading stores from a
 * Context, formatting survey text, registering JSON element names, rendering map entries as text,
 * collecting values into a list, notifying observers under a lock, updating playback state, and
 * wrapping numbers in o_2. None of the cases share state except cases 21 and 22, which read fields
 * of o1.l_2.
 */
package io.intercom.android.sdk.identity

import kotlin.NotImplementedError
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import io.intercom.android.sdk.m5.utils.TextFieldSaver
import io.intercom.android.sdk.survey.SurveyState
import io.intercom.android.sdk.survey.ui.components.ComponentLambda
import io.intercom.android.sdk.survey.ui.components.ctaButtonLabel
import io.intercom.android.sdk.survey.ui.components.formatBody
import io.intercom.android.sdk.survey.ui.components.formatTitle
import io.intercom.android.sdk.survey.ui.components.handleAnswerClick
import io.intercom.android.sdk.survey.ui.components.buildIdentifier
import io.intercom.android.sdk.survey.ui.components.launchOnScope
import io.intercom.android.sdk.survey.ui.components.observeScope
import io.intercom.android.sdk.survey.ui.components.secondaryCtaLabel
import io.intercom.android.sdk.survey.ui.components.topBarTitle
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import le.p_2
import m3.d_2
import m3.a
import m5.r_2
import me.w_2
import app.util.k0_2
import app.util.o_2
import x.s_2
import xd.l_2
import xd.t_2
import yd.g_2
import z1.e_2

class PebbleUi(
    val caseIndex: Int,
) : (Any?) -> Any? {

    // Created with a config source, this instance always takes the case that rejects the config.
    constructor(source: r_2) : this(16)

    /**
     * If the argument does not match the type for the chosen case, the `as` cast throws
     * ClassCastException. Any caseIndex outside 0..28, including negative values, falls through to
     * case 29.
     */
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> invokeCase0(p1 as Context)
            1 -> invokeCase1(p1 as Context)
            2 -> invokeCase2(p1 as List<*>)
            3 -> invokeCase3(p1 as AnswerClickData)
            4 -> invokeCase4(p1 as String)
            5 -> invokeCase5(p1 as SurveyState.Content.SecondaryCta)
            6 -> invokeCase6(p1 as CoroutineScope)
            7 -> invokeCase7(p1 as String)
            8 -> invokeCase8(p1 as CoroutineScope)
            9 -> invokeCase9(p1 as String)
            10 -> invokeCase10(p1 as SurveyState.Content.SecondaryCta)
            11 -> invokeCase11(p1 as e_2)
            12 -> invokeCase12(p1 as Context)
            13 -> invokeCase13(p1 as ie.a_2)
            14 -> invokeCase14(p1 as Map.Entry<*, *>)
            15 -> invokeCase15(p1 as Map.Entry<*, *>)
            16 -> invokeCase16(p1 as m5.a_2)
            17 -> invokeCase17(p1 as x5.c_2)
            18 -> invokeCase18(p1 as x5.c_2)
            19 -> invokeCase19(p1 as Map<Any, Any?>)
            // Cases 20 and 21 take the argument as it is, without a cast, so any value or null is
            // accepted.
            20 -> invokeCase20(p1)
            21 -> invokeCase21(p1)
            22 -> invokeCase22(p1 as o1.j_2)
            23 -> invokeCase23(p1 as String)
            24 -> invokeCase24(p1 as q0.l_2)
            25 -> invokeCase25(p1 as k0_2)
            26 -> invokeCase26(p1 as Float)
            27 -> invokeCase27(p1 as Int)
            28 -> invokeCase28(p1 as o_2)
            else -> invokeCase29(p1 as n2.f_2)
        }

    private fun invokeCase0(context: Context) = PushTokenStore.load(context)

    private fun invokeCase1(context: Context) = UserIdentityStore.load(context)

    private fun invokeCase2(strings: List<*>) = TextFieldSaver.restore(strings)

    private fun invokeCase3(answer: AnswerClickData) = handleAnswerClick(answer)

    private fun invokeCase4(p0: String) = p0.formatBody()

    private fun invokeCase5(p0: SurveyState.Content.SecondaryCta) = p0.secondaryCtaLabel()

    private fun invokeCase6(scope: CoroutineScope) = scope.launchOnScope()

    private fun invokeCase7(p0: String) = p0.formatTitle()

    private fun invokeCase8(scope: CoroutineScope) = scope.observeScope()

    private fun invokeCase9(p0: String) = p0.buildIdentifier()

    private fun invokeCase10(p0: SurveyState.Content.SecondaryCta) = p0.ctaButtonLabel()

    private fun invokeCase11(scope: e_2) = scope.topBarTitle()

    /**
     * The Context is not used, so every call returns the same t_2.a.
     */
    private fun invokeCase12(context: Context) = t_2.a

    /**
     * Each name is registered with p_2 wrapping ComponentLambda 12 to 16 in turn. Moving one line
     * changes which lambda a name is paired with.
     */
    private fun invokeCase13(serialBuilder: ie.a_2): Unit {
        serialBuilder.a("JsonPrimitive", p_2(ComponentLambda(12)))
        serialBuilder.a("JsonNull", p_2(ComponentLambda(13)))
        serialBuilder.a("JsonLiteral", p_2(ComponentLambda(14)))
        serialBuilder.a("JsonObject", p_2(ComponentLambda(15)))
        serialBuilder.a("JsonArray", p_2(ComponentLambda(16)))
        return Unit
    }

    private fun invokeCase19(p0: Map<Any, Any?>) = n1.d_2(p0)

    private fun invokeCase28(p0: o_2): Int = p0.a.toInt()

    /**
     * The key is written by w_2.a, then comes a colon, then the value's text. A null value appends
     * the text "null".
     */
    private fun invokeCase14(entry: Map.Entry<*, *>): String {
        val key: String = entry.key as String
        val value: kotlinx.serialization.json.JsonElement? = entry.value as kotlinx.serialization.json.JsonElement?
        return buildString {
            w_2.a(this, key)
            append(':')
            append(value)
        }
    }

    private fun invokeCase15(entry: Map.Entry<*, *>): Any? {
        val value: Any? = entry.value
        // A ByteArray is joined with ", " separators, because its toString would give an array
        // identity rather than its contents.
        val valueText: String = if (value is ByteArray) l_2.q0(value, ", ", null, 56) else entry.value.toString()
        // Each line starts with two spaces and has the form `key.a = text`.
        return s_2.h(StringBuilder("  "), (entry.key as d_2<*>).a, " = ", valueText)
    }

    private fun invokeCase16(config: m5.a_2): Nothing = throw NotImplementedError()

    private fun invokeCase17(p0: x5.c_2) = p0.h0()

    /**
     * The loop reads column 0 as a long for as long as h0() returns true. If h0() is false at
     * once, an empty list is passed on to a.a_2.i.
     */
    private fun invokeCase18(p0: x5.c_2): Any? {
        val list = g_2()
        // toInt keeps only the low 32 bits, so a long above Int.MAX_VALUE wraps to a different
        // value.
        while (p0.h0()) list.add(p0.getLong(0).toInt())
        return a.a_2.i(list)
    }

    private fun invokeCase20(p0: Any?): Any? = p0

    // Notifies every registered observer with the argument while holding the shared lock.
    private fun invokeCase21(p0: Any?): Unit {
        // Observers are invoked while the lock on o1.l_2.c is held. The size is read once before
        // the loop, and each entry must be a one-argument function or the cast throws.
        synchronized(o1.l_2.c) {
            val list = o1.l_2.i as List<*>
            var index: Int = 0
            val size: Int = list.size
            while (index < size) {
                (list[index] as ((Any?) -> Any?)).invoke(p0)
                index++
            }
        }
        return Unit
    }

    private fun invokeCase22(p0: o1.j_2): Unit {
        val observer: PebbleUi = o1.l_2.a
        return Unit
    }

    private fun invokeCase23(p0: String) = Answer.MultipleAnswer.fromString(p0)

    /**
     * Accepts any q0.l_2 and does nothing with it.
     */
    private fun invokeCase24(p0: q0.l_2): Unit = Unit

    /**
     * The listener runs first, and Q is read again afterwards. Any further work therefore happens
     * only when the listener changed Q.
     */
    private fun invokeCase25(playback: k0_2): Unit {
        val previous = playback.Q
        val listener = playback.S
        if (listener != null) {
            listener.d(playback, q0.e_2.j, playback.R)
        }
        val current = playback.Q
        if (previous != current) {
            val animation = playback.Z
            if (animation != null) {
                // If animation.a is greater than the new Q, u0() is called. Otherwise the
                // animation takes the new value.
                if (animation.a > current) {
                    playback.u0()
                } else {
                    animation.g = current
                    if (animation.b == null) {
                        // For example, with e.a(0) = 0.25 and Q = 400, this stores U(300.0).
                        animation.h = Md.a_2.U((1.0 - animation.e.a(0)) * playback.Q)
                    }
                }
            } else if (current != 0L) {
                // When there is no animation, x0() is called only when Q changed to a nonzero
                // value.
                playback.x0()
            }
        }
        return Unit
    }

    private fun invokeCase26(p0: Float): o_2 = o_2(p0)

    /**
     * Converting the Int to a Float loses precision above 2^24; for example, 16777217 becomes
     * 16777216f.
     */
    private fun invokeCase27(p0: Int): o_2 = o_2(p0.toFloat())

    /**
     * Case 29 copies p0.a straight into a new o_2, just as cases 26 and 27 wrap their numbers.
     */
    private fun invokeCase29(p0: n2.f_2): o_2 = o_2(p0.a)
}
