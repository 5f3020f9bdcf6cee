package app.workout.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics blocks of the app's sheets ([kind] as the callers pass it). 19: the exercise sheet's drag handle
 * is described as one. 20: the day sheet's scrim, with no properties of its own.
 */
class SheetSemantics(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        if (kind == 19) {
            (receiver as SemanticsPropertyReceiver).contentDescription = "Drag handle"
        }
    }
}
