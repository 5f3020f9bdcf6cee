// Stand-in for a serial executor's state (library internals under a shrunk name, R8 qc.f_2): the executor
// it runs on (a), its queue (b) and whether a pass is draining (c).
package qc

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class f_2(@JvmField val a: Executor) {
    @JvmField val b = ConcurrentLinkedQueue<Runnable>()
    @JvmField val c = AtomicBoolean(false)
}
