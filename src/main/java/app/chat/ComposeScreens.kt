/*
 * Compose UI for a pebble workflow: agent and user message bubbles, attachment thumbnails, an
 * audio row, chips, swipeable rows, input bars, and the inbox, settings, report-detail and
 * new-pebble screens, plus text and sending helpers. Functions taking composer and changed fold
 * each compared argument into a three-bit slot of a dirty mask. They call comp.V() instead of
 * drawing when every checked slot holds its lower value and comp.E() is true, then store a restart
 * object in scope.d. Handlers and states come from comp.P() and are rebuilt only on a1.j_2.a or a
 * changed input. inboxScreen overlays reportDetailScreen and settingsScreen, and both row kinds go
 * through tabbedPanel.
 */
package app.chat

import I0.u0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import X0.A2_2
import X0.C6_2
import X0.D6_2
import X0.E3_2
import X0.N4_2
import X0.O5
import X0.f4_2
import X0.f5_2
import X0.h4_2
import X0.o5_2
import X0.t5_2
import X0.v5_2
import app.picker.SwipeRowContent
import a1.d1_2
import a1.w0_2
import android.content.Context
import android.content.SharedPreferences
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import androidx.compose.material.icons.filled.Settings
import java.util.Locale
import app.workout.ui.BubbleContent
import app.workout.ui.ScreenshotSheetContent
import y0.C0_2
import y0.x0_2
object ComposeScreens {
    /** First line of the text, cut to at most 160 characters; an empty first line becomes a single space. */
    fun truncatePreview(text: String): String {
        // The 160-character cut happens before the newline search, so a newline past index 160 is
        // never seen. A 300-character line with no break returns its first 160 characters, and
        // "abc\ndef" returns "abc".
        val clipped = if (text.length > 160) text.substring(0, 160) else text
        val nl = clipped.indexOf('\n')
        if (nl < 0) return clipped
        val first = clipped.substring(0, nl)
        // ifEmpty matters only when the text starts with a newline: "\nabc" returns " ". An empty
        // input still returns "" through the earlier return, because it has no newline.
        return first.ifEmpty { " " }
    }

    /**
     * The name is lower-cased before the suffix test, so "Memo.MP3" counts. Only the three endings
     * .m4a, .mp3 and .wav match; a name that contains one of them anywhere but the end does not.
     */
    fun isAudioFile(name: String) = name.lowercase().let { it.endsWith(".m4a") || it.endsWith(".mp3") || it.endsWith(".wav") }

    /** A voice note is sent with the pebble's files but not listed among its images. */
    fun isExcludedAttachment(name: String) = isAudioFile(name)

    /** A pipeline row's content: the first line of the pebble's description on the row's surface. */
    private fun pipelineRowText(item: app.outbox.Pebble, composer: a1.k_2) {
        // surface is field n of the X0.h0_2 that comp.j returns for X0.i0_2.a. If composer is not
        // an a1.H_2, the cast throws ClassCastException.
        val surface = ((composer as a1.H_2).j(X0.i0_2.a) as X0.h0_2).n
        val modifier = y0.d_2.z(C0_2.c(s0.y_2.g(q1.n.a, surface, x1.z_2.b), 1.0f), 16f)
        // The description goes through truncatePreview, so a long or multi-line description shows
        // only its first line, cut to 160 characters; an empty description shows as "".
        a1.composing(composer) { androidx.compose.material3.Text(truncatePreview(item.description), modifier) }
    }

