/*
 * Packs many small composable bodies and measure blocks into one Function3 whose mode picks the
 * body. Each branch casts its three arguments to the types it expects, so a mismatched argument
 * throws ClassCastException. Modes 0, 1 and 8 derive change bits before calling S, and modes 2 and
 * 3 measure a child with padding taken off one axis. The remaining modes emit text labels through
 * O5.b or other composables, guarded by a (param and 17) test. Any mode outside 0 to 17 falls into
 * the else branch.
 */
package app.ui

import X0.O5
import app.workout.ui.NCColors
import app.workout.ui.FontCache
import app.workout.ui.iconGlyph
import design.AppColors
import design.AppIcons
import design.ListItemContent

class ScreenComposables(val mode: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These are built on every call, although only some modes read them: emptyAlignmentLines
        // in modes 2 and 3, shape in 7 and 8, and modifier in 6 and 8.
        val emptyAlignmentLines = emptyMap<String, Any>()
        val shape = x1.z_2.b
        val modifier = q1.n.a
        when (mode) {
            0, 1 -> {
                val content = p1 as Function2<a1.k_2, Int, Unit>
                val composer = p2 as a1.k_2
                var param = p3 as Int
                // When neither bit 2 nor bit 4 is set, one of them is filled in from h(content): 4
                // if it returns true, else 2. Example: param 0 with h true becomes 4.
                if ((param and 6) == 0) {
                    param = param or (if ((composer as a1.H_2).h(content)) 4 else 2)
                }
                // S gets bit 1 and whether the bits masked by 19 differ from 18. Example: param 4
                // masks to 0, so the flag is true; param 18 masks to 18, so it is false.
                if ((composer as a1.H_2).S(param and 1, (param and 19) != 18)) {
                    // Passes on only bits 2, 4 and 8 of param, dropping bit 1 and everything from
                    // 16 up.
                    content.invoke(composer, param and 14)
                    return Unit
                }
                (composer as a1.H_2).V()
                return Unit
            }

            2 -> {
                val density = p1 as O1.W_2
                val measurable = p2 as O1.T_2
                val constraints = (p3 as n2.a_2).a
                // px is converted once and used twice: doubled as the padding handed to n2.b_2.i,
                // and passed to Y0.c_2.
                val px = density.r0(Y0.d_2.a)
                val padding = px * 2
                val placeable = measurable.F(n2.b_2.i(constraints, padding, 0))
                // The reported first dimension is placeable.a minus padding, and b passes through
                // unchanged. Example: px 8 gives padding 16, so a placeable.a of 120 is reported
                // as 104.
                val layoutWidth = placeable.a
                return density.s0(
                    layoutWidth - padding,
                    placeable.b,
                    emptyAlignmentLines,
                    Y0.c_2(px, 1, placeable)
                )
            }

            3 -> {
                val density = p1 as O1.W_2
                val measurable = p2 as O1.T_2
                val constraints = (p3 as n2.a_2).a
                // Mirrors mode 2 on the other axis: padding goes in the third argument of
                // n2.b_2.i, b is reduced instead of a, and Y0.c_2 gets 0 rather than 1.
                val px = density.r0(Y0.d_2.b)
                val padding = px * 2
                val placeable = measurable.F(n2.b_2.i(constraints, 0, padding))
                val layoutHeight = placeable.b
                return density.s0(
                    placeable.a,
                    layoutHeight - padding,
                    emptyAlignmentLines,
                    Y0.c_2(px, 0, placeable)
                )
            }

            4 -> {
                val textButtonScope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as a1.k_2
                val param = p3 as Int
                // This guard recurs in modes 4 to 7 and 9 onward. The body runs unless the masked
                // bits equal exactly 16 and E() returns true; in that case V() is called instead.
                // Example: param 16 with E() true skips, while param 17 runs.
                if ((param and 17) != 16 || !(composer as a1.H_2).E()) {
                    val font = FontCache.loaded
                    // Renders Done with a style from FontCache.createTextStyle(600, D2.e_2.X(15)),
                    // merged through b2.Q_2.a with NCColors.accent; every other O5.b call in this
                    // class passes null there.
                    O5.b(
                        "Done", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        b2.Q_2.a(
                            FontCache.createTextStyle(600, D2.e_2.X(15)),
                            NCColors.accent.value.toLong(),
                            0L, null, null, 0L, 0, 0L, null, 16777214
                        ),
                        composer, 6, 0, 65534
                    )
                    return Unit
                }
                (composer as a1.H_2).V()
                return Unit
            }

            5 -> {
                val lazyItemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as a1.k_2
                val param = p3 as Int
                if ((param and 17) != 16 || !(composer as a1.H_2).E()) {
                    // Passes 0 rather than any bits from param.
                    ListItemContent.render(composer, 0)
                    return Unit
                }
                (composer as a1.H_2).V()
                return Unit
            }

            6 -> {
                val lazyItemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as a1.k_2
                val param = p3 as Int
                if ((param and 17) != 16 || !(composer as a1.H_2).E()) {
                    // Passes the shared base modifier, with 140f, through y0.C0_2.d.
                    y0.d_2.g(composer, y0.C0_2.d(modifier, 140f))
                    return Unit
                }
                (composer as a1.H_2).V()
                return Unit
            }

            7 -> {
                val rowScope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as a1.k_2
                val param = p3 as Int
                if ((param and 17) != 16 || !(composer as a1.H_2).E()) {
                    val rowModifier = s0.y_2.g(
                        y0.C0_2.c,
                        AppColors.swipeBackground,
                        shape
                    )
                    // The same 24f is both the fourth argument to y0.d_2.D and the size given to
                    // iconGlyph.
                    val iconSize = 24f
                    val paddedModifier = y0.d_2.D(rowModifier, 0f, 0f, iconSize, 0f, 11)
                    val rowAlignment = y0.p_2.d(q1.b_2.f, false)
                    val stateValue = a1.q_2.t(composer)
                    val composerImpl = composer as a1.H_2
                    val compositionLocals = composerImpl.l()
                    val rowContent = q1.a_2.c(composer, paddedModifier)
                    val factory = Q1.g_2.b
                    // emits the box node that holds the icon
                    composerImpl.f0()
                    // composerImpl.S chooses between k(factory) and p0(). The same flag, or a P()
                    // value that differs from stateValue, also triggers La.i_2.o.
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.p0()
                    }
                    // Three F calls apply rowAlignment, compositionLocals and rowContent with the
                    // Q1.g_2 entries f, e and d, in that order around the La.i_2.o check.
                    a1.q_2.F(Q1.g_2.f, composer, rowAlignment)
                    a1.q_2.F(Q1.g_2.e, composer, compositionLocals)
                    val setCompositeKeyHash = Q1.g_2.g
                    if (composerImpl.S || composerImpl.P() != stateValue) {
                        La.i_2.o(stateValue, composerImpl, stateValue, setCompositeKeyHash)
                    }
                    a1.q_2.F(Q1.g_2.d, composer, rowContent)
                    a1.composing(composer) {
                        iconGlyph(AppIcons.dismiss, iconSize, x1.r_2.real(AppColors.swipeIcon))
                    }
                    composerImpl.p(true)
                    return Unit
                }
                (composer as a1.H_2).V()
                return Unit
            }

            8 -> {
                val colors = p1 as t0.c_2
                val composer = p2 as a1.k_2
                var param = p3 as Int
                if ((param and 6) == 0) {
                    // Same bit encoding as modes 0 and 1, but the check uses f on the colours
                    // instead of h.
                    param = param or (if ((composer as a1.H_2).f(colors)) 4 else 2)
                }
                if ((composer as a1.H_2).S(param and 1, (param and 19) != 18)) {
                    // The modifier is built from the inside out. The base modifier goes through
                    // y0.d_2.B with t0.e_2.l, then y0.C0_2.c with 1.0f, then y0.C0_2.d with
                    // t0.e_2.k. Finally s0.y_2.g applies colors.c and the shared shape.
                    y0.p_2.a(
                        s0.y_2.g(
                            y0.C0_2.d(
                                y0.C0_2.c(y0.d_2.B(modifier, 0f, t0.e_2.l, 1), 1.0f),
                                t0.e_2.k
                            ),
                            colors.c,
                            shape
                        ),
                        composer,
                        0
                    )
                    return Unit
                }
                (composer as a1.H_2).V()
                return Unit
            }

            9, 10 -> {
                val textButtonScope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as a1.k_2
                val param = p3 as Int
                if ((param and 17) != 16 || !(composer as a1.H_2).E()) {
                    // Modes 9 and 10 give the same Close label as mode 15.
                    O5.b(
                        "Close", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                    return Unit
                }
                (composer as a1.H_2).V()
                return Unit
            }

            11, 13 -> {
                val buttonScope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as a1.k_2
                val param = p3 as Int
                if ((param and 17) != 16 || !(composer as a1.H_2).E()) {
                    O5.b(
                        "Save Key", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                    return Unit
                }
                (composer as a1.H_2).V()
                return Unit
            }

            12, 17 -> {
                val textButtonScope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as a1.k_2
                val param = p3 as Int
                if ((param and 17) != 16 || !(composer as a1.H_2).E()) {
                    // Unlike the other labels, this one passes PebbleColors.colorAccent as the
                    // third argument, with 390 and 131066 in place of 6 and 131070.
                    O5.b(
                        "Clear", null, app.chat.PebbleColors.colorAccent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 131066
                    )
                    return Unit
                }
                (composer as a1.H_2).V()
                return Unit
            }

            14 -> {
                val textButtonScope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as a1.k_2
                val param = p3 as Int
                if ((param and 17) != 16 || !(composer as a1.H_2).E()) {
                    O5.b(
                        "Reset counter", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                    return Unit
                }
                (composer as a1.H_2).V()
                return Unit
            }

            15 -> {
                val textButtonScope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as a1.k_2
                val param = p3 as Int
                if ((param and 17) != 16 || !(composer as a1.H_2).E()) {
                    O5.b(
                        "Close", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                    return Unit
                }
                (composer as a1.H_2).V()
                return Unit
            }

            16 -> {
                val buttonScope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as a1.k_2
                val param = p3 as Int
                if ((param and 17) != 16 || !(composer as a1.H_2).E()) {
                    O5.b(
                        "Save PAT", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                    return Unit
                }
                (composer as a1.H_2).V()
                return Unit
            }

            else -> {
                val buttonScope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as a1.k_2
                val param = p3 as Int
                // Catches mode 18 and every other value not listed, negatives included, so an
                // unexpected mode renders Save Email rather than failing.
                if ((param and 17) != 16 || !(composer as a1.H_2).E()) {
                    O5.b(
                        "Save Email", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                    return Unit
                }
                (composer as a1.H_2).V()
                return Unit
            }
        }
    }
}
