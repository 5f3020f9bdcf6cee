/*
 * Renders the body of an animated voice-input bar as a single row whose content depends on the
 * recording state. The row's background, border gradient, shape and text style come from the
 * VoiceTheme. While capturing, it shows the live transcript or a placeholder, plus a countdown.
 * While transcribing, it shows a progress indicator and a fixed label. Otherwise it shows the
 * current note, if there is one. The row node is emitted through composerImpl calls that must stay
 * in their current order.
 */
package app.voice

import X0.A2_2
import androidx.compose.runtime.MutableState
import X0.O5
import X0.f4_2
import y0.A0_2
import y0.C0_2
import y0.x0_2
import x1.a

class VoiceInputVisibility(
    val uiState: VoiceTheme,
    val contentColor: Long,
    val backgroundColor: Long,
    val textStyle: OfflineVoiceController,
    recordingState: androidx.compose.runtime.State<Any?>,
    transcriptState: androidx.compose.runtime.State<Any?>,
    elapsedMillisState: androidx.compose.runtime.State<Any?>,
    val noteState: MutableState<Any?>,
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, a1.k_2, Int, Unit> {
    val recordingState: androidx.compose.runtime.State<Any?> = recordingState
    val transcriptState: androidx.compose.runtime.State<Any?> = transcriptState
    val elapsedMillisState: androidx.compose.runtime.State<Any?> = elapsedMillisState

    override fun invoke(p1: androidx.compose.animation.AnimatedVisibilityScope, p2: a1.k_2, p3: Int) {
        val u = uiState
        val cornerRadius = u.cornerRadius
        val accentColor = u.accent
        val shape = H0.f_2.b(cornerRadius)
        val modifier = q1.n.a
        val c = C0_2.c(modifier, 1f)
        val standardSize = 16f
        val d = y0.d_2.B(c, standardSize, 0f, 2)
        val customBackground = u.surface
        // Uses the theme's surface color when set; otherwise it picks one of two fixed colors
        // depending on isDarkTheme.
        val g = s0.y_2.g(
            d,
            if (customBackground != null) customBackground.a
            else x1.z_2.d(if (com.bumptech.glide.c_2.isDarkTheme(u, p2)) 3994819614L else 4009228279L),
            shape
        )
        val borderWidth = u.borderWidth
        var borderColors: List<Any> = u.border
        // An empty border list falls back to the single color x1.r_2.j, which the next step then
        // doubles.
        if (borderColors.isEmpty()) {
            val defaultColor = x1.r_2.j
            borderColors = Vb.c_2.t0(x1.r_2(defaultColor))
        }
        // A gradient needs at least two colors, so a single color is doubled.
        val gradient = Z6.f_2.w(
            if (borderColors.size == 1) borderColors + borderColors else borderColors,
            0f,
            0f,
            14
        )
        val d2 = y0.d_2.A(standardSize, 12f, s0.y_2.i(g, borderWidth, gradient, shape))
        val verticalAlignment = q1.b_2.U
        val measurePolicy = x0_2.a(y0.j_2.g(10f), verticalAlignment, p2, 54)
        val compositeKeyHash = a1.q_2.t(p2)
        val composerImpl = p2 as a1.H_2
        val localMap = composerImpl.l()
        val materialized = q1.a_2.c(p2, d2)
        val nodeFactory = Q1.g_2.b
        // When composerImpl.S is set, a new node is created from nodeFactory; otherwise p0 is
        // called. The measure policy, local map and modifier are then set in this order, and the
        // composite key hash is written only when inserting or when P() differs from it.
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        a1.q_2.F(Q1.g_2.f, p2, measurePolicy)
        a1.q_2.F(Q1.g_2.e, p2, localMap)
        val setCompositeKeyHash = Q1.g_2.g
        if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
            La.i_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        a1.q_2.F(Q1.g_2.d, p2, materialized)
        val style = com.bumptech.glide.c_2.createTextStyle(u, u.fontSize, u.fontWeight)
        val recording = recordingState
        // Three cases follow: CAPTURING, TRANSCRIBING, and everything else. Each opens a group
        // with its own b0 key and closes it with p(false), so the groups stay balanced before the
        // final p(true).
        val isListening = recording.value == VoiceState.CAPTURING
        val hintColor = contentColor
        val textColor = backgroundColor
        val rowScope = A0_2.a
        if (isListening) {
            composerImpl.b0(829412795)
            val transcript = transcriptState
            val value = transcript.value as String
            // An empty transcript shows the placeholder in hintColor (contentColor); otherwise the
            // transcript appears in textColor (backgroundColor).
            val text = if (value.length == 0) "Listening\u2026" else value
            val color = if ((transcript.value as String).length == 0) hintColor else textColor
            O5.b(text, rowScope.a(modifier, 1f, true), color, 0L, null, 0L, null, 0L, 2, false, 4, 0, style, p2, 0, 3120, 55288)
            // The elapsed time may be null and is passed on unchanged, together with the
            // pauseToEnd setting.
            com.bumptech.glide.c_2.renderCountdown(elapsedMillisState.value as Long?, textStyle.settings.pauseToEnd, u, p2, 0)
            composerImpl.p(false)
        } else if (recording.value == VoiceState.TRANSCRIBING) {
            composerImpl.b0(829790344)
            // The indicator uses the theme accent when present, otherwise textColor.
            f4_2.b(C0_2.k(modifier, standardSize), if (accentColor != null) accentColor.a else textColor, 2f, 0L, 0, 390, p2, 24)
            O5.b("Transcribing\u2026", rowScope.a(modifier, 1f, true), hintColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, p2, 6, 0, 65528)
            composerImpl.p(false)
        } else {
            composerImpl.b0(830064849)
            val notice = noteState.value as Note?
            if (notice == null) {
                composerImpl.b0(830064848)
            } else {
                composerImpl.b0(830064849)
                // The icon is tinted with the accent when present, otherwise with a fixed color,
                // and it precedes the note text in the row.
                A2_2.b(a.a_2.p(), null, null, if (accentColor != null) accentColor.a else x1.z_2.d(4281648985L), p2, 48, 4)
                O5.b(notice.text, rowScope.a(modifier, 1f, true), textColor, 0L, null, 0L, null, 0L, 2, false, 4, 0, style, p2, 0, 3120, 55288)
            }
            composerImpl.p(false)
            composerImpl.p(false)
        }
        composerImpl.p(true)
    }
}
