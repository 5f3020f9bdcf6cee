// Stand-in for CameraX's CameraRepository under an invented name.
package registry

import cameraimpl.CameraHandle
import com.google.common.util.concurrent.ListenableFuture
import androidx.concurrent.futures.CallbackToFutureAdapter
/** The cameras in use ([cameras] by id) and, while they are released, the deinit future. */
class CameraRegistry {
    val lock = Any()
    val cameras = LinkedHashMap<String, CameraHandle>()
    val releasingCameras = HashSet<Any?>()
    var deinitFuture: ListenableFuture<Any?>? = null
    var deinitCompleter: CallbackToFutureAdapter.Completer<Any?>? = null

    /** Called when [camera] has been released: the deinit completes once none is left releasing. */
    fun onCameraReleased(camera: CameraHandle) {
        synchronized(lock) {
            releasingCameras.remove(camera)
            if (releasingCameras.isEmpty()) {
                deinitCompleter?.set(null)
                deinitCompleter = null
                deinitFuture = null
            }
        }
    }
}
