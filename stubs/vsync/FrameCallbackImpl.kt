// Stand-in for Flutter's VsyncWaiter frame callback under an invented name: keeps the time of the
// last frame the Choreographer reported for its waiter.
package vsync

import android.view.Choreographer
import app.core.SharedResources

class FrameCallbackImpl(@JvmField val waiter: SharedResources) : Choreographer.FrameCallback {
    @JvmField
    var lastFrameTimeNanos = 0L

    override fun doFrame(frameTimeNanos: Long) {
        lastFrameTimeNanos = frameTimeNanos
    }
}
