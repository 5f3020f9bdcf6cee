// Stand-in for a runnable posted to a handler that can be withdrawn once (library internals under an
// invented name): [pending] holds the work until run or withdrawn.
package app.executor

import java.util.concurrent.atomic.AtomicReference

class CancellableRunnable(work: Runnable) : Runnable {
    @JvmField val pending: AtomicReference<Runnable?> = AtomicReference(work)

    override fun run() {
        pending.getAndSet(null)?.run()
    }
}
