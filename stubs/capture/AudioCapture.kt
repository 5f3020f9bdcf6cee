// Stand-in for CameraX's AudioSource (the state its buffer callback reads) under an invented name.
package capture

import buffer.BufferProvider
import java.util.concurrent.Executor

class AudioCapture(val audioStream: AudioStream, val audioFormat: Int) {
    var bufferProvider: BufferProvider? = null
    var callbackExecutor: Executor? = null
    var audioCallback: Any? = null
    var isSending = false
    val silentStream = SilentAudioStream()
    var retrying = false
    var retryStartTime = 0L
    var retryInterval = 0L
    var muted = false
    var zeroBytes: ByteArray? = null
    var lastAmplitudeTime = 0L
    var amplitude = 0.0
    var readRequests = 0
        private set

    /** Asks the buffer provider for the next buffer. */
    fun readNext() {
        readRequests++
    }
}
