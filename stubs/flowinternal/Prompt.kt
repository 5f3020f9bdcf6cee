// Stand-in for kotlinx.coroutines' AbstractSharedFlowSlot (internal to the library) under the name the code uses:
// a subscriber's slot that a shared flow takes (allocate) and gives back (free, with the waiters to resume).
package flowinternal

import kotlin.coroutines.Continuation

abstract class Prompt<F> {
    abstract fun allocate(flow: F): Boolean

    abstract fun free(flow: F): Array<Continuation<Unit>?>
}
