package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.workout.ui.CameraController

/** Kind 2: the form recorder's screen; when it stops (app in the background), a take in progress stops. */
class ScreenLifecycleObserver(val kind: Int, val controller: CameraController, val owner: LifecycleOwner) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) controller.stopRecording()
    }
}
