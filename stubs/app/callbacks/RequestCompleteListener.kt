// Stand-in for Camera2's request-complete listener (CameraX camera2 RequestMonitor) under an invented name.
package app.callbacks

import concurrent.FutureCompleter

/** Completes [completer] once the capture request it waits for is done. */
class RequestCompleteListener {
    var completer: FutureCompleter? = null

    fun onRequestComplete() {
        completer?.set(null)
    }
}
