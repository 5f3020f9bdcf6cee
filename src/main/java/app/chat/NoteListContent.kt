/*
 * Builds the lazy list body for the selected FilterTab. It picks the items from one of several
 * States and hands their size, a key setup, an item getter and a row lambda to s on the receiver.
 * It then adds a header built from NoteCountHeader. Tab ordinal 2 uses notesList with
 * notesTabState, and the other ordinals use the pinned, archived or trashed list with folderState.
 * The header reads the same States, so its counts follow the tab shown.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.workout.ui.ListItemGetter
import keys.ItemKeySelector
import lazylist.IndexedKey
import app.pebbles.PebbleRepository

class NoteListContent(
    val viewModel: PebbleRepository,
    val folderState: MutableState<Any?>,
    val ownerNames: MutableState<Any?>,
    val tagNames: MutableState<Any?>,
    val notesList: androidx.compose.runtime.State<Any?>,
    val notesTabState: androidx.compose.runtime.State<Any?>,
    val archivedNotes: androidx.compose.runtime.State<Any?>,
    val pinnedNotes: androidx.compose.runtime.State<Any?>,
    val trashedNotes: androidx.compose.runtime.State<Any?>,
    val countState: androidx.compose.runtime.State<Any?>,
    val sortState: androidx.compose.runtime.State<Any?>,
    val filterState: androidx.compose.runtime.State<Any?>,
) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        val receiver = receiver as A0.B_2
        when ((folderState.value as FilterTab).ordinal) {
            2 -> {
                val items = notesList.value as List<*>
                // ItemKeySelector(3), IndexedKey(13, …) and ListItemGetter(1, …) differ from the
                // 4, 14 and 2 used in the other branch, so each branch gets its own key and getter
                // setup.
                val keySelector = ItemKeySelector(3)
                (receiver as A0.m_2).s(
                    items.size,
                    IndexedKey(13, keySelector, items),
                    ListItemGetter(1, items),
                    k1.f_2(
                        VoiceItemRowLambda(
                            items,
                            viewModel,
                            notesTabState,
                            ownerNames,
                            tagNames
                        ),
                        true,
                        -632812321
                    )
                )
            }
            else -> {
                val items = (when ((folderState.value as FilterTab).ordinal) {
                    0 -> pinnedNotes.value
                    1 -> archivedNotes.value
                    3 -> trashedNotes.value
                    else -> emptyList<Any?>()
                }) as List<*>
                val keySelector = ItemKeySelector(4)
                (receiver as A0.m_2).s(
                    items.size,
                    IndexedKey(14, keySelector, items),
                    ListItemGetter(2, items),
                    k1.f_2(
                        VoiceItemRowLambda(
                            items,
                            viewModel,
                            folderState,
                            ownerNames,
                            tagNames
                        ),
                        true,
                        -632812321
                    )
                )
            }
        }
        A0.B_2.a(
            receiver,
            null,
            k1.f_2(
                NoteCountHeader(
                    viewModel,
                    folderState,
                    notesList,
                    archivedNotes,
                    pinnedNotes,
                    trashedNotes,
                    countState,
                    sortState,
                    filterState,
                ),
                true,
                16771106
            ),
            3,
        )
        return Unit
    }
}
