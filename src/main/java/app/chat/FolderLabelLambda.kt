/*
 * Renders one of two pieces of a folder entry, chosen by kind. Kind 0 passes a "Move to" label
 * built from the folder's title to O5.b. Any other kind passes an icon picked by the folder's
 * ordinal to A2_2.b. Both branches first test the changed flags and may call V() and return early.
 */
package app.chat

import X0.A2_2
import X0.O5
import a1.H_2
import a1.k_2
import java.util.Locale
import app.outbox.Folder

class FolderLabelLambda(val folder: Folder, val kind: Int) : (Any?, Any?) -> Unit {

    override fun invoke(receiver: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val composer = receiver as k_2
                val changed = changed as Int
                if (((changed and 3) == 2) && (composer as H_2).E()) {
                    (composer as H_2).V()
                    return Unit
                }
                val folderName = folder.title
                // Only the first character is uppercased, and Locale.ROOT keeps the result the
                // same on every device locale. For example, "archive" becomes "Move to Archive",
                // while an empty title yields "Move to " with nothing after it.
                val label = if (folderName.length > 0) {
                    val first = folderName[0].toString()
                    "Move to ${first.uppercase(Locale.ROOT)}${folderName.substring(1)}"
                } else {
                    "Move to $folderName"
                }
                O5.b(
                    label,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                return Unit
            }
            else -> {
                val composer = receiver as k_2
                val changed = changed as Int
                if (((changed and 3) == 2) && (composer as H_2).E()) {
                    (composer as H_2).V()
                    return Unit
                }
                // Ordinals 0 to 3 each map to a fixed icon, and any further ordinal throws
                // NoWhenBranchMatchedException.
                val icon = when (folder.ordinal) {
                    0 -> y8.d_2.v()
                    1 -> D2.e_2.S()
                    2 -> L.o_2.G()
                    3 -> a.a_2.p()
                    else -> throw NoWhenBranchMatchedException()
                }
                A2_2.b(
                    icon,
                    null,
                    null,
                    0L,
                    composer,
                    48,
                    12
                )
                return Unit
            }
        }
    }
}
