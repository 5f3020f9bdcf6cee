// Stand-in for material3's SheetState (R8 short name X0.N4_2): holds the real state.
package X0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class N4_2(@JvmField val real: SheetState)
