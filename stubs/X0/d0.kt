// Stand-in for the material3 coroutine body launched on new bounds (R8 short name X0.d0): a suspend
// block in compiled form (scope, continuation) that runs node.onBounds(bounds).
package X0

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class d0(
    @JvmField val node: f0_2,
    @JvmField val bounds: w1.b_2,
    @JvmField val completion: Continuation<Any?>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { node.onBounds(bounds) }
        return (body as (Continuation<Unit>) -> Any?).invoke(continuation)
    }
}
