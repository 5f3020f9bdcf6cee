/*
 * Provides two composable bodies over one MutableState, chosen by kind. Kind 0 reads the state as
 * a String and shows it as plain text unless it is blank. Any other kind reads the state as
 * composable content and hosts it inside a box node that carries semantics. Both bodies first
 * check the changed flags through shouldExecute and otherwise skip to the group end, so the
 * composer passed in must be a ComposerImpl or the cast throws.
 */
package app.picker

import foundation.BoxLayouts
import node.NodeOps
import outlined.ComposeHelpers
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerMarkers
import androidx.compose.runtime.MutableState
import runtime.Updater
import semantics.SemanticsModifiers
import text.StringOps
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import widgets.SemanticsLambda
import kotlin.jvm.functions.Function2

class TextLabelContent(
    val label: MutableState<*>,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Bit 0 of changed, and whether its low two bits differ from 2, decide execution.
                // For example, changed 2 passes 0 and false, while changed 3 passes 1 and true.
                if ((composer as ComposerImpl).shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only non-blank labels are shown
                    if (!StringOps.isBlank(label.value as CharSequence)) {
                        // The two branches open replace groups with different keys, so switching
                        // between blank and non-blank text replaces the group instead of reusing
                        // it; composer.end(false) closes whichever group was opened.
                        composer.startReplaceGroup(-327061465)
                        // label.value is cast to CharSequence for the blank check and to String
                        // here, so a value that is not a String throws.
                        TextComponent.plainText(
                            label.value as String,
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            262142,
                        )
                    } else {
                        composer.startReplaceGroup(-1548950640)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer2 = p1 as Composer
                val changed2 = (p2 as Number).toInt()
                if ((composer2 as ComposerImpl).shouldExecute(changed2 and 1, (changed2 and 3) != 2)) {
                    val messageTextLayout = composer2 as ComposerImpl
                    // ComposerMarkers.empty marks a slot where nothing has been remembered yet.
                    // The semantics lambda is therefore created once, and later recompositions
                    // reuse the same instance.
                    var remembered = composer2.rememberedValue()
                    if (remembered === ComposerMarkers.empty) {
                        val created = SemanticsLambda(20)
                        composer2.updateRememberedValue(created)
                        remembered = created
                    }
                    val ocrSheet = remembered as (Any?) -> Any?
                    val labelRowModifier = SemanticsModifiers.semantics(ModifierRoot.INSTANCE, false, ocrSheet)
                    val ocrRowLayout = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
                    // The key hash and composition locals are read before the node is entered, so
                    // they can be written into it below.
                    val keyHash = Updater.currentCompositeKeyHash(composer2)
                    val labelRowScope = messageTextLayout.currentCompositionLocalMap()
                    val ocrContent = ModifierMaterializer.materialize(composer2, labelRowModifier)
                    val ocrContent2 = NodeOps.nodeFactory
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused and its properties are set again.
                    composer2.startReusableNode()
                    if (messageTextLayout.inserting) {
                        composer2.createNode(ocrContent2)
                    } else {
                        composer2.useNode()
                    }
                    Updater.set(NodeOps.setMeasurePolicy, composer2, ocrRowLayout)
                    Updater.set(NodeOps.setCompositionLocals, composer2, labelRowScope)
                    val keyHashSetter = NodeOps.setCompositeKeyHash
                    // The key hash setter runs only on insert or when the remembered value
                    // differs, so it is not written on every recomposition.
                    if (messageTextLayout.inserting || composer2.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, messageTextLayout, keyHash, keyHashSetter)
                    }
                    Updater.set(NodeOps.setModifier, composer2, ocrContent)
                    // For this kind, label.value must be a Function2 or the cast throws. It is
                    // passed to invokeContent together with the composer.
                    ComposeHelpers.invokeContent(0, label.value as Function2<Any?, Any?, Any?>, composer2, messageTextLayout, true)
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
