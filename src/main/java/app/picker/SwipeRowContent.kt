/*
 * Serves two Compose roles chosen by kind: a measure block for a layout, and the content of one
 * item row. The row path maps the item's icon string to a vector, building several vectors on
 * first use and keeping them in static fields. It then picks a tint from the item's transcription
 * model and verdict, and emits the icon, a weighted container with the truncated title and an
 * optional commit number, and one trailing element chosen by priority. enabled is used by both
 * roles: it is handed to PlaceContent when measuring, and in the row it selects the first trailing
 * branch.
 */
package app.picker

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.chat.ComposeScreens
import app.chat.PebbleColors
import app.pebbles.Failed
import app.pebbles.PebbleBadge
import app.pebbles.PebbleItem
import placement.PlaceContent
import shapes.ShareIcons
import vectors.StatusIcons
import y0.weight
import kotlin.jvm.functions.Function3

/**
 * kind 0 treats payload as a State and acts as a measure block taking (MeasureScope,
 * Measurable, Constraints). Any other kind treats payload as a PebbleItem and draws a row taking
 * (RowScope, Composer, changed flags). A payload of the wrong type for its kind throws
 * ClassCastException.
 */
class SwipeRowContent(
    val payload: Any,
    val enabled: Boolean,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Returns the result of layout for kind 0 and Unit for the row, so the Any return type covers
     * both branches.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val state = payload as State<*>
                val actions = p1 as MeasureScope
                val child = p2 as Measurable
                val keyed = p3 as Constraints
                // The child is measured once with the incoming constraints, and its size becomes
                // this layout's size; for example, a child measuring 120 by 48 gives a 120 by 48
                // layout.
                val tuple = child.measure(keyed)
                // No alignment lines are reported, and placement is handed to PlaceContent with
                // the state, the enabled flag, the measured child and the constant 2.
                return actions.layout(
                    tuple.width,
                    tuple.height,
                    emptyMap(),
                    PlaceContent(state, enabled, tuple, 2),
                )
            }
            else -> {
                val pebble = payload as PebbleItem
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as a1.k_2
                val changed = p3 as Int
                // Skip the row only when the scope is unchanged and the composer is skipping
                var dirty = changed
                // When bits 1 and 2 of changed are both clear, the scope flag is filled in from
                // f(scope): 4 when it returns true and 2 otherwise, so changed 0 becomes dirty 4
                // or 2.
                if ((changed and 6) == 0) {
                    dirty = changed or if ((composer as a1.H_2).f(scope)) 4 else 2
                }
                // The body is skipped only when dirty masked with 19 is exactly 18 and E() returns
                // true. For example, dirty 18 with E() true goes to V(), while dirty 4 always runs
                // the body because 4 and 19 is 4.
                if ((dirty and 19) != 18 || !(composer as a1.H_2).E()) {
                    val rowDomain = pebble.icon
                    val settlementDrift = pebble.latestCommitCount
                    val rowStatus = pebble.verdict
                    // Several names share one vector, such as the four mic names and the two
                    // person names. Any name not listed falls back to StatusIcons.flask(), the
                    // same vector that flask and flask.fill use.
                    val vector = when (rowDomain) {
                        "arrow.left.circle" -> L.o_2.A()
                        "arrow.right.circle" -> Ta.a_2.s()
                        "arrow.uturn.left.circle" -> com.google.android.gms.internal.play_billing.p0_2.K()
                        "arrowshape.turn.up.right.fill" -> ShareIcons.arrowshapeTurnUpRightFill()
                        "checkmark.circle" -> Ce.b_2.n()
                        "checkmark.circle.fill" -> Ce.b_2.n()
                        "clock" -> {
                            // Built once and cached for later rows
                            var cached = com.bumptech.glide.d_2.d
                            // A null field means this vector has not been built yet. After the
                            // first build, every later call returns the same stored object instead
                            // of building again.
                            if (cached == null) {
                                val builder = D1.e_2("Filled.Schedule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fillType = D1.I_2.a
                                val black = x1.r_2.b
                                val fill = x1.T_2(black)
                                // Both closed subpaths go into one path, which is added to the
                                // builder as a single fill before the second shape.
                                val path = PathBuilder()
                                path.moveTo(11.99f, 2.0f)
                                path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                                path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
                                path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                                path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
                                path.close()
                                path.moveTo(12.0f, 20.0f)
                                path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                                path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                                path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                                path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                                path.close()
                                D1.e_2.a(builder, path.nodes, fill)
                                // Clock hands
                                val handFill = x1.T_2(black)
                                // The second shape is built as a raw list of PathNode values
                                // instead of through a PathBuilder, then added with its own fill
                                // of the same colour.
                                val hand = ArrayList<Any>(32)
                                hand.add(MoveTo(12.5f, 7.0f))
                                hand.add(HorizontalTo(11.0f))
                                hand.add(RelativeVerticalTo(6.0f))
                                hand.add(RelativeLineTo(5.25f, 3.15f))
                                hand.add(RelativeLineTo(0.75f, -1.23f))
                                hand.add(RelativeLineTo(-4.5f, -2.67f))
                                hand.add(PathNode.Close)
                                D1.e_2.a(builder, hand, handFill)
                                // The value returned by builder.b() after both additions is what
                                // gets stored, so the cached vector holds both shapes.
                                cached = builder.b()
                                com.bumptech.glide.d_2.d = cached
                            }
                            cached
                        }
                        "cpu" -> D2.e_2.S()
                        "fork.knife.circle" -> {
                            // Same build-once pattern as the clock case, but kept in its own field
                            // e, so each icon has a separate slot and none overwrites another.
                            var cached = com.bumptech.glide.d_2.e
                            if (cached == null) {
                                val builder = D1.e_2("Filled.RestaurantMenu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fillType = D1.I_2.a
                                val fill = x1.T_2(x1.r_2.b)
                                // The path has two closed subpaths that are added together as one
                                // fill.
                                val path = PathBuilder()
                                path.moveTo(8.1f, 13.34f)
                                path.lineToRelative(2.83f, -2.83f)
                                path.lineTo(3.91f, 3.5f)
                                path.curveToRelative(-1.56f, 1.56f, -1.56f, 4.09f, 0.0f, 5.66f)
                                path.lineToRelative(4.19f, 4.18f)
                                path.close()
                                path.moveTo(14.88f, 11.53f)
                                path.curveToRelative(1.53f, 0.71f, 3.68f, 0.21f, 5.27f, -1.38f)
                                path.curveToRelative(1.91f, -1.91f, 2.28f, -4.65f, 0.81f, -6.12f)
                                path.curveToRelative(-1.46f, -1.46f, -4.2f, -1.1f, -6.12f, 0.81f)
                                path.curveToRelative(-1.59f, 1.59f, -2.09f, 3.74f, -1.38f, 5.27f)
                                path.lineTo(3.7f, 19.87f)
                                path.lineToRelative(1.41f, 1.41f)
                                path.lineTo(12.0f, 14.41f)
                                path.lineToRelative(6.88f, 6.88f)
                                path.lineToRelative(1.41f, -1.41f)
                                path.lineTo(13.41f, 13.0f)
                                path.lineToRelative(1.47f, -1.47f)
                                path.close()
                                D1.e_2.a(builder, path.nodes, fill)
                                cached = builder.b()
                                com.bumptech.glide.d_2.e = cached
                            }
                            cached
                        }
                        "flask" -> StatusIcons.flask()
                        "flask.fill" -> StatusIcons.flask()
                        "mic" -> E.d_2.r()
                        "mic.badge.plus" -> E.d_2.r()
                        "mic.circle.fill" -> E.d_2.r()
                        "mic.fill" -> E.d_2.r()
                        "person" -> Md.a_2.G()
                        "person.fill" -> Md.a_2.G()
                        "photo" -> w8.a_2.w()
                        "photo.fill" -> w8.a_2.w()
                        "robot" -> {
                            // This one is stored on a different holder, c_2.cachedSecondaryIcon.
                            // Any new icon built this way must use a field that no other case
                            // uses, or two icons would share one cached vector.
                            var cached = com.bumptech.glide.c_2.cachedSecondaryIcon
                            if (cached == null) {
                                val builder = D1.e_2("Filled.SmartToy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fillType = D1.I_2.a
                                val fill = x1.T_2(x1.r_2.b)
                                // All four closed subpaths share one path and one fill, so they
                                // reach the builder as a single addition.
                                val path = PathBuilder()
                                path.moveTo(20.0f, 9.0f)
                                path.verticalLineTo(7.0f)
                                path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                                path.horizontalLineToRelative(-3.0f)
                                path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                                path.reflectiveCurveTo(9.0f, 3.34f, 9.0f, 5.0f)
                                path.horizontalLineTo(6.0f)
                                path.curveTo(4.9f, 5.0f, 4.0f, 5.9f, 4.0f, 7.0f)
                                path.verticalLineToRelative(2.0f)
                                path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                                path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                                path.verticalLineToRelative(4.0f)
                                path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                                path.horizontalLineToRelative(12.0f)
                                path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                                path.verticalLineToRelative(-4.0f)
                                path.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                                path.curveTo(23.0f, 10.34f, 21.66f, 9.0f, 20.0f, 9.0f)
                                path.close()
                                path.moveTo(7.5f, 11.5f)
                                path.curveTo(7.5f, 10.67f, 8.17f, 10.0f, 9.0f, 10.0f)
                                path.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f)
                                path.reflectiveCurveTo(9.83f, 13.0f, 9.0f, 13.0f)
                                path.reflectiveCurveTo(7.5f, 12.33f, 7.5f, 11.5f)
                                path.close()
                                path.moveTo(16.0f, 17.0f)
                                path.horizontalLineTo(8.0f)
                                path.verticalLineToRelative(-2.0f)
                                path.horizontalLineToRelative(8.0f)
                                path.verticalLineTo(17.0f)
                                path.close()
                                path.moveTo(15.0f, 13.0f)
                                path.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
                                path.reflectiveCurveTo(14.17f, 10.0f, 15.0f, 10.0f)
                                path.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f)
                                path.reflectiveCurveTo(15.83f, 13.0f, 15.0f, 13.0f)
                                path.close()
                                D1.e_2.a(builder, path.nodes, fill)
                                cached = builder.b()
                                com.bumptech.glide.c_2.cachedSecondaryIcon = cached
                            }
                            cached
                        }
                        "shippingbox.fill" -> L.o_2.G()
                        "sparkles" -> Md.a_2.C()
                        "tray" -> y8.d_2.v()
                        "trash" -> com.bumptech.glide.e_2.n()
                        "waveform" -> com.google.android.gms.internal.play_billing.p0_2.E()
                        "wrench", "wrench.and.screwdriver.fill", "wrench.fill" -> {
                            // Three wrench names share this branch and the single cached vector in
                            // field f.
                            var cached = com.bumptech.glide.d_2.f
                            if (cached == null) {
                                val builder = D1.e_2("Filled.Build", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fillType = D1.I_2.a
                                val fill = x1.T_2(x1.r_2.b)
                                val path = PathBuilder()
                                path.moveTo(22.7f, 19.0f)
                                path.lineToRelative(-9.1f, -9.1f)
                                path.curveToRelative(0.9f, -2.3f, 0.4f, -5.0f, -1.5f, -6.9f)
                                path.curveToRelative(-2.0f, -2.0f, -5.0f, -2.4f, -7.4f, -1.3f)
                                path.lineTo(9.0f, 6.0f)
                                path.lineTo(6.0f, 9.0f)
                                path.lineTo(1.6f, 4.7f)
                                path.curveTo(0.4f, 7.1f, 0.9f, 10.1f, 2.9f, 12.1f)
                                path.curveToRelative(1.9f, 1.9f, 4.6f, 2.4f, 6.9f, 1.5f)
                                path.lineToRelative(9.1f, 9.1f)
                                path.curveToRelative(0.4f, 0.4f, 1.0f, 0.4f, 1.4f, 0.0f)
                                path.lineToRelative(2.3f, -2.3f)
                                path.curveToRelative(0.5f, -0.4f, 0.5f, -1.1f, 0.1f, -1.4f)
                                path.close()
                                D1.e_2.a(builder, path.nodes, fill)
                                cached = builder.b()
                                com.bumptech.glide.d_2.f = cached
                            }
                            cached
                        }
                        "xmark.circle.fill" -> W5.v_2.F()
                        else -> StatusIcons.flask()
                    }
                    val composer2 = composer
                    // Tint priority: a non-empty transcription model wins unless needsUpdate is
                    // set, and otherwise the verdict decides. For example, a model with
                    // needsUpdate false gives colorHighlight even for a Failed verdict, while
                    // needsUpdate true falls through to the verdict checks.
                    val rowColor = when {
                        // The safe call makes a null model give null, and null == true is false,
                        // so null and empty models both go on to the verdict checks.
                        pebble.transcriptionModel?.isNotEmpty() == true && !pebble.needsUpdate -> PebbleColors.colorHighlight
                        rowStatus is PebbleBadge.Passed -> PebbleColors.colorDark
                        rowStatus is Failed -> PebbleColors.colorAccent
                        rowStatus == PebbleBadge.Unknown -> PebbleColors.colorLight
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The chosen vector and tint go to X0.A2_2.b together with a modifier built
                    // from 28.
                    X0.A2_2.b(
                        vector,
                        null,
                        y0.C0_2.k(q1.n.a, 28.0f),
                        rowColor,
                        composer2,
                        432,
                        0,
                    )
                    // Weight 1 with fill true, applied through the row scope, sizes this container
                    // from the width the row has left after its other children.
                    val modifier = scope.weight(q1.n.a, 1.0f, true)
                    val rowMetrics = y0.v_2.a(y0.j_2.c, q1.b_2.W, composer2, 0)
                    // The key hash is read before the node steps so it can be compared below. The
                    // setter Q1.g_2.g runs only when S is true or P() differs from this hash.
                    val keyHash = a1.q_2.t(composer2)
                    val localMap = (composer2 as a1.H_2).l()
                    val materializedModifier = q1.a_2.c(composer2, modifier)
                    val nodeFactory = Q1.g_2.b
                    (composer2 as a1.H_2).f0()
                    if ((composer2 as a1.H_2).S) {
                        composer2.k(nodeFactory)
                    } else {
                        composer2.p0()
                    }
                    a1.q_2.F(Q1.g_2.f, composer2, rowMetrics)
                    a1.q_2.F(Q1.g_2.e, composer2, localMap)
                    val keyHashSetter = Q1.g_2.g
                    if ((composer2 as a1.H_2).S || composer2.P() != keyHash) {
                        La.i_2.o(keyHash, composer2, keyHash, keyHashSetter)
                    }
                    a1.q_2.F(Q1.g_2.d, composer2, materializedModifier)
                    // Only the output of ComposeScreens.truncatePreview is passed here, never the
                    // raw title.
                    X0.O5.b(
                        ComposeScreens.truncatePreview(pebble.title),
                        null,
                        0L,
                        0L,
                        f2.y_2.S,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        2,
                        0,
                        null,
                        composer2,
                        196608,
                        3120,
                        120798,
                    )
                    // A null commit count emits nothing but still passes b0 a key that differs
                    // from the non-null branch. Both paths reach the same p(false) below.
                    if (settlementDrift == null) {
                        composer2.b0(204341447)
                    } else {
                        composer2.b0(204341448)
                        // For example, a count of 42 becomes the text Commit #42, tinted with
                        // field l of the value read for X0.D6_2.a.
                        val intValue = settlementDrift.toInt()
                        val message = "Commit #$intValue"
                        val bodyColor = ((composer2 as a1.H_2).j(X0.D6_2.a) as X0.C6_2).l
                        X0.O5.b(message, null, x1.r_2.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyColor, composer2, 384, 0, 65530)
                    }
                    composer2.p(false)
                    composer2.p(true)
                    // Exactly one trailing element is emitted, in this priority: enabled first,
                    // then a stuck upload, then needsUpdate, and otherwise the verdict icon. An
                    // item that needs an update but is enabled still takes the enabled branch.
                    if (enabled) {
                        composer2.b0(-178391473)
                        X0.f4_2.b(
                            y0.C0_2.k(q1.n.a, 18.0f),
                            0L,
                            2.0f,
                            0L,
                            0,
                            390,
                            composer2,
                            26,
                        )
                        composer2.p(false)
                    } else if (pebble.isUploadStuck) {
                        composer2.b0(-178388172)
                        ComposeScreens.uploadStatusChip(pebble.isUploadStuck, composer2, 0)
                        composer2.p(false)
                    } else if (pebble.needsUpdate) {
                        composer2.b0(-178385841)
                        ComposeScreens.updateChip(
                            settlementDrift?.toInt()?.let {
                                val displayedCommit: Int = it
                                val settledCommit = pebble.currentAppCommitCount.toIntOrNull() ?: 0
                                // Only a positive pair of commits yields a distance
                                (displayedCommit - settledCommit).takeIf { displayedCommit > 0 && settledCommit > 0 }
                            },
                            composer2,
                            0,
                        )
                        composer2.p(false)
                    } else {
                        composer2.b0(-178384058)
                        // The !! requires a non-null verdict. The tint step has already thrown for
                        // a null verdict unless the highlight case applied.
                        ComposeScreens.statusIcon(rowStatus!!, composer2, 0)
                        composer2.p(false)
                    }
                } else {
                    (composer as a1.H_2).V()
                }
                // Both the run path and the skip path return Unit, since row content has no
                // result.
                return Unit
            }
        }
    }
}
