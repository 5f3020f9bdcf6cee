// Stand-in for CameraX's CameraXExecutors under an invented name.
package executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object ExecutorPool {
    private val io: Executor by lazy { Executors.newCachedThreadPool() }

    /** Runs each task on the calling thread. */
    @JvmStatic
    fun directExecutor(): Executor = Executor { it.run() }

    /** A shared pool for blocking work. */
    @JvmStatic
    fun ioExecutor(): Executor = io
}
