// Stand-in for a delivery queue with a flush flag under an invented name.
package scheduling

import items.QueueItem
import java.util.concurrent.atomic.AtomicBoolean

/** Delivers items; while [flag] is set the items kept [pending] are flushed after the next one. */
class Queue {
    @JvmField
    val flag: Any = AtomicBoolean(false)
    val pending = ArrayList<QueueItem>()
    val delivered = ArrayList<QueueItem>()

    fun deliver(item: QueueItem) {
        delivered.add(item)
    }

    fun flushPending(after: QueueItem) {
        delivered.addAll(pending)
        pending.clear()
    }
}
