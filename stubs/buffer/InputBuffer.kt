// Stand-in for CameraX's encoder InputBuffer under an invented name.
package buffer

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

/** An encoder input buffer: filled through [byteBuffer], then submitted or cancelled once. */
class InputBuffer(val byteBuffer: ByteBuffer) {
    val isTerminated = AtomicBoolean(false)
    var presentationTimeUs = 0L
        private set
    var submitted = false
        private set

    fun setPresentationTime(timeUs: Long) {
        presentationTimeUs = timeUs
    }

    fun submit(): Boolean {
        if (!isTerminated.compareAndSet(false, true)) return false
        submitted = true
        return true
    }

    fun cancel(): Boolean = isTerminated.compareAndSet(false, true)
}
