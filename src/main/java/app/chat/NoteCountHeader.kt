/*
 * Draws the count header for the selected FilterTab by passing a list size, a repository counter,
 * a sync flag and an optional message to ComposeScreens.fileCountLabel. The list and the counter
 * are both chosen by the same tab ordinal, so they always describe the same tab.
 */
package app.chat

import a1.H_2
import androidx.compose.runtime.MutableState
import a1.k_2
import app.pebbles.PebbleRepository

class NoteCountHeader(
    val viewModel: PebbleRepository,
    val tabState: MutableState<Any?>,
    val notesCount: androidx.compose.runtime.State<Any?>,
    val pinnedCount: androidx.compose.runtime.State<Any?>,
    val folderCount: androidx.compose.runtime.State<Any?>,
    val trashCount: androidx.compose.runtime.State<Any?>,
    val syncedState: androidx.compose.runtime.State<Any?>,
    val errorText: androidx.compose.runtime.State<Any?>,
    val archivedCount: androidx.compose.runtime.State<Any?>,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(receiver: Any?, composer: Any?, changed: Any?) {
        val composer = composer as k_2
        val changed = changed as Int
        if ((changed and 17) == 16 && (composer as H_2).E()) {
            (composer as H_2).V()
            return Unit
        }
        // Each ordinal reads a different State that must hold a List. For example, ordinal 2 with
        // a three-element notesCount list gives totalCount 3, and any ordinal past 3 throws.
        val totalCount = when ((tabState.value as FilterTab).ordinal) {
            0 -> (folderCount.value as List<*>).size
            1 -> (pinnedCount.value as List<*>).size
            2 -> (notesCount.value as List<*>).size
            3 -> (trashCount.value as List<*>).size
            else -> throw NoWhenBranchMatchedException()
        }
        val noteCount = when ((tabState.value as FilterTab).ordinal) {
            0 -> viewModel.queueCount.value as Int?
            1 -> viewModel.agentCount.value as Int?
            2 -> viewModel.humanCount.value as Int?
            3 -> viewModel.doneCount.value as Int?
            else -> throw NoWhenBranchMatchedException()
        }
        val isSynced = syncedState.value as Boolean
        // When the errorText state holds true the message is null. Otherwise archivedCount's value
        // is used and later cast to String?, so that State must hold a String or null.
        val errorMessage = if ((errorText.value as Boolean)) null else (archivedCount.value)
        ComposeScreens.fileCountLabel(
            totalCount,
            noteCount,
            isSynced,
            errorMessage as String?,
            composer,
            0,
        )
        return Unit
    }
}
