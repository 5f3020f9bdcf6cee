/*
 * Provides five composable content shapes, chosen by kind, all built around one ComposableLambda.
 * Kinds 0 and 2 run the optional content and then the block. Kinds 1 and 3 wrap that sequence in a
 * FrameContainer of normal or large size by remembering a ComposableBlock of kind 0 or 2. Any
 * other kind places only the block inside a weighted box. Every branch skips its body when the
 * composer reports that the call can be skipped.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.picker

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

class ComposableBlock(
    val content: ((Composer, Int) -> Unit)?,
    val block: ComposableLambda,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // shouldExecute reads the low bits of changed to decide whether the body must run.
                // When it returns false, skipToGroupEnd keeps the previous output in place.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val content = this.content
                    // The two replace groups use different keys, so the slots for the with-content
                    // and without-content cases never mix. Switching content between null and
                    // non-null replaces the group instead of reusing slots that no longer match.
                    // The null path opens an empty group only so that start and end stay balanced.
                    if (content == null) {
                        composer.startReplaceGroup(-1102039173)
                    } else {
                        composer.startReplaceGroup(795734342)
                        content(composer, 0)
                    }
                    composer.endReplaceGroup()
                    // The block always runs after the optional content, so the content comes first
                    // in the parent's child order.
                    block(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // rememberComposableLambda keeps one lambda instance under a fixed key across
                    // recompositions, so FrameContainer receives a stable child. The wrapped
                    // ComposableBlock uses kind 0, so the framed content is the content-then-block
                    // sequence.
                    FrameContainer(
                        FrameWidth,
                        FrameHeight,
                        rememberComposableLambda(-459506658, composer, ComposableBlock(content, block, 0)),
                        composer,
                        438
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val content = this.content
                    if (content == null) {
                        composer.startReplaceGroup(322524505)
                    } else {
                        // Kind 2 repeats kind 0 with its own group keys, so the two kinds never
                        // share slots.
                        composer.startReplaceGroup(-266690648)
                        content(composer, 0)
                    }
                    composer.endReplaceGroup()
                    block(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Works like kind 1, but with the large frame size and the kind 2 inner block.
                    FrameContainer(
                        LargeFrameWidth,
                        LargeFrameHeight,
                        rememberComposableLambda(-1980163584, composer, ComposableBlock(content, block, 2)),
                        composer,
                        438
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The check rejects zero, negative and NaN weights, and weights above
                    // Float.MAX_VALUE are clamped. The fixed weight 1.0 passes the check and is
                    // used as it is.
                    val weight = 1.0f
                    if (!(weight > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // With fill set to true, the box takes the whole share of space its weight
                    // gives it. LeadingPadding is added at the start only when content is
                    // non-null, otherwise zero, even though this branch never runs the content.
                    val boxModifier = LayoutWeightElement(
                        weight = if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight,
                        fill = true
                    ).padding(start = if (content != null) LeadingPadding else 0.dp, end = 0.dp)

                    // Box layout node wrapping the block
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, boxModifier)
                    // The box node opens here and closes with the endNode after block runs, so the
                    // block's output becomes the box's child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // As in the other layout nodes, the key hash reaches the node only on insert
                    // or when it has changed.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    block(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
