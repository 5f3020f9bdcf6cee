/*
 * Sheet body drawn inside a box scope. It first fills the box with a half-alpha black scrim, whose
 * layer comes from DaySheetLayer and whose click runs an l3_2 dismiss lambda. It then places a
 * bottom-centered column holding a spacer, a loading row, one OptionRow per entry of days and a
 * footer. Lambdas are cached in composer slots and rebuilt only when composer.h or composer.d
 * reports a changed input, or when the slot is still empty.
 */
package app.workout.ui

import X0.l3_2

// Bottom sheet content: a dimmed scrim and a bottom-aligned column with one row per option.
@Suppress("UNCHECKED_CAST")
class DayListContent(
    val repository: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    val scrollState: v1.m_2,
    val scope: kotlinx.coroutines.CoroutineScope,
    val dragState: NativeCalendarStore,
    val topInset: Float,
    val palette: NCPalette,
    val days: List<*>,
    val header: DaySheetHeader,
) : Function3<y0.t_2, a1.k_2, Int, Unit> {
    override fun invoke(p1: y0.t_2, p2: a1.k_2, p3: Int) {
        val headerBg = header.b
        val composer = p2 as a1.H_2
        // If p3 has no flags for p1, this adds 4 when composer.f(p1) reports a change and 2
        // otherwise. The next test skips the body when the masked flags equal 18 and composer.E()
        // is true.
        val dirty = if ((p3 and 6) == 0) p3 or (if (composer.f(p1)) 4 else 2) else p3
        if ((dirty and 0x13) == 18 && composer.E()) {
            composer.V()
        } else {
            val maxHeight = (p1 as y0.u_2).b()
            val fillMaxSize = y0.C0_2.c
            val empty = a1.j_2.a

            // Scrim: half-transparent black over the whole box; a tap dismisses the sheet.
            val offsetChanged = composer.h(repository)
            // The scrim layer lambda is rebuilt when repository changes or the slot holds the
            // empty marker, then stored with m0.
            var scrimLayer = composer.P()
            if (offsetChanged || scrimLayer === empty) {
                scrimLayer = DaySheetLayer(repository, 1)
                composer.m0(scrimLayer)
            }
            val scrimModifier = x1.z_2.s(fillMaxSize, scrimLayer as (Any?) -> Unit)
            val scrimColor = x1.r_2.b(0.5f, x1.r_2.b)
            val rectangle = x1.z_2.b
            val scrimBackground = s0.y_2.g(scrimModifier, scrimColor, rectangle)
            val rememberedSource = composer.P()
            // The interaction source is created once and reused from its slot on later passes.
            val interactionSource = (if (rememberedSource === empty) s0.H_2.g(composer) else rememberedSource) as androidx.compose.foundation.interaction.MutableInteractionSource
            // Uses or instead of || so every composer.h call runs on each pass, whatever the
            // earlier calls returned.
            val dismissChanged = composer.h(scrollState) or composer.h(scope) or composer.h(repository) or
                composer.h(dragState)
            var onDismiss = composer.P()
            if (dismissChanged || onDismiss === empty) {
                val dismiss = l3_2(scrollState, scope, repository, dragState, 6)
                composer.m0(dismiss)
                onDismiss = dismiss
            }
            val scrimClickable = s0.y_2.l(scrimBackground, interactionSource, null, false, null, onDismiss as () -> Unit, 28)
            var scrimSemantics = composer.P()
            // Scrim semantics depend on no input, so they are created only while the slot is
            // empty.
            if (scrimSemantics === empty) {
                scrimSemantics = SheetSemantics(20)
                composer.m0(scrimSemantics)
            }
            y0.p_2.a(Y1.p_2.b(scrimClickable, false, scrimSemantics as (Any?) -> Unit), p2, 0)

            // Sheet column: bottom-aligned, at most 520 wide, height capped below the top inset.
            val bottomCenter = q1.b_2.R
            val listScope = y0.s_2.a
            val modifier = q1.n.a
            val alignedSheet = listScope.a(modifier, bottomCenter)
            val sheetOffsetChanged = composer.h(repository)
            var sheetLayer = composer.P()
            if (sheetOffsetChanged || sheetLayer === empty) {
                sheetLayer = DaySheetLayer(repository, 2)
                composer.m0(sheetLayer)
            }
            // Example of the height cap: maxHeight 800 and topInset 40 give maxHeight - topInset -
            // 48 = 712.
            val sheetSize = y0.C0_2.e(
                y0.d_2.J(
                    y0.C0_2.c(y0.C0_2.p(x1.z_2.s(alignedSheet, sheetLayer as (Any?) -> Unit), 520.0f), 1.0f),
                    y0.d_2.h
                ),
                0.0f, maxHeight - topInset - 48, 1
            )
            // Clicks on the sheet itself are consumed so they do not reach the scrim.
            val sheetModifier = s0.y_2.w(
                s0.y_2.l(
                    s0.y_2.g(sheetSize, palette.backgroundColor(), rectangle), w0.l_2(), null, false, null,
                    io.intercom.android.sdk.survey.ui.components.f_2(25), 28
                ),
                s0.y_2.v(p2), true, true
            )
            val listModifier = y0.d_2.y(sheetModifier, y0.d_2.i(y0.c_2.d(p2).e, p2))
            val columnPolicy = y0.v_2.a(y0.j_2.c, q1.b_2.W, p2, 0)
            val compositeKey = a1.q_2.t(p2)
            val locals = composer.l()
            val materialized = q1.a_2.c(p2, listModifier)
            val factory = Q1.g_2.b
            // The column node is created through factory while composer.S is true and reused
            // otherwise. Its policy, locals, composite key and modifier are all set before any
            // child is emitted.
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            a1.q_2.F(Q1.g_2.f, p2, columnPolicy)
            a1.q_2.F(Q1.g_2.e, p2, locals)
            val setCompositeKey = Q1.g_2.g
            if (composer.S || composer.P() != compositeKey) {
                La.i_2.o(compositeKey, composer, compositeKey, setCompositeKey)
            }
            a1.q_2.F(Q1.g_2.d, p2, materialized)
            y0.d_2.g(p2, y0.C0_2.d(modifier, 20))
            val request = dragState.snapshot
            // When dragState has no snapshot, the loading row gets false.
            NCSheet.LoadingRow(if (request != null) request.loading else false, p2, 0)
            composer.b0(-1441112075)
            days.forEachIndexed { index, item ->
                val option = item as NCSheetItem
                // Each row's semantics lambda is keyed on its index, so a row keeps its lambda
                // until its position changes.
                val indexChanged = composer.d(index)
                var itemSemantics = composer.P()
                if (indexChanged || itemSemantics === empty) {
                    itemSemantics = RowItemInfo(index, 10)
                    composer.m0(itemSemantics)
                }
                val itemModifier = Y1.p_2.b(modifier, false, itemSemantics as (Any?) -> Unit)
                val boxPolicy = y0.p_2.d(q1.b_2.a, false)
                val itemKey = a1.q_2.t(p2)
                val itemLocals = composer.l()
                val itemMaterialized = q1.a_2.c(p2, itemModifier)
                val itemFactory = Q1.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(itemFactory)
                } else {
                    composer.p0()
                }
                a1.q_2.F(Q1.g_2.f, p2, boxPolicy)
                a1.q_2.F(Q1.g_2.e, p2, itemLocals)
                val setItemKey = Q1.g_2.g
                if (composer.S || composer.P() != itemKey) {
                    La.i_2.o(itemKey, composer, itemKey, setItemKey)
                }
                a1.q_2.F(Q1.g_2.d, p2, itemMaterialized)
                // Every row gets the same header background and palette; only the option differs.
                NCSheet.OptionRow(headerBg, option, palette, p2, 0)
                composer.p(true)
            }
            composer.p(false)
            // header.c is cast to String, and the footer also gets the number of entries in days.
            NCSheet.SheetFooter(header.c as String, headerBg, days.size, p2, 0)
            // Closes the column node opened before the spacer.
            composer.p(true)
        }
    }
}
