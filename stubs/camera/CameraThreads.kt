// Stand-in for CameraX's CameraX instance (its threads, executor and camera repository) under an invented name.
package camera

import android.os.HandlerThread
import java.util.concurrent.Executor
import registry.CameraRegistry

class CameraThreads(
    @JvmField val executor: Executor,
    @JvmField val handlerThread: HandlerThread?,
) {
    @JvmField
    val cameraRepository = CameraRegistry()
}
