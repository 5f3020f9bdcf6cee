// Stand-in for CameraX's TakePictureCallback (RequestWithCallback) under an invented name.
package imagecapture

import androidx.concurrent.futures.CallbackToFutureAdapter

/** The callback of one take-picture [request]: completes [captureCompleter] and asks [retryControl] to retry. */
class RequestCallback(
    val request: TakePictureRequest,
    val captureCompleter: CallbackToFutureAdapter.Completer<Any?>,
    val retryControl: RetryControl,
) {
    var isAborted = false
    var isComplete = false
        private set

    fun markComplete() {
        isComplete = true
    }
}
