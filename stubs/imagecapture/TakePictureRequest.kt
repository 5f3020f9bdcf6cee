// Stand-in for CameraX's TakePictureRequest under an invented name.
package imagecapture

import java.util.concurrent.Executor

/** A take-picture request: its retry budget and the app's [appExecutor] that hears its failure. */
class TakePictureRequest(var remainingRetries: Int, val appExecutor: Executor) {
    var error: Exception? = null
        private set

    fun onError(failure: Exception) {
        error = failure
    }
}
