/*
 * Callback for focus changes that tracks which field is active through a shared state. Gaining
 * focus marks this field and clears its text through the listener. Losing focus runs onFieldBlur
 * only if this field is still the one marked.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class StateChangeListener(
    private val field: WorkoutField,
    private val listener: (String) -> Unit,
    private val activeState: MutableState<WorkoutField?>,
    private val pager: WorkoutSessionState,
    private val pageIndex: Int,
    private val enabled: Boolean,
    private val offsetState: MutableState<Any>,
    private val anchorsState: MutableState<Any>,
    private val pageState: MutableState<Any>
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        val focused = state.isFocused
        if (focused && activeState.value != field) {
            activeState.value = field
            listener("")
        } else if (!state.isFocused && activeState.value == field) {
            activeState.value = null
            onFieldBlur(pager, pageIndex, enabled, offsetState, anchorsState, pageState, field)
        }
    }
}
