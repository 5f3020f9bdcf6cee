/*
 * Renders one row of a lazy calendar list: for the item index it looks up the entry, builds the
 * card's modifier chain (item animation, z-order, graphics layer, position capture, drag gestures)
 * and shows it in CalendarEntryCard with DayCardContent inside. Each callback object is kept in
 * the composer's remembered slots and rebuilt only when one of the inputs it captures changes. A
 * one-slot coordinates array links the position writer with the reader that the drag gestures use.
 * The drag start, move and end handlers share selectedKey, sheetOffset, focusState and the height
 * and dragging states.
 */
package app.workout.ui

import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import java.util.ArrayList

class CalendarBodyContent(
    val entries: List<CalendarEntry>,
    val siblings: List<CalendarEntry>,
    val theme: NCPalette,
    val sheet: PreviewViewHolder,
    val store: NativeCalendarStore,
    val dragState: NativeCalendarWorkout,
    val peekHeight: Float,
    val keys: ArrayList<CalendarEntry>,
    val selectedKey: MutableState<Any?>,
    val sheetOffset: MutableFloatState,
    val expandedState: MutableState<Any?>,
    val focusState: MutableState<Any?>,
    val scrollState: a1.a0_2,
    val heightState: MutableFloatState,
    val draggingState: MutableFloatState
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * itemScope is the lazy item scope, p2 the item index, p3 the composer and p4 the caller's
     * change flags.
     */
    override fun invoke(itemScope: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        var dirty = p4
        // Bits 6 describe itemScope and bits 48 describe the index; when the caller left them
        // unset, they are filled from p3.changed, using 4 or 32 for changed and 2 or 16 for
        // unchanged.
        if ((p4 and 6) == 0) dirty = (if (p3.changed(itemScope)) 4 else 2) or p4
        if ((p4 and 48) == 0) dirty = dirty or (if (p3.changed(p2)) 32 else 16)
        // Skips the body only when neither itemScope nor the index changed and the composer allows
        // skipping; this returns before startReplaceGroup, so no group is opened.
        if ((dirty and 147) == 146 && p3.skipping) {
            p3.skipToGroupEnd()
            return
        }
        // The card data comes from entries, while the continuation check below looks at siblings
        // at the same index.
        val b0 = entries[p2]
        p3.startReplaceGroup(509766923)
        val expanded = selectedKey.value == b0.id
        // True when this entry and the next sibling both span more than one unit; for example
        // index 2 of 5 siblings with spans 2 and 3 gives true, while the last index 4 fails 4 < 4
        // and gives false.
        val autoCont = p2 < siblings.size - 1 && b0.span > 1 && siblings[p2 + 1].span > 1
        var coordinates = p3.rememberedValue()
        // The one-slot array is created once and kept, so the position writer and the coordinates
        // reader below share the same slot across recompositions.
        if (coordinates === Composer.Empty) {
            coordinates = arrayOfNulls<LayoutCoordinates>(1)
            p3.updateRememberedValue(coordinates)
        }
        @Suppress("UNCHECKED_CAST")
        val rbExpanded = coordinates as Array<LayoutCoordinates?>
        // Cards glow only while no entry is selected.
        val rbGlow = selectedKey.value == null
        val clickChanged = p3.changedInstance(sheet) or p3.changedInstance(store) or
            p3.changedInstance(dragState) or p3.changedInstance(b0)
        var rbClick = p3.rememberedValue()
        if (clickChanged || rbClick === Composer.Empty) {
            rbClick = EntryClickAction(sheet, store, dragState, b0)
            p3.updateRememberedValue(rbClick)
        }
        // Only unselected items animate their placement.
        val placementSpec: SpringSpec<IntOffset>? = if (expanded) null else spring(stiffness = 1500f)
        val fadeInSpec = spring<Float>(stiffness = 400f)
        val fadeOutSpec = spring<Float>(stiffness = 400f)
        val d = with(itemScope) {
            Modifier.animateItem(fadeInSpec = fadeInSpec, placementSpec = placementSpec, fadeOutSpec = fadeOutSpec)
        }.zIndex(if (expanded) 1f else 0f)
        val layerChanged = p3.changed(expanded)
        var layerBlock = p3.rememberedValue()
        if (layerChanged || layerBlock === Composer.Empty) {
            // Rebuilt when the expanded flag flips; sheetOffset is passed as the state object, not
            // its current value.
            layerBlock = EntryLayerBlock(expanded, sheetOffset)
            p3.updateRememberedValue(layerBlock)
        }
        val layered = d.graphicsLayer(layerBlock as EntryLayerBlock)
        val positionChanged = p3.changedInstance(rbExpanded)
        var positionBlock = p3.rememberedValue()
        if (positionChanged || positionBlock === Composer.Empty) {
            positionBlock = CardCoordinatesStore(rbExpanded, 4)
            p3.updateRememberedValue(positionBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val positioned = layered.onGloballyPositioned(positionBlock as (LayoutCoordinates) -> Unit)
        // Drag gestures are enabled only while the store is not busy and nothing is expanded.
        val rgbExpanded = !store.busy && expandedState.value == null
        val providerChanged = p3.changedInstance(rbExpanded)
        var rxOnScrollFwd = p3.rememberedValue()
        if (providerChanged || rxOnScrollFwd === Composer.Empty) {
            rxOnScrollFwd = CardCoordinatesRead(rbExpanded, 3)
            p3.updateRememberedValue(rxOnScrollFwd)
        }
        // Besides instance changes, the index counts as changed when its flags say so, or when
        // they are unknown and p3.changed(p2) reports a change, because the drag start handler
        // captures p2.
        val captureChanged = p3.changedInstance(sheet) or p3.changedInstance(siblings) or p3.changedInstance(b0) or
            ((((dirty and 112) xor 48) > 32 && p3.changed(p2)) || (dirty and 48) == 32)
        var rendererCapture = p3.rememberedValue()
        if (captureChanged || rendererCapture === Composer.Empty) {
            rendererCapture = EntryDragStart(sheet, siblings, b0, p2, focusState, selectedKey, scrollState, heightState, draggingState, sheetOffset)
            p3.updateRememberedValue(rendererCapture)
        }
        val dotChanged = p3.changed(peekHeight) or p3.changedInstance(sheet)
        var onDayDotClick = p3.rememberedValue()
        if (dotChanged || onDayDotClick === Composer.Empty) {
            // The move handler depends on peekHeight and sheet; the mutable states it writes are
            // passed as objects, so their changes do not require a rebuild.
            onDayDotClick = EntryDragMove(peekHeight, sheet, focusState, selectedKey, heightState, draggingState, sheetOffset)
            p3.updateRememberedValue(onDayDotClick)
        }
        val navigateChanged = p3.changedInstance(sheet) or p3.changedInstance(keys) or
            p3.changedInstance(store) or p3.changedInstance(dragState)
        var onNavigateToMonth = p3.rememberedValue()
        if (navigateChanged || onNavigateToMonth === Composer.Empty) {
            // The end handler receives keys, store and dragState along with expandedState, which
            // also gates rgbExpanded above.
            onNavigateToMonth = EntryDragEnd(sheet, keys, store, dragState, selectedKey, sheetOffset, focusState, scrollState, expandedState)
            p3.updateRememberedValue(onNavigateToMonth)
        }
        @Suppress("UNCHECKED_CAST")
        val d2 = calendarDragGestures(
            positioned,
            rgbExpanded,
            rxOnScrollFwd as () -> LayoutCoordinates?,
            rendererCapture as EntryDragStart,
            onDayDotClick as EntryDragMove,
            onNavigateToMonth as EntryDragEnd
        )
        CalendarEntryCard(
            theme,
            rbGlow,
            rbClick as EntryClickAction,
            d2,
            k1.g_2.e(1343790411, a1.H_2(p3), DayCardContent(theme, dragState, b0, store, autoCont)),
            p3,
            24576
        )
        // Closes the replace group opened at 509766923; the two calls must stay paired on every
        // path that gets past the skip check.
        p3.endReplaceGroup()
    }
}
