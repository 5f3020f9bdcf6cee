/*
 * Runs one camera-screen action on its CameraController, chosen by `kind`: 0 discards the
 * recording, 1 forwards a capture click, 2 switches camera side, 3 cycles the countdown, and any
 * other value toggles the torch. The countdown is stored per camera side in SharedPreferences;
 * kind 3 writes it and kind 2 reads it back under the same key.
 */
package app.workout.ui

import android.content.SharedPreferences

class CameraTimerAction(
    private val owner: CameraController,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        var s = Unit
        when (kind) {
            0 -> owner.discardRecording()
            1 -> owner.onCaptureClicked()
            2 -> if (owner.state == RecordingOutcome.RefreshLoop) {
                owner.isFrontCamera = !owner.isFrontCamera
                owner.isFlashOn = false
                val isFront = owner.isFrontCamera
                val key = "nativeCalendar.camera.countdown." + (if (isFront) "front" else "back")
                val preferences: SharedPreferences = owner.prefs
                var seconds = 0
                // A stored value wins even when it is 0; with no stored value the front camera
                // gets 3 and the back camera 0.
                if (preferences.contains(key)) {
                    seconds = preferences.getInt(key, 0)
                } else if (isFront) {
                    // Front camera defaults to a 3 second countdown
                    seconds = 3
                }
                owner.countdownSeconds.intValue = seconds
                owner.bindCamera()
            }

            3 -> {
                // Cycles the countdown 0 → 3 → 10 → 0 seconds
                owner.countdownSeconds.intValue = when (owner.countdownSeconds.intValue) {
                    // Any value other than 0 or 3, such as 10 or a stored 5, goes back to 0.
                    0 -> 3
                    3 -> 10
                    else -> 0
                }
                owner.prefs.edit().putInt(
                    "nativeCalendar.camera.countdown." + (if (owner.isFrontCamera) "front" else "back"),
                    owner.countdownSeconds.intValue
                ).apply()
                owner.soundMessage.value = when (owner.countdownSeconds.intValue) {
                    0 -> "Timer off"
                    else -> "${owner.countdownSeconds.intValue} second timer"
                }
            }

            else -> {
                // With no camera, the front camera or a camera without a flash unit, the torch
                // stays unchanged.
                owner.camera?.let { camera ->
                    if (!owner.isFrontCamera && camera.cameraInfo.hasFlashUnit()) {
                        owner.isFlashOn = !owner.isFlashOn
                        camera.cameraControl.enableTorch(owner.isFlashOn)
                    }
                }
            }
        }
        return s
    }
}
