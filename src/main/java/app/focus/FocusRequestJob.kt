package app.focus

import callbacks.FocusCallback
import geometry.FocusBounds
import storage.PebbleUi

class FocusRequestJob(
    private val focusTarget: ReloadCoroutine,
    private val bounds: FocusBounds,
) {
    /**
     * Asks PebbleUi to bring focusTarget into view, passing bounds inside a FocusCallback.
     */
    suspend fun run() {
        PebbleUi.bringIntoView(
            focusTarget,
            FocusCallback(bounds, 19)
        )
    }
}
