package app.picker

import app.chat.ComposeScreens
import app.chat.PebbleColors
import app.pebbles.Completed
import app.pebbles.Failed
import app.pebbles.Idle
import app.pebbles.PebbleItem
import arrows.ArrowIcons
import audio.MicIcons
import clocks.ScheduleIconCache
import collections.EmptyCapabilities
import errors.IllegalKindException
import font.FontWeights
import foundation.Arrangements
import foundation.ColumnLayouts
import foundation.RowScope
import foundation.Sizing
import glyphs.CheckIcons
import graphics.Colors
import graphics.SolidColor
import hardware.CpuIcons
import inbox.TrayIcons
import layout.Measurable
import layout.MeasureScope
import media.PhotoIcons
import node.NodeOps
import outlined.ComposeHelpers
import people.NavigationIcons
import placement.PlaceContent
import runtime.Composer
import runtime.ComposerImpl
import runtime.StateValue
import runtime.Updater
import shapes.ShareIcons
import shipping.BoxIcons
import strings.NumberText
import text.StringNumbers
import tools.FilledIconCache
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import unit.Constraints
import vector.HorizontalTo
import vector.ImageVectorBuilder
import vector.MoveTo
import vector.PathBuilder
import vector.PathNodes
import vector.RelativeLineTo
import vector.RelativeVerticalTo
import vector.VectorDefaults
import vectors.StatusIcons
import kotlin.jvm.functions.Function3

/**
 * kind 0 treats payload as a StateValue and acts as a measure block taking (MeasureScope,
 * Measurable, Constraints). Any other kind treats payload as a PebbleItem and draws a row taking
 * (RowScope, Composer, changed flags). A payload of the wrong type for its kind throws
 * ClassCastException.
 */
