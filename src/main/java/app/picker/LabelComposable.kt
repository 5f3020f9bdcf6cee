/*
 * Draws one picker label: a fixed-size box that centres its text. The text colour is picked from
 * PickerColors by the enabled, selected and bold flags, and the label animates toward that colour
 * instead of switching at once. The text's own semantics are cleared and replaced by a remembered
 * TextStyleHolder block.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.picker

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import handlers.TextStyleHolder
import tokens.LabelTokens
import tokens.MotionKeyTokens

class LabelComposable(
    val text: String,
    val style: PickerColors,
    val selected: Boolean,
    val enabled: Boolean,
    val bold: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The box is always LabelTokens width by height, whatever the length of the text.
            val boxModifier = Modifier.size(LabelTokens.Width, LabelTokens.Height)

            // Box layout node holding the label text
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = materializeModifier(composer, boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            var rememberedValue = composer.rememberedValue()
            // Only the Empty check guards this slot, so the semantics holder is created once on
            // first composition and then kept for as long as this group lives.
            if (rememberedValue == Composer.Empty) {
                rememberedValue = TextStyleHolder(10)
                composer.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val textModifier = Modifier.clearAndSetSemantics(rememberedValue as (SemanticsPropertyReceiver) -> Unit)

            // Enabled takes precedence over selected. Enabled and bold gives enabledBoldTextColor,
            // and enabled alone gives enabledTextColor. Next come selected with bold, then bold
            // alone, and anything else keeps the default. For example, selected=true,
            // enabled=false and bold=false gives defaultTextColor, because selected matters only
            // together with bold.
            var textColor = style.defaultTextColor
            if (enabled && bold) {
                textColor = style.enabledBoldTextColor
            } else if (enabled && !bold) {
                textColor = style.enabledTextColor
            } else if (selected && bold) {
                textColor = style.selectedBoldTextColor
            } else if (bold) {
                textColor = style.boldTextColor
            }
            // animateColorAsState keeps its animation state in this group. A new target colour
            // therefore animates from the current colour using the DefaultEffects motion spec.
            composer.startReplaceGroup(-969417610)
            val color = animateColorAsState(
                textColor,
                motionSpec(MotionKeyTokens.DefaultEffects, composer),
                null,
                composer,
                0,
                12
            )
            composer.endReplaceGroup()

            // The animated colour's current value is read here, so each animation frame recomposes
            // the Text with the in-between colour.
            Text(
                text,
                textModifier,
                color.value,
                0L,
                null,
                0L,
                TextAlign.Center,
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
                261112
            )
            // This closes the box opened above, so the Text is its only child.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
