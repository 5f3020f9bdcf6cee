package app.workout.ui

import androidx.compose.runtime.MutableState

/**
 * Clears [results] and [selectedResult] when no [name] is set and the
 * results no longer match [items].
 */
fun clearStaleResultsSuspend(
    items: ArrayList<Any?>,
    name: MutableState<String?>,
    results: MutableState<List<Any?>?>,
    selectedResult: MutableState<Any?>
) {
    // Only clear results when no name is set
    if (name.value != null) return

    // Check if results are stale for the current items
    if (results.value != null) {
        // The comparison uses equals, so a results list holding the same elements as items counts
        // as current, not stale.
        if (results.value != items) {
            // Clear selection & results
            selectedResult.value = null
            results.value = null
        }
    }
}
