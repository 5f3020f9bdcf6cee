/*
 * Renders one of two credential sections inside a column, chosen by the constructor that built it.
 * Mode 0 is the PAT field with save and secondary buttons and a status line; mode 1 is the e-mail
 * field with a save button and a fixed hint. In both branches the text field writes through a
 * StateUpdater bound to valueState. The save button runs a SaveFieldAction holding viewModel,
 * valueState and linkedState, and the two branches differ only in its last argument. Callbacks
 * come from composerImpl.P() and are built and stored with m0 only when that value is the a1.j_2.a
 * marker, or, for actions bound to viewModel, when composerImpl.h(config) is true.
 * valueState.value must be a non-null String, or the casts throw.
 */
package app.chat

import X0.C6_2
import androidx.compose.runtime.MutableState
import X0.D6_2
import X0.O5
import X0.W3_2
import X0.h4_2
import actions.ConfigAction
import app.voice.StateUpdater
import app.outbox.PebblesConfig
import y0.C0_2
import y0.x0_2

class FieldSection : (Any?, Any?, Any?) -> Any? {
    /** 0 renders the PAT section, 1 the e-mail section. */
    val mode: Int
    val valueState: MutableState<Any?>
    val viewModel: PebblesConfig
    val linkedState: MutableState<Any?>

    /**
     * Taking the text state first selects mode 0; the PAT section, for example, passes (patState,
     * viewModel, tokenState).
     */
    constructor(valueState: MutableState<Any?>, viewModel: PebblesConfig, linkedState: MutableState<Any?>) {
        mode = 0
        this.valueState = valueState
        this.viewModel = viewModel
        this.linkedState = linkedState
    }

    /**
     * Putting the PebblesConfig first selects mode 1 with the same field assignments, so argument
     * order alone tells the two sections apart.
     */
    constructor(viewModel: PebblesConfig, valueState: MutableState<Any?>, linkedState: MutableState<Any?>) {
        mode = 1
        this.viewModel = viewModel
        this.valueState = valueState
        this.linkedState = linkedState
    }

    override fun invoke(section: Any?, composer: Any?, changed: Any?): Any? {
        section as androidx.compose.foundation.layout.ColumnScope
        composer as a1.k_2
        val dirty = changed as Int
        // The section skips only when bit 4 of changed is set and bit 0 is clear. For example,
        // changed = 16 gives 16 and lets E() decide, while changed = 17 gives 17 and always runs
        // the body.
        if ((dirty and 0x11) == 16 && (composer as a1.H_2).E()) {
            composer.V()
            return Unit
        }

        if (mode == 0) {
            val state = valueState
            val value = state.value as String
            val fieldOptions = g2.q_2()
            val baseModifier = q1.n.a
            val fieldModifier = C0_2.c(baseModifier, 1.0f)
            val composerImpl = composer as a1.H_2
            // onValueChange is built only when P() returns the a1.j_2.a marker. After that the
            // stored StateUpdater is reused, with no test against config.
            var onValueChange = composerImpl.P()
            val empty = a1.j_2.a
            if (onValueChange === empty) {
                onValueChange = StateUpdater(state, 23)
                composerImpl.m0(onValueChange)
            }
            W3_2.b(
                value, onValueChange as ((Any?) -> Any?), fieldModifier, false, null, ComposeScreens.cachedLambdaO, null,
                fieldOptions, null, null, 0, 0, null, null, composer, 1573296, 0, 8372152,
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

            val config = viewModel
            val configChanged = composerImpl.h(config)
            var onSave = composerImpl.P()
            // Unlike onValueChange, onSave is also rebuilt whenever composerImpl.h(config) is
            // true, so the SaveFieldAction can hold a different viewModel. The last argument 1 is
            // what separates it from the e-mail branch's 0.
            if (configChanged || onSave === empty) {
                onSave = SaveFieldAction(config, state, linkedState, 1)
                composerImpl.m0(onSave)
            }
            // The save button is enabled exactly when Td.q_2.K0 is false for the current text, and
            // the same test below decides whether the secondary button is emitted at all.
            val canSave = !Td.q_2.K0(state.value as String)
            h4_2.b(
                onSave as (() -> Any?), null, canSave, null, null, null, null, null, ComposeScreens.cachedLambdaP,
                composer, 805306368, 506,
            )
            // Each branch makes one b0 call with its own constant and then reaches the shared
            // p(false), so the calls stay paired whether or not the secondary button appears.
            if (!Td.q_2.K0(state.value as String)) {
                composerImpl.b0(476665714)
                val stillChanged = composerImpl.h(config)
                var onSecondary = composerImpl.P()
                if (stillChanged || onSecondary === empty) {
                    // ConfigAction holds config and the field's state, and it is rebuilt under the
                    // same h(config)-or-marker rule as onSave.
                    onSecondary = ConfigAction(12, config, state)
                    composerImpl.m0(onSecondary)
                }
                h4_2.r(
                    onSecondary as (() -> Any?), null, false, null, null, null, ComposeScreens.cachedLambdaQ,
                    composer, 805306368, 510,
                )
            } else {
                composerImpl.b0(1888066181)
            }
            composerImpl.p(false)
            // p(true) pairs with the f0 that opened the row, so the status text after it sits in
            // the section's column and not inside the button row.
            composerImpl.p(true)

            // The status reads "PAT configured" in colorHighlight when Td.x_2.v0 is true for
            // either the "ghp_" or the "github_pat_" literal. Any other text shows the
            // bundled-only message in colorMuted.
            val isPat = Td.x_2.v0(state.value as String, "ghp_", false) ||
                Td.x_2.v0(state.value as String, "github_pat_", false)
            val usePat = isPat
            val pat = if (usePat) "PAT configured" else "No PAT — bundled pebbles only"
            val patColor = if (usePat) PebbleColors.colorHighlight else PebbleColors.colorMuted
            O5.b(
                pat, null, patColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (composerImpl.j(D6_2.a) as C6_2).n, composer, 0, 0, 65530,
            )
        } else {
            val state = valueState
            val value = state.value as String
            val fieldModifier = C0_2.c(q1.n.a, 1.0f)
            val composerImpl = composer as a1.H_2
            var onValueChange = composerImpl.P()
            val empty = a1.j_2.a
            if (onValueChange === empty) {
                // StateUpdater gets 22 here and 23 in the PAT branch, so each field is bound to
                // its own update variant.
                onValueChange = StateUpdater(state, 22)
                composerImpl.m0(onValueChange)
            }
            W3_2.b(
                value, onValueChange as ((Any?) -> Any?), fieldModifier, false, null, ComposeScreens.cachedLambdaR, null,
                null, null, null, 0, 0, null, null, composer, 1573296, 0, 8388536,
            )
            val config = viewModel
            val configChanged = composerImpl.h(config)
            var onSave = composerImpl.P()
            if (configChanged || onSave === empty) {
                onSave = SaveFieldAction(config, state, linkedState, 0)
                composerImpl.m0(onSave)
            }
            // Here the third position gets the constant false where the PAT branch passes canSave,
            // and no secondary button follows.
            h4_2.b(
                onSave as (() -> Any?), null, false, null, null, null, null, null, ComposeScreens.cachedLambdaS,
                composer, 805306368, 510,
            )
            val hintStyle = (composerImpl.j(D6_2.a) as C6_2).o
            O5.b(
                "Stamped onto every pebble you create.", null, x1.r_2.c, 0L, null, 0L, null, 0L, 0, false,
                0, 0, hintStyle, composerImpl, 390, 0, 65530,
            )
        }
        return Unit
    }
}
