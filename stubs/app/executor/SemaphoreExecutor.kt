// Stand-in for a library executor that bounds its running tasks with a semaphore (library internals
// under an invented name).
package app.executor

import java.util.concurrent.Semaphore

class SemaphoreExecutor(permits: Int) {
    @JvmField val semaphore = Semaphore(permits)
}
