/*
 * Renders an API-key section inside a column, picked by mode. Mode 0 shows the Anthropic key field
 * with save and secondary buttons, and mode 1 shows the OpenRouter field with a save button only.
 * Each is followed by ComposeScreens.configuredStatus. The field writes through a StateUpdater on
 * keyState, and the save button runs a SaveApiKeyAction holding keyState and valueState; the
 * credentials form shares valueState with its highlighted message line. Every callback here is
 * stored through m0 only when composerImpl.P() returns the a1.j_2.a marker, so the first action
 * built keeps the states it captured. keyState.value must be a non-null String for the casts to
 * succeed.
 */
package app.chat

import X0.W3_2
import androidx.compose.runtime.MutableState
import X0.h4_2
import app.voice.StateUpdater
import y0.C0_2
import y0.x0_2

/** [mode] 0 renders the Anthropic key section, 1 the OpenRouter key section. */
class KeyHintSection(
    val keyState: MutableState<Any?>,
    val valueState: MutableState<Any?>,
    val mode: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(section: Any?, composer: Any?, changed: Any?): Any? {
        section as androidx.compose.foundation.layout.ColumnScope
        composer as a1.k_2
        val dirty = changed as Int
        // This is the same skip rule as the other sections: a result of 16 under mask 0x11 means
        // bit 4 is set and bit 0 is clear, and only then does E() decide.
        if ((dirty and 0x11) == 16 && (composer as a1.H_2).E()) {
            composer.V()
            return Unit
        }

        if (mode == 0) {
            val state = keyState
            val value = state.value as String
            val q_ = g2.q_2()
            val baseModifier = q1.n.a
            val fieldModifier = C0_2.c(baseModifier, 1.0f)
            val composerImpl = composer as a1.H_2
            var onValueChange = composerImpl.P()
            val empty = a1.j_2.a
            if (onValueChange === empty) {
                // Each mode binds its own StateUpdater variant (24 here, 21 for OpenRouter), built
                // once when the marker is seen.
                onValueChange = StateUpdater(state, 24)
                composerImpl.m0(onValueChange)
            }
            W3_2.b(
                value, onValueChange as ((Any?) -> Any?), fieldModifier, false, null, ComposeScreens.cachedLambdaT,
                null, q_, null, null, 0, 0, null, null, composer, 1573296, 0, 8372152,
            )

            val rowPolicy = x0_2.a(y0.j_2.g(8f), q1.b_2.T, composer, 6)
            val keyHash = a1.q_2.t(composer)
            val locals = composerImpl.l()
            val materialized = q1.a_2.c(composer, baseModifier)
            val nodeFactory = Q1.g_2.b
            // Opens the row holding the buttons.
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            a1.q_2.F(Q1.g_2.f, composer, rowPolicy)
            a1.q_2.F(Q1.g_2.e, composer, locals)
            val setKeyHash = Q1.g_2.g
            if (composerImpl.S || composerImpl.P() != keyHash) {
                La.i_2.o(keyHash, composerImpl, keyHash, setKeyHash)
            }
            a1.q_2.F(Q1.g_2.d, composer, materialized)

            var onSave = composerImpl.P()
            if (onSave === empty) {
                // Mode 0 passes 1 to SaveApiKeyAction and mode 1 passes 0, so this last argument,
                // not mode itself, is what reaches the action.
                onSave = SaveApiKeyAction(state, valueState, 1)
                composerImpl.m0(onSave)
            }
            // The button is enabled exactly when Td.q_2.K0 is false for the key text. The same
            // test gates the secondary StateAction button and feeds configuredStatus.
            h4_2.b(
                onSave as (() -> Any?), null, !Td.q_2.K0(state.value as String), null, null, null, null, null,
                ComposeScreens.cachedLambdaU, composer, 805306374, 506,
            )
            if (!Td.q_2.K0(state.value as String)) {
                composerImpl.b0(1256088340)
                var onSecondary = composerImpl.P()
                if (onSecondary === empty) {
                    onSecondary = StateAction(state, 7)
                    composerImpl.m0(onSecondary)
                }
                h4_2.r(
                    onSecondary as (() -> Any?), null, false, null, null, null, ComposeScreens.cachedLambdaV,
                    composer, 805306374, 510,
                )
            } else {
                composerImpl.b0(278549629)
            }
            // p(false) ends the b0 group from either branch, and p(true) then closes the button
            // row, so configuredStatus is placed outside that row.
            composerImpl.p(false)
            composerImpl.p(true)
            ComposeScreens.configuredStatus(
                48, composer, "Used by `claude` for the Work Todos command",
                !Td.q_2.K0(state.value as String),
            )
        } else {
            val state = keyState
            val value = state.value as String
            val q_ = g2.q_2()
            val fieldModifier = C0_2.c(q1.n.a, 1.0f)
            val composerImpl = composer as a1.H_2
            var onValueChange = composerImpl.P()
            val empty = a1.j_2.a
            if (onValueChange === empty) {
                onValueChange = StateUpdater(state, 21)
                composerImpl.m0(onValueChange)
            }
            W3_2.b(
                value, onValueChange as ((Any?) -> Any?), fieldModifier, false, null, ComposeScreens.cachedLambdaW,
                null, q_, null, null, 0, 0, null, null, composer, 1573296, 0, 8372152,
            )
            var onSave = composerImpl.P()
            if (onSave === empty) {
                onSave = SaveApiKeyAction(state, valueState, 0)
                composerImpl.m0(onSave)
            }
            // As in the e-mail section, the third position is the constant false here rather than
            // the K0 test.
            h4_2.b(
                onSave as (() -> Any?), null, false, null, null, null, null, null, ComposeScreens.cachedLambdaX,
                composer, 805306374, 510,
            )
            // Here the flag comes from Td.x_2.v0 on the "sk-or-" literal, not from the K0 test
            // used in the Anthropic branch. Any text for which v0 returns false reports false,
            // whatever K0 would say.
            ComposeScreens.configuredStatus(
                48, composer, "Used by the paste-to-pebble extractor",
                Td.x_2.v0(state.value as String, "sk-or-", false),
            )
        }
        return Unit
    }
}
