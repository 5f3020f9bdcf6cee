// Stand-in for Compose UI's FocusManager (R8 short name v1.m_2): a(manager) is clearFocus with its
// default (force = false), handed on to the real focus manager.
package v1

import androidx.compose.ui.focus.FocusManager

interface m_2 : FocusManager {
    companion object {
        @JvmStatic
        fun a(manager: m_2) = manager.clearFocus(false)
    }
}
