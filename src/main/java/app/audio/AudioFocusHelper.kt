package app.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import kotlinx.coroutines.flow.MutableSharedFlow

/** Minimal audio focus handler. */
object AudioFocusHelper {

  /** Events emitted when recording starts or stops. */
  val recordingEvents = MutableSharedFlow<RecordingEvent>(extraBufferCapacity = 5, replay = 8)

  /** Currently held focus request. */
  var focusRequest: AudioFocusRequest? = null

  /** Requests transient, duckable audio focus for speech. */
  fun requestAudioFocus(context: Context) {
    val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val attributes = AudioAttributes.Builder()
      .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
      .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
      .build()
    // Transient focus that lets other audio duck rather than stop while speech is recorded.
    val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
      .setAudioAttributes(attributes)
      .build()
    // Stored before the request is made, so stopRecording can abandon it even if the request
    // throws.
    focusRequest = request
    // Failures and denials are ignored, and recording goes ahead without focus.
    runCatching {
      manager.requestAudioFocus(request)
    }
  }
}
