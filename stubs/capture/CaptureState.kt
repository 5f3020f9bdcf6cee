// Stand-in for CameraX's RequestWithCallback state under an invented name.
package capture

import com.google.common.util.concurrent.SettableFuture

/** One capture: [released] drops its results; [future] is done once the image is captured. */
class CaptureState(@JvmField val finisher: Finisher) {
    @JvmField
    var released = false

    @JvmField
    val future = CaptureFuture()

    var finished = false
        private set

    fun finish() {
        finished = true
    }

    class CaptureFuture {
        @JvmField
        val result: SettableFuture<Any?> = SettableFuture.create()
    }
}
