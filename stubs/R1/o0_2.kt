// Stand-in for Compose UI's platform composition locals under their shrunk name (R1.o0_2): `e` is
// LocalClipboardManager, read as an R1.h0_2; `h` is LocalDensity, `n`
// LocalLayoutDirection.
package R1

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection

object o0_2 {
    @JvmField val e: a1.d1_2 = a1.d1_2(LocalClipboardManager) { h0_2(it as ClipboardManager) }
    @JvmField val h: a1.d1_2 = a1.d1_2(LocalDensity)
    @JvmField val n: a1.d1_2 = a1.d1_2(LocalLayoutDirection)
}
