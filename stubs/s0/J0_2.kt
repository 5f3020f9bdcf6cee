// Stand-in for foundation's LocalOverscrollConfiguration holder (R8 short name s0.J0_2): a is the real
// local, read as an s0.I0_2.
package s0

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollConfiguration

@OptIn(ExperimentalFoundationApi::class)
object J0_2 {
    @JvmField val a: a1.u_2 = a1.u_2(LocalOverscrollConfiguration) { (it as OverscrollConfiguration?)?.let(::I0_2) }
}
