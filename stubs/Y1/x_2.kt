// Stand-in for Compose's semantics property setters (R8 short name Y1.x_2): b(tag, receiver) hands on to
// the testTag setter; a is the file's delegated properties in the library's order (stateDescription,
// progressBarRangeInfo).
package Y1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag
import kotlin.reflect.KProperty

object x_2 {
    @JvmField val a: Array<KProperty<*>> =
        arrayOf(SemanticsPropertyReceiver::stateDescription, SemanticsPropertyReceiver::progressBarRangeInfo)

    @JvmStatic
    fun b(tag: String, receiver: z_2) {
        receiver.real.testTag = tag
    }
}
