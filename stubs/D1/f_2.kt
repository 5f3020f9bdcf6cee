// Stand-in for Compose's ImageVector (R8 short name D1.f_2): holds the real vector.
package D1

import androidx.compose.ui.graphics.vector.ImageVector

class f_2(@JvmField val real: ImageVector)
