// Stand-in for Compose UI's FocusEnterExitScope as the compiled code reads it (under the name the code
// uses): hands on to the real scope; [direction] the requested direction, setting [cancelled] cancels
// the focus change.
package focuscore

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusEnterExitScope

class FocusEventArgs(@JvmField val real: FocusEnterExitScope) {
    val direction: FocusDirection get() = real.requestedFocusDirection

    var cancelled = false
        set(value) {
            field = value
            if (value) real.cancelFocusChange()
        }
}
