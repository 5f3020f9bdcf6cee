// Stand-in for a material3 modifier node that follows bounds changes (R8 short name X0.f0_2; library
// internals): G0() is the node's real coroutine scope; onBounds(bounds) reacts to new bounds.
package X0

import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

abstract class f0_2 : Modifier.Node() {
    fun G0(): CoroutineScope = coroutineScope

    abstract suspend fun onBounds(bounds: w1.b_2)
}
