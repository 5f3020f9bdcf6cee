package app.workout.ui

import android.view.HapticFeedbackConstants

/**
 * Haptic feedback: a tap while counting down below the controller's countdown value,
 * and a virtual-key feedback for [ReloadLoop].
 */
internal suspend fun hapticFeedbackCoroutine(
    state: SubmitCoroutine,
    controller: SessionController,
    host: PreviewViewHolder,
) {
    when (val value = state) {
        is  CountingDownState -> {
            // Countdown tick
            if (value.secondsRemaining < controller.countdown.current())  {
                host.view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
        }
        ReloadLoop -> host.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        else -> {}
    }
}
