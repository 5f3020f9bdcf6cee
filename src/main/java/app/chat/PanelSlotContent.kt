package app.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

/**
 * The panel's cached slot contents, chosen by kind: 24 the move menu's "Delete" text, 25 its delete
 * icon, 27 the new-pebble sheet's drag handle. Kinds 23, 26, 28 and 29 have no caller in the code
 * and draw nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PanelSlotContent(@JvmField val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        if (((flags as Int) and 3) == 2 && (composer as a1.H_2).E()) {
            composer.V()
            return Unit
        }
        a1.composing(composer) {
            when (kind) {
                24 -> Text("Delete")
                25 -> Icon(Icons.Filled.Delete, null)
                27 -> BottomSheetDefaults.DragHandle()
                else -> Unit
            }
        }
        return Unit
    }
}
