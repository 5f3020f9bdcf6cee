// Stand-in for Compose's FocusManager use under an invented name: release clears the focus.
package focus

import androidx.compose.ui.focus.FocusManager

class FocusController(val focusManager: FocusManager) {
    companion object {
        @JvmStatic
        fun release(controller: FocusController) {
            controller.focusManager.clearFocus(true)
        }
    }
}