class SwipeRowContent(
    val payload: Any,
    val enabled: Boolean,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val state = payload as StateValue
                val actions = p1 as MeasureScope
                val child = p2 as Measurable
                val keyed = p3 as Constraints
                // The layout takes exactly the child's measured size. Placing the child is left to
                // PlaceContent, which also receives state and enabled.
                val tuple = child.measure(keyed.value)
                return actions.layout(
                    tuple.width,
                    tuple.height,
                    EmptyCapabilities.INSTANCE,
                    PlaceContent(state, enabled, tuple, 2),
                )
            }
            else -> {
                val pebble = payload as PebbleItem
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Skip the row only when the scope is unchanged and the composer is skipping
                var dirty = changed
                // When neither bit of mask 6 is set, the caller did not say whether the scope
                // changed. The composer is asked instead: 4 means changed and 2 means unchanged.
                // For example, changed 0 with an equal scope gives dirty 2.
                if ((changed and 6) == 0) {
                    dirty = changed or if ((composer as ComposerImpl).changed(scope)) 4 else 2
                }
                // Anything other than the masked value 18 with a skipping composer runs the whole
                // body. That case jumps to the group end instead.
                if ((dirty and 19) != 18 || !(composer as ComposerImpl).skipping) {
                    val rowDomain = pebble.getDomain()
                    val settlementDrift = pebble.getSettlementDrift()
                    val rowStatus = pebble.getVerdict()
                    // Several domain variants share one icon, such as all four "mic" names. Any
                    // domain not listed falls back to the flask icon, so the vector is never
                    // missing.
                    val vector = when (rowDomain) {
                        "arrow.left.circle" -> NavigationIcons.arrowLeftCircle()
                        "arrow.right.circle" -> ArrowIcons.arrowRightCircle()
                        "arrow.uturn.left.circle" -> com.google.android.gms.internal.play_billing.p0_2.K()
                        "arrowshape.turn.up.right.fill" -> ShareIcons.arrowshapeTurnUpRightFill()
                        "checkmark.circle" -> CheckIcons.checkmarkCircle()
                        "checkmark.circle.fill" -> CheckIcons.checkmarkCircle()
                        "clock" -> {
                            // Built once and cached for later rows
                            var cached = ScheduleIconCache.schedule
                            // The first row that needs this icon builds it and stores it in the
                            // shared field. Every later row reuses that same vector.
                            if (cached == null) {
                                // The view is a 24-unit square, and every path coordinate below
                                // stays within 0 to 24.
                                val builder = ImageVectorBuilder("Filled.Schedule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fillType = VectorDefaults.fillType
                                val black = Colors.black
                                val fill = SolidColor(black)
                                val path = PathBuilder(0, false)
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
                                // The first path is two closed circles centred on (12,12), with
                                // radii 10 and 8.
                                ImageVectorBuilder.addPath(builder, path.nodes, fill)
                                // Clock hands
                                val handFill = SolidColor(black)
                                // The hand is given as raw path nodes instead of through
                                // PathBuilder; 32 is only the starting list capacity. It runs from
                                // (12.5,7) left to x=11, down 6 to (11,13), then to (16.25,16.15),
                                // (17,14.92) and (12.5,12.25) before closing.
                                val hand = ArrayList<Any>(32)
                                hand.add(MoveTo(12.5f, 7.0f))
                                hand.add(HorizontalTo(11.0f))
                                hand.add(RelativeVerticalTo(6.0f))
                                hand.add(RelativeLineTo(5.25f, 3.15f))
                                hand.add(RelativeLineTo(0.75f, -1.23f))
                                hand.add(RelativeLineTo(-4.5f, -2.67f))
                                hand.add(PathNodes.close)
                                ImageVectorBuilder.addPath(builder, hand, handFill)
                                cached = builder.build()
                                ScheduleIconCache.schedule = cached
                            }
                            cached
                        }
                        "cpu" -> CpuIcons.cpu()
                        "fork.knife.circle" -> {
                            // This uses the same lazy build-once caching as the clock, kept in its
                            // own field.
                            var cached = FilledIconCache.restaurantMenu
                            if (cached == null) {
                                val builder = ImageVectorBuilder("Filled.RestaurantMenu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fillType = VectorDefaults.fillType
                                val fill = SolidColor(Colors.black)
                                val path = PathBuilder(0, false)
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
                                ImageVectorBuilder.addPath(builder, path.nodes, fill)
                                cached = builder.build()
                                FilledIconCache.restaurantMenu = cached
                            }
                            cached
                        }
                        "flask" -> StatusIcons.flask()
                        "flask.fill" -> StatusIcons.flask()
                        "mic" -> MicIcons.mic()
                        "mic.badge.plus" -> MicIcons.mic()
                        "mic.circle.fill" -> MicIcons.mic()
                        "mic.fill" -> MicIcons.mic()
                        "person" -> NavigationIcons.person()
                        "person.fill" -> NavigationIcons.person()
                        "photo" -> PhotoIcons.photo()
                        "photo.fill" -> PhotoIcons.photo()
                        "robot" -> {
                            // This uses the same lazy build-once caching, held in a separate
                            // static field.
                            var cached = com.bumptech.glide.c_2.b
                            if (cached == null) {
                                val builder = ImageVectorBuilder("Filled.SmartToy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fillType = VectorDefaults.fillType
                                val fill = SolidColor(Colors.black)
                                val path = PathBuilder(0, false)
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
                                ImageVectorBuilder.addPath(builder, path.nodes, fill)
                                cached = builder.build()
                                com.bumptech.glide.c_2.b = cached
                            }
                            cached
                        }
                        "shippingbox.fill" -> BoxIcons.shippingboxFill()
                        "sparkles" -> ShareIcons.sparkles()
                        "tray" -> TrayIcons.tray()
                        "trash" -> com.bumptech.glide.e_2.n()
                        "waveform" -> com.google.android.gms.internal.play_billing.p0_2.E()
                        "wrench", "wrench.and.screwdriver.fill", "wrench.fill" -> {
                            // All three wrench domains share this one cached vector.
                            var cached = FilledIconCache.build
                            if (cached == null) {
                                val builder = ImageVectorBuilder("Filled.Build", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fillType = VectorDefaults.fillType
                                val fill = SolidColor(Colors.black)
                                val path = PathBuilder(0, false)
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
                                ImageVectorBuilder.addPath(builder, path.nodes, fill)
                                cached = builder.build()
                                FilledIconCache.build = cached
                            }
                            cached
                        }
                        "xmark.circle.fill" -> StatusIcons.xmarkCircleFill()
                        else -> StatusIcons.flask()
                    }
                    val composer2 = composer
                    val rowColor = when {
                        // Order matters here. A non-empty transcription model on a row that does
                        // not need an update gets the highlight colour whatever its verdict. A
                        // null model counts as absent. Otherwise only Completed, Failed and Idle
                        // have a colour, and any other verdict throws IllegalKindException.
                        pebble.getTranscriptionModel()?.isNotEmpty() == true && !pebble.needsUpdate() -> PebbleColors.getColorHighlight()
                        rowStatus is Completed -> PebbleColors.getColorDark()
                        rowStatus is Failed -> PebbleColors.getColorAccent()
                        rowStatus == Idle.INSTANCE -> PebbleColors.getColorLight()
                        else -> throw IllegalKindException()
                    }
                    // The 28-unit icon has no content description, and its tint follows the
                    // verdict colour chosen above.
                    IconComponent.icon(
                        vector,
                        null,
                        Sizing.size(ModifierRoot.INSTANCE, 28.0f),
                        rowColor,
                        composer2,
                        432,
                        0,
                    )
                    // Weight 1 with fill makes the text column take all the width left between the
                    // icon and the trailing indicator.
                    val modifier = scope.weight(ModifierRoot.INSTANCE, 1.0f, true)
                    val rowMetrics = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.start, composer2, 0)
                    val keyHash = Updater.currentCompositeKeyHash(composer2)
                    val localMap = (composer2 as ComposerImpl).currentCompositionLocalMap()
                    val materializedModifier = ModifierMaterializer.materialize(composer2, modifier)
                    val nodeFactory = NodeOps.nodeFactory
                    (composer2 as ComposerImpl).startReusableNode()
                    if ((composer2 as ComposerImpl).inserting) {
                        composer2.createNode(nodeFactory)
                    } else {
                        composer2.useNode()
                    }
                    Updater.set(NodeOps.setMeasurePolicy, composer2, rowMetrics)
                    Updater.set(NodeOps.setCompositionLocals, composer2, localMap)
                    val keyHashSetter = NodeOps.setCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, so unchanged recompositions skip the write.
                    if ((composer2 as ComposerImpl).inserting || composer2.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer2, keyHash, keyHashSetter)
                    }
                    Updater.set(NodeOps.setModifier, composer2, materializedModifier)
                    TextComponent.text(
                        ComposeScreens.displayTitle(pebble.getTitle()),
                        null,
                        0L,
                        0L,
                        FontWeights.titleWeight,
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
                    // Both branches open a replace group, each with its own key. A row whose drift
                    // toggles between null and a value therefore does not reuse the other branch's
                    // slots. The end(false) below closes whichever group was opened.
                    if (settlementDrift == null) {
                        composer2.startReplaceGroup(204341447)
                    } else {
                        composer2.startReplaceGroup(204341448)
                        val intValue = settlementDrift.toInt()
                        // A non-null drift is shown as a muted, small-style line carrying the
                        // "Commit #" prefix and the truncated integer.
                        val message = NumberText.prefixed(intValue, "Commit #")
                        val bodyColor = ((composer2 as ComposerImpl).consume(TypographyLocals.localTypography) as Typography).smallStyle
                        TextComponent.text(message, null, Colors.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyColor, composer2, 384, 0, 65530)
                    }
                    composer2.end(false)
                    // This closes the reusable column node started above, after the title and the
                    // optional commit line.
                    composer2.end(true)
                    // Only one trailing indicator is shown, in this priority: a spinner while
                    // enabled, then the stuck-upload marker, then the update marker, and otherwise
                    // the verdict. Each has its own group key.
                    if (enabled) {
                        composer2.startReplaceGroup(-178391473)
                        ProgressIndicators.circular(
                            Sizing.size(ModifierRoot.INSTANCE, 18.0f),
                            0L,
                            2,
                            0L,
                            0,
                            390,
                            composer2,
                            26,
                        )
                        composer2.end(false)
                    } else if (pebble.isUploadStuck()) {
                        composer2.startReplaceGroup(-178388172)
                        ComposeScreens.uploadStuckIndicator(pebble.getImageUrls(), composer2, 0)
                        composer2.end(false)
                    } else if (pebble.needsUpdate()) {
                        composer2.startReplaceGroup(-178385841)
                        ComposeScreens.updateIndicator(
                            settlementDrift?.toInt()?.let {
                                val displayedCommit: Int = it
                                // A base that cannot be parsed becomes 0, which the positivity
                                // check then rejects.
                                val settledCommit = StringNumbers.toIntOrNull(pebble.getBaseCommit()) ?: 0
                                // Only a positive pair of commits yields a distance
                                (displayedCommit - settledCommit).takeIf { displayedCommit > 0 && settledCommit > 0 }
                            },
                            composer2,
                            0,
                        )
                        composer2.end(false)
                    } else {
                        composer2.startReplaceGroup(-178384058)
                        ComposeScreens.verdictIndicator(rowStatus, composer2, 0)
                        composer2.end(false)
                    }
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
