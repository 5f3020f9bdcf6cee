/*
 * Holds a MediaRecorder with its output file, timing and audio focus. decrementAndGet, which
 * timeoutTask also runs, ends the recording.
 */
package app.video

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaRecorder
import android.os.SystemClock
import android.util.Log
import java.io.File

class ChatVoiceRecorder(val context: Context) {
  var recorder: MediaRecorder? = null
  var outputFile: File? = null
  var startTimeMs: Long = 0
  var stopTimeMs: Long = 0
  var recording = false
  val timeoutTask = Runnable { decrementAndGet() }
  var focusRequest: AudioFocusRequest? = null
  var stopReason: String? = null

  /**
   * Stops only a running recording and stamps stopTimeMs, but always releases the recorder and
   * abandons focus. Because both are nulled, a repeat call finds nothing left to release.
   */
  fun decrementAndGet() {
    if (recording) {
      recording = false
      stopTimeMs = SystemClock.elapsedRealtime()
      try {
        recorder.let { it -> it?.stop() }
      } catch (e: Exception) {
        Log.w("ChatVoiceRecorder", "stop: $e")
      }
    }
    try {
      recorder.let { it -> it?.release() }
    } catch (_: Exception) {
    }
    recorder = null
    focusRequest?.let {
      (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocusRequest(it)
    }
    focusRequest = null
  }
}
