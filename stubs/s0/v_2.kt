// Stand-in for foundation's overscroll configuration file class (R8 short name s0.v_2): a is the real
// LocalOverscrollConfiguration.
package s0

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.CompositionLocal

@OptIn(ExperimentalFoundationApi::class)
object v_2 {
    @JvmField val a: CompositionLocal<*> = LocalOverscrollConfiguration
}
