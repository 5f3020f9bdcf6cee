/*
 * Composes content inside BoxWithConstraints in three parts. First comes a full-size column whose
 * graphics layer depends on enterAnim, exitAnim and the box height. Inside it sit a handle area
 * with semantics and tap and drag handlers, and then a horizontal pager of exercise pages. Nodes
 * are emitted directly through the composer, and the column node opened first stays open until the
 * last endNode, so the handle box and the pager become its children. Each remembered handler is
 * rebuilt only when the instances it captures change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.workout.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import composeinternal.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import composeinternal.columnMeasurePolicy
import composeinternal.compositeKeyHash
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import composeinternal.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import composeinternal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import composeinternal.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

class ScreenContent(val density: Density, val enterAnim: Animatable<Float, AnimationVector1D>, val exitAnim: Animatable<Float, AnimationVector1D>, val dimens: NCPalette, val viewModel: v1.m_2, val spacing: Dp, val pagerState: WorkoutSessionState, val scope: CoroutineScope, val state: PagerState, val exercises: List<NativeExercisePage>, val title: String) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    // The composer parameter is not named \$composer: the Compose compiler takes a function with such a
    // parameter for one of its own restartable functions.
    override fun invoke(`$receiver`: BoxWithConstraintsScope, composer: Composer, `$changed`: Int) {
        val `$composer` = composer
        var `$dirty` = `$changed`
        // The receiver's two change bits in $changed are 0 when the caller does not know its
        // state. In that case the composer is asked, which gives 4 for changed and 2 for same.
        if (`$changed` and 6 == 0) {
            `$dirty` = `$changed` or if (`$composer`.changed(`$receiver`)) 4 else 2
        }

        // The body is skipped only when dirty has the 2 and 16 bits but not the 1 bit, and the
        // composer is skipping. For example, $changed 0 with an unchanged receiver gives dirty 2;
        // 2 and 19 is 2, not 18, so the body runs.
        if (`$dirty` and 19 == 18 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
            return
        }

        // This is maxHeight in pixels, for example 800 dp at density 2 gives 1600 px. It feeds the
        // layer block.
        val heightPx = with(density) { `$receiver`.maxHeight.toPx() }
        val fillModifier = Modifier.fillMaxSize()

        // Uses or rather than ||, so all three change checks run on every pass. Each check uses a
        // remembered slot, and skipping one would shift every later slot.
        val layerChanged = `$composer`.changedInstance(enterAnim) or `$composer`.changed(heightPx) or `$composer`.changedInstance(exitAnim)
        var layerBlock = `$composer`.rememberedValue()
        if (layerChanged || layerBlock === Composer.Empty) {
            layerBlock = C0.n0_2(enterAnim, heightPx, exitAnim, 2)
            `$composer`.updateRememberedValue(layerBlock)
        }
        // The layer is applied before the background, so the layer's transform also covers the 95
        // percent alpha fill.
        val sheetModifier = fillModifier
            .graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
            .background(dimens.sheetBackground.copy(alpha = 0.95f))

        val trackerChanged = `$composer`.changedInstance(viewModel)
        var trackerHandler = `$composer`.rememberedValue()
        // This handler is rebuilt only when the viewModel instance changes. The handlers below
        // follow the same pattern.
        if (trackerChanged || trackerHandler === Composer.Empty) {
            trackerHandler = TrackerInputHandler(viewModel)
            `$composer`.updateRememberedValue(trackerHandler)
        }
        val columnModifier = y0.d_2.J(
            sheetModifier.pointerInput(Unit, trackerHandler as suspend PointerInputScope.() -> Unit).padding(top = spacing),
            y0.d_2.h
        )

        // Column node: drag handle on top, exercise pager below.
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, `$composer`, 0)
        val columnHash = `$composer`.compositeKeyHash
        val columnLocals = `$composer`.currentCompositionLocalMap
        val columnContent = `$composer`.materializeModifier(columnModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // Opens the column node, which stays open until the final endNode, after the handle box
        // and the pager. A node is created only on first insertion; later passes reuse the
        // existing one.
        `$composer`.startReusableNode()
        if (`$composer`.inserting) {
            `$composer`.createNode(nodeFactory)
        } else {
            `$composer`.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(`$composer`).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(`$composer`).set(columnLocals, setLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The hash is applied again only on insertion or when it differs from the value stored in
        // the slot.
        if (`$composer`.inserting || `$composer`.rememberedValue() != columnHash) {
            `$composer`.updateRememberedValue(columnHash)
            `$composer`.apply(columnHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(`$composer`).set(columnContent, setModifier)

        // The handle's touch area spans the full width and is 28 dp tall, larger than the 40 by 5
        // dp bar drawn inside it.
        val handleArea = Modifier.fillMaxWidth().height(28.dp)
        var handleSemantics = `$composer`.rememberedValue()
        if (handleSemantics === Composer.Empty) {
            // Built once with no change check, because it captures no changing inputs.
            handleSemantics = SheetSemantics(19)
            `$composer`.updateRememberedValue(handleSemantics)
        }
        // Semantics are set on the handle area without merging descendants.
        val semanticsModifier = handleArea.semantics(false, handleSemantics as SemanticsPropertyReceiver.() -> Unit)

        val selectionChanged = `$composer`.changedInstance(viewModel) or `$composer`.changedInstance(pagerState)
        var selectionHandler = `$composer`.rememberedValue()
        if (selectionChanged || selectionHandler === Composer.Empty) {
            selectionHandler = SelectionInputHandler(viewModel, pagerState)
            `$composer`.updateRememberedValue(selectionHandler)
        }
        // The tap and drag handlers are stacked on the same handle area as two pointer-input
        // blocks, so each one receives the area's pointer events.
        val tapModifier = semanticsModifier.pointerInput(Unit, selectionHandler as suspend PointerInputScope.() -> Unit)

        // The drag handler captures four values, so a new instance of any of them builds a new
        // handler.
        val dragChanged = `$composer`.changedInstance(exitAnim) or `$composer`.changedInstance(viewModel) or `$composer`.changedInstance(pagerState) or `$composer`.changedInstance(scope)
        var dragHandler = `$composer`.rememberedValue()
        if (dragChanged || dragHandler === Composer.Empty) {
            dragHandler = DragDismissHandler(exitAnim, scope, viewModel, pagerState)
            `$composer`.updateRememberedValue(dragHandler)
        }
        val handleModifier = tapModifier.pointerInput(Unit, dragHandler as suspend PointerInputScope.() -> Unit)

        // Box node holding the drag handle.
        val boxPolicy = maybeCachedBoxMeasurePolicy(q1.b_2.e, false)
        val boxHash = `$composer`.compositeKeyHash
        val boxLocals = `$composer`.currentCompositionLocalMap
        val boxContent = `$composer`.materializeModifier(handleModifier)
        // Opens the handle box inside the column, with the same create-or-reuse and update steps
        // as the column node.
        `$composer`.startReusableNode()
        if (`$composer`.inserting) {
            `$composer`.createNode(nodeFactory)
        } else {
            `$composer`.useNode()
        }
        Updater<ComposeUiNode>(`$composer`).set(boxPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(`$composer`).set(boxLocals, setLocals)
        if (`$composer`.inserting || `$composer`.rememberedValue() != boxHash) {
            `$composer`.updateRememberedValue(boxHash)
            `$composer`.apply(boxHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(`$composer`).set(boxContent, setModifier)
        Box(Modifier.size(40.dp, 5.dp).background(NCColors.handleColor, H0.f_2.a), `$composer`, 0)
        // Closes the box, so the pager that follows is the column's next child.
        `$composer`.endNode()

        val keyChanged = `$composer`.changedInstance(exercises)
        var pageKey = `$composer`.rememberedValue()
        // The page-key lambda is rebuilt only when a different exercises list instance is passed
        // in; a list changed in place keeps the old lambda.
        if (keyChanged || pageKey === Composer.Empty) {
            pageKey = n1.c_2(exercises, 4)
            `$composer`.updateRememberedValue(pageKey)
        }
        val pageContent = rememberComposableLambda(-1892555710, true, PagerItem(exercises, title, dimens), `$composer`, 54)
        // Pages fill the column and take their keys from pageKey. The pager is the column's last
        // child, and the endNode below closes the column.
        HorizontalPager(state, fillModifier, null, null, 0f, null, null, false, pageKey as (Int) -> Any, null, null, pageContent, `$composer`, 48)
        `$composer`.endNode()
    }
}
