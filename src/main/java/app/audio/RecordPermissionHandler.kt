/*
 * Starts recording only when the RECORD_AUDIO check returns PERMISSION_GRANTED, setting
 * deniedState to false first. Otherwise the recorder is left untouched and the onPermissionDenied
 * callback is invoked.
 */
package app.audio

import android.Manifest
import androidx.compose.runtime.MutableState
import android.content.Context
import android.content.pm.PackageManager

class RecordPermissionHandler(
  private val context: Context,
  private val recorder: AudioRecorder,
  val deniedState: MutableState<Any?>,
  private val onPermissionDenied: FocusRequestAction
) {
  fun startRecordingIfPermitted() {
    val granted = androidx.core.app.e_2.a(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    if (granted) {
      deniedState.value = false
      recorder.startRecording()
    } else {
      onPermissionDenied.invoke()
    }
  }
}
