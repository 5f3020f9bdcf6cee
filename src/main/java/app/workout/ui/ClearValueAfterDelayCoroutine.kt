package app.workout.ui

import kotlinx.coroutines.delay

/**
 * Clears the controller's message after a delay, unless it has been replaced
 * by another value in the meantime.
 */
suspend fun clearValueAfterDelayCoroutine(value: String?, host: SessionController) {
    val y = host.soundMessage
    // A null value returns at once, without waiting or clearing anything.
    val VALUE : String = value ?: return
    delay(1_600)
    if (y.value == VALUE) y.value = null
}
