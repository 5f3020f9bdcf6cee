// Stand-in for Compose's FocusRequester use under an invented name: request asks for focus.
package focus

import androidx.compose.ui.focus.FocusRequester

class FocusTarget(val focusRequester: FocusRequester) {
    companion object {
        @JvmStatic
        fun request(target: FocusTarget) {
            target.focusRequester.requestFocus()
        }
    }
}
