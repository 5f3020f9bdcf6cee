// Stand-in for CameraX's TakePictureCallback (RequestWithCallback) under an invented name.
package imagecapture

import concurrent.FutureCompleter

/** The callback of one take-picture [request]: completes [captureCompleter] and asks [retryControl] to retry. */
class RequestCallback(
    val request: TakePictureRequest,
    val captureCompleter: FutureCompleter,
    val retryControl: RetryControl,
) {
    var isAborted = false
    var isComplete = false
        private set

    fun markComplete() {
        isComplete = true
    }
}
