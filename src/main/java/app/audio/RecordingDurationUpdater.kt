/*
 * Every 100 ms while recording, writes the seconds elapsed since startTimeMillis into the
 * recorder's duration state.
 */
package app.audio

import kotlinx.coroutines.delay

class RecordingDurationUpdater(private val recorder: AudioRecorder) {
  suspend fun run() {
    while (recorder.isRecording.value) {
      recorder.durationState.value = (System.currentTimeMillis() - recorder.startTimeMillis) / 1000.0
      delay(100)
    }
  }
}
