/*
 * Holds one recording's shared state: the flags the recording loop polls, the live recorder, an
 * encoder built from maxSeconds, and the start result and tasks tied to it.
 */
package app.video

import android.media.AudioFocusRequest
import android.media.AudioRecord
import app.audio.PcmEncoder
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.atomic.AtomicBoolean

class RecordingSession (
    val emitPcm: Boolean,
    maxSeconds: Int,
    val startResult: MethodChannel.Result
) {
    @Volatile
    var recorder: AudioRecord? = null
    var timeoutTask: AudioFocusRunnable? = null
    var focusRequest: AudioFocusRequest? = null
    val encoder = PcmEncoder(maxSeconds, 16)
    val stopped = AtomicBoolean(false)
    val cancelled = AtomicBoolean(false)

    @Volatile
    var stopReason: String = "stop"
    val buffers = ArrayList<MethodChannel.Result>()
}
