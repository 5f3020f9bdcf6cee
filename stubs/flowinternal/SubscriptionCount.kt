// Stand-in for kotlinx.coroutines' SubscriptionCountStateFlow (internal to the library) under the name the code
// uses: a shared flow of a subscriber count, seeded once (initCount) and moved by deltas (add).
package flowinternal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class SubscriptionCount(replay: Int, capacity: Int, overflow: BufferOverflow) :
    MutableSharedFlow<Int> by MutableSharedFlow(replay, capacity - replay, overflow) {
    private var count = 0

    fun initCount(value: Int) = synchronized(this) {
        count = value
        tryEmit(count)
    }

    fun add(delta: Int) = synchronized(this) {
        count += delta
        tryEmit(count)
    }
}
