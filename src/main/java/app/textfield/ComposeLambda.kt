/*
 * Bundles unrelated three-argument callbacks into one class that stores a captured value and a
 * kind number, and invoke runs only the branch for that kind. Each branch casts the captured data
 * and the arguments to the types it expects. Some branches change a text field's selection or
 * release a lock or permit, others build a modifier or measure a layout, and the last three draw
 * rows of composable content. A caller must pair each kind with matching data and argument types,
 * or a cast throws.
 */
package app.textfield

import A0.S_2
import androidx.compose.runtime.MutableState
import I0.T_2
import O1.W_2
import R0.j_2
import R1.o0_2
import T0.X_2
import T0.n0_2
import T0.r0_2
import X0.C2_2
import X0.C6_2
import X0.D6_2
import X0.O5
import X0.h4_2
import a1.H_2
import app.actions.UiAction
import app.chat.ComposeScreens
import app.github.Counters
import app.outbox.AgentAction
import app.outbox.ResultEntry
import app.outbox.PebblesConfig
import b2.G
import s0.H0_2
import s0.s0_2

// Three-argument callbacks; [kind] selects which one runs on [data].
class ComposeLambda(val data: Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * The secondary constructor takes kind first and drops extra, so it builds the same object as
     * the primary one.
     */
    constructor(kind: Int, data: Any?, extra: Any?) : this(data, kind)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            // Sets the selection of the text field; returns whether it changed
            0 -> {
                val node = data as j_2
                var start = p1 as Int
                var end = p2 as Int
                val relativeToOriginal = p3 as Boolean
                // Unless the positions are relative to the original text, each end is first mapped
                // through node.g0.i.
                if (!relativeToOriginal) {
                    start = node.g0.i(start)
                }
                if (!relativeToOriginal) {
                    end = node.g0.i(end)
                }
                var changed = false
                if (node.e0) {
                    val selection = node.b0.b
                    // The current selection is read from one Long, with start in the high 32 bits
                    // and end in the low 32, so 0x0000000300000007 reads as 3 to 7, and a request
                    // for exactly that range changes nothing.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both ends must lie between 0 and the text length inclusive. Out-of-range
                        // positions only reset the manager, and the result stays false.
                        if (minOf(start, end) >= 0 && maxOf(start, end) <= node.b0.a.b.length) {
                            if (!relativeToOriginal && start != end) {
                                node.h0.h(true)
                            } else {
                                val manager = node.h0
                                manager.t(false)
                                manager.q(T_2.None)
                            }
                            // The new value keeps the current text with the requested range and
                            // goes to the value-change callback.
                            node.c0.v.invoke(g2.w_2(node.b0.a, G.b(start, end), null))
                            changed = true
                        } else {
                            val manager = node.h0
                            manager.t(false)
                            manager.q(T_2.None)
                        }
                    }
                }
                changed
            }
            // Modifier built from remembered selection callbacks
            1 -> {
                val manager = data as n0_2
                val modifier = p1 as q1.q_2
                val composer = p2 as a1.k_2 as H_2
                composer.b0(1980580247)
                val density = composer.j(o0_2.h) as androidx.compose.ui.unit.Density
                // Each remembered slot is read with P() and created and stored with m0 only when
                // it holds the empty marker a1.j_2.a, so the size state outlives recomposition.
                var sizeState = composer.P()
                if (sizeState === a1.j_2.a) {
                    sizeState = a1.q_2.x(n2.l_2(0L))
                    composer.m0(sizeState)
                }
                val size = sizeState as MutableState<Any?>
                // The position provider is rebuilt when the manager differs from the last
                // composition, and the size callback when density changes. Both capture the same
                // size state.
                val managerChanged = composer.h(manager)
                var positionProvider = composer.P()
                if (managerChanged || positionProvider === a1.j_2.a) {
                    positionProvider = B0.j_2(18, manager, size)
                    composer.m0(positionProvider)
                }
                val provider = positionProvider as () -> Any?
                val densityChanged = composer.f(density)
                var sizeCallback = composer.P()
                if (densityChanged || sizeCallback === a1.j_2.a) {
                    sizeCallback = r0_2(density, size, 0)
                    composer.m0(sizeCallback)
                }
                val onSize = sizeCallback as (Any?) -> Any?
                X_2.a
                // The incoming modifier is combined with the provider and size callback, and
                // p(false) closes the group opened at the start.
                val result = q1.a_2.a(modifier, T0.T_2(provider, onSize))
                composer.p(false)
                result
            }
            // Forwards a cancellation cause
            2 -> {
                val onCancellation = data as C2_2
                val cause = p1 as Throwable
                onCancellation.invoke(cause)
                Unit
            }
            // Measures the content with a maximum height taken from the provider
            3 -> {
                val heightProvider = data as () -> Any?
                val scope = p1 as W_2
                val measurable = p2 as O1.T_2
                val constraints = p3 as n2.a_2
                // A height equal to NaN gives 0, and any other height goes through scope.r0.
                // n2.b_2.f then combines that value with the packed constraints to give the
                // maximum height.
                val height = (heightProvider() as n2.f_2).a
                val packed = constraints.a
                val maxHeight = n2.b_2.f(if (!n2.f_2.b(height, Float.NaN)) scope.r0(height) else 0, packed)
                // The content is measured under constraints rebuilt from the packed value and
                // maxHeight. The layout then takes the placeable's own width and height, no
                // alignment lines, and a placement block holding the placeable.
                val placeable = measurable.F(n2.a_2.a(constraints.a, 0, 0, maxHeight, 0, 11))
                val width = placeable.a
                val placeableHeight = placeable.b
                scope.s0(width, placeableHeight, emptyMap<Any?, Any?>(), S_2(placeable, 8))
            }
            // Clears the owner and unlocks
            4 -> {
                val mutex = data as fe.c_2
                fe.c_2.R.set(mutex, null)
                mutex.b(null)
                Unit
            }
            // Releases a permit
            5 -> {
                (data as fe.h_2).e()
                Unit
            }
            // Remembered instance, recreated when the local changes
            6 -> {
                val composer = p2 as a1.k_2 as H_2
                // Only p2 is read here. One s0_2 is kept across recompositions and replaced only
                // when composer.f reports that H0_2.a changed.
                composer.b0(-353972293)
                composer.b0(1257603829)
                composer.p(false)
                val localChanged = composer.f(H0_2.a)
                var remembered = composer.P()
                if (localChanged || remembered === a1.j_2.a) {
                    remembered = s0_2()
                    composer.m0(remembered)
                }
                val result = remembered as s0_2
                composer.p(false)
                result
            }
            // Content of an assistant message bubble
            7 -> {
                val message = data as ResultEntry
                val composer = p2 as a1.k_2
                val changed = p3 as Int
                // The skip test passes for changed values such as 16 or 18, since (changed and
                // 0x11) is 16, but not for 17. If E() is also true, V() skips the group and
                // nothing is drawn.
                if ((changed and 0x11) == 16) {
                    val impl = composer as H_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                // The entry must be an AgentAction, or the cast throws.
                val reply = message as AgentAction
                ComposeScreens.copyableText(reply.summary, 0L, null, false, composer, 0, 14)
                val detail = reply.detailedDescription
                val impl: H_2
                // The detail is drawn only when it is non-empty and differs from the summary, so a
                // null detail or a copy of the summary adds nothing. Each path opens its own
                // group, which p(false) closes.
                if (detail != null && detail.length != 0 && detail != reply.summary) {
                    impl = composer as H_2
                    impl.b0(-1268613354)
                    ComposeScreens.copyableText(detail, x1.r_2.c, (impl.j(D6_2.a) as C6_2).l, false, impl, 48, 8)
                } else {
                    impl = composer as H_2
                    impl.b0(-1279843879)
                }
                impl.p(false)
                val commit = reply.commitCount
                val commitComposer = composer as H_2
                // The commit row appears only for a non-null count, and a count of 3 reads "commit
                // 3".
                if (commit == null) {
                    commitComposer.b0(-1268448931)
                } else {
                    commitComposer.b0(-1268448930)
                    O5.b("commit " + commit.toInt(), null, x1.r_2.c, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (commitComposer.j(D6_2.a) as C6_2).o, commitComposer, 384, 0, 65530)
                }
                commitComposer.p(false)
                Unit
            }
            // Repository section rows
            8 -> {
                val repo = data as PebblesConfig
                val composer = p2 as a1.k_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val impl = composer as H_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                // After the same skip test, four label-value rows show the repository config in
                // fixed order.
                ComposeScreens.labeledValue("Repo", repo.githubRepo, composer, 6)
                ComposeScreens.labeledValue("Branch", repo.githubBranch, composer, 6)
                ComposeScreens.labeledValue("Path", repo.pebblesPath, composer, 6)
                ComposeScreens.labeledValue("Commit", repo.currentCommitHash, composer, 6)
                Unit
            }
            // Request statistics section rows
            else -> {
                val stats = data as Counters
                val composer = p2 as a1.k_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val impl = composer as H_2
                    if (impl.E()) {
                        impl.V()
                        return Unit
                    }
                }
                val remaining = stats.rateRemaining
                // A negative remaining count shows a dash, and otherwise 4800 remaining with a
                // limit of 5000 reads "4800/5000".
                ComposeScreens.labeledValue("Remaining this hour",
                    if (remaining >= 0) remaining.toString() + "/" + stats.rateLimit else "\u2014", composer, 6)
                ComposeScreens.labeledValue("Billed requests", stats.billed.toString(), composer, 6)
                ComposeScreens.labeledValue("Total sent (incl. free 304s)", stats.total.toString(), composer, 6)
                ComposeScreens.labeledValue("\u251c tree / reads / writes",
                    stats.treeBilled.toString() + " / " + stats.readBilled + " / " + stats.writeBilled, composer, 6)
                ComposeScreens.labeledValue("\u2514 blob cache hit / miss",
                    stats.blobHit.toString() + " / " + stats.blobMiss, composer, 6)
                val impl = composer as H_2
                // UiAction(2) is created once and remembered, so h4_2.r gets the same click
                // instance on each recomposition.
                var onClick = impl.P()
                if (onClick === a1.j_2.a) {
                    onClick = UiAction(2)
                    impl.m0(onClick)
                }
                h4_2.r(onClick as (() -> Any?), null, false, null, null, null, ComposeScreens.cachedLambdaY,
                    composer, 805306374, 510)
                Unit
            }
        }
    }
}
