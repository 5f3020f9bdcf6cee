package app.workout.ui

import android.view.HapticFeedbackConstants

/**
 * Haptic feedback: a tap while counting down below the controller's countdown value,
 * and a virtual-key feedback for [ReloadLoop].
 */
internal suspend fun hapticFeedbackCoroutine(
    state: RecordingOutcome,
    controller: SessionController,
    host: PreviewViewHolder,
) {
    when (val value = state) {
        is  CountingDownState -> {
            // Countdown tick
            if (value.left < controller.countdownSeconds.intValue)  {
                host.view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
        }
        RecordingOutcome.ReloadLoop -> host.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        else -> {}
    }
}
