// Stand-in for Compose UI's DialogProperties under its shrunk name (r2.t_2): the synthetic
// default-argument constructor, whose [defaults] bits name the parameters left at their defaults
// (dismissOnBackPress 1, dismissOnClickOutside 2, securePolicy 4, usePlatformDefaultWidth 8,
// decorFitsSystemWindows 16); the others were given as false, and the real properties are built so.
package r2

import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy

class t_2(defaults: Int) {
    @JvmField val real: DialogProperties = DialogProperties(
        dismissOnBackPress = defaults and 1 != 0,
        dismissOnClickOutside = defaults and 2 != 0,
        securePolicy = SecureFlagPolicy.Inherit,
        usePlatformDefaultWidth = defaults and 8 != 0,
        decorFitsSystemWindows = defaults and 16 != 0,
    )
}