    /** Swipeable row with a start and an end action and a long-press menu. */
    fun tabbedPanel(
        onClick: () -> Any?, startAction: SwipeAction, endAction: SwipeAction,
        menuContent: k1.f_2, rowContent: k1.f_2, composer: a1.k_2, changed: Int,
    ) {
        // Every composable in this object starts with this cast, and it throws ClassCastException
        // for any other a1.k_2 implementation.
        val comp = composer as a1.H_2
        comp.d0(-1217754906)
        // dirty packs one three-bit slot per argument: onClick in bits 0-2, startAction 3-5,
        // endAction 6-8, menuContent 9-11 and rowContent 12-14. A slot is computed only when the
        // caller left it zero in changed. A true comp.h or comp.f result then sets the higher
        // value (4, 32, 256, 2048 or 16384) and a false one the lower (2, 16, 128, 1024 or 8192).
        var dirty = if ((changed and 6) == 0) (if (comp.h(onClick)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (comp.f(startAction)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (comp.f(endAction)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (comp.h(menuContent)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (comp.h(rowContent)) 16384 else 8192)
        }
        // 0x2493 keeps bit 0 and the low bit of each slot, and 9362 is that mask without bit 0, so
        // the test matches only when every slot holds its lower value. Example: if only onClick
        // compared different, slot 0 holds 4, dirty is 9364, dirty and 0x2493 gives 9360, and the
        // panel is drawn again.
        if ((dirty and 0x2493) == 9362 && comp.E()) {
            comp.V()
        } else {
            // The menu flag comes from comp.P(). A fresh a1.q_2.x(false) is made and passed to
            // comp.m0 only when that read returns a1.j_2.a itself, so no argument of tabbedPanel
            // ever causes a new flag.
            var menuCached = comp.P()
            val empty = a1.j_2.a
            if (menuCached === empty) {
                menuCached = a1.q_2.x(false)
                comp.m0(menuCached)
            }
            val menuExpanded = menuCached as MutableState<Any?>
            // actionsChanged is true when endAction's slot holds exactly 256 or startAction's slot
            // holds exactly 32. Those values can come from a true comp.f or from bits the caller
            // already set in changed.
            val actionsChanged = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
            var confirm = comp.P()
            // confirmSwipe(startAction, endAction) runs again only on a changed action or when
            // comp.P() returned a1.j_2.a. Otherwise the earlier callback, built from the earlier
            // action objects, is kept.
            if (actionsChanged || confirm === empty) {
                confirm = confirmSwipe(startAction, endAction)
                comp.m0(confirm)
            }
            // confirm is cast unchecked to (Any?) -> Any? before t5_2.c receives it. The resulting
            // swipeState goes both into SwipeLambda with the two actions and into t5_2.b, so both
            // hold the same state object.
            val swipeState: v5_2 = t5_2.c(@Suppress("UNCHECKED_CAST") (confirm as (Any?) -> Any?), null, comp, 0, 5)
            // menuExpanded reaches only u0_2, together with onClick, rowContent and menuContent;
            // tabbedPanel itself never reads or writes the flag.
            t5_2.b(swipeState, k1.g_2.e(-934063352, comp, SwipeLambda(1, swipeState, startAction, endAction)), null, true, true, false,
                k1.g_2.e(1636325219, comp, u0_2(onClick, menuExpanded, rowContent, menuContent, 4)), comp, 1572920, 36)
        }
        // This runs on both the skip path and the draw path. TabbedPanelRestart keeps all five
        // arguments, the caller's changed rather than dirty, and tag 8.
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = TabbedPanelRestart(onClick, startAction, endAction, menuContent, rowContent, changed, 8)
        }
    }

    /**
     * Only changed decides the skip here, because label and action are never compared. (changed
     * and 0x13) == 18 needs bits 1 and 4 set and bit 0 clear, so a caller passing 0 always gets a
     * full draw.
     */
    fun sectionHeader(label: String, action: k1.f_2, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(862761727)
        if ((changed and 0x13) == 18 && comp.E()) {
            comp.V()
        } else {
            // The column gets gap y0.j_2.g(8f) and alignment q1.b_2.W. The statements up to the
            // matching comp.p(true) follow the layout-block shape used throughout this object: the
            // measure policy, locals and modifier go to a1.q_2.F with Q1.g_2.f, e and d. The key
            // hash goes to La.i_2.o only when comp.S is true or comp.P() differs from it.
            val columnPolicy = y0.v_2.a(y0.j_2.g(8f), q1.b_2.W, comp, 6)
            // Long.hashCode folds the 64-bit comp.T into an Int as (T xor (T ushr 32)).toInt().
            // For T = 0x100000001 that gives 0, so different values can share a hash.
            val keyHash = java.lang.Long.hashCode(comp.T)
            val locals: CompositionLocalMap = comp.l()
            val columnModifier = q1.a_2.c(comp, q1.n.a)
            val factory = Q1.g_2.b
            // comp.S picks between comp.k(factory) and comp.p0(); every layout block in this
            // object makes the same choice before setting its policy, locals and modifier.
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(Q1.g_2.f, comp, columnPolicy)
            a1.q_2.F(Q1.g_2.e, comp, locals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != keyHash) {
                La.i_2.o(keyHash, comp, keyHash, setKeyHash)
            }
            a1.q_2.F(Q1.g_2.d, comp, columnModifier)
            val titleStyle = (comp.j(D6_2.a) as C6_2).i
            O5.b(label, null, 0L, 0L, f2.y_2.S, 0L, null, 0L, 0, false, 0, 0, titleStyle, comp, 196614, 0, 65502)
            // action runs after the title with y0.y_2.a and flags 54. Then h4_2.h runs with 7 as
            // its last argument, and comp.p(true) follows.
            action.invoke(y0.y_2.a, comp, 54)
            h4_2.h(null, 0.0f, 0L, comp, 0, 7)
            comp.p(true)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            // The restart reuses C0.P_2, which labeledValue also builds, here with tag 29 instead
            // of 28.
            scope.d = C0.P_2(label, action, changed, 29)
        }
    }

    fun actionBanner(label: String, color: Long, onClick: () -> Any?, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(-1164435130)
        // Only onClick is compared, into slot 6-8 (256 or 128); label and color never are. For the
        // skip value 146 = 0x92 (bits 1, 4 and 7), bits 1 and 4 can come only from changed.
        val dirty = changed or (if (comp.h(onClick)) 256 else 128)
        if ((dirty and 0x93) == 146 && comp.E()) {
            comp.V()
        } else {
            val shape = H0.f_2.a(50)
            val base = q1.n.a
            val background = s0.y_2.g(u1.f_2.b(base, shape), x1.r_2.b(0.12f, color), x1.z_2.b)
            // The handler is rebuilt only when onClick's slot holds exactly 256.
            // PanelClickHandler(onClick, 23) then replaces it; otherwise the value from comp.P()
            // is cast and passed to the clickable.
            val clickChanged = (dirty and 0x380) == 256
            var clickHandler = comp.P()
            if (clickChanged || clickHandler === a1.j_2.a) {
                clickHandler = PanelClickHandler(onClick, 23)
                comp.m0(clickHandler)
            }
            val clickable = s0.y_2.m(background, false, clickHandler as (() -> Any?), 7)
            // The same 4f feeds y0.d_2.A's second argument and the row's y0.j_2.g gap, so editing
            // it changes both; 10f is y0.d_2.A's first argument.
            val spacing = 4f
            val padded = y0.d_2.A(10f, spacing, clickable)
            val rowPolicy: MeasurePolicy = x0_2.a(y0.j_2.g(spacing), q1.b_2.U, comp, 54)
            val keyHash = java.lang.Long.hashCode(comp.T)
            val locals: CompositionLocalMap = comp.l()
            val rowModifier = q1.a_2.c(comp, padded)
            val factory = Q1.g_2.b
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(Q1.g_2.f, comp, rowPolicy)
            a1.q_2.F(Q1.g_2.e, comp, locals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != keyHash) {
                La.i_2.o(keyHash, comp, keyHash, setKeyHash)
            }
            a1.q_2.F(Q1.g_2.d, comp, rowModifier)
            // The icon from p0_2.E() gets C0_2.k(base, 14f) and is tinted with color. The label
            // follows in the same color, using field o of the C6_2 for D6_2.a.
            A2_2.b(com.google.android.gms.internal.play_billing.p0_2.E(), null, C0_2.k(base, 14f), color, comp, 3504, 0)
            O5.b(label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, (comp.j(D6_2.a) as C6_2).o, comp, 390, 0, 65530)
            comp.p(true)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            // ActionBannerRestart takes onClick and changed before label and color, an order
            // unlike this function's parameters.
            scope.d = ActionBannerRestart(onClick, changed, label, color)
        }
    }

    /**
     * text, onSend and onSwitchToTyping are always compared. onAttachImage and enabled are
     * compared only when bits 3 and 4 of defaults leave them explicit.
     */
    fun composerBar(
        text: String, onSend: () -> Any?, onSwitchToTyping: () -> Any?, onAttachImage: (() -> Any?)?,
        enabled: Boolean, composer: a1.k_2, changed: Int, defaults: Int,
    ) {
        val comp = composer as a1.H_2
        comp.d0(-2240649)
        // Slots: text 0-2 through comp.f, onSend 3-5 and onSwitchToTyping 6-8 through comp.h.
        // Unlike tabbedPanel, these are ORed onto changed without checking it first, so a caller's
        // bits and the comparison result can both be set in one slot.
        val baseDirty = changed or (if (comp.f(text)) 4 else 2) or (if (comp.h(onSend)) 32 else 16) or
            (if (comp.h(onSwitchToTyping)) 256 else 128)
        // A defaulted onAttachImage sets its slot to 0xc00. Masked with 0x2493 that leaves 1024,
        // the same as an unchanged argument, so a defaulted callback never prevents the skip.
        val attachDefaulted = defaults and 8
        var dirty: Int
        var attach = onAttachImage
        if (attachDefaulted != 0) {
            dirty = baseDirty or 0xc00
        } else {
            dirty = baseDirty or (if (comp.h(onAttachImage)) 2048 else 1024)
        }
        // enabled works the same way: a defaulted value sets 0x6000, which the skip mask reduces
        // to 8192, and an explicit value is compared with comp.g (16384 if different).
        val enabledDefaulted = defaults and 0x10
        if (enabledDefaulted != 0) {
            dirty = dirty or 0x6000
        } else {
            dirty = dirty or (if (comp.g(enabled)) 16384 else 8192)
        }
        var isEnabled = enabled
        if ((dirty and 0x2493) == 9362 && comp.E()) {
            comp.V()
        } else {
            // Default substitution happens only on the drawing path: attach becomes null and
            // isEnabled false when their defaults bits are set. On the skip path both keep the
            // passed values, and the restart below receives whichever pair this pass ended with.
            attach = if (attachDefaulted != 0) null else attach
            if (enabledDefaulted != 0) {
                isEnabled = false
            }
            val base = q1.n.a
            val fullWidth = C0_2.c(base, 1.0f)
            val centerH = q1.b_2.X
            // The same 12f is the column gap, the status dot's C0_2.k size and the send row's
            // y0.d_2.B argument, so one edit moves all three.
            val spacing = 12f
            val columnPolicy = y0.v_2.a(y0.j_2.g(spacing), centerH, comp, 54)
            val columnKeyHash = java.lang.Long.hashCode(comp.T)
            val columnLocals: CompositionLocalMap = comp.l()
            val columnModifier = q1.a_2.c(comp, fullWidth)
            val factory = Q1.g_2.b
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            val setPolicy = Q1.g_2.f
            a1.q_2.F(setPolicy, comp, columnPolicy)
            val setLocals = Q1.g_2.e
            a1.q_2.F(setLocals, comp, columnLocals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != columnKeyHash) {
                La.i_2.o(columnKeyHash, comp, columnKeyHash, setKeyHash)
            }
            val setModifier = Q1.g_2.d
            a1.q_2.F(setModifier, comp, columnModifier)
            val boxWidth = C0_2.c(base, 1.0f)
            val boxPolicy = y0.p_2.d(q1.b_2.a, false)
            val boxKeyHash = java.lang.Long.hashCode(comp.T)
            val boxLocals: CompositionLocalMap = comp.l()
            val boxModifier = q1.a_2.c(comp, boxWidth)
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(setPolicy, comp, boxPolicy)
            a1.q_2.F(setLocals, comp, boxLocals)
            if (comp.S || comp.P() != boxKeyHash) {
                La.i_2.o(boxKeyHash, comp, boxKeyHash, setKeyHash)
            }
            a1.q_2.F(setModifier, comp, boxModifier)
            val rowWidth = C0_2.c(base, 1.0f)
            val centerV = q1.b_2.U
            val buttonsPolicy: MeasurePolicy = x0_2.a(y0.j_2.g, centerV, comp, 54)
            val buttonsKeyHash = java.lang.Long.hashCode(comp.T)
            val buttonsLocals: CompositionLocalMap = comp.l()
            val buttonsModifier = q1.a_2.c(comp, rowWidth)
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(setPolicy, comp, buttonsPolicy)
            a1.q_2.F(setLocals, comp, buttonsLocals)
            if (comp.S || comp.P() != buttonsKeyHash) {
                La.i_2.o(buttonsKeyHash, comp, buttonsKeyHash, setKeyHash)
            }
            a1.q_2.F(setModifier, comp, buttonsModifier)
            // The typing button gets dirty shifted right by 6 and masked with 0xe, which brings
            // onSwitchToTyping's comparison bits down, plus 0x30000. cachedLambdaL is its content.
            h4_2.j(onSwitchToTyping, null, false, null, cachedLambdaL, comp, ((dirty shr 6) and 0xe) or 0x30000, 30)
            // With no attach callback, C0_2.k(base, 48f) goes to y0.d_2.g in the button's place.
            // The two branches use different comp.b0 keys.
            if (attach != null) {
                comp.b0(-5063892)
                h4_2.j(attach, null, false, null, k1.g_2.e(817449551, comp, ScreenshotSheetContent(isEnabled, 5)), comp,
                    ((dirty shr 9) and 0xe) or 0x30000, 30)
                comp.p(false)
            } else {
                comp.b0(-4685134)
                y0.d_2.g(comp, C0_2.k(base, 48f))
                comp.p(false)
            }
            comp.p(true)
            val center = q1.b_2.e
            val centered = y0.s_2.a.a(base, center)
            val statusPolicy: MeasurePolicy = x0_2.a(y0.j_2.g(10f), centerV, comp, 54)
            val statusKeyHash = java.lang.Long.hashCode(comp.T)
            val statusLocals: CompositionLocalMap = comp.l()
            val statusModifier = q1.a_2.c(comp, centered)
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(setPolicy, comp, statusPolicy)
            a1.q_2.F(setLocals, comp, statusLocals)
            if (comp.S || comp.P() != statusKeyHash) {
                La.i_2.o(statusKeyHash, comp, statusKeyHash, setKeyHash)
            }
            a1.q_2.F(setModifier, comp, statusModifier)
            val dot = u1.f_2.b(C0_2.k(base, spacing), H0.f_2.a)
            // The dot is always PebbleColors.colorAccent; neither text nor isEnabled affects it.
            val dotColor = PebbleColors.colorAccent
            val rectangle = x1.z_2.b
            y0.p_2.a(s0.y_2.g(dot, dotColor, rectangle), comp, 0)
            // Only text's own slot, dirty and 0xe, goes on to O5.b as flags.
            O5.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                b2.Q_2.a((comp.j(D6_2.a) as C6_2).e, 0L, 0L, f2.y_2.f, f2.l_2.c, 0L, 0, 0L, null, 16777179), comp,
                dirty and 0xe, 0, 65534)
            comp.p(true)
            comp.p(true)
            // The send row's click is built without isEnabled; that flag reaches only the attach
            // button's content through ScreenshotSheetContent.
            val sendBackground = s0.y_2.g(u1.f_2.b(C0_2.c(base, 1.0f), H0.f_2.a(50)), PebbleColors.colorMuted, rectangle)
            // sendChanged tests onSend's slot for exactly 32. PanelClickHandler(onSend, 21) is
            // rebuilt then, or when comp.P() returns a1.j_2.a.
            val sendChanged = (dirty and 0x70) == 32
            var sendHandler = comp.P()
            if (sendChanged || sendHandler === a1.j_2.a) {
                sendHandler = PanelClickHandler(onSend, 21)
                comp.m0(sendHandler)
            }
            val sendModifier = y0.d_2.B(s0.y_2.m(sendBackground, false, sendHandler as (() -> Any?), 7), 0.0f, spacing, 1)
            val sendPolicy: MeasurePolicy = x0_2.a(y0.j_2.e, centerV, comp, 54)
            val sendKeyHash = java.lang.Long.hashCode(comp.T)
            val sendLocals: CompositionLocalMap = comp.l()
            val sendRowModifier = q1.a_2.c(comp, sendModifier)
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(setPolicy, comp, sendPolicy)
            a1.q_2.F(setLocals, comp, sendLocals)
            if (comp.S || comp.P() != sendKeyHash) {
                La.i_2.o(sendKeyHash, comp, sendKeyHash, setKeyHash)
            }
            a1.q_2.F(setModifier, comp, sendRowModifier)
            // The icon is built once and cached in a static field.
            var stopIcon = com.bumptech.glide.d_2.c
            if (stopIcon == null) {
                // "Filled.StopCircle" names the vector. The builder and path steps below run only
                // while com.bumptech.glide.d_2.c is still null.
                val builder = D1.e_2("Filled.StopCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = x1.T_2(x1.r_2.b)
                val path = D1.g_2(0, false)
                path.j(12.0f, 2.0f)
                path.c(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.d(0.0f, 5.52f, 4.48f, 10.0f, 10.0f, 10.0f)
                path.l(10.0f, -4.48f, 10.0f, -10.0f)
                path.c(22.0f, 6.48f, 17.52f, 2.0f, 12.0f, 2.0f)
                path.b()
                path.j(16.0f, 16.0f)
                path.f(8.0f)
                path.n(8.0f)
                path.g(8.0f)
                path.n(16.0f)
                path.b()
                D1.e_2.a(builder, path.a, fill)
                stopIcon = builder.b()
                // Writing the built icon back means every later call, from any pass, skips the
                // whole builder.
                com.bumptech.glide.d_2.c = stopIcon
            }
            val white = x1.r_2.e
            A2_2.b(stopIcon, null, null, white, comp, 3120, 4)
            y0.d_2.g(comp, C0_2.o(base, 8f))
            // The send label is the literal "Send". Icon and label are white on the
            // PebbleColors.colorMuted background built above.
            O5.b("Send", null, white, 0L, f2.y_2.S, 0L, null, 0L, 0, false, 0, 0, null, comp, 196998, 0, 131034)
            comp.p(true)
            comp.p(true)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            // The restart gets attach and isEnabled as they stand after default substitution,
            // together with the original defaults mask.
            scope.d = ComposerBarRestart(text, onSend, onSwitchToTyping, attach, isEnabled, changed, defaults)
        }
    }

    /**
     * An AgentAction becomes an agent bubble followed by one tabItem per image. A TestResult
     * becomes a user bubble, shown only in some cases, followed by one imageEntry per non-audio
     * file.
     */
    fun conversationItem(item: app.outbox.ResultEntry, index: Int, composer: a1.k_2, changed: Int) {
        val start = q1.b_2.W
        val comp = composer as a1.H_2
        comp.d0(2055082378)
        // item is compared with comp.f into slot 0-2 and index with comp.d into slot 3-5, and both
        // results are ORed onto changed.
        val dirty = (if (comp.f(item)) 4 else 2) or changed or (if (comp.d(index)) 32 else 16)
        if ((dirty and 0x13) == 18 && comp.E()) {
            comp.V()
        } else {
            // The branch is picked by runtime type, and AgentAction is tested first.
            val isAgent = item is app.outbox.AgentAction
            val base = q1.n.a
            if (isAgent) {
                comp.b0(-750786576)
                val columnPolicy = y0.v_2.a(y0.j_2.g(8f), start, comp, 6)
                val keyHash = java.lang.Long.hashCode(comp.T)
                val locals: CompositionLocalMap = comp.l()
                val columnModifier = q1.a_2.c(comp, base)
                val factory = Q1.g_2.b
                comp.f0()
                if (comp.S) {
                    comp.k(factory)
                } else {
                    comp.p0()
                }
                a1.q_2.F(Q1.g_2.f, comp, columnPolicy)
                a1.q_2.F(Q1.g_2.e, comp, locals)
                val setKeyHash = Q1.g_2.g
                if (comp.S || comp.P() != keyHash) {
                    La.i_2.o(keyHash, comp, keyHash, setKeyHash)
                }
                a1.q_2.F(Q1.g_2.d, comp, columnModifier)
                val agentItem = item as app.outbox.AgentAction
                // modelDisplay wins unless it is null or empty; then model is used as it is, even if null.
                var model: String? = agentItem.modelDisplay
                if (model != null) {
                    if (model.length <= 0) {
                        model = null
                    }
                    if (model == null) {
                        model = agentItem.model
                    }
                } else {
                    model = agentItem.model
                }
                // A name is appended only when one is found: modelDisplay="" with model="m" gives "Agent · m",
                // modelDisplay="x" gives "Agent · x", and both null give "Agent".
                val suffix = if (model == null) "" else " \u00b7 " + model
                // The header is "Agent" plus the suffix, with the p0_2.E() icon, in
                // PebbleColors.colorHighlight, and app.textfield.ComposeLambda(item, 7) is the
                // body. 3456 presets agentMessage's color and content slots, leaving label and
                // icon to be compared there.
                agentMessage("Agent" + suffix, com.google.android.gms.internal.play_billing.p0_2.E(), PebbleColors.colorHighlight,
                    k1.g_2.e(-1064305239, comp, app.textfield.ComposeLambda(item, 7)), comp, 3456)
                comp.b0(-1606224113)
                // Each entry of imageUrls is cast to String without a check.
                for (image in agentItem.imageUrls) {
                    // Only dirty and 0x70, index's slot, is passed on, so each ref is compared
                    // afresh inside tabItem and every image shares the entry's index.
                    tabItem(image as String, index, comp, dirty and 0x70)
                }
                // Both branches end with this same f5_2.t(comp, false, true, false) call where
                // other methods use comp.p calls.
                f5_2.t(comp, false, true, false)
            } else {
                if (item !is app.outbox.TestResult) {
                    // Items that are neither AgentAction nor TestResult throw the value returned by
                    // f5_2.m.
                    throw f5_2.m(-750786842, comp, false)
                }
                comp.b0(-1798755293)
                // passed picks the header and icon: PASSED shows "Shipped" with Ce.b_2.n(), and
                // any other result shows "Input for agent" with Md.a_2.G(). Both use
                // PebbleColors.colorHighlight.
                val passed = item.result == app.outbox.PebbleStatus.PASSED
                val tint = PebbleColors.colorHighlight
                // artImages holds the entries isAudioFile accepts and plainImages the rest, each
                // in item.imageUrls order. A non-String entry makes either cast throw
                // ClassCastException.
                val artImages = item.imageUrls.filter { isAudioFile(it as String) }
                val plainImages = item.imageUrls.filter { !isAudioFile(it as String) }
                val columnPolicy = y0.v_2.a(y0.j_2.g(8f), start, comp, 6)
                val keyHash = java.lang.Long.hashCode(comp.T)
                val locals: CompositionLocalMap = comp.l()
                val columnModifier = q1.a_2.c(comp, base)
                val factory = Q1.g_2.b
                comp.f0()
                if (comp.S) {
                    comp.k(factory)
                } else {
                    comp.p0()
                }
                a1.q_2.F(Q1.g_2.f, comp, columnPolicy)
                a1.q_2.F(Q1.g_2.e, comp, locals)
                val setKeyHash = Q1.g_2.g
                if (comp.S || comp.P() != keyHash) {
                    La.i_2.o(keyHash, comp, keyHash, setKeyHash)
                }
                a1.q_2.F(Q1.g_2.d, comp, columnModifier)
                val note = item.notes
                // The bubble is left out only when the note is null or empty, no audio file exists
                // and at least one file exists. Example: notes "" with imageUrls ["a.jpg"] draws
                // just one imageEntry, while notes "" with no files still draws a bubble.
                if (!note.isNullOrEmpty() || artImages.isNotEmpty() || item.imageUrls.isEmpty()) {
                    comp.b0(1558115417)
                    userMessage(if (passed) "Shipped" else "Input for agent", if (passed) Ce.b_2.n() else Md.a_2.G(), tint,
                        k1.g_2.e(-1062543570, comp, { _: Any?, c: Any?, _: Any? -> a1.composing(c as a1.k_2) { TranscriptBubble(note, item, passed, ArrayList(artImages)) } }), comp, 3456)
                } else {
                    comp.b0(1545905199)
                }
                comp.p(false)
                comp.b0(1574303783)
                for (file in plainImages) {
                    // Non-audio files follow the bubble, one imageEntry each, in the order of
                    // item.imageUrls.
                    imageEntry(file as String, index, comp, dirty and 0x70)
                }
                f5_2.t(comp, false, true, false)
            }
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            // MessageItemRestart with tag 13; reportMessage uses the same class with tag 12.
            scope.d = MessageItemRestart(item, index, changed, 13)
        }
    }

    /**
     * An agent bubble whose body is the given label; the header is always the plain "Agent" with
     * no model suffix.
     */
    fun agentHeader(label: String, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(-697009349)
        // label is compared into slot 0-2 and ORed onto changed. With mask 3, the skip needs bit 1
        // set and bit 0 clear, which a false comp.f alone gives (2).
        if ((((if (comp.f(label)) 4 else 2) or changed) and 3) == 2 && comp.E()) {
            comp.V()
        } else {
            // 3462 presets agentMessage's label, color and content slots, so only the icon is
            // compared there. BubbleContent(label, 1) supplies the body.
            agentMessage("Agent", com.google.android.gms.internal.play_billing.p0_2.E(), PebbleColors.colorHighlight,
                k1.g_2.e(848560654, comp, BubbleContent(label, 1)), comp, 3462)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            // o1.q_2 is also the restart for statusIcon (tag 12) and updateChip (tag 11); here the
            // tag is 13.
            scope.d = o1.q_2(label, changed, 13)
        }
    }

    /**
     * Shows text up to a size limit. When it was cut, a tappable line below offers the full text
     * and reads "Copied" once copied holds true. Bits 1, 2 and 3 of defaults mark color, style and
     * tintCopyLabel as defaulted.
     */
    fun copyableText(
        text: String, color: Long, style: b2.Q_2?, tintCopyLabel: Boolean,
        composer: a1.k_2, changed: Int, defaults: Int,
    ) {
        val comp = composer as a1.H_2
        comp.d0(-405613005)
        // text is always compared into slot 0-2. color is compared with comp.e into slot 3-5
        // unless bit 1 of defaults marks it defaulted, in which case the slot is 0x30.
        var dirty = (if (comp.f(text)) 4 else 2) or changed
        val colorDefaulted = defaults and 2
        if (colorDefaulted != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (comp.e(color)) 32 else 16)
        }
        var textStyle = style
        val styleBits: Int
        // The style slot ignores changed entirely: an explicit style is always compared with
        // comp.f, and a defaulted style always counts as 128, the lower value.
        if ((defaults and 4) == 0) {
            styleBits = if (comp.f(style)) 256 else 128
        } else {
            styleBits = 128
        }
        var flags = dirty or styleBits
        val tintDefaulted = defaults and 8
        if (tintDefaulted != 0) {
            flags = flags or 0xc00
        } else if ((changed and 0xc00) == 0) {
            flags = flags or (if (comp.g(tintCopyLabel)) 2048 else 1024)
        }
        var textColor = color
        var tint = tintCopyLabel
        // 1170 = 0x492 has bits 1, 4, 7 and 10 set and bit 0 clear, so all four slots must hold
        // their lower value.
        if ((flags and 0x493) == 1170 && comp.E()) {
            comp.V()
        } else {
            // Defaults are filled in between comp.X() and comp.q(), except when bit 0 of changed
            // is set and comp.B() is false. In that case comp.V() is called, color, style and tint
            // keep the passed values, and only the style slot is cleared for a defaulted style.
            comp.X()
            if ((changed and 1) != 0 && !comp.B()) {
                comp.V()
                flags = if ((defaults and 4) != 0) flags and 0x380.inv() else flags
            } else {
                if (colorDefaulted != 0) {
                    textColor = x1.r_2.k
                }
                if ((defaults and 4) != 0) {
                    // A defaulted style becomes field k of the C6_2 for D6_2.a. Its slot is
                    // cleared with 0x380.inv(), so the style bits later sent to O5.b are 0.
                    textStyle = (comp.j(D6_2.a) as C6_2).k
                    flags = flags and 0x380.inv()
                }
                if (tintDefaulted != 0) {
                    tint = false
                }
            }
            comp.q()
            // textChanged needs the text slot to equal exactly 4, which a true comp.f(text) gives
            // as long as the caller set no bits there. The clipping walk runs only then, or when
            // comp.P() returns a1.j_2.a.
            val textBits = flags and 0xe
            val textChanged = textBits == 4
            var clipped = comp.P()
            val empty = a1.j_2.a
            if (textChanged || clipped === empty) {
                // Shows at most 20000 characters and 400 lines; the flag tells whether text was cut.
                val builder = StringBuilder()
                val length = text.length
                var chars = 0
                var lines = 1
                var index = 0
                // One pass over text: characters are appended while chars is below 20000, and a
                // newline met when lines is already 400 stops the walk before it is appended.
                // Example: 401 lines of "a" keep the first 400 lines, without the last newline,
                // flagged true.
                while (true) {
                    if (index >= length) {
                        // A text that fits is kept as the original string rather than the
                        // builder's copy and flagged false; an empty text gives ("", false).
                        clipped = Pair(text, false)
                        break
                    }
                    val ch = text[index]
                    if (chars < 20000) {
                        if (ch == '\n') {
                            if (lines >= 400) {
                                clipped = Pair(builder.toString(), true)
                                break
                            }
                            lines++
                        }
                        builder.append(ch)
                        chars++
                        index++
                        continue
                    }
                    // Reached at the 20001st character, so exactly 20000 are kept. A text of
                    // exactly 20000 characters ends at the length check instead and is not
                    // flagged.
                    clipped = Pair(builder.toString(), true)
                    break
                }
                comp.m0(clipped)
            }
            val pair = clipped as Pair<*, *>
            val shown = pair.first as String
            val truncated = pair.second as Boolean
            val clipboard = comp.j(R1.o0_2.e) as R1.h0_2
            var copiedCached = comp.P()
            if (copiedCached === empty) {
                copiedCached = a1.q_2.x(false)
                comp.m0(copiedCached)
            }
            val copied: androidx.compose.runtime.State<Any?> = copiedCached as MutableState<Any?>
            val columnPolicy = y0.v_2.a(y0.j_2.c, q1.b_2.W, comp, 0)
            val keyHash = java.lang.Long.hashCode(comp.T)
            val locals: CompositionLocalMap = comp.l()
            val base = q1.n.a
            val columnModifier = q1.a_2.c(comp, base)
            val factory = Q1.g_2.b
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(Q1.g_2.f, comp, columnPolicy)
            a1.q_2.F(Q1.g_2.e, comp, locals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != keyHash) {
                La.i_2.o(keyHash, comp, keyHash, setKeyHash)
            }
            a1.q_2.F(Q1.g_2.d, comp, columnModifier)
            // O5.b's flags are built by shifting: (flags shl 3) and 0x380 lifts the color slot by
            // three bits, and (flags shl 12) and 0x380000 lifts the style slot by twelve.
            O5.b(shown, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, comp, (flags shl 3) and 0x380,
                (flags shl 12) and 0x380000, 65530)
            if (truncated) {
                comp.b0(-1954883427)
                // The size uses the full text, not the shown part, rounded to the nearest 1024
                // characters with a floor of 1. Example: 30000 characters give (30000 + 512) /
                // 1024 = 29, and a short text cut only by lines gives 1.
                val kilobytes = Math.max(1, (text.length + 512) / 1024)
                val copyLabel = if (copied.value as Boolean) "Copied" else x.s_2.d(kilobytes, "Copy the full ", " KB")
                val labelColor: Long
                // A true tint reuses textColor for the copy label; false takes field a of the
                // X0.h0_2 for X0.i0_2.a. Each branch has its own comp.b0 key.
                if (tint) {
                    comp.b0(768234562)
                    comp.p(false)
                    labelColor = textColor
                } else {
                    comp.b0(768235748)
                    labelColor = (comp.j(X0.i0_2.a) as X0.h0_2).a
                    comp.p(false)
                }
                val labelStyle = (comp.j(D6_2.a) as C6_2).n
                val labelModifier = y0.d_2.D(base, 0.0f, 8f, 0.0f, 0.0f, 13)
                // The copy handler is rebuilt when text changed or comp.h finds a different
                // clipboard. PanelClickAction(22, ...) gets the full text, not the shown part,
                // plus the copied state.
                val copyChanged = textChanged or comp.h(clipboard)
                var copyHandler = comp.P()
                if (copyChanged || copyHandler === empty) {
                    copyHandler = PanelClickAction(22, clipboard, text, copied)
                    comp.m0(copyHandler)
                }
                O5.b(copyLabel, s0.y_2.m(labelModifier, false, copyHandler as (() -> Any?), 7), labelColor, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, labelStyle, comp, 0, 0, 65528)
            } else {
                comp.b0(-1957255547)
            }
            comp.p(false)
            comp.p(true)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            // On a skipped pass, textColor, textStyle and tint are still the raw arguments, since
            // substitution happens only on the drawing path; changed and defaults are stored
            // unchanged.
            scope.d = CopyableTextRestart(text, textColor, textStyle, tint, changed, defaults)
        }
    }

    /**
     * A full-width row, aligned on q1.b_2.T with gap y0.j_2.b, holding a single attachmentImage.
     */
    @JvmStatic
    fun imageEntry(ref: String, index: Int, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(838848002)
        // ref is compared into slot 0-2 and index into slot 3-5. The 0x13 mask with value 18
        // checks bit 0 and the low bits of these two slots.
        val dirty = (if (comp.f(ref)) 4 else 2) or changed or (if (comp.d(index)) 32 else 16)
        if ((dirty and 0x13) == 18 && comp.E()) {
            comp.V()
        } else {
            val modifier = C0_2.c(q1.n.a, 1.0f)
            val rowPolicy: MeasurePolicy = x0_2.a(y0.j_2.b, q1.b_2.T, comp, 6)
            val keyHash = java.lang.Long.hashCode(comp.T)
            val locals: CompositionLocalMap = comp.l()
            val rowModifier = q1.a_2.c(comp, modifier)
            val factory = Q1.g_2.b
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(Q1.g_2.f, comp, rowPolicy)
            a1.q_2.F(Q1.g_2.e, comp, locals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != keyHash) {
                La.i_2.o(keyHash, comp, keyHash, setKeyHash)
            }
            a1.q_2.F(Q1.g_2.d, comp, rowModifier)
            // dirty and 0x7e hands both slots, without bit 0, to attachmentImage.
            attachmentImage(ref, index, comp, dirty and 0x7e)
            comp.p(true)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            // ScopedAction tags: 1 here, 2 in attachmentImage and 0 in tabItem.
            scope.d = ScopedAction(ref, index, changed, 1)
        }
    }

    /** Thumbnail of a remote or locally stored image; tapping it opens a full-size preview. */
    @JvmStatic
    fun attachmentImage(ref: String, index: Int, composer: a1.k_2, changed: Int) {
        // Only ref is compared for the skip. index plays no part in what is drawn and goes only
        // into the restart.
        val comp = composer as a1.H_2
        comp.d0(470227539)
        if ((((if (comp.f(ref)) 4 else 2) or changed) and 3) == 2 && comp.E()) {
            comp.V()
        } else {
            var expandedCached = comp.P()
            val empty = a1.j_2.a
            if (expandedCached === empty) {
                expandedCached = a1.q_2.x(false)
                comp.m0(expandedCached)
            }
            val expanded = expandedCached as MutableState<Any?>
            // Refs starting with "http" in any case, which covers "https", are used as given.
            // Anything else is cut to its last path segment and looked up under
            // app.screenshot.AppEnv.appFile("PebbleImages"), so "x/y/shot.jpg" and "shot.jpg" load the same file.
            val source: Any = if (ref.lowercase(Locale.ROOT).startsWith("http")) ref else File(app.screenshot.AppEnv.appFile("PebbleImages"), ref.substringAfterLast('/'))
            val imageSize = 220.0f
            val modifier = u1.f_2.b(C0_2.n(q1.n.a, 0.0f, 0.0f, imageSize, imageSize, 3), H0.f_2.b(10f))
            // PreviewToggleAction(expanded, 5) is made only when comp.P() returns a1.j_2.a. None
            // of its inputs depends on ref, so a new ref never rebuilds it.
            var openHandler = comp.P()
            if (openHandler === empty) {
                openHandler = PreviewToggleAction(expanded, 5)
                comp.m0(openHandler)
            }
            i6.p_2.c(source, s0.y_2.m(modifier, false, openHandler as (() -> Any?), 7), comp, 48, 4088)
            // The preview dialog is composed only while expanded holds true. Its close handler
            // uses tag 6 on the same state, and it gets the same source, File or URL string, as
            // the thumbnail.
            if (expanded.value as Boolean) {
                comp.b0(917113836)
                var closeHandler = comp.P()
                if (closeHandler === empty) {
                    closeHandler = PreviewToggleAction(expanded, 6)
                    comp.m0(closeHandler)
                }
                imagePreviewDialog(source, closeHandler as (() -> Any?), comp, 48)
            } else {
                comp.b0(-1650612913)
            }
            comp.p(false)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = ScopedAction(ref, index, changed, 2)
        }
    }

    /**
     * Only source is compared, with comp.h. onClose never is, so bit 4 in the 18 check can come
     * only from changed.
     */
    fun imagePreviewDialog(source: Any?, onClose: () -> Any?, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(-400191065)
        if ((((if (comp.h(source)) 4 else 2) or changed) and 0x13) == 18 && comp.E()) {
            comp.V()
        } else {
            // onClose goes to a.a_2.a directly and again inside ToolbarLambda together with
            // source.
            a.a_2.a(onClose, r2.t_2(3), k1.g_2.e(-1352716610, comp, ToolbarLambda(source, onClose)), comp, 438, 0)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = ImagePreviewDialogRestart(source, onClose, changed)
        }
    }

    /**
     * A play/pause pill: it reads the player's playing and position states and shows a state icon,
     * a second icon and the elapsed time as m:ss.
     */
    fun audioPlayer(url: String, fileName: String, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(-1106794507)
        // url is always compared into slot 0-2, and fileName only when the caller left slot 3-5
        // zero. 146 = 0x92 needs bits 1, 4 and 7, and bit 7 can come only from changed.
        var dirty = (if (comp.f(url)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (comp.f(fileName)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && comp.E()) {
            comp.V()
        } else {
            var scopeHolder = comp.P()
            val empty = a1.j_2.a
            if (scopeHolder === empty) {
                val coroutineScope = a1.q_2.o(comp)
                val holder = a1.t_2(coroutineScope)
                comp.m0(holder)
                scopeHolder = holder
            }
            val coroutineScope = (scopeHolder as a1.t_2).a
            var playerCached = comp.P()
            if (playerCached === empty) {
                // The Player is built once with the scope taken from the holder above. A later url
                // or fileName gets no new player, only a new DispatchAction.
                playerCached = app.audio.Player(coroutineScope)
                comp.m0(playerCached)
            }
            val player = playerCached as app.audio.Player
            // Both player states go through com.bumptech.glide.e_2.g. The position result is
            // dropped, and the time below reads player.positionState.value directly.
            val playing: androidx.compose.runtime.State<Any?> = com.bumptech.glide.e_2.g(player.isPlayingState, comp)
            com.bumptech.glide.e_2.g(player.positionState, comp)
            val white = x1.r_2.e
            val shape = H0.f_2.a(50)
            val base = q1.n.a
            val background = s0.y_2.g(u1.f_2.b(base, shape), x1.r_2.b(0.18f, white), x1.z_2.b)
            // The toggle is rebuilt when fileName's slot holds 32, url's slot holds 4, or comp.h
            // reports a different player; DispatchAction gets all three.
            val toggleChanged = ((dirty and 0x70) == 32) or (((dirty and 0xe) == 4) or comp.h(player))
            var toggleHandler = comp.P()
            if (toggleChanged || toggleHandler === empty) {
                toggleHandler = app.workout.ui.DispatchAction(player, url, fileName)
                comp.m0(toggleHandler)
            }
            val clickable = s0.y_2.m(background, false, toggleHandler as app.workout.ui.DispatchAction, 7)
            val spacing = 6f
            val padded = y0.d_2.A(12f, spacing, clickable)
            val rowPolicy: MeasurePolicy = x0_2.a(y0.j_2.g(spacing), q1.b_2.U, comp, 54)
            val keyHash = java.lang.Long.hashCode(comp.T)
            val locals: CompositionLocalMap = comp.l()
            val rowModifier = q1.a_2.c(comp, padded)
            val factory = Q1.g_2.b
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(Q1.g_2.f, comp, rowPolicy)
            a1.q_2.F(Q1.g_2.e, comp, locals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != keyHash) {
                La.i_2.o(keyHash, comp, keyHash, setKeyHash)
            }
            a1.q_2.F(Q1.g_2.d, comp, rowModifier)
            val playIcon: D1.f_2
            // When playing is true the icon is the "Filled.Pause" vector kept in K3.c_2.e;
            // otherwise it is the "Filled.PlayArrow" vector in M.f_2.c. Each is built once, the
            // first time it is needed.
            if (playing.value as Boolean) {
                var pauseIcon = K3.c_2.e
                if (pauseIcon == null) {
                    val builder = D1.e_2("Filled.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = x1.T_2(x1.r_2.b)
                    val path = D1.g_2(0, false)
                    path.j(6.0f, 19.0f)
                    path.g(4.0f)
                    path.h(10.0f, 5.0f)
                    path.h(6.0f, 5.0f)
                    path.o(14.0f)
                    path.b()
                    path.j(14.0f, 5.0f)
                    path.o(14.0f)
                    path.g(4.0f)
                    path.h(18.0f, 5.0f)
                    path.g(-4.0f)
                    path.b()
                    D1.e_2.a(builder, path.a, fill)
                    pauseIcon = builder.b()
                    K3.c_2.e = pauseIcon
                }
                playIcon = pauseIcon
            } else {
                var arrowIcon = M.f_2.c
                if (arrowIcon == null) {
                    val builder = D1.e_2("Filled.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = x1.T_2(x1.r_2.b)
                    // PlayArrow is built from a ready list of D1 nodes instead of a D1.g_2 path
                    // builder.
                    val path = arrayListOf(D1.o_2(8.0f, 5.0f), D1.A_2(14.0f), D1.v_2(11.0f, -7.0f), D1.k_2.c)
                    D1.e_2.a(builder, path, fill)
                    arrowIcon = builder.b()
                    M.f_2.c = arrowIcon
                }
                playIcon = arrowIcon
            }
            val iconSize = 18f
            A2_2.b(playIcon, null, C0_2.k(base, iconSize), white, comp, 432, 0)
            A2_2.b(com.google.android.gms.internal.play_billing.p0_2.E(), null, C0_2.k(base, iconSize), white, comp, 432, 0)
            val args = arrayOfNulls<Any>(2)
            // The position is read as a Number, truncated to whole seconds, then split into
            // minutes and two-digit seconds. Example: 125.9 gives 125, shown as "2:05".
            val seconds = (player.positionState.value as Number).toDouble().toInt()
            args[0] = seconds / 60
            args[1] = seconds % 60
            // String.format takes no Locale here, so the digits follow the default locale.
            O5.b(String.format("%d:%02d", *Arrays.copyOf(args, 2)), null, white, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (comp.j(D6_2.a) as C6_2).o, comp, 0, 0, 65530)
            comp.p(true)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = AudioPlayerRestart(url, fileName, changed, 26)
        }
    }

    /**
     * A row for an agent image: attachmentImage between two y0.d_2.g calls given C0_2.o sizes 32f
     * and 40f, with an 8f gap.
     */
    @JvmStatic
    fun tabItem(ref: String, index: Int, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(-1560969317)
        val dirty = (if (comp.f(ref)) 4 else 2) or changed or (if (comp.d(index)) 32 else 16)
        if ((dirty and 0x13) == 18 && comp.E()) {
            comp.V()
        } else {
            val base = q1.n.a
            val modifier = C0_2.c(base, 1.0f)
            val rowPolicy: MeasurePolicy = x0_2.a(y0.j_2.g(8f), q1.b_2.T, comp, 6)
            val keyHash = java.lang.Long.hashCode(comp.T)
            val locals: CompositionLocalMap = comp.l()
            val rowModifier = q1.a_2.c(comp, modifier)
            val factory = Q1.g_2.b
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(Q1.g_2.f, comp, rowPolicy)
            a1.q_2.F(Q1.g_2.e, comp, locals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != keyHash) {
                La.i_2.o(keyHash, comp, keyHash, setKeyHash)
            }
            a1.q_2.F(Q1.g_2.d, comp, rowModifier)
            y0.d_2.g(comp, C0_2.o(base, 32f))
            // The slot hand-off is the same as in imageEntry: dirty and 0x7e passes ref and index
            // on.
            attachmentImage(ref, index, comp, dirty and 0x7e)
            y0.d_2.g(comp, C0_2.o(base, 40f))
            comp.p(true)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = ScopedAction(ref, index, changed, 0)
        }
    }

    /**
     * A status line for a file list: a plain count or a count with failures, then either a
     * refreshing row or an error row.
     */
    fun fileCountLabel(
        fileCount: Int, totalInboxCount: Int?, isRefreshing: Boolean, errorMessage: String?,
        composer: a1.k_2, changed: Int,
    ) {
        val centerV = q1.b_2.U
        val comp = composer as a1.H_2
        comp.d0(181559053)
        // Slots: fileCount 0-2 via comp.d, totalInboxCount 3-5, isRefreshing 6-8 via comp.g and
        // errorMessage 9-11, and 1170 checks all four.
        val dirty = changed or (if (comp.d(fileCount)) 4 else 2) or (if (comp.f(totalInboxCount)) 32 else 16) or
            (if (comp.g(isRefreshing)) 256 else 128) or (if (comp.f(errorMessage)) 2048 else 1024)
        if ((dirty and 0x493) == 1170 && comp.E()) {
            comp.V()
        } else {
            val base = q1.n.a
            val modifier = y0.d_2.z(C0_2.c(base, 1.0f), 16f)
            val centerH = q1.b_2.X
            val spacing = 6f
            val columnPolicy = y0.v_2.a(y0.j_2.g(spacing), centerH, comp, 54)
            val keyHash = java.lang.Long.hashCode(comp.T)
            val locals: CompositionLocalMap = comp.l()
            val columnModifier = q1.a_2.c(comp, modifier)
            val factory = Q1.g_2.b
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            val setPolicy = Q1.g_2.f
            a1.q_2.F(setPolicy, comp, columnPolicy)
            val setLocals = Q1.g_2.e
            a1.q_2.F(setLocals, comp, locals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != keyHash) {
                La.i_2.o(keyHash, comp, keyHash, setKeyHash)
            }
            val setModifier = Q1.g_2.d
            a1.q_2.F(setModifier, comp, columnModifier)
            // A null total, or one equal to fileCount, shows "N file(s) in folder" in x1.r_2.c;
            // otherwise failed is total minus fileCount. Example: fileCount 8 and total 10 give "8
            // of 10 files (2 failed to load)" in PebbleColors.colorLight.
            if (totalInboxCount != null && totalInboxCount != fileCount) {
                comp.b0(125367517)
                val failed = totalInboxCount - fileCount
                O5.b("$fileCount of $totalInboxCount files ($failed failed to load)", null, PebbleColors.colorLight, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, (comp.j(D6_2.a) as C6_2).o, comp, 384, 0, 65530)
                comp.p(false)
            } else {
                comp.b0(125532902)
                O5.b("$fileCount file(s) in folder", null, x1.r_2.c, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (comp.j(D6_2.a) as C6_2).o, comp, 384, 0, 65530)
                comp.p(false)
            }
            // isRefreshing wins: while it is true, the error row is not drawn even when
            // errorMessage is set. With isRefreshing false and errorMessage null, nothing follows
            // the count.
            if (isRefreshing) {
                comp.b0(125702317)
                val rowPolicy: MeasurePolicy = x0_2.a(y0.j_2.g(spacing), centerV, comp, 54)
                val rowKeyHash = java.lang.Long.hashCode(comp.T)
                val rowLocals: CompositionLocalMap = comp.l()
                val rowModifier = q1.a_2.c(comp, base)
                comp.f0()
                if (comp.S) {
                    comp.k(factory)
                } else {
                    comp.p0()
                }
                a1.q_2.F(setPolicy, comp, rowPolicy)
                a1.q_2.F(setLocals, comp, rowLocals)
                if (comp.S || comp.P() != rowKeyHash) {
                    La.i_2.o(rowKeyHash, comp, rowKeyHash, setKeyHash)
                }
                a1.q_2.F(setModifier, comp, rowModifier)
                f4_2.b(C0_2.k(base, 12f), 0L, 1.5f, 0L, 0, 390, comp, 26)
                val labelStyle = (comp.j(D6_2.a) as C6_2).o
                O5.b("Refreshing\u2026", null, x1.r_2.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, comp, 390, 0, 65530)
                comp.p(true)
                comp.p(false)
            } else {
                if (errorMessage != null) {
                    comp.b0(126045053)
                    val rowPolicy: MeasurePolicy = x0_2.a(y0.j_2.g(spacing), centerV, comp, 54)
                    val rowKeyHash = java.lang.Long.hashCode(comp.T)
                    val rowLocals: CompositionLocalMap = comp.l()
                    val rowModifier = q1.a_2.c(comp, base)
                    comp.f0()
                    if (comp.S) {
                        comp.k(factory)
                    } else {
                        comp.p0()
                    }
                    a1.q_2.F(setPolicy, comp, rowPolicy)
                    a1.q_2.F(setLocals, comp, rowLocals)
                    if (comp.S || comp.P() != rowKeyHash) {
                        La.i_2.o(rowKeyHash, comp, rowKeyHash, setKeyHash)
                    }
                    a1.q_2.F(setModifier, comp, rowModifier)
                    // The "Filled.WifiOff" vector is built once into p0_2.c and then reused by
                    // every error row.
                    var offlineIcon = com.google.android.gms.internal.play_billing.p0_2.c
                    if (offlineIcon == null) {
                        val builder = D1.e_2("Filled.WifiOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = x1.T_2(x1.r_2.b)
                        val path = D1.g_2(0, false)
                        path.j(22.99f, 9.0f)
                        path.c(19.15f, 5.16f, 13.8f, 3.76f, 8.84f, 4.78f)
                        path.i(2.52f, 2.52f)
                        path.d(3.47f, -0.17f, 6.99f, 1.05f, 9.63f, 3.7f)
                        path.i(2.0f, -2.0f)
                        path.b()
                        path.j(18.99f, 13.0f)
                        path.d(-1.29f, -1.29f, -2.84f, -2.13f, -4.49f, -2.56f)
                        path.i(3.53f, 3.53f)
                        path.i(0.96f, -0.97f)
                        path.b()
                        path.j(2.0f, 3.05f)
                        path.h(5.07f, 6.1f)
                        path.c(3.6f, 6.82f, 2.22f, 7.78f, 1.0f, 9.0f)
                        path.i(1.99f, 2.0f)
                        path.d(1.24f, -1.24f, 2.67f, -2.16f, 4.2f, -2.77f)
                        path.i(2.24f, 2.24f)
                        path.c(7.81f, 10.89f, 6.27f, 11.73f, 5.0f, 13.0f)
                        path.o(0.01f)
                        path.h(6.99f, 15.0f)
                        path.d(1.36f, -1.36f, 3.14f, -2.04f, 4.92f, -2.06f)
                        path.h(18.98f, 20.0f)
                        path.i(1.27f, -1.26f)
                        path.h(3.29f, 1.79f)
                        path.h(2.0f, 3.05f)
                        path.b()
                        path.j(9.0f, 17.0f)
                        path.i(3.0f, 3.0f)
                        path.i(3.0f, -3.0f)
                        path.d(-1.65f, -1.66f, -4.34f, -1.66f, -6.0f, 0.0f)
                        path.b()
                        D1.e_2.a(builder, path.a, fill)
                        offlineIcon = builder.b()
                        com.google.android.gms.internal.play_billing.p0_2.c = offlineIcon
                    }
                    val gray = x1.r_2.c
                    A2_2.b(offlineIcon, null, C0_2.k(base, 14f), gray, comp, 3504, 0)
                    // errorMessage's comparison bits are moved down from slot 9-11 with (dirty shr
                    // 9) and 0xe, and 0x180 is added.
                    O5.b(errorMessage, null, gray, 0L, null, 0L, null, 0L, 0, false, 0, 0, (comp.j(D6_2.a) as C6_2).o, comp,
                        (0xe and (dirty shr 9)) or 0x180, 0, 65530)
                    comp.p(true)
                } else {
                    comp.b0(106444063)
                }
                comp.p(false)
            }
            comp.p(true)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = FileCountLabelRestart(fileCount, totalInboxCount, isRefreshing, errorMessage, changed)
        }
    }

    /**
     * changed comes first among the parameters. Only configured is compared, so a new text alone
     * relies on the caller's changed bits to pass the 0x13/18 skip check.
     */
    fun configuredStatus(changed: Int, composer: a1.k_2, text: String, configured: Boolean) {
        val comp = composer as a1.H_2
        comp.d0(293272690)
        if ((((if (comp.g(configured)) 4 else 2) or changed) and 0x13) == 18 && comp.E()) {
            comp.V()
        } else {
            // A true configured always shows "Configured" in PebbleColors.colorDark and ignores
            // text; false shows text in x1.r_2.c.
            val displayText = if (configured) "Configured" else text
            O5.b(displayText, null, if (configured) PebbleColors.colorDark else x1.r_2.c,
                0L, null, 0L, null, 0L, 0, false, 0, 0, (comp.j(D6_2.a) as C6_2).n, comp, 0, 0, 65530)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = ConfiguredStatusRestart(configured, text, changed, 3)
        }
    }

    /**
     * Shows message in PebbleColors.colorHighlight, and an "Open Settings" pill with the same
     * color when isDenied is true.
     */
    fun permissionNotice(changed: Int, composer: a1.k_2, message: String, isDenied: Boolean) {
        val comp = composer as a1.H_2
        comp.d0(1472977041)
        // message is compared only when the caller left slot 0-2 zero. isDenied is never compared,
        // so only changed can mark it.
        val dirty = if ((changed and 6) == 0) changed or (if (comp.f(message)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && comp.E()) {
            comp.V()
        } else {
            val context = comp.j(androidx.compose.ui.platform.LocalContext) as Context
            val padding = 6.0f
            val columnPolicy = y0.v_2.a(y0.j_2.g(padding), q1.b_2.W, comp, 6)
            val keyHash = java.lang.Long.hashCode(comp.T)
            val locals: CompositionLocalMap = comp.l()
            val base = q1.n.a
            val columnModifier = q1.a_2.c(comp, base)
            val factory = Q1.g_2.b
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(Q1.g_2.f, comp, columnPolicy)
            a1.q_2.F(Q1.g_2.e, comp, locals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != keyHash) {
                La.i_2.o(keyHash, comp, keyHash, setKeyHash)
            }
            a1.q_2.F(Q1.g_2.d, comp, columnModifier)
            val typography: d1_2 = D6_2.a
            val bodyStyle = (comp.j(typography) as C6_2).l
            val primaryColor = PebbleColors.colorHighlight
            O5.b(message, null, primaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, comp, (dirty and 0xe) or 0x180, 0, 65530)
            // The pill's OpenAppSettingsAction(context, 12) is rebuilt when comp.h finds a
            // different context.
            if (isDenied) {
                comp.b0(-1987241280)
                val linkStyle = (comp.j(typography) as C6_2).l
                val bold = f2.y_2.S
                val bordered = s0.y_2.h(u1.f_2.b(base, H0.f_2.a(50)), 1f, primaryColor, H0.f_2.a(50))
                val contextChanged = comp.h(context)
                var openSettings = comp.P()
                if (contextChanged || openSettings === a1.j_2.a) {
                    openSettings = OpenAppSettingsAction(context, 12)
                    comp.m0(openSettings)
                }
                O5.b("Open Settings", y0.d_2.A(12f, padding, s0.y_2.m(bordered, false, openSettings as (() -> Any?), 7)), primaryColor,
                    0L, bold, 0L, null, 0L, 0, false, 0, 0, linkStyle, comp, 196998, 0, 65496)
            } else {
                comp.b0(-2004580293)
            }
            comp.p(false)
            comp.p(true)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = PermissionNoticeRestart(changed, message, isDenied)
        }
    }

    /** Swipeable item row: swiping moves the item to the next or previous stage, or deletes it at either end. */
    fun pipelineItemRow(
        item: app.outbox.Pebble, stage: app.outbox.Folder, onClick: () -> Any?, onMove: (Any?) -> Any?, onDelete: () -> Any?,
        composer: a1.k_2, changed: Int,
    ) {
        val comp = composer as a1.H_2
        comp.d0(584329911)
        // Slots: item 0-2, stage's ordinal 3-5 via comp.d, onClick 6-8, onMove 9-11 and onDelete
        // 12-14. All five are compared, and the 0x2493/9362 test decides the skip.
        val dirty = changed or (if (comp.h(item)) 4 else 2) or (if (comp.d(stage.ordinal)) 32 else 16) or
            (if (comp.h(onClick)) 256 else 128) or (if (comp.h(onMove)) 2048 else 1024) or (if (comp.h(onDelete)) 16384 else 8192)
        if ((dirty and 0x2493) == 9362 && comp.E()) {
            comp.V()
        } else {
            // The neighbours come from Folder.entries order: the entry after stage becomes the
            // start action, the one before it the end action. getOrNull gives null at either end,
            // and that side becomes Delete. Example: with entries [A, B, C], A gets start B and
            // end Delete, and C gets start Delete and end B.
            val stages = app.outbox.Folder.entries
            val nextStage = stages.getOrNull(stage.ordinal + 1) as app.outbox.Folder?
            val previousStage = stages.getOrNull(stage.ordinal - 1) as app.outbox.Folder?
            val empty = a1.j_2.a
            val startAction: SwipeAction
            if (nextStage != null) {
                comp.b0(-1099652873)
                var label = nextStage.key
                // Only the first character is upper-cased, under Locale.ROOT, so a key "queue"
                // reads "Queue"; an empty key stays empty.
                if (label.length > 0) {
                    label = label[0].toString().uppercase(Locale.ROOT) + label.substring(1)
                }
                val color = PebbleColors.colorHighlight
                val icon = Ta.a_2.s()
                // The start handler is rebuilt when onMove's slot holds 2048 or comp.d finds a
                // different target ordinal. SwipeMoveAction tag 0 goes with the next stage, tag 1
                // below with the previous one.
                val moveChanged = ((dirty and 0x1c00) == 2048) or comp.d(nextStage.ordinal)
                var moveHandler = comp.P()
                if (moveChanged || moveHandler === empty) {
                    moveHandler = SwipeMoveAction(onMove, nextStage, 0)
                    comp.m0(moveHandler)
                }
                startAction = SwipeAction(label, color, icon, moveHandler as (() -> Any?))
                comp.p(false)
            } else {
                comp.b0(-1099648509)
                comp.p(false)
                // The Delete action is made fresh on every pass from onDelete, with
                // com.bumptech.glide.e_2.n() as its icon and PebbleColors.colorAccent as its
                // color.
                startAction = SwipeAction("Delete", PebbleColors.colorAccent, com.bumptech.glide.e_2.n(), onDelete)
            }
            val endAction: SwipeAction
            if (previousStage != null) {
                comp.b0(-1099644415)
                var label = previousStage.key
                if (label.length > 0) {
                    label = label[0].toString().uppercase(Locale.ROOT) + label.substring(1)
                }
                val color = PebbleColors.colorLight
                val icon = L.o_2.A()
                val moveFlag = (dirty and 0x1c00) == 2048
                val moveChanged = comp.d(previousStage.ordinal) or moveFlag
                var moveHandler = comp.P()
                if (moveChanged || moveHandler === empty) {
                    moveHandler = SwipeMoveAction(onMove, previousStage, 1)
                    comp.m0(moveHandler)
                }
                endAction = SwipeAction(label, color, icon, moveHandler as (() -> Any?))
                comp.p(false)
            } else {
                comp.b0(-1099639741)
                comp.p(false)
                // The same Delete action is used on the end side when stage is the first entry.
                endAction = SwipeAction("Delete", PebbleColors.colorAccent, com.bumptech.glide.e_2.n(), onDelete)
            }
            // tabbedPanel gets onClick's bits moved down ((dirty shr 6) and 0xe) plus 0x6c00,
            // which presets its menu and row slots. Its 0x2493 mask reduces those to 1024 and
            // 8192, so only onClick and the two actions are compared there.
            tabbedPanel(onClick, startAction, endAction, k1.g_2.e(-1097825783, comp, SwipeLambda(0, stage, onMove, onDelete)),
                k1.g_2.e(1702315614, comp, { _: Any?, c: Any?, _: Any? -> pipelineRowText(item, c as a1.k_2) }), comp, ((dirty shr 6) and 0xe) or 0x6c00)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = PipelineItemRowRestart(item, stage, onClick, onMove, onDelete, changed)
        }
    }

    /**
     * A chip that reads "Upload failed" in PebbleColors.colorAccent or "Pending" in x1.r_2.c, each
     * with its own vector.
     */
    @JvmStatic
    fun uploadStatusChip(failed: Boolean, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(-516467566)
        if ((((if (comp.g(failed)) 4 else 2) or changed) and 3) == 2 && comp.E()) {
            comp.V()
        } else if (failed) {
            comp.b0(1890877079)
            val color = PebbleColors.colorAccent
            var icon = com.bumptech.glide.d_2.a
            // The "Filled.CloudOff" vector is built once into com.bumptech.glide.d_2.a; the
            // pending branch does the same with "Filled.CloudUpload" in d_2.b.
            if (icon == null) {
                val builder = D1.e_2("Filled.CloudOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = x1.T_2(x1.r_2.b)
                val path = D1.g_2(0, false)
                path.j(19.35f, 10.04f)
                path.c(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f)
                path.d(-1.48f, 0.0f, -2.85f, 0.43f, -4.01f, 1.17f)
                path.i(1.46f, 1.46f)
                path.c(10.21f, 6.23f, 11.08f, 6.0f, 12.0f, 6.0f)
                path.d(3.04f, 0.0f, 5.5f, 2.46f, 5.5f, 5.5f)
                path.o(0.5f)
                path.f(19.0f)
                path.d(1.66f, 0.0f, 3.0f, 1.34f, 3.0f, 3.0f)
                path.d(0.0f, 1.13f, -0.64f, 2.11f, -1.56f, 2.62f)
                path.i(1.45f, 1.45f)
                path.c(23.16f, 18.16f, 24.0f, 16.68f, 24.0f, 15.0f)
                path.d(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f)
                path.b()
                path.j(3.0f, 5.27f)
                path.i(2.75f, 2.74f)
                path.c(2.56f, 8.15f, 0.0f, 10.77f, 0.0f, 14.0f)
                path.d(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f)
                path.g(11.73f)
                path.i(2.0f, 2.0f)
                path.h(21.0f, 20.73f)
                path.h(4.27f, 4.0f)
                path.h(3.0f, 5.27f)
                path.b()
                path.j(7.73f, 10.0f)
                path.i(8.0f, 8.0f)
                path.f(6.0f)
                path.d(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f)
                path.l(1.79f, -4.0f, 4.0f, -4.0f)
                path.g(1.73f)
                path.b()
                D1.e_2.a(builder, path.a, fill)
                icon = builder.b()
                com.bumptech.glide.d_2.a = icon
            }
            // 54 sets statusChip's label slot to 6 and its color slot to 48, so statusChip
            // compares only the icon.
            statusChip("Upload failed", color, icon, comp, 54)
            comp.p(false)
        } else {
            comp.b0(1890879592)
            val color = x1.r_2.c
            var icon = com.bumptech.glide.d_2.b
            if (icon == null) {
                val builder = D1.e_2("Filled.CloudUpload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = x1.T_2(x1.r_2.b)
                val path = D1.g_2(0, false)
                path.j(19.35f, 10.04f)
                path.c(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f)
                path.c(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f)
                path.c(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f)
                path.d(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f)
                path.g(13.0f)
                path.d(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
                path.d(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f)
                path.b()
                path.j(14.0f, 13.0f)
                path.o(4.0f)
                path.g(-4.0f)
                path.o(-4.0f)
                path.f(7.0f)
                path.i(5.0f, -5.0f)
                path.i(5.0f, 5.0f)
                path.g(-3.0f)
                path.b()
                D1.e_2.a(builder, path.a, fill)
                icon = builder.b()
                com.bumptech.glide.d_2.b = icon
            }
            statusChip("Pending", color, icon, comp, 54)
            comp.p(false)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            // The restart reuses ScreenshotSheetContent with tag 4; composerBar builds the same
            // class with isEnabled and tag 5 as button content.
            scope.d = ScreenshotSheetContent(failed, changed, 4)
        }
    }

    /**
     * A user bubble for a report: its title, or "Report" when the title is null, as header,
     * Md.a_2.G() as icon and app.chat.BubbleContent(1, report) as body.
     */
    fun reportMessage(report: app.pebbles.PebbleItem, index: Int, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(1655125255)
        // Only report is compared. index is never used for drawing and goes only into the restart.
        if ((((if (comp.h(report)) 4 else 2) or changed) and 3) == 2 && comp.E()) {
            comp.V()
        } else {
            val title: String? = report.title
            userMessage(title ?: "Report", Md.a_2.G(), PebbleColors.colorHighlight, k1.g_2.e(-694677795, comp, { _: Any?, c: Any?, _: Any? -> a1.composing(c as a1.k_2) { app.chat.BubbleContent(1, report) } }), comp, 3456)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = MessageItemRestart(report, index, changed, 12)
        }
    }

    /** Right-aligned message bubble with the avatar on the right. */
    fun userMessage(label: String, icon: D1.f_2, color: Long, content: k1.f_2, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(-927089795)
        // label and icon are compared with comp.f into slots 0-2 and 3-5. color and content never
        // are, so the 1170 check's bits 7 and 10 can come only from changed.
        val dirty = changed or (if (comp.f(label)) 4 else 2) or (if (comp.f(icon)) 32 else 16)
        if ((dirty and 0x493) == 1170 && comp.E()) {
            comp.V()
        } else {
            val base = q1.n.a
            val modifier = C0_2.c(base, 1.0f)
            val spacing = 8f
            val rowPolicy: MeasurePolicy = x0_2.a(y0.j_2.g(spacing), q1.b_2.T, comp, 6)
            val rowKeyHash = java.lang.Long.hashCode(comp.T)
            val rowLocals: CompositionLocalMap = comp.l()
            val rowModifier = q1.a_2.c(comp, modifier)
            val factory = Q1.g_2.b
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            val setPolicy = Q1.g_2.f
            a1.q_2.F(setPolicy, comp, rowPolicy)
            val setLocals = Q1.g_2.e
            a1.q_2.F(setLocals, comp, rowLocals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != rowKeyHash) {
                La.i_2.o(rowKeyHash, comp, rowKeyHash, setKeyHash)
            }
            val setModifier = Q1.g_2.d
            a1.q_2.F(setModifier, comp, rowModifier)
            // Row order: the C0_2.o 40f element first, then the weighted column with label and
            // bubble, then avatarIcon. agentMessage uses the reverse order.
            y0.d_2.g(comp, C0_2.o(base, 40f))
            if (!(1.0f > 0.0)) {
                z0.a_2.a("invalid weight; must be greater than zero")
            }
            val weighted = y0.f0_2(true, 1.0f)
            val end = q1.b_2.Y
            val columnPolicy = y0.v_2.a(y0.j_2.c, end, comp, 48)
            val columnKeyHash = java.lang.Long.hashCode(comp.T)
            val columnLocals: CompositionLocalMap = comp.l()
            val columnModifier = q1.a_2.c(comp, weighted)
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(setPolicy, comp, columnPolicy)
            a1.q_2.F(setLocals, comp, columnLocals)
            if (comp.S || comp.P() != columnKeyHash) {
                La.i_2.o(columnKeyHash, comp, columnKeyHash, setKeyHash)
            }
            a1.q_2.F(setModifier, comp, columnModifier)
            val labelStyle = (comp.j(D6_2.a) as C6_2).o
            O5.b(label, null, color, 0L, f2.y_2.S, 0L, null, 0L, 0, false, 0, 0, labelStyle, comp, (dirty and 0xe) or 0x30180, 0, 65498)
            val corner = 18f
            // The bubble is filled with color and has 18f corners except the third argument, which
            // is 4f. agentMessage puts the 4f in the fourth place and fills with a theme color
            // instead.
            val bubble = y0.d_2.A(12f, 9f, s0.y_2.g(u1.f_2.b(base, H0.f_2.c(corner, corner, 4f, corner)), color, x1.z_2.b))
            val boxPolicy = y0.p_2.d(q1.b_2.a, false)
            val boxKeyHash = java.lang.Long.hashCode(comp.T)
            val boxLocals: CompositionLocalMap = comp.l()
            val boxModifier = q1.a_2.c(comp, bubble)
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(setPolicy, comp, boxPolicy)
            a1.q_2.F(setLocals, comp, boxLocals)
            if (comp.S || comp.P() != boxKeyHash) {
                La.i_2.o(boxKeyHash, comp, boxKeyHash, setKeyHash)
            }
            a1.q_2.F(setModifier, comp, boxModifier)
            val innerPolicy = y0.v_2.a(y0.j_2.g(spacing), q1.b_2.W, comp, 6)
            val innerKeyHash = java.lang.Long.hashCode(comp.T)
            val innerLocals: CompositionLocalMap = comp.l()
            val innerModifier = q1.a_2.c(comp, base)
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(setPolicy, comp, innerPolicy)
            a1.q_2.F(setLocals, comp, innerLocals)
            if (comp.S || comp.P() != innerKeyHash) {
                La.i_2.o(innerKeyHash, comp, innerKeyHash, setKeyHash)
            }
            a1.q_2.F(setModifier, comp, innerModifier)
            content.invoke(y0.y_2.a, comp, 54)
            comp.p(true)
            comp.p(true)
            comp.p(true)
            // (dirty shr 3) and 0x7e moves icon's slot into avatarIcon's slot 0-2 and color's
            // bits, which only changed can set here, into its slot 3-5.
            avatarIcon(icon, color, comp, (dirty shr 3) and 0x7e)
            comp.p(true)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = UserMessageRestart(label, icon, color, content, changed)
        }
    }

    /**
     * Settings screen: reads the stored keys and eleven usage counters on first draw, then hands
     * them with onClose to PanelScaffold and CredentialsForm.
     */
    fun settingsScreen(viewModel: app.pebbles.PebbleRepository, onClose: () -> Any?, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(1029712036)
        // Only viewModel is compared, so onClose's bits in the 0x13/18 check come from changed.
        if ((((if (comp.h(viewModel)) 4 else 2) or changed) and 0x13) == 18 && comp.E()) {
            comp.V()
        } else {
            val settings = viewModel.config
            // Each of the six remembered values below is made only when comp.P() returns a1.j_2.a,
            // and none depends on viewModel. The PAT is therefore read under the patKey of the
            // settings seen on the first draw.
            var trimmedCached = comp.P()
            val empty = a1.j_2.a
            if (trimmedCached === empty) {
                // A missing, empty or whitespace-only stored value becomes ""; anything else is
                // trimmed, so "  tok  " gives "tok".
                val key = settings.patKey
                val stored = app.screenshot.AppEnv.prefs().getString(key, null)
                val trimmed = stored?.trim()
                val value = if (trimmed == null || trimmed.length <= 0) null else trimmed
                trimmedCached = a1.q_2.x(value ?: "")
                comp.m0(trimmedCached)
            }
            val trimmedPref = trimmedCached as MutableState<Any?>
            var plainCached = comp.P()
            if (plainCached === empty) {
                // The value under settings.emailKey is neither trimmed nor checked for blanks: " x
                // " stays " x ", and a missing key gives "".
                val stored = app.screenshot.AppEnv.prefs().getString(settings.emailKey, "")
                plainCached = a1.q_2.x(stored ?: "")
                comp.m0(plainCached)
            }
            val plainPref = plainCached as MutableState<Any?>
            var openRouterCached = comp.P()
            if (openRouterCached === empty) {
                // The values under "openrouter_api_key" and "anthropic_api_key" go through the
                // same trim-or-empty step as the PAT.
                val stored = app.screenshot.AppEnv.prefs().getString("openrouter_api_key", null)
                val trimmed = stored?.trim()
                val value = if (trimmed == null || trimmed.length <= 0) null else trimmed
                openRouterCached = a1.q_2.x(value ?: "")
                comp.m0(openRouterCached)
            }
            val openRouterKey = openRouterCached as MutableState<Any?>
            var anthropicCached = comp.P()
            if (anthropicCached === empty) {
                val stored = app.screenshot.AppEnv.prefs().getString("anthropic_api_key", null)
                val trimmed = stored?.trim()
                val value = if (trimmed == null || trimmed.length <= 0) null else trimmed
                anthropicCached = a1.q_2.x(value ?: "")
                comp.m0(anthropicCached)
            }
            val anthropicKey = anthropicCached as MutableState<Any?>
            var statusCached = comp.P()
            if (statusCached === empty) {
                // status starts null and is only handed on to CredentialsForm.
                statusCached = a1.q_2.x(null)
                comp.m0(statusCached)
            }
            val status = statusCached as MutableState<Any?>
            var usageCached = comp.P()
            if (usageCached === empty) {
                // All eleven counters are read inside one synchronized block on app.github.GitApiUtils.LOCK.
                // Missing entries read 0, except the two rate values, which read -1.
                val usage = synchronized(app.github.GitApiUtils.LOCK) {
                    app.github.Counters(app.screenshot.AppEnv.prefs().getLong("ghReqTotal", 0L), app.screenshot.AppEnv.prefs().getLong("ghReqBilled", 0L),
                        app.screenshot.AppEnv.prefs().getLong("ghReqSince", 0L), app.screenshot.AppEnv.prefs().getInt("ghRateRemaining", -1),
                        app.screenshot.AppEnv.prefs().getInt("ghRateLimit", -1), app.screenshot.AppEnv.prefs().getLong("ghRateReset", 0L),
                        app.screenshot.AppEnv.prefs().getLong("ghTreeBilled", 0L), app.screenshot.AppEnv.prefs().getLong("ghReadBilled", 0L),
                        app.screenshot.AppEnv.prefs().getLong("ghWriteBilled", 0L), app.screenshot.AppEnv.prefs().getLong("ghBlobHit", 0L),
                        app.screenshot.AppEnv.prefs().getLong("ghBlobMiss", 0L))
                }
                comp.m0(usage)
                usageCached = usage
            }
            val usage = usageCached as app.github.Counters
            // CredentialsForm gets the PAT, settings, status, the emailKey value, both API keys
            // and usage, wrapped in PanelScaffold with onClose. o5_2.a draws it with C0_2.c on
            // field n of the X0.h0_2.
            o5_2.a(C0_2.c, null, (comp.j(X0.i0_2.a) as X0.h0_2).n, 0L, 0.0f, 0.0f, null,
                k1.g_2.e(-345769175, comp, PanelScaffold(onClose, CredentialsForm(trimmedPref, settings, status, plainPref, anthropicKey, openRouterKey, usage))),
                comp, 12582918, 122)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = PanelScreenRestart(viewModel, onClose, changed, 2)
        }
    }

    /**
     * A row pairing a gray label with a value, both in field k of the C6_2 for D6_2.a.
     */
    fun labeledValue(label: String, value: String, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(1147405526)
        // Only value is compared, into slot 3-5. label never is, so its slot bits come from
        // changed alone.
        val dirty = changed or (if (comp.f(value)) 32 else 16)
        if ((dirty and 0x13) == 18 && comp.E()) {
            comp.V()
        } else {
            val modifier = C0_2.c(q1.n.a, 1.0f)
            val rowPolicy: MeasurePolicy = x0_2.a(y0.j_2.g, q1.b_2.T, comp, 6)
            val keyHash = java.lang.Long.hashCode(comp.T)
            val locals: CompositionLocalMap = comp.l()
            val rowModifier = q1.a_2.c(comp, modifier)
            val factory = Q1.g_2.b
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(Q1.g_2.f, comp, rowPolicy)
            a1.q_2.F(Q1.g_2.e, comp, locals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != keyHash) {
                La.i_2.o(keyHash, comp, keyHash, setKeyHash)
            }
            a1.q_2.F(Q1.g_2.d, comp, rowModifier)
            val typography: d1_2 = D6_2.a
            val labelStyle = (comp.j(typography) as C6_2).k
            O5.b(label, null, x1.r_2.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, comp, 390, 0, 65530)
            // (dirty shr 3) and 0xe moves value's comparison bits into O5.b's first slot.
            O5.b(value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (comp.j(typography) as C6_2).k, comp,
                (dirty shr 3) and 0xe, 0, 65534)
            comp.p(true)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = C0.P_2(label, value, changed, 28)
        }
    }

    /**
     * Shows a 24f icon, tinted by the status kind.
     */
    fun statusIcon(status: app.pebbles.PebbleBadge, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(155432977)
        if ((((if (comp.f(status)) 4 else 2) or changed) and 3) == 2 && comp.E()) {
            comp.V()
        } else {
            val iconAndColor: Pair<*, *>
            // Passed and Failed are matched by type with is, and Unknown by equality. Passed gets
            // a.a_2.p() in colorDark, Failed W5.v_2.F() in colorAccent, and Unknown
            // com.bumptech.glide.e_2.r() in colorLight.
            if (status is app.pebbles.PebbleBadge.Passed) {
                val icon = a.a_2.p()
                val color = PebbleColors.colorDark
                val boxedColor = x1.r_2(color)
                iconAndColor = Pair(icon, boxedColor)
            } else if (status is app.pebbles.Failed) {
                val icon = W5.v_2.F()
                val color = PebbleColors.colorAccent
                val boxedColor = x1.r_2(color)
                iconAndColor = Pair(icon, boxedColor)
            } else {
                // A status that is neither Passed nor Failed nor equal to Unknown throws B5.c_2.
                if (status != app.pebbles.PebbleBadge.Unknown) {
                    throw B5.c_2()
                }
                val icon = com.bumptech.glide.e_2.r()
                val color = PebbleColors.colorLight
                val boxedColor = x1.r_2(color)
                iconAndColor = Pair(icon, boxedColor)
            }
            val icon = iconAndColor.first as D1.f_2
            // The color travels boxed in an x1.r_2 inside the Pair and is read back here from its
            // field a.
            val tint = (iconAndColor.second as x1.r_2).a
            A2_2.b(icon, null, C0_2.k(q1.n.a, 24f), tint, comp, 432, 0)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = o1.q_2(status, changed, 12)
        }
    }

    /**
     * A row of removable chips for voice note, photo and screenshot. A null entry adds no chip,
     * and with all three null no row is made.
     */
    @JvmStatic
    fun attachmentChips(
        voiceNote: String?, photo: String?, screenshot: String?,
        onRemoveVoiceNote: () -> Any?, onRemovePhoto: () -> Any?, onRemoveScreenshot: () -> Any?,
        composer: a1.k_2, changed: Int,
    ) {
        val comp = composer as a1.H_2
        comp.d0(-237927231)
        // Slots: voiceNote 0-2, photo 3-5, screenshot 6-8, onRemoveVoiceNote 9-11 and
        // onRemoveScreenshot 15-17. onRemovePhoto is never compared, so slot 12-14 comes only from
        // changed.
        val dirty = changed or (if (comp.f(voiceNote)) 4 else 2) or (if (comp.f(photo)) 32 else 16) or
            (if (comp.f(screenshot)) 256 else 128) or (if (comp.h(onRemoveVoiceNote)) 2048 else 1024)
        val flags = (if (comp.h(onRemoveScreenshot)) 131072 else 65536) or dirty
        // 0x12493 covers bit 0 and the low bits of six slots; 74898 is the mask without bit 0.
        if ((0x12493 and flags) == 74898 && comp.E()) {
            comp.V()
        } else {
            // With all three null, the function stores its restart with tag 0 and returns before
            // any layout; the normal end stores tag 1.
            if (voiceNote == null && photo == null && screenshot == null) {
                val emptyScope: w0_2? = comp.t()
                if (emptyScope != null) {
                    emptyScope.d = AttachmentChipsRestart(voiceNote, photo, screenshot, onRemoveVoiceNote, onRemovePhoto, onRemoveScreenshot, changed, 0)
                    return
                }
                return
            }
            val rowPolicy: MeasurePolicy = x0_2.a(y0.j_2.g(8f), q1.b_2.T, comp, 6)
            val keyHash = java.lang.Long.hashCode(comp.T)
            val locals: CompositionLocalMap = comp.l()
            val rowModifier = q1.a_2.c(comp, q1.n.a)
            val factory = Q1.g_2.b
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(Q1.g_2.f, comp, rowPolicy)
            a1.q_2.F(Q1.g_2.e, comp, locals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != keyHash) {
                La.i_2.o(keyHash, comp, keyHash, setKeyHash)
            }
            a1.q_2.F(Q1.g_2.d, comp, rowModifier)
            if (voiceNote == null) {
                comp.b0(-188257837)
            } else {
                comp.b0(-188257836)
                // (flags and 0x1c00) keeps onRemoveVoiceNote's slot at bits 9-11, which is
                // removableChip's onRemove slot. 0x186 presets removableChip's label and color
                // slots, leaving the icon to be compared.
                removableChip("Voice note", com.google.android.gms.internal.play_billing.p0_2.E(), PebbleColors.colorHighlight, onRemoveVoiceNote, comp,
                    (flags and 0x1c00) or 0x186)
            }
            comp.p(false)
            if (photo == null) {
                comp.b0(-188154700)
            } else {
                comp.b0(-188154699)
                // 3462 presets label, color and onRemove, so removableChip never compares
                // onRemovePhoto.
                removableChip("Photo", w8.a_2.w(), PebbleColors.colorDark, onRemovePhoto, comp, 3462)
            }
            comp.p(false)
            if (screenshot == null) {
                comp.b0(-188047316)
            } else {
                comp.b0(-188047315)
                // (flags shr 6) and 0x1c00 moves onRemoveScreenshot's slot from bits 15-17 down to
                // 9-11, removableChip's onRemove slot.
                removableChip("Screenshot", a.a_2.q(), PebbleColors.colorMuted, onRemoveScreenshot, comp, ((flags shr 6) and 0x1c00) or 0x186)
            }
            comp.p(false)
            comp.p(true)
        }
        // When comp.t() is null the function returns without storing a restart, just like the null
        // checks elsewhere.
        val scope: w0_2 = comp.t() ?: return
        scope.d = AttachmentChipsRestart(voiceNote, photo, screenshot, onRemoveVoiceNote, onRemovePhoto, onRemoveScreenshot, changed, 1)
    }

    /** Round colored badge with a white icon. */
    @JvmStatic
    fun avatarIcon(icon: D1.f_2, color: Long, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(-1284168271)
        // Slots: icon 0-2 and color 3-5, each compared only when the caller left it zero in
        // changed.
        var dirty = if ((changed and 6) == 0) (if (comp.f(icon)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (comp.e(color)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && comp.E()) {
            comp.V()
        } else {
            val size = 24f
            val base = q1.n.a
            // The badge is a 24f circle filled with color; the icon inside is 14f and always
            // white.
            val circle = s0.y_2.g(u1.f_2.b(C0_2.k(base, size), H0.f_2.a), color, x1.z_2.b)
            val boxPolicy = y0.p_2.d(q1.b_2.e, false)
            val keyHash = java.lang.Long.hashCode(comp.T)
            val locals: CompositionLocalMap = comp.l()
            val boxModifier = q1.a_2.c(comp, circle)
            val factory = Q1.g_2.b
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(Q1.g_2.f, comp, boxPolicy)
            a1.q_2.F(Q1.g_2.e, comp, locals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != keyHash) {
                La.i_2.o(keyHash, comp, keyHash, setKeyHash)
            }
            a1.q_2.F(Q1.g_2.d, comp, boxModifier)
            val white = x1.r_2.e
            // (dirty and 0xe) passes the icon's bits on, and 0xdb0 is fixed for the rest of
            // A2_2.b's flags.
            A2_2.b(icon, null, C0_2.k(base, 14f), white, comp, (dirty and 0xe) or 0xdb0, 0)
            comp.p(true)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = TimedAction(icon, color, changed)
        }
    }

    /**
     * A pill with an icon and a bold label, both in color, over a fill from x1.r_2.b(0.14f,
     * color).
     */
    fun statusChip(label: String, color: Long, icon: D1.f_2, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(1731544575)
        // label is compared only when slot 0-2 is zero in changed, and icon is always compared
        // into slot 6-8 (256 or 128); color never is. 146 checks bits 1, 4 and 7.
        val dirty = (if ((changed and 6) == 0) changed or (if (comp.f(label)) 4 else 2) else changed) or
            (if (comp.f(icon)) 256 else 128)
        if ((dirty and 0x93) == 146 && comp.E()) {
            comp.V()
        } else {
            val shape = H0.f_2.a(50)
            val base = q1.n.a
            val background = s0.y_2.g(u1.f_2.b(base, shape), x1.r_2.b(0.14f, color), x1.z_2.b)
            val spacing = 4f
            val padded = y0.d_2.A(8f, spacing, background)
            val rowPolicy: MeasurePolicy = x0_2.a(y0.j_2.g(spacing), q1.b_2.U, comp, 54)
            val keyHash = java.lang.Long.hashCode(comp.T)
            val locals: CompositionLocalMap = comp.l()
            val rowModifier = q1.a_2.c(comp, padded)
            val factory = Q1.g_2.b
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(Q1.g_2.f, comp, rowPolicy)
            a1.q_2.F(Q1.g_2.e, comp, locals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != keyHash) {
                La.i_2.o(keyHash, comp, keyHash, setKeyHash)
            }
            a1.q_2.F(Q1.g_2.d, comp, rowModifier)
            // (dirty shr 6) and 0xe moves the icon's bits from slot 6-8 into A2_2.b's first slot.
            A2_2.b(icon, null, C0_2.k(base, 14f), color, comp, ((dirty shr 6) and 0xe) or 0xdb0, 0)
            val labelStyle = (comp.j(D6_2.a) as C6_2).o
            O5.b(label, null, color, 0L, f2.y_2.S, 0L, null, 0L, 0, false, 0, 0, labelStyle, comp, (dirty and 0xe) or 0x30180, 0, 65498)
            comp.p(true)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = StatusChipRestart(label, color, icon, changed)
        }
    }

    /**
     * An input row: a rounded field holding mic and photo icons and the text box, followed by a
     * round send button whose clickable gets canSend.
     */
    @JvmStatic
    fun messageInputBar(
        text: String, onTextChange: (Any?) -> Any?, onRecord: () -> Any?, onPhoto: () -> Any?, onSend: () -> Any?, canSend: Boolean,
        composer: a1.k_2, changed: Int,
    ) {
        val comp = composer as a1.H_2
        comp.d0(-494564431)
        // Slots: text 0-2, onRecord 6-8, onPhoto 9-11, onSend 12-14 and canSend 15-17.
        // onTextChange is never compared, so slot 3-5 comes only from changed.
        val dirty = changed or (if (comp.f(text)) 4 else 2) or (if (comp.h(onRecord)) 256 else 128) or
            (if (comp.h(onPhoto)) 2048 else 1024) or (if (comp.h(onSend)) 16384 else 8192) or (if (comp.g(canSend)) 131072 else 65536)
        if ((0x12493 and dirty) == 74898 && comp.E()) {
            comp.V()
        } else {
            val base = q1.n.a
            val modifier = C0_2.c(base, 1.0f)
            val bottom = q1.b_2.V
            val spacing = 10f
            val rowPolicy: MeasurePolicy = x0_2.a(y0.j_2.g(spacing), bottom, comp, 54)
            val rowKeyHash = java.lang.Long.hashCode(comp.T)
            val rowLocals: CompositionLocalMap = comp.l()
            val rowModifier = q1.a_2.c(comp, modifier)
            val factory = Q1.g_2.b
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            val setPolicy = Q1.g_2.f
            a1.q_2.F(setPolicy, comp, rowPolicy)
            val setLocals = Q1.g_2.e
            a1.q_2.F(setLocals, comp, rowLocals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != rowKeyHash) {
                La.i_2.o(rowKeyHash, comp, rowKeyHash, setKeyHash)
            }
            val setModifier = Q1.g_2.d
            a1.q_2.F(setModifier, comp, rowModifier)
            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                z0.a_2.a("invalid weight; must be greater than zero")
            }
            val weighted = y0.f0_2(true, if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight)
            val colors: d1_2 = X0.i0_2.a
            val fieldColor = (comp.j(colors) as X0.h0_2).r
            val radius = 22f
            val field = y0.d_2.A(12f, 4f,
                s0.y_2.h(s0.y_2.g(weighted, fieldColor, H0.f_2.b(radius)), 0.5f, x1.r_2.b(0.08f, x1.r_2.b), H0.f_2.b(radius)))
            val centerV = q1.b_2.U
            val fieldPolicy: MeasurePolicy = x0_2.a(y0.j_2.g(8f), centerV, comp, 54)
            val fieldKeyHash = java.lang.Long.hashCode(comp.T)
            val fieldLocals: CompositionLocalMap = comp.l()
            val fieldModifier = q1.a_2.c(comp, field)
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(setPolicy, comp, fieldPolicy)
            a1.q_2.F(setLocals, comp, fieldLocals)
            if (comp.S || comp.P() != fieldKeyHash) {
                La.i_2.o(fieldKeyHash, comp, fieldKeyHash, setKeyHash)
            }
            a1.q_2.F(setModifier, comp, fieldModifier)
            val micIcon = E.d_2.r()
            val accent = PebbleColors.colorMuted
            val buttonSize = 26f
            val micModifier = C0_2.k(base, buttonSize)
            // The record handler is rebuilt when onRecord's slot holds 256. The photo handler
            // below uses onPhoto's 2048 the same way, and the send handler uses onSend's 16384.
            val recordChanged = (dirty and 0x380) == 256
            var recordHandler = comp.P()
            val empty = a1.j_2.a
            if (recordChanged || recordHandler === empty) {
                recordHandler = PanelClickHandler(onRecord, 17)
                comp.m0(recordHandler)
            }
            A2_2.b(micIcon, "Record", s0.y_2.m(micModifier, false, recordHandler as (() -> Any?), 7), accent, comp, 3120, 0)
            val photoIcon = w8.a_2.w()
            val photoModifier = C0_2.k(base, buttonSize)
            val photoChanged = (dirty and 0x1c00) == 2048
            var photoHandler = comp.P()
            if (photoChanged || photoHandler === empty) {
                photoHandler = PanelClickHandler(onPhoto, 18)
                comp.m0(photoHandler)
            }
            A2_2.b(photoIcon, "Photo", s0.y_2.m(photoModifier, false, photoHandler as (() -> Any?), 7), accent, comp, 3120, 0)
            if (!(1.0f > 0.0)) {
                z0.a_2.a("invalid weight; must be greater than zero")
            }
            val textArea = y0.f0_2(true, if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f)
            val boxPolicy = y0.p_2.d(q1.b_2.a, false)
            val boxKeyHash = java.lang.Long.hashCode(comp.T)
            val boxLocals: CompositionLocalMap = comp.l()
            val boxModifier = q1.a_2.c(comp, textArea)
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(setPolicy, comp, boxPolicy)
            a1.q_2.F(setLocals, comp, boxLocals)
            if (comp.S || comp.P() != boxKeyHash) {
                La.i_2.o(boxKeyHash, comp, boxKeyHash, setKeyHash)
            }
            a1.q_2.F(setModifier, comp, boxModifier)
            val inputModifier = y0.d_2.B(C0_2.c(base, 1.0f), 0.0f, spacing, 1)
            val typography: d1_2 = D6_2.a
            // The text field gets text and onTextChange directly, with no trimming or limit here,
            // and its flags carry only text's slot plus fixed bits.
            I0.k_2.b(text, onTextChange, inputModifier, false, false,
                b2.Q_2.a((comp.j(typography) as C6_2).j, (comp.j(colors) as X0.h0_2).q, 0L, null, null, 0L, 0, 0L, null, 16777214),
                null, null, false, 5, 0, null, null, null, x1.T_2(accent), null, comp, (dirty and 0xe) or 0x300001b0, 24576,
                48600)
            // Placeholder drawn over the empty field.
            if (text.length == 0) {
                comp.b0(1712670571)
                O5.b("Message\u2026", null, x1.r_2.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, (comp.j(typography) as C6_2).j, comp,
                    390, 0, 65530)
            } else {
                comp.b0(1696785923)
            }
            comp.p(false)
            comp.p(true)
            comp.p(true)
            val sendCircle = u1.f_2.b(C0_2.k(base, 36f), H0.f_2.a)
            val sendBackground: q1.q_2
            // A true canSend fills the 36f circle with a two-stop gradient of the two fixed
            // colors; false uses a flat x1.r_2.c.
            if (canSend) {
                val startColor = x1.z_2.d(4282755327L)
                val endColor = x1.z_2.d(4278208473L)
                val colorStops = Vb.c_2.u0(arrayOf(x1.r_2(startColor), x1.r_2(endColor)))
                sendBackground = s0.y_2.f(base, x1.D_2(colorStops, null, 0L, 9187343241974906880L), null, 6)
            } else {
                sendBackground = s0.y_2.g(base, x1.r_2.c, x1.z_2.b)
            }
            val sendModifier = sendCircle.g(sendBackground)
            val sendChanged = (dirty and 0xe000) == 16384
            var sendHandler = comp.P()
            if (sendChanged || sendHandler === empty) {
                sendHandler = PanelClickHandler(onSend, 19)
                comp.m0(sendHandler)
            }
            // canSend goes into s0.y_2.m's second argument, with 6 as the last argument. Every
            // other clickable in this object passes false and 7.
            val sendClickable = s0.y_2.m(sendModifier, canSend, sendHandler as (() -> Any?), 6)
            val sendPolicy = y0.p_2.d(q1.b_2.e, false)
            val sendKeyHash = java.lang.Long.hashCode(comp.T)
            val sendLocals: CompositionLocalMap = comp.l()
            val sendBoxModifier = q1.a_2.c(comp, sendClickable)
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(setPolicy, comp, sendPolicy)
            a1.q_2.F(setLocals, comp, sendLocals)
            if (comp.S || comp.P() != sendKeyHash) {
                La.i_2.o(sendKeyHash, comp, sendKeyHash, setKeyHash)
            }
            a1.q_2.F(setModifier, comp, sendBoxModifier)
            val sendIcon = M.f_2.n()
            val white = x1.r_2.e
            A2_2.b(sendIcon, "Send", C0_2.k(base, 20f), white, comp, 3504, 0)
            comp.p(true)
            comp.p(true)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = TitledContent(text, onTextChange, onRecord, onPhoto, onSend, canSend, changed)
        }
    }

    /**
     * A pill with an icon, a label and a close icon; the close icon's clickable uses
     * PanelClickHandler(onRemove, 20).
     */
    @JvmStatic
    fun removableChip(label: String, icon: D1.f_2, color: Long, onRemove: () -> Any?, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(-1846834450)
        // Slots: label 0-2, icon 3-5, color 6-8 via comp.e and onRemove 9-11. Each is compared
        // only if the caller left it zero.
        var dirty = if ((changed and 6) == 0) (if (comp.f(label)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (comp.f(icon)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (comp.e(color)) 256 else 128)
        }
        val flags = if ((changed and 0xc00) == 0) dirty or (if (comp.h(onRemove)) 2048 else 1024) else dirty
        if ((flags and 0x493) == 1170 && comp.E()) {
            comp.V()
        } else {
            val tint = x1.r_2.b(0.12f, color)
            val shape = H0.f_2.a
            val base = q1.n.a
            val background = s0.y_2.g(base, tint, shape)
            val spacing = 6f
            val padded = y0.d_2.A(10f, spacing, background)
            val rowPolicy: MeasurePolicy = x0_2.a(y0.j_2.g(spacing), q1.b_2.U, comp, 54)
            val keyHash = java.lang.Long.hashCode(comp.T)
            val locals: CompositionLocalMap = comp.l()
            val rowModifier = q1.a_2.c(comp, padded)
            val factory = Q1.g_2.b
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(Q1.g_2.f, comp, rowPolicy)
            a1.q_2.F(Q1.g_2.e, comp, locals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != keyHash) {
                La.i_2.o(keyHash, comp, keyHash, setKeyHash)
            }
            a1.q_2.F(Q1.g_2.d, comp, rowModifier)
            // A2_2.b's flags are built by shifting: (flags shl 3) and 0x1c00 lifts color's slot,
            // (flags shr 3) and 0xe brings icon's slot down, and 0x1b0 is fixed.
            A2_2.b(icon, null, C0_2.k(base, 14f), color, comp, ((flags shl 3) and 0x1c00) or ((0xe and (flags shr 3)) or 0x1b0), 0)
            // flags and 0x38e passes label's and color's bits on to O5.b.
            O5.b(label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, (comp.j(D6_2.a) as C6_2).n, comp, flags and 0x38e, 0, 65530)
            val closeIcon = android.support.v4.media.session.b_2.s()
            val closeTint = x1.r_2.b(0.7f, color)
            val closeModifier = C0_2.k(base, 16f)
            // The remove handler is rebuilt when onRemove's slot holds exactly 2048.
            val removeChanged = (flags and 0x1c00) == 2048
            var removeHandler = comp.P()
            if (removeChanged || removeHandler === a1.j_2.a) {
                removeHandler = PanelClickHandler(onRemove, 20)
                comp.m0(removeHandler)
            }
            A2_2.b(closeIcon, "Remove", s0.y_2.m(closeModifier, false, removeHandler as (() -> Any?), 7), closeTint, comp, 48, 0)
            comp.p(true)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = LabeledLambda(label, icon, color, onRemove, changed, 0)
        }
    }

    /**
     * Wraps MessageContent in o5_2.a, feeding it the recorder's duration state and forwarding each
     * callback.
     */
    @JvmStatic
    fun composeScreen(
        recorder: app.audio.AudioRecorder, isSending: Boolean, text: String, onTextChange: (Any?) -> Any?, photo: String?, screenshot: String?,
        onRecord: () -> Any?, onPhoto: () -> Any?, onRemovePhoto: () -> Any?, onRemoveScreenshot: () -> Any?, onSend: () -> Any?,
        composer: a1.k_2, changed: Int,
    ) {
        val comp = composer as a1.H_2
        comp.d0(-2114863403)
        // Slots: recorder 0-2, isSending 3-5, text 6-8, photo 12-14, screenshot 15-17,
        // onRemovePhoto 24-26 and onRemoveScreenshot 27-29. onTextChange, onRecord and onPhoto are
        // never compared, so slots 9-11, 18-20 and 21-23 come only from changed.
        val dirty = changed or (if (comp.h(recorder)) 4 else 2) or (if (comp.g(isSending)) 32 else 16) or
            (if (comp.f(text)) 256 else 128) or (if (comp.f(photo)) 16384 else 8192) or (if (comp.f(screenshot)) 131072 else 65536) or
            (if (comp.h(onRemovePhoto)) 67108864 else 33554432) or (if (comp.h(onRemoveScreenshot)) 536870912 else 268435456)
        // onSend has no room left in dirty, so its result sits alone in sendDirty, and unlike the
        // others it ignores changed.
        val sendDirty = if (!comp.h(onSend)) 2 else 4
        // 0x12492493 checks bit 0 and the low bits of all ten slots. The draw is skipped only when
        // they equal 306783378, onSend compared equal and comp.E() is true.
        if ((dirty and 0x12492493) == 306783378 && (sendDirty and 3) == 2 && comp.E()) {
            comp.V()
        } else {
            val recorderState = com.bumptech.glide.e_2.g(recorder.duration, comp)
            o5_2.a(null, null, 0L, 0L, 3, 0.0f, null,
                k1.g_2.e(2055358938, comp, { c: Any?, _: Any? ->
                    a1.composing(c as a1.k_2) {
                        // Each callback is wrapped in a new lambda inside this content on every
                        // pass, so MessageContent receives fresh function objects. recorderState
                        // is cast to State<Double> without a check.
                        @Suppress("UNCHECKED_CAST")
                        MessageContent(isSending, { onSend.invoke() }, recorder, photo, screenshot,
                            recorderState as androidx.compose.runtime.State<Double>, { onPhoto.invoke() }, { onRecord.invoke() },
                            { onRemovePhoto.invoke() }, { onRemoveScreenshot.invoke() }, text, { onTextChange.invoke(it) })
                    }
                }), comp, 12607488, 111)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = ComposeScreenRestart(recorder, isSending, text, onTextChange, photo, screenshot, onRecord, onPhoto, onRemovePhoto,
                onRemoveScreenshot, onSend, changed)
        }
    }

    /**
     * A placeholder row: an icon, then a column with the bold title "New pebble" and a help line.
     */
    fun emptyState(composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(-1244507920)
        // There is no argument to compare, so the draw is skipped only when changed is exactly 0
        // and comp.E() is true.
        if (changed == 0 && comp.E()) {
            comp.V()
        } else {
            val rowPolicy: MeasurePolicy = x0_2.a(y0.j_2.g(10f), q1.b_2.T, comp, 6)
            val rowKeyHash = java.lang.Long.hashCode(comp.T)
            val rowLocals: CompositionLocalMap = comp.l()
            val base = q1.n.a
            val rowModifier = q1.a_2.c(comp, base)
            val factory = Q1.g_2.b
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            val setPolicy = Q1.g_2.f
            a1.q_2.F(setPolicy, comp, rowPolicy)
            val setLocals = Q1.g_2.e
            a1.q_2.F(setLocals, comp, rowLocals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != rowKeyHash) {
                La.i_2.o(rowKeyHash, comp, rowKeyHash, setKeyHash)
            }
            val setModifier = Q1.g_2.d
            a1.q_2.F(setModifier, comp, rowModifier)
            val icon = Md.a_2.C()
            val accent = PebbleColors.colorMuted
            A2_2.b(icon, null, y0.d_2.D(C0_2.k(base, 28f), 0.0f, 2f, 0.0f, 0.0f, 13), accent, comp, 3504, 0)
            val columnPolicy = y0.v_2.a(y0.j_2.g(4f), q1.b_2.W, comp, 6)
            val columnKeyHash = java.lang.Long.hashCode(comp.T)
            val columnLocals: CompositionLocalMap = comp.l()
            val columnModifier = q1.a_2.c(comp, base)
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(setPolicy, comp, columnPolicy)
            a1.q_2.F(setLocals, comp, columnLocals)
            if (comp.S || comp.P() != columnKeyHash) {
                La.i_2.o(columnKeyHash, comp, columnKeyHash, setKeyHash)
            }
            a1.q_2.F(setModifier, comp, columnModifier)
            val bold = f2.y_2.S
            val typography: d1_2 = D6_2.a
            O5.b("New pebble", null, 0L, 0L, bold, 0L, null, 0L, 0, false, 0, 0, (comp.j(typography) as C6_2).i, comp, 196614, 0,
                65502)
            val bodyStyle = (comp.j(typography) as C6_2).l
            O5.b("Tap the mic to record a voice note, attach a photo, or type a message, then send.", null, x1.r_2.c,
                0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, comp, 390, 0, 65530)
            comp.p(true)
            comp.p(true)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            // b_2(changed) is the restart; the same class, with a second byte argument, backs
            // several of the cached lambdas at the end.
            scope.d = b_2(changed)
        }
    }

    /**
     * A report row: the start action is "Pass" with onPass, the end action is "To Agent" with
     * onToAgent, and the menu moves the report out of the HUMAN folder.
     */
    fun reportRow(
        report: app.pebbles.PebbleItem, highlighted: Boolean, onClick: () -> Any?, onPass: () -> Any?, onToAgent: () -> Any?,
        onMenuSelect: (Any?) -> Any?, onMenuDismiss: () -> Any?, composer: a1.k_2, changed: Int,
    ) {
        val comp = composer as a1.H_2
        comp.d0(-1175268347)
        // Slots: report 0-2, highlighted 3-5, onClick 6-8, onPass 9-11, onToAgent 12-14,
        // onMenuSelect 15-17 and onMenuDismiss 18-20; 0x92493 checks all seven against 599186.
        val dirty = changed or (if (comp.h(report)) 4 else 2) or (if (comp.g(highlighted)) 32 else 16) or
            (if (comp.h(onClick)) 256 else 128) or (if (comp.h(onPass)) 2048 else 1024) or (if (comp.h(onToAgent)) 16384 else 8192) or
            (if (comp.h(onMenuSelect)) 131072 else 65536) or (if (comp.h(onMenuDismiss)) 1048576 else 524288)
        if ((0x92493 and dirty) == 599186 && comp.E()) {
            comp.V()
        } else {
            // Same routing as pipelineItemRow: onClick's slot moves to slot 0, and the freshly
            // built actions are left for tabbedPanel to compare. Report rows are the HUMAN
            // folder's, so their menu moves out of HUMAN.
            tabbedPanel(onClick, SwipeAction("Pass", PebbleColors.colorDark, a.a_2.p(), onPass),
                SwipeAction("To Agent", PebbleColors.colorLight, com.google.android.gms.internal.play_billing.p0_2.K(), onToAgent),
                k1.g_2.e(645577431, comp, SwipeLambda(0, app.outbox.Folder.HUMAN, onMenuSelect, onMenuDismiss)),
                k1.g_2.e(-599067668, comp, SwipeRowContent(report, highlighted, 1)), comp, ((dirty shr 6) and 0xe) or 0x6c00)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = ReportRowRestart(report, highlighted, onClick, onPass, onToAgent, onMenuSelect, onMenuDismiss, changed)
        }
    }

    /**
     * Inbox root: holds the filter tab, selected report, verdict stage and settings flag, draws
     * InboxSurface, then adds the report detail and settings screens when they are set.
     */
    fun inboxScreen(viewModel: app.pebbles.PebbleRepository, onClose: () -> Any?, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(-996748116)
        val dirty = changed or (if (comp.h(viewModel)) 4 else 2) or (if (comp.h(onClose)) 32 else 16)
        if ((dirty and 0x13) == 18 && comp.E()) {
            comp.V()
        } else {
            var scopeHolder = comp.P()
            val empty = a1.j_2.a
            if (scopeHolder === empty) {
                val coroutineScope = a1.q_2.o(comp)
                val holder = a1.t_2(coroutineScope)
                comp.m0(holder)
                scopeHolder = holder
            }
            scopeHolder as a1.t_2
            var filterCached = comp.P()
            // Starting values: filter FilterTab.HUMAN, selectedReport null, verdictStage
            // Folder.HUMAN and showSettings false. Each is made only when comp.P() returns
            // a1.j_2.a.
            if (filterCached === empty) {
                filterCached = a1.q_2.x(FilterTab.HUMAN)
                comp.m0(filterCached)
            }
            val filter = filterCached as MutableState<Any?>
            var selectedCached = comp.P()
            if (selectedCached === empty) {
                selectedCached = a1.q_2.x(null)
                comp.m0(selectedCached)
            }
            val selectedReport = selectedCached as MutableState<Any?>
            var stageCached = comp.P()
            if (stageCached === empty) {
                stageCached = a1.q_2.x(app.outbox.Folder.HUMAN)
                comp.m0(stageCached)
            }
            val verdictStage = stageCached as MutableState<Any?>
            var settingsCached = comp.P()
            if (settingsCached === empty) {
                settingsCached = a1.q_2.x(false)
                comp.m0(settingsCached)
            }
            val showSettings = settingsCached as MutableState<Any?>
            // Seven repository flows plus networkMonitor.isConnected are each read through
            // com.bumptech.glide.e_2.g and handed on to InboxSurface.
            val reports = com.bumptech.glide.e_2.g(viewModel.humanItems, comp)
            val agentItems = com.bumptech.glide.e_2.g(viewModel.agentItems, comp)
            val queueItems = com.bumptech.glide.e_2.g(viewModel.queueItems, comp)
            val doneItems = com.bumptech.glide.e_2.g(viewModel.doneItems, comp)
            val errorMessage = com.bumptech.glide.e_2.g(viewModel.errorMessage, comp)
            val isSyncing = com.bumptech.glide.e_2.g(viewModel.isSyncing, comp)
            // The rows highlight the selected pebbles: the list reads this set by each row's id.
            val selectedIds = com.bumptech.glide.e_2.g(viewModel.selectedPebbleIds, comp)
            val isConnected = com.bumptech.glide.e_2.g(viewModel.networkMonitor.isConnected, comp)
            val currentFilter = filter.value as FilterTab
            val viewModelChanged = comp.h(viewModel)
            var filterEffect = comp.P()
            if (viewModelChanged || filterEffect === empty) {
                // The chosen tab's folder is the repository's current source, which a refresh
                // fetches beside HUMAN.
                val select: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
                    viewModel.currentSource.value = (filter.value as FilterTab).folder
                    viewModel.refreshAll()
                }
                filterEffect = select
                comp.m0(filterEffect)
            }
            // a1.q_2.g receives the block with currentFilter. The block reads filter.value when it
            // runs rather than the captured currentFilter, and it is rebuilt only when viewModel
            // differs.
            a1.q_2.g(filterEffect as Function2<*, *, *>, comp, currentFilter)
            val fillMax = C0_2.c
            val background = (comp.j(X0.i0_2.a) as X0.h0_2).n
            // InboxSurface gets the same showSettings, filter, selectedReport and verdictStage
            // objects that the code below reads to choose what else to draw.
            val content = InboxSurface(viewModel, onClose, showSettings, reports, selectedIds, agentItems, queueItems, doneItems,
                isSyncing, isConnected, errorMessage, filter, selectedReport, verdictStage)
            val stage: androidx.compose.runtime.State<Any?> = verdictStage
            o5_2.a(fillMax, null, background, 0L, 0.0f, 0.0f, null, k1.g_2.e(1390872519, comp, content), comp, 12582918, 122)
            // A non-null selectedReport adds reportDetailScreen after the scaffold, and a true
            // showSettings adds settingsScreen after that, so both can be present at once with
            // settings last.
            val report = selectedReport.value as app.pebbles.PebbleItem?
            if (report == null) {
                comp.b0(1286029301)
                comp.p(false)
            } else {
                comp.b0(1286029302)
                val currentStage = stage.value as app.outbox.Folder
                // The verdict action is rebuilt when viewModel, report or the stage ordinal
                // differs; VerdictAction captures currentStage as it was when it was built.
                val verdictChanged = comp.h(viewModel) or comp.h(report) or comp.d(currentStage.ordinal)
                var pushVerdict = comp.P()
                if (verdictChanged || pushVerdict === empty) {
                    pushVerdict = VerdictAction(viewModel, report, currentStage)
                    comp.m0(pushVerdict)
                }
                val onPushVerdict = pushVerdict as ((Any?, Any?, Any?) -> Any?)
                var closeDetail = comp.P()
                if (closeDetail === empty) {
                    // InboxCloseAction tag 27 works on selectedReport and tag 28 below on
                    // showSettings. Neither is ever rebuilt.
                    closeDetail = InboxCloseAction(selectedReport, 27)
                    comp.m0(closeDetail)
                }
                // (dirty and 0xe) passes viewModel's bits; 0x6180 is fixed.
                reportDetailScreen(viewModel, report, onPushVerdict, closeDetail as (() -> Any?), comp, (dirty and 0xe) or 0x6180)
                comp.p(false)
            }
            if (showSettings.value as Boolean) {
                comp.b0(1286424831)
                var closeSettings = comp.P()
                if (closeSettings === empty) {
                    closeSettings = InboxCloseAction(showSettings, 28)
                    comp.m0(closeSettings)
                }
                // (dirty and 0xe) or 0x30 passes viewModel's bits and presets settingsScreen's
                // onClose slot.
                settingsScreen(viewModel, closeSettings as (() -> Any?), comp, (dirty and 0xe) or 0x30)
            } else {
                comp.b0(1276767990)
            }
            comp.p(false)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = PanelScreenRestart(viewModel, onClose, changed, 0)
        }
    }

    /** Left-aligned message bubble with the avatar on the left. */
    @JvmStatic
    fun agentMessage(label: String, icon: D1.f_2, color: Long, content: k1.f_2, composer: a1.k_2, changed: Int) {
        // The avatar comes first here and a C0_2.o 40f element ends the row, the reverse of
        // userMessage.
        val comp = composer as a1.H_2
        comp.d0(1640250500)
        // label is compared only when the caller left slot 0-2 zero, and icon is always compared
        // into slot 3-5; color and content never are.
        val dirty = (if ((changed and 6) == 0) changed or (if (comp.f(label)) 4 else 2) else changed) or
            (if (comp.f(icon)) 32 else 16)
        if ((dirty and 0x493) == 1170 && comp.E()) {
            comp.V()
        } else {
            val base = q1.n.a
            val modifier = C0_2.c(base, 1.0f)
            val spacing = 8f
            val rowPolicy: MeasurePolicy = x0_2.a(y0.j_2.g(spacing), q1.b_2.T, comp, 6)
            val rowKeyHash = java.lang.Long.hashCode(comp.T)
            val rowLocals: CompositionLocalMap = comp.l()
            val rowModifier = q1.a_2.c(comp, modifier)
            val factory = Q1.g_2.b
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            val setPolicy = Q1.g_2.f
            a1.q_2.F(setPolicy, comp, rowPolicy)
            val setLocals = Q1.g_2.e
            a1.q_2.F(setLocals, comp, rowLocals)
            val setKeyHash = Q1.g_2.g
            if (comp.S || comp.P() != rowKeyHash) {
                La.i_2.o(rowKeyHash, comp, rowKeyHash, setKeyHash)
            }
            val setModifier = Q1.g_2.d
            a1.q_2.F(setModifier, comp, rowModifier)
            avatarIcon(icon, color, comp, (dirty shr 3) and 0x7e)
            val start = q1.b_2.W
            val columnPolicy = y0.v_2.a(y0.j_2.c, start, comp, 48)
            val columnKeyHash = java.lang.Long.hashCode(comp.T)
            val columnLocals: CompositionLocalMap = comp.l()
            val columnModifier = q1.a_2.c(comp, base)
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(setPolicy, comp, columnPolicy)
            a1.q_2.F(setLocals, comp, columnLocals)
            if (comp.S || comp.P() != columnKeyHash) {
                La.i_2.o(columnKeyHash, comp, columnKeyHash, setKeyHash)
            }
            a1.q_2.F(setModifier, comp, columnModifier)
            val labelStyle = (comp.j(D6_2.a) as C6_2).o
            O5.b(label, null, color, 0L, f2.y_2.S, 0L, null, 0L, 0, false, 0, 0, labelStyle, comp, (dirty and 0xe) or 0x30180, 0, 65498)
            val corner = 18f
            // The bubble fill is field r of the X0.h0_2 for X0.i0_2.a, not color, which here tints
            // only the label and the avatar. The 4f corner is the fourth argument.
            val bubble = y0.d_2.A(12f, 9f,
                s0.y_2.g(u1.f_2.b(base, H0.f_2.c(corner, corner, corner, 4f)), (comp.j(X0.i0_2.a) as X0.h0_2).r, x1.z_2.b))
            val boxPolicy = y0.p_2.d(q1.b_2.a, false)
            val boxKeyHash = java.lang.Long.hashCode(comp.T)
            val boxLocals: CompositionLocalMap = comp.l()
            val boxModifier = q1.a_2.c(comp, bubble)
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(setPolicy, comp, boxPolicy)
            a1.q_2.F(setLocals, comp, boxLocals)
            if (comp.S || comp.P() != boxKeyHash) {
                La.i_2.o(boxKeyHash, comp, boxKeyHash, setKeyHash)
            }
            a1.q_2.F(setModifier, comp, boxModifier)
            val innerPolicy = y0.v_2.a(y0.j_2.g(spacing), start, comp, 6)
            val innerKeyHash = java.lang.Long.hashCode(comp.T)
            val innerLocals: CompositionLocalMap = comp.l()
            val innerModifier = q1.a_2.c(comp, base)
            comp.f0()
            if (comp.S) {
                comp.k(factory)
            } else {
                comp.p0()
            }
            a1.q_2.F(setPolicy, comp, innerPolicy)
            a1.q_2.F(setLocals, comp, innerLocals)
            if (comp.S || comp.P() != innerKeyHash) {
                La.i_2.o(innerKeyHash, comp, innerKeyHash, setKeyHash)
            }
            a1.q_2.F(setModifier, comp, innerModifier)
            content.invoke(y0.y_2.a, comp, 54)
            comp.p(true)
            comp.p(true)
            comp.p(true)
            y0.d_2.g(comp, C0_2.o(base, 40f))
            comp.p(true)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = LabeledLambda(label, icon, color, content, changed, 1)
        }
    }

    /** Menu entries for every other stage, followed by one final entry. */
    fun moveMenuItems(stage: app.outbox.Folder, onMove: (Any?) -> Any?, onDelete: () -> Any?, onDismiss: () -> Any?, composer: a1.k_2, changed: Int) {
        // Slots: stage's ordinal 0-2 via comp.d, onMove 3-5, onDelete 6-8 and onDismiss 9-11, each
        // compared only if the caller left it zero.
        val comp = composer as a1.H_2
        comp.d0(-2093480415)
        var dirty = if ((changed and 6) == 0) (if (comp.d(stage.ordinal)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (comp.h(onMove)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (comp.h(onDelete)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (comp.h(onDismiss)) 2048 else 1024)
        }
        // The skip test is written inverted: the menu is drawn unless 1170 matches and comp.E() is
        // true.
        if ((dirty and 0x493) != 1170 || !comp.E()) {
            comp.b0(-1789978989)
            val stages = app.outbox.Folder.entries
            // others holds every Folder entry except stage, compared by identity, in entries
            // order; with N entries it has N - 1 items.
            val others = ArrayList<Any?>()
            val entries = stages.iterator()
            while (entries.hasNext()) {
                val entry = entries.next()
                if ((entry as app.outbox.Folder) !== stage) {
                    others.add(entry)
                }
            }
            val empty = a1.j_2.a
            for (other in others) {
                val target = other as app.outbox.Folder
                val label = k1.g_2.e(-487202538, comp, FolderLabelLambda(target, 0))
                // Each target's handler is rebuilt when onDismiss's slot holds 2048, onMove's
                // holds 32, or comp.d finds a different ordinal. PanelClickAction(24, ...) gets
                // onDismiss, onMove and the target.
                val selectChanged = ((dirty and 0x1c00) == 2048) or ((dirty and 0x70) == 32) or comp.d(target.ordinal)
                var selectHandler = comp.P()
                if (selectChanged || selectHandler === empty) {
                    selectHandler = PanelClickAction(24, onDismiss, onMove, target)
                    comp.m0(selectHandler)
                }
                X0.w_2.b(label, selectHandler as (() -> Any?), null, k1.g_2.e(1845203609, comp, FolderLabelLambda(target, 1)), false, null, null, comp,
                    3078, 500)
            }
            comp.p(false)
            // The final entry's PanelDismissAction(9, ...) is rebuilt when onDismiss's slot holds
            // 2048 or onDelete's holds 256. cachedLambdaC and cachedLambdaD are its two content
            // lambdas.
            val deleteChanged = ((dirty and 0x1c00) == 2048) or ((dirty and 0x380) == 256)
            var deleteCached = comp.P()
            if (deleteChanged || deleteCached === empty) {
                deleteCached = PanelDismissAction(9, onDismiss, onDelete)
                comp.m0(deleteCached)
            }
            val deleteHandler = deleteCached as (() -> Any?)
            X0.w_2.b(cachedLambdaC, deleteHandler, null, cachedLambdaD, false, null, null, comp, 3078, 500)
        } else {
            comp.V()
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = MoveMenuItemsRestart(stage, onMove, onDelete, onDismiss, changed, 9)
        }
    }

    /**
     * A chip reading "N ahead" for a positive count and "Update" otherwise.
     */
    fun updateChip(ahead: Int?, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(-644721382)
        if ((((if (comp.f(ahead)) 4 else 2) or changed) and 3) == 2 && comp.E()) {
            comp.V()
        } else {
            // A null or non-positive ahead shows "Update": null and 0 both give "Update", and 3
            // gives "3 ahead". 48 presets only statusChip's color slot.
            statusChip(if ((ahead ?: 0) > 0) "$ahead ahead" else "Update", PebbleColors.colorLight, com.bumptech.glide.e_2.r(), comp, 48)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = o1.q_2(ahead, changed, 11)
        }
    }

    /**
     * Bottom sheet for a new pebble: holds the recorder, sending flag, text, menu flag and three
     * attachment paths, and hands them all to VoiceNoteSheetLambda.
     */
    fun newPebbleSheet(viewModel: app.pebbles.PebbleRepository, onDismiss: () -> Any?, composer: a1.k_2, changed: Int) {
        val comp = composer as a1.H_2
        comp.d0(1928375306)
        // viewModel goes in slot 0-2 and onDismiss in 3-5. 0x180 is always ORed in, so slot 6-8
        // always supplies bit 7 of the 146 check.
        val dirty = changed or (if (comp.h(viewModel)) 4 else 2) or (if (comp.h(onDismiss)) 32 else 16) or 0x180
        if ((dirty and 0x93) == 146 && comp.E()) {
            comp.V()
        } else {
            val context = comp.j(androidx.compose.ui.platform.LocalContext) as Context
            var scopeHolder = comp.P()
            val empty = a1.j_2.a
            if (scopeHolder === empty) {
                val coroutineScope = a1.q_2.o(comp)
                val holder = a1.t_2(coroutineScope)
                comp.m0(holder)
                scopeHolder = holder
            }
            val coroutineScope = (scopeHolder as a1.t_2).a
            var recorderCached = comp.P()
            if (recorderCached === empty) {
                // The AudioRecorder is made once, with the context and scope of the first pass; a
                // later context does not replace it.
                recorderCached = app.audio.AudioRecorder(context, coroutineScope)
                comp.m0(recorderCached)
            }
            val recorder = recorderCached as app.audio.AudioRecorder
            val permission = Md.a_2.Q(recorder, comp)
            val isRecording = com.bumptech.glide.e_2.g(recorder.isRecording, comp)
            val recorderState = com.bumptech.glide.e_2.g(recorder.duration, comp)
            val recorderInfo = com.bumptech.glide.e_2.g(recorder.error, comp)
            val sheetState: N4_2 = E3_2.g(6, comp, 2)
            // The six sheet states start as follows: sending false, text "", menu false, and the
            // photo, voice note and screenshot paths null.
            var sendingCached = comp.P()
            if (sendingCached === empty) {
                sendingCached = a1.q_2.x(false)
                comp.m0(sendingCached)
            }
            val isSending = sendingCached as MutableState<Any?>
            var textCached = comp.P()
            if (textCached === empty) {
                textCached = a1.q_2.x("")
                comp.m0(textCached)
            }
            val messageText = textCached as MutableState<Any?>
            var menuCached = comp.P()
            if (menuCached === empty) {
                menuCached = a1.q_2.x(false)
                comp.m0(menuCached)
            }
            val menuOpen = menuCached as MutableState<Any?>
            var photoCached = comp.P()
            if (photoCached === empty) {
                photoCached = a1.q_2.x(null)
                comp.m0(photoCached)
            }
            val photoPath = photoCached as MutableState<Any?>
            var voiceCached = comp.P()
            if (voiceCached === empty) {
                voiceCached = a1.q_2.x(null)
                comp.m0(voiceCached)
            }
            val voiceNotePath = voiceCached as MutableState<Any?>
            var screenshotCached = comp.P()
            if (screenshotCached === empty) {
                screenshotCached = a1.q_2.x(null)
                comp.m0(screenshotCached)
            }
            val screenshotPath = screenshotCached as MutableState<Any?>
            val permissionChanged = comp.h(permission)
            var permissionEffect = comp.P()
            if (permissionChanged || permissionEffect === empty) {
                // SuspendRefresh(permission, null) goes to a1.q_2.g with Unit. It is rebuilt only
                // when comp.h finds a different permission object.
                permissionEffect = SuspendRefresh(permission, null)
                comp.m0(permissionEffect)
            }
            a1.q_2.g(permissionEffect as ((Any?, Any?) -> Any?), comp, Unit)
            val contract = androidx.fragment.app.d0(1)
            val launcherChanged = comp.h(coroutineScope) or comp.h(context)
            var onResult = comp.P()
            if (launcherChanged || onResult === empty) {
                // UriPickHandler tag 0 gets the scope, photoPath and context, and is rebuilt when
                // the scope or context differs; reportDetailScreen makes the same class with tag
                // 1.
                onResult = UriPickHandler(0, coroutineScope, photoPath, context)
                comp.m0(onResult)
            }
            val launcher: g.n = Vb.c_2.F0(contract, onResult as ((Any?) -> Any?), comp)
            val dismissChanged = ((dirty and 0x70) == 32) or comp.h(recorder)
            var dismissCached = comp.P()
            if (dismissChanged || dismissCached === empty) {
                // PanelDismissAction(10, recorder, onDismiss) is the sheet's dismiss callback,
                // rebuilt when onDismiss's slot holds 32 or the recorder differs.
                dismissCached = PanelDismissAction(10, recorder, onDismiss)
                comp.m0(dismissCached)
            }
            val onSheetDismiss = dismissCached as (() -> Any?)
            val sheetContent = k1.g_2.e(2040357031, comp,
                VoiceNoteSheetLambda(recorder, coroutineScope, viewModel, onDismiss, context, permission, launcher, isRecording, isSending,
                    recorderState, voiceNotePath, messageText, photoPath, screenshotPath, menuOpen, recorderInfo))
            E3_2.b(onSheetDismiss, null, sheetState, 0.0f, null, 0L, 0L, 0.0f, 0L, cachedLambdaF, null, null, sheetContent, comp,
                805306368)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = PanelScreenRestart(viewModel, onDismiss, changed, 1)
        }
    }

    /** Stops a running recording, then sends the text and attachments unless both are empty. */
    @JvmStatic
    fun submitPebble(
        recorder: app.audio.AudioRecorder, coroutineScope: kotlinx.coroutines.CoroutineScope, onDone: () -> Any?, voiceNote: MutableState<Any?>, messageText: MutableState<Any?>,
        photoPath: MutableState<Any?>, screenshotPath: MutableState<Any?>, viewModel: app.pebbles.PebbleRepository, sending: MutableState<Any?>,
    ) {
        // The voice note name is settled first. While recording, the recording stops and the
        // output file's name replaces it, or null if there is no file. Otherwise a present output
        // file's name replaces it, and only without one does voiceNote's value stay.
        var voiceName = voiceNote.value as String?
        val recordingFlow = recorder.isRecording
        val fileFlow = recorder.outputFile
        if (recordingFlow.value as Boolean) {
            recorder.stopRecording()
            val file = fileFlow.value as File?
            if (file == null) {
                voiceName = null
            } else {
                voiceName = file.name
            }
        } else {
            val file = fileFlow.value as File?
            if (file != null) {
                val name: String? = file.name
                if (name != null) {
                    voiceName = name
                }
            }
        }
        // The text is trimmed, so whitespace alone counts as empty.
        val text = (messageText.value as String).trim()
        // The order is photo, screenshot, voice note, with nulls dropped. Example: photo "p.jpg",
        // no screenshot and voice "v.m4a" give ["p.jpg", "v.m4a"].
        val attachments = listOfNotNull(photoPath.value as String?, screenshotPath.value as String?, voiceName)
        // With nothing to send, the function returns without calling onDone; any running recording
        // was already stopped above.
        if (text.length == 0 && attachments.isEmpty()) {
            return
        }
        // SubmitVoiceNoteCoroutine gets a copy of the list, the trimmed text, viewModel and
        // sending. onDone is called right after Wd.D_2.B returns, and none of the state holders is
        // cleared here.
        Wd.D_2.B(coroutineScope, null, null, SubmitVoiceNoteCoroutine(ArrayList(attachments), text, viewModel, sending, null), 3)
        onDone.invoke()
    }

    /** Discards the current photo if there is one, otherwise starts taking a new one. */
    @JvmStatic
    fun togglePhoto(coroutineScope: kotlinx.coroutines.CoroutineScope, photoPath: MutableState<Any?>, context: Context) {
        // With a photo present, photoPath is cleared first and DeleteImageCoroutine then gets the
        // old path. Without one, loadText runs in a block given to Wd.D_2.B.
        val path = photoPath.value as String?
        if (path != null) {
            photoPath.value = null
            Wd.D_2.B(coroutineScope, null, null, DeleteImageCoroutine(path, null), 3)
            return
        }
        // photoPath is cast unchecked to MutableState<String?> for loadText.
        val capture: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { @Suppress("UNCHECKED_CAST") loadText(context, photoPath as androidx.compose.runtime.MutableState<String?>) }
        Wd.D_2.B(coroutineScope, null, null, capture, 3)
    }

    /**
     * Report detail: holds a recorder, note text, photo, voice note, selected index and list
     * state, sorts report.results by at, and hands everything to ScaffoldContent inside o5_2.a.
     */
    fun reportDetailScreen(viewModel: app.pebbles.PebbleRepository, report: app.pebbles.PebbleItem, onPushVerdict: (Any?, Any?, Any?) -> Any?, onClose: () -> Any?, composer: a1.k_2, changed: Int) {
        val files = report.results
        val comp = composer as a1.H_2
        comp.d0(-2112803242)
        // Slots: viewModel 0-2, report 3-5 and onPushVerdict 9-11. onClose is never compared, so
        // slot 6-8 comes only from changed.
        if (((changed or (if (comp.h(viewModel)) 4 else 2) or (if (comp.h(report)) 32 else 16) or
                (if (comp.h(onPushVerdict)) 2048 else 1024)) and 0x2493) == 9362 && comp.E()) {
            comp.V()
        } else {
            val context = comp.j(androidx.compose.ui.platform.LocalContext) as Context
            var scopeHolder = comp.P()
            val empty = a1.j_2.a
            if (scopeHolder === empty) {
                val coroutineScope = a1.q_2.o(comp)
                val holder = a1.t_2(coroutineScope)
                comp.m0(holder)
                scopeHolder = holder
            }
            val coroutineScope = (scopeHolder as a1.t_2).a
            var recorderCached = comp.P()
            if (recorderCached === empty) {
                recorderCached = app.audio.AudioRecorder(context, coroutineScope)
                comp.m0(recorderCached)
            }
            val recorder = recorderCached as app.audio.AudioRecorder
            val permission = Md.a_2.Q(recorder, comp)
            val isRecording = com.bumptech.glide.e_2.g(recorder.isRecording, comp)
            var textCached = comp.P()
            if (textCached === empty) {
                textCached = a1.q_2.x("")
                comp.m0(textCached)
            }
            val noteText = textCached as MutableState<Any?>
            var photoCached = comp.P()
            if (photoCached === empty) {
                photoCached = a1.q_2.x(null)
                comp.m0(photoCached)
            }
            val photoPath = photoCached as MutableState<Any?>
            var voiceCached = comp.P()
            if (voiceCached === empty) {
                voiceCached = a1.q_2.x(null)
                comp.m0(voiceCached)
            }
            val voiceNote = voiceCached as MutableState<Any?>
            var indexCached = comp.P()
            if (indexCached === empty) {
                indexCached = a1.q_2.x(0)
                comp.m0(indexCached)
            }
            val selectedIndex = indexCached as MutableState<Any?>
            val listState = A0.P_2.a(0, comp, 0, 3)
            // comp.f compares the results list itself, not the report.
            val filesChanged = comp.f(files)
            var sortedCached = comp.P()
            if (filesChanged || sortedCached === empty) {
                // Sorted by time only when files differs; otherwise the stored list is reused.
                sortedCached = files.sortedBy { it.at }
                comp.m0(sortedCached)
            }
            val sortedFiles = sortedCached as List<*>
            val reportId = report.stableId
            val loadChanged = comp.h(report) or comp.h(viewModel) or comp.h(permission)
            var loadEffect = comp.P()
            if (loadChanged || loadEffect === empty) {
                // A newly opened report fetches its audio and images, then bumps selectedIndex.
                @Suppress("UNCHECKED_CAST")
                val load: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { importScanner(viewModel, report, selectedIndex as androidx.compose.runtime.MutableState<Int>, app.audio.ScanListener {}) }
                loadEffect = load
                comp.m0(loadEffect)
            }
            // Keyed by report.stableId, so the load reruns when the report id changes; the block is
            // rebuilt when report, viewModel or permission differs.
            a1.q_2.g(loadEffect as Function2<*, *, *>, comp, reportId)
            val fileCount = sortedFiles.size
            val currentIndex = readIntState(selectedIndex)
            // The scroll block is rebuilt when sortedFiles or listState differs, and a1.q_2.h
            // receives it with fileCount and currentIndex.
            val scrollChanged = comp.h(sortedFiles) or comp.f(listState)
            var scrollEffect = comp.P()
            if (scrollChanged || scrollEffect === empty) {
                val scroll: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { ListPrefetch(sortedFiles, listState) }
                scrollEffect = scroll
                comp.m0(scrollEffect)
            }
            a1.q_2.h(fileCount, currentIndex, scrollEffect as Function2<*, *, *>, comp)
            val contract = androidx.fragment.app.d0(1)
            val launcherChanged = comp.h(coroutineScope) or comp.h(context)
            var onResult = comp.P()
            if (launcherChanged || onResult === empty) {
                onResult = UriPickHandler(1, coroutineScope, photoPath, context)
                comp.m0(onResult)
            }
            val launcher: g.n = Vb.c_2.F0(contract, onResult as ((Any?) -> Any?), comp)
            o5_2.a(C0_2.c, null, (comp.j(X0.i0_2.a) as X0.h0_2).n, 0L, 0.0f, 0.0f, null,
                k1.g_2.e(-1101792527, comp, ScaffoldContent(onClose, recorder, onPushVerdict, voiceNote, photoPath, noteText, isRecording,
                    permission, launcher, listState, report, sortedFiles, selectedIndex)),
                comp, 12582918, 122)
        }
        val scope: w0_2? = comp.t()
        if (scope != null) {
            scope.d = ReportDetailScreenRestart(viewModel, report, onPushVerdict, onClose, changed)
        }
    }

    /**
     * Reads any Number and truncates it: 2 gives 2, 2.9 gives 2 and 7L gives 7. A null or
     * non-Number value makes the cast throw.
     */
    fun readIntState(state: MutableState<Any?>): Int {
        return (state.value as Number).toInt()
    }

    /** Stops a running recording and pushes the verdict; without approval it needs text or an attachment. */
    fun sendVerdict(
        recorder: app.audio.AudioRecorder, onClose: () -> Any?, onPushVerdict: (Any?, Any?, Any?) -> Any?, voiceNote: MutableState<Any?>, photoPath: MutableState<Any?>,
        noteText: MutableState<Any?>, approved: Boolean,
    ) {
        // Unlike submitPebble, this uses the output file only while still recording; when not
        // recording, voiceNote's value stays as is.
        var voiceName = voiceNote.value as String?
        if (recorder.isRecording.value as Boolean) {
            recorder.stopRecording()
            val file = recorder.outputFile.value as File?
            voiceName = if (file != null) file.name else null
        }
        // The order is photo then voice note, with nulls dropped; there is no screenshot here.
        val attachments = listOfNotNull(photoPath.value as String?, voiceName)
        val text = (noteText.value as String).trim()
        // Approval always sends. A rejection needs non-blank text or an attachment, otherwise it
        // returns with the states untouched, though a running recording has already been stopped.
        if (!approved && text.length == 0 && attachments.isEmpty()) {
            return
        }
        // The states are cleared and onClose runs before onPushVerdict, which receives the local
        // text and list. Example: approved false, text " ok " and no files give (false, "ok", []).
        noteText.value = ""
        photoPath.value = null
        voiceNote.value = null
        onClose.invoke()
        onPushVerdict.invoke(approved, text, attachments)
    }

    /**
     * Twenty-five k1.f_2 wrappers are made once with the object, each pairing content with false
     * and a fixed key. composerBar uses cachedLambdaL, moveMenuItems uses C and D, and
     * newPebbleSheet uses F.
     */
    val cachedLambdaA = k1.f_2(app.ui.ScreenComposables(9), false, 2011688991)
    val cachedLambdaB = k1.f_2(PanelSlotContent(23, 0.toByte()), false, 1672216656)
    val cachedLambdaC = k1.f_2(PanelSlotContent(24, 0.toByte()), false, -1175716783)
    val cachedLambdaD = k1.f_2(PanelSlotContent(25, 0.toByte()), false, 1598599918)
    val cachedLambdaE = k1.f_2(PanelSlotContent(26, 0.toByte()), false, 1517047393)
    val cachedLambdaF = k1.f_2(PanelSlotContent(27, 0.toByte()), false, -1438523929)
    val cachedLambdaG = k1.f_2(PanelSlotContent(28, 0.toByte()), false, 1140721777)
    val cachedLambdaH = k1.f_2(app.ui.ScreenComposables(10), false, 105023728)
    val cachedLambdaI = k1.f_2(PanelSlotContent(29, 0.toByte()), false, 483428597)
    val cachedLambdaJ = k1.f_2(b_2(0, 0.toByte()), false, 2094644524)
    val cachedLambdaK = k1.f_2(b_2(1, 0.toByte()), false, -1897430319)
    val cachedLambdaL = k1.f_2(b_2(2, 0.toByte()), false, -1511890892)
    val cachedLambdaM = k1.f_2(b_2(3, 0.toByte()), false, -21922391)
    val cachedLambdaN = k1.f_2(app.ui.ScreenComposables(15), false, 1025584586)
    val cachedLambdaO = k1.f_2(b_2(6, 0.toByte()), false, 1521002355)
    val cachedLambdaP = k1.f_2(app.ui.ScreenComposables(16), false, 849245613)
    val cachedLambdaQ = k1.f_2(app.ui.ScreenComposables(17), false, -1650741995)
    val cachedLambdaR = k1.f_2(b_2(7, 0.toByte()), false, 2043417628)
    val cachedLambdaS = k1.f_2(app.ui.ScreenComposables(18), false, -260585358)
    val cachedLambdaT = k1.f_2(b_2(4, 0.toByte()), false, 1075456699)
    val cachedLambdaU = k1.f_2(app.ui.ScreenComposables(11), false, -237677963)
    val cachedLambdaV = k1.f_2(app.ui.ScreenComposables(12), false, -1839050787)
    val cachedLambdaW = k1.f_2(b_2(5, 0.toByte()), false, 107495770)
    val cachedLambdaX = k1.f_2(app.ui.ScreenComposables(13), false, 2098460080)
    val cachedLambdaY = k1.f_2(app.ui.ScreenComposables(14), false, -197232164)

    /** The image preview's close button icon. */
    val toolbarIconContent = k1.f_2({ c: Any?, _: Any? ->
        X0.A2_2.b(android.support.v4.media.session.b_2.s(), "Close", null, 0L, c as a1.k_2, 48, 12)
    }, false, -1352716611)

    /** The report detail's top bar title. */
    @JvmField
    val topBarTitle = k1.f_2({ c: Any?, _: Any? ->
        X0.O5.b("Report", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c as a1.k_2, 6, 0, 131070)
    }, false, 1479224946)

    /** The inbox's settings button icon. */
    val topBarIconContent = k1.f_2({ c: Any?, _: Any? ->
        X0.A2_2.b(D1.f_2(androidx.compose.material.icons.Icons.Filled.Settings), "Settings", null, 0L, c as a1.k_2, 48, 12)
    }, false, -1145543324)
}
