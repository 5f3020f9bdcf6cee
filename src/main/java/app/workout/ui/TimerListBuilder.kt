/*
 * Fills a lazy list in a fixed order: a "top" spacer, then body content depending on
 * viewModel.snapshot, then an "add" item when loaded, and always a "bottom" item. While the
 * snapshot is null or loading, the body is exerciseGroupState via A0.B_2.b; once loaded it is an
 * "empty" item or one entry per item.
 */
package app.workout.ui

import keys.ItemKeySelector
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import lazylist.IndexedKey

class TimerListBuilder(
    private val viewModel: WorkoutSessionState,
    private val items: List<CalendarEntry>,
    private val rowCallbacks: NativeCalendarWorkout?,
    private val topPadding: Float,
    private val emptyContent: NCPalette,
    private val modifier: WorkoutListActions,
    private val spacing: Float,
    private val spacers: ArrayList<CalendarEntry>,
    private val headerFactory: MutableState<Any?>,
    private val footerFactory: MutableFloatState,
    private val itemFactory: MutableState<Any?>,
    private val actionFactory: MutableState<Any?>,
    private val addAction: a1.a0_2,
    private val bottomFactory: MutableFloatState,
    private val placeholderFactory: MutableFloatState
) : kotlin.jvm.functions.Function1<A0.B_2, Unit> {
    override fun invoke(scope: A0.B_2): Unit {
        A0.B_2.a(scope, "top", k1.f_2(SpacerItem(topPadding), true, -1799952604), 2)
        val snapshot = viewModel.snapshot
        if (snapshot != null && !snapshot.loading) {
            if (items.isEmpty()) {
                A0.B_2.a(scope, "empty", k1.f_2(CancelAndListItemContent(emptyContent, 1), true, -1429845464), 2)
            } else if (rowCallbacks != null) {
                val keySelector = ItemKeySelector(20)
                // Row keys come from IndexedKey over items; each row is composed by
                // CalendarBodyContent with every factory and callback passed through.
                val entryProvider = IndexedKey(10, keySelector, items)
                (scope as A0.m_2).s(
                    items.size,
                    entryProvider,
                    ListItemGetter(0, items),
                    androidx.compose.runtime.internal.composableLambdaInstance(
                        -1091073711,
                        true,
                        CalendarBodyContent(
                            items, items, emptyContent, modifier, viewModel, rowCallbacks, spacing, spacers,
                            headerFactory, footerFactory, itemFactory, actionFactory, addAction,
                            bottomFactory, placeholderFactory
                        )
                    )
                )
            }
        } else {
            A0.B_2.b(scope, 4, null, exerciseGroupState, 6)
        }
        // The snapshot is read again here; the "add" item appears under the same loaded condition
        // as the body.
        val latestSnapshot = viewModel.snapshot
        if (latestSnapshot != null && !latestSnapshot.loading) {
            A0.B_2.a(scope, "add", sheetState, 2)
        }
        A0.B_2.a(scope, "bottom", sessionState, 2)
        return Unit
    }
}
