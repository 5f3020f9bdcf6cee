// Stand-in for Compose's CompositionScopedCoroutineScopeCanceller (R8 short name a1.t_2): holds the
// coroutine scope rememberCoroutineScope keeps in the slot table (`a`) and cancels it when the
// composition forgets it.
package a1

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class t_2(@JvmField val a: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() {
        a.cancel()
    }

    override fun onAbandoned() {
        a.cancel()
    }
}
