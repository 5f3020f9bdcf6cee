package app.audio

import a1.c0_2
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

class RecordPermissionHandler(
  private val context: Context,
  private val recorder: AudioRecorder,
  val deniedState: c0_2,
  private val onPermissionDenied: FocusRequestAction
) {
  fun startRecordingIfPermitted() {
    // Checked on every call. Only a grant starts recording.
    val granted = androidx.core.app.e_2.a(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    if (granted) {
      // The flag is cleared on grant and never set here.
      deniedState.value = false
      recorder.startRecording()
    } else {
      onPermissionDenied.invoke()
    }
  }
}
