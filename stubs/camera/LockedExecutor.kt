// Stand-in for CameraX's CameraExecutor under an invented name: an executor service guarded by [lock].
package camera

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class LockedExecutor(@JvmField val service: ExecutorService) : Executor {
    @JvmField
    val lock = Any()

    override fun execute(command: Runnable) {
        synchronized(lock) { service.execute(command) }
    }
}
