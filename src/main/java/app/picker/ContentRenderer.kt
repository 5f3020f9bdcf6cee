/*
 * Renders one animated picker row as a composable lambda. It emits a horizontal row node that
 * carries a localized content description and holds BodyText and AlertDialogHost as its children.
 * The action passed to BodyText is a PickerAction that is remembered across recompositions and
 * rebuilt only when the state, scope, theme, listener or navigator change. The timestamp,
 * viewModel, params and config are passed straight through on every composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.picker

import actions.PickerAction
import androidx.compose.material3.SelectableDates
import app.internal.CalendarProvider
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.R
import blocks.TextBlock
import components.PickerNavigator
import components.localizedString
import kotlinx.coroutines.CoroutineScope
class ContentRenderer(
    val timestamp: Long,
    val state: MutableState<Any?>,
    val scope: CoroutineScope,
    val theme: LazyListState,
    val listener: IntRange,
    val navigator: PickerNavigator,
    val viewModel: SelectableDates,
    val params: CalendarProvider,
    val config: PickerColors
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(animatedScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The semantics block lives in a remembered slot. It is rebuilt only when the localized
        // description differs from the last composition, or on first composition, when the slot
        // still holds Composer.Empty.
        val description = localizedString(composer, R.string.content_description_text_message)
        val descriptionChanged = composer.changed(description)
        var semanticsBlock = composer.rememberedValue()
        if (descriptionChanged || semanticsBlock == Composer.Empty) {
            semanticsBlock = TextBlock(description, 7)
            composer.updateRememberedValue(semanticsBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val properties = semanticsBlock as (SemanticsPropertyReceiver) -> Unit
        // The row does not merge its descendants' semantics (the false argument). The remembered
        // block supplies its properties.
        val rowModifier = Modifier.semantics(false, properties)

        // Row layout node: measure policy, composition locals, key hash and modifier
        val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 0)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = materializeModifier(composer, rowModifier)
        // This startReusableNode is balanced by the endNode at the end of invoke, so BodyText and
        // AlertDialogHost are emitted as children of this row. Moving either call after endNode
        // would place it outside the row.
        composer.startReusableNode()
        // A new node is created only while inserting. On recomposition the existing node is reused
        // and the setters below update it in place.
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is kept in a remembered slot and pushed to the node only when
        // inserting or when the hash differs, so unchanged recompositions skip the write.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

        // The body is DayCellWidth times seven minus GridPadding wide, then inset by
        // HorizontalPadding on both sides.
        val bodyModifier = Modifier.width(DayCellWidth * 7 - GridPadding).padding(horizontal = HorizontalPadding)

        val currentState = state
        // These changed checks must run in the same order on every composition because each one
        // reads the next slot. Their results are or-ed together, so a change in any of the five
        // inputs marks the action stale. Scope and listener use changedInstance, which compares by
        // identity rather than by equals.
        val stateChanged = composer.changed(currentState)
        val currentScope = scope
        val scopeChanged = stateChanged or composer.changedInstance(currentScope)
        val currentTheme = theme
        val themeChanged = scopeChanged or composer.changed(currentTheme)
        val currentListener = listener
        val listenerChanged = themeChanged or composer.changedInstance(currentListener)
        val currentNavigator = navigator
        val anyChanged = listenerChanged or composer.changed(currentNavigator)
        var action = composer.rememberedValue()
        // On first composition, or after any input change, a new PickerAction is built and stored.
        // Otherwise the previous instance is handed to BodyText unchanged.
        if (anyChanged || action == Composer.Empty) {
            val created = PickerAction(currentScope, currentState, currentTheme, currentListener, currentNavigator, 2)
            composer.updateRememberedValue(created)
            action = created
        }
        @Suppress("UNCHECKED_CAST")
        val onAction = action as Function1<Any?, Unit>

        BodyText(bodyModifier, timestamp, onAction, viewModel, params, currentListener, config, composer, 6)

        // AlertDialogHost is emitted inside the row, before the node closes, and uses the divider
        // colour from config.
        AlertDialogHost(null, 0.0F, config.dividerColor, composer, 0, 3)

        composer.endNode()
    }
}
