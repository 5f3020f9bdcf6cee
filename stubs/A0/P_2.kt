// Stand-in for Compose foundation's LazyListState factory (R8 short name A0.P_2): a rememberLazyListState
// with the first visible item [index] unless bit 0 of [defaults] asks for the default.
package A0

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState

object P_2 {
    @JvmStatic
    fun a(index: Int, composer: a1.k_2, changed: Int, defaults: Int): LazyListState =
        a1.composing(composer) { rememberLazyListState(if (defaults and 1 != 0) 0 else index) }
}
