package app.video

import android.media.AudioFocusRequest
import android.media.AudioRecord
import app.audio.PcmEncoder
import yc.q_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared by the recording worker and the main thread, hence the atomic flags and volatile fields.
 */
class RecordingSession (
    val emitPcm: Boolean,
    sampleRate: Int,
    val startResult: q_2
) {
    @Volatile
    var recorder: AudioRecord? = null
    var timeoutTask: AudioFocusRunnable? = null
    var focusRequest: AudioFocusRequest? = null
    val encoder = PcmEncoder(sampleRate, 16)
    val stopped = AtomicBoolean(false)
    val cancelled = AtomicBoolean(false)

    @Volatile
    var stopReason: String = "stop"
    val pending = ArrayList<Any>()
}
