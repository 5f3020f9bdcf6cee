// Stand-in for Camera2's request-complete listener (CameraX camera2 RequestMonitor) under an invented name.
package app.callbacks

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Completes [completer] once the capture request it waits for is done. */
class RequestCompleteListener {
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null

    fun onRequestComplete() {
        completer?.set(null)
    }
}
