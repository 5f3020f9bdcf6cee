/*
 * Builds a credentials column inside the given padding. It holds four section headers, for the
 * GitHub PAT, the e-mail, the Anthropic key and the OpenRouter key. An optional message line
 * follows them, and then the GitHub usage and repository sections. The same tokenState is handed
 * to every FieldSection and KeyHintSection, and it is read here as a nullable String. Whatever
 * those sections store in it therefore appears as the highlighted line below the key sections.
 * Each section is wrapped by k1.g_2.e under its own fixed integer key and is rendered through
 * ComposeScreens.sectionHeader with the value 54.
 */
package app.chat

import X0.O5
import androidx.compose.runtime.MutableState
import app.outbox.PebblesConfig
import app.textfield.ComposeLambda
import app.github.Counters
import y0.C0_2

/**
 * Every constructor property is passed straight into a child section lambda; the class holds no
 * other state.
 */
class CredentialsForm(
    val patState: MutableState<Any?>,
    val viewModel: PebblesConfig,
    val tokenState: MutableState<Any?>,
    val emailState: MutableState<Any?>,
    val anthropicKeyState: MutableState<Any?>,
    val openRouterKeyState: MutableState<Any?>,
    val usageSource: Counters,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        padding as androidx.compose.foundation.layout.PaddingValues
        composer as a1.k_2
        var tmp0_dirty = changed as Int
        // The padding is tested only when bits 1–2 of changed are clear: composer.f(padding) true
        // adds 4, false adds 2. With changed = 16 and f returning false the result is 18, which
        // matches the 0x13 test below, and E() then decides on the early return. With changed = 0
        // the result is 2 and the body runs.
        if (tmp0_dirty and 6 == 0) {
            tmp0_dirty = tmp0_dirty or (if ((composer as a1.H_2).f(padding)) 4 else 2)
        }
        // Nothing changed and the composer may skip this group.
        if ((tmp0_dirty and 0x13) == 18 && (composer as a1.H_2).E()) {
            composer.V()
            return Unit
        }

        val scrollModifier = s0.y_2.w(y0.d_2.y(q1.n.a, padding).g(C0_2.c), s0.y_2.v(composer), true, true)
        val spacing = 16f
        // The same 16f goes both to y0.d_2.z on the modifier and to y0.j_2.g for the column
        // policy, so both are given the one value.
        val columnModifier = y0.d_2.z(scrollModifier, spacing)
        val columnPolicy = y0.v_2.a(y0.j_2.g(spacing), q1.b_2.W, composer, 6)
        val keyHash = a1.q_2.t(composer)
        val composerImpl = composer as a1.H_2
        val locals = composerImpl.l()
        val materialized = q1.a_2.c(composer, columnModifier)
        val nodeFactory = Q1.g_2.b
        // Opens the column's layout node.
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        a1.q_2.F(Q1.g_2.f, composer, columnPolicy)
        a1.q_2.F(Q1.g_2.e, composer, locals)
        val setKeyHash = Q1.g_2.g
        if (composerImpl.S || composerImpl.P() != keyHash) {
            La.i_2.o(keyHash, composerImpl, keyHash, setKeyHash)
        }
        a1.q_2.F(Q1.g_2.d, composer, materialized)

        // PAT
        ComposeScreens.sectionHeader(
            "GitHub PAT",
            k1.g_2.e(-1555476135, composer, FieldSection(patState, viewModel, tokenState)),
            composer,
            54,
        )

        // Argument order selects FieldSection's constructor. (viewModel, emailState, tokenState)
        // gives the mode 1 e-mail branch, while the PAT call above passes patState first and gets
        // mode 0.
        ComposeScreens.sectionHeader(
            "Your Email",
            k1.g_2.e(485088386, composer, FieldSection(viewModel, emailState, tokenState)),
            composer,
            54,
        )

        ComposeScreens.sectionHeader(
            "Anthropic API Key",
            k1.g_2.e(-482872543, composer, KeyHintSection(anthropicKeyState, tokenState, 0)),
            composer,
            54,
        )

        ComposeScreens.sectionHeader(
            "OpenRouter API Key",
            k1.g_2.e(-1450833472, composer, KeyHintSection(openRouterKeyState, tokenState, 1)),
            composer,
            54,
        )

        // The cast accepts null, and null emits only an empty b0/p(false) pair. Any non-null
        // String written into tokenState by a section is drawn in PebbleColors.colorHighlight. A
        // non-String value makes the cast throw.
        val err_ = tokenState.value as String?
        if (err_ == null) {
            composerImpl.b0(1365684207)
            composerImpl.p(false)
        } else {
            composerImpl.b0(1365684208)
            O5.b(
                err_, null, PebbleColors.colorHighlight, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 384, 0, 131066,
            )
            composerImpl.p(false)
        }

        ComposeScreens.sectionHeader(
            "GitHub API usage",
            k1.g_2.e(1876172895, composer, ComposeLambda(usageSource, 9)),
            composer,
            54,
        )

        ComposeScreens.sectionHeader(
            "Repository",
            k1.g_2.e(908211966, composer, ComposeLambda(viewModel, 8)),
            composer,
            54,
        )

        // Closes the column opened before the first section. It has to stay after the last header
        // so that every section lands inside that column.
        composerImpl.p(true)
        return Unit
    }
}
