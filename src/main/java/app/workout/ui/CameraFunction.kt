/*
 * Serves as a one-argument callback whose branch is fixed by kind; the argument must have the type
 * that branch casts it to, or the cast throws.
 */
package app.workout.ui

import android.content.Context
import android.view.ViewGroup
import androidx.camera.view.PreviewView

// kind 0 builds the camera preview view; any other kind handles the microphone permission result.
class CameraFunction(val host: CameraController, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val ctx = p1 as Context
                val view = PreviewView(ctx).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                    scaleType = PreviewView.ScaleType.FILL_CENTER
                }
                // Connects the host's preview to this view's surface, so camera frames render into
                // the returned view.
                host.preview.setSurfaceProvider(view.surfaceProvider)
                return view
            }
            else -> {
                val granted = p1 as Boolean
                // A denied result does not enable sound and only sets the host's message.
                if (granted) host.setSoundEnabled(true)
                else host.soundMessage.value = "Allow the microphone in Settings to record sound"
                return Unit
            }
        }
    }
}
