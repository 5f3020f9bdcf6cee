/*
 * Lays out the settings page as a column filling the given padding. The column holds a full-width
 * header box showing HowieCharacter sized by the pebble count, a D4_2 banner slot fed by
 * tokenState, and a list drawn by D2.e_2.d with NoteListContent as its content. NoteListContent
 * receives the repository, the three mutable states and all eight read-only State objects. It is
 * rebuilt only when one of the change checks on its inputs reports true or when the stored value
 * is the marker. The outer column and the header box are opened and closed in nested order, so the
 * final p(true) must follow the list.
 */
package app.chat

import X0.D4_2
import androidx.compose.runtime.MutableState
import app.pebbles.PebbleRepository
import y0.C0_2

class SettingsScreen(
    val viewModel: PebbleRepository,
    val tokenState: MutableState<Any?>,
    val settingsPrefs: MutableState<Any?>,
    val authState: MutableState<Any?>,
    val isSyncing: androidx.compose.runtime.State<Any?>,
    val syncResult: androidx.compose.runtime.State<Any?>,
    val allPebbles: androidx.compose.runtime.State<Any?>,
    val patState: androidx.compose.runtime.State<Any?>,
    val emailState: androidx.compose.runtime.State<Any?>,
    val anthropicKeyState: androidx.compose.runtime.State<Any?>,
    val openRouterKeyState: androidx.compose.runtime.State<Any?>,
    val displayName: androidx.compose.runtime.State<Any?>,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        padding as androidx.compose.foundation.layout.PaddingValues
        composer as a1.k_2
        var tmp0_dirty = changed as Int
        // As in CredentialsForm, padding is tested only when bits 1–2 of changed are clear, and a
        // result of 18 under mask 0x13 lets E() allow the early return.
        if (tmp0_dirty and 6 == 0) {
            tmp0_dirty = tmp0_dirty or (if ((composer as a1.H_2).f(padding)) 4 else 2)
        }
        // Nothing changed and the composer may skip this group.
        if ((tmp0_dirty and 0x13) == 18 && (composer as a1.H_2).E()) {
            composer.V()
            return Unit
        }

        val _wd = q1.n.a
        val paddedModifier = y0.d_2.y(_wd, padding)
        val fillMax = C0_2.c
        val columnModifier = paddedModifier.g(fillMax)
        val columnPolicy = y0.v_2.a(y0.j_2.c, q1.b_2.W, composer, 0)
        val keyHash = a1.q_2.t(composer)
        val composerImpl = composer as a1.H_2
        val locals = composerImpl.l()
        val materialized = q1.a_2.c(composer, columnModifier)
        val nodeFactory = Q1.g_2.b
        // Opens the outer column's layout node.
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        val setPolicy = Q1.g_2.f
        a1.q_2.F(setPolicy, composer, columnPolicy)
        val setLocals = Q1.g_2.e
        a1.q_2.F(setLocals, composer, locals)
        val setKeyHash = Q1.g_2.g
        if (composerImpl.S || composerImpl.P() != keyHash) {
            La.i_2.o(keyHash, composerImpl, keyHash, setKeyHash)
        }
        val setModifier = Q1.g_2.d
        a1.q_2.F(setModifier, composer, materialized)

        val headerModifier = C0_2.c(_wd, 1.0f)
        val gap = 8f
        // The header box reuses the outer column's nodeFactory and its setPolicy, setLocals,
        // setKeyHash and setModifier. Only its policy, locals, key hash and modifier are its own.
        val headerBoxModifier = y0.d_2.D(headerModifier, 0.0f, gap, 0.0f, 0.0f, 13)
        val boxPolicy = y0.p_2.d(q1.b_2.e, false)
        val boxKeyHash = a1.q_2.t(composer)
        val boxLocals = composerImpl.l()
        val boxMaterialized = q1.a_2.c(composer, headerBoxModifier)
        // Opens the header box's layout node.
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        a1.q_2.F(setPolicy, composer, boxPolicy)
        a1.q_2.F(setLocals, composer, boxLocals)
        if (composerImpl.S || composerImpl.P() != boxKeyHash) {
            La.i_2.o(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        a1.q_2.F(setModifier, composer, boxMaterialized)
        val pebbles = allPebbles
        // allPebbles.value must be a non-null List, because the cast throws otherwise. An empty
        // list passes 0 to HowieCharacter.
        a1.composing(composer) { HowieCharacter((pebbles.value as List<*>).size) }
        // Closes the header box, so the banner and the list that follow are children of the outer
        // column and not of the box.
        composerImpl.p(true)

        val bannerState = tokenState
        // The banner reuses gap (8f) alongside 16f. The same tokenState object later goes into
        // NoteListContent, so the banner and the list read one state.
        D4_2.d(
            y0.d_2.A(16f, gap, C0_2.c(_wd, 1.0f)),
            0.0f,
            k1.g_2.e(-128640413, composer, SlotLambda(bannerState, 0)),
            composer,
            390,
        )

        val listPadding = y0.d_2.f(0.0f, 0.0f, 0.0f, 24f, 7)
        val syncing = isSyncing
        val syncingChanged = composerImpl.f(syncing)
        val result = syncResult
        // Kotlin's infix or on Booleans does not short-circuit. Every composerImpl.f and h call in
        // this chain therefore runs on each pass, even after an earlier one has returned true.
        val resultChanged = syncingChanged or composerImpl.f(result)
        val repository = viewModel
        val pebblesChanged = resultChanged or composerImpl.h(repository) or composerImpl.f(pebbles)
        val pat = patState
        val patChanged = pebblesChanged or composerImpl.f(pat)
        val email = emailState
        val emailChanged = patChanged or composerImpl.f(email)
        val anthropicKey = anthropicKeyState
        val anthropicChanged = emailChanged or composerImpl.f(anthropicKey)
        val openRouterKey = openRouterKeyState
        val openRouterChanged = anthropicChanged or composerImpl.f(openRouterKey)
        val name = displayName
        val anyChanged = openRouterChanged or composerImpl.f(name)
        var listContent = composerImpl.P()
        // Only the repository and the eight State values are checked. bannerState, settingsPrefs
        // and authState are passed into NoteListContent without a check of their own.
        if (anyChanged || listContent === a1.j_2.a) {
            listContent = NoteListContent(
                repository, bannerState, settingsPrefs, authState, syncing, result, pebbles, pat, email,
                anthropicKey, openRouterKey, name,
            )
            composerImpl.m0(listContent)
        }
        // fillMax is reused as the list's modifier and listPadding supplies 24f, which makes the
        // list the last child of the outer column.
        D2.e_2.d(fillMax, null, listPadding, null, null, null, false, listContent as ((Any?) -> Any?), composer, 390, 250)
        // Closes the outer column opened at the top, after the header box, the banner and the list
        // have all been emitted.
        composerImpl.p(true)
        return Unit
    }
}
