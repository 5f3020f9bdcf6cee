/*
 * Moves offset back toward rest once per frame while isAnimating is true, treating speed as an
 * acceleration on velocity and velocity as the rate of change of offset; returns at once if
 * isAnimating is already false.
 */
package app.chat

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

suspend fun DecayAnimation(speed: Float, isAnimating: MutableState<Boolean>, velocity: MutableFloatState, offset: MutableFloatState) {
    if (!isAnimating.value) return
    var lastFrameTime = withFrameNanos { it }
    while (isAnimating.value) {
        val frameTime = withFrameNanos { it }
        val delta = (frameTime - lastFrameTime).toFloat() / 1E9f
        // Caps the step at 0.05 s, so a 120 ms gap between frames advances the motion by only 50
        // ms.
        val dt = if (delta > 0.05f) 0.05f else delta
        velocity.floatValue = velocity.floatValue + speed * dt
        offset.floatValue = offset.floatValue + velocity.floatValue * dt
        // Stop once the offset has come back to rest and is no longer moving backwards
        if (offset.floatValue >= 0f && velocity.floatValue >= 0f) {
            offset.floatValue = 0f
            velocity.floatValue = 0f
            isAnimating.value = false
        }
        lastFrameTime = frameTime
    }
}
