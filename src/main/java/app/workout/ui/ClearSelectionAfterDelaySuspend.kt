package app.workout.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * After two seconds, clears [items] and [selection] if no [title] has been set
 * by then. Does nothing when there are no items.
 */
suspend fun clearSelectionAfterDelaySuspend(items: MutableState<List<Any?>?>, title: MutableState<String?>, selection: MutableState<Any?>) {
    if (items.value == null) return
    // The title is rechecked after the delay, so setting it within two seconds keeps items and
    // selection.
    delay(2000L)
    if (title.value == null) {
        selection.value = null
        items.value = null
    }
}
