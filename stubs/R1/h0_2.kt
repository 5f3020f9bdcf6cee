// Stand-in for Compose UI's ClipboardManager under its shrunk name (R1.h0_2): holds the real one.
package R1

import androidx.compose.ui.platform.ClipboardManager

class h0_2(@JvmField val real: ClipboardManager)
