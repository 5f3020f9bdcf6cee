/*
 * Turns angle by velocity each frame, with friction that does not depend on frame rate, until the
 * speed falls below 8 per second. It then eases angle onto the nearest multiple of 180 and clears
 * isAnimating.
 */
package app.chat

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt

suspend fun SpringRotationAnimation(isAnimating: MutableState<Boolean>, angle: MutableFloatState, velocity: MutableFloatState) {
    if (!isAnimating.value) return
    var lastFrameTime = withFrameNanos { it }
    var frameTime: Long
    while (isAnimating.value) {
        frameTime = withFrameNanos { it }
        val rawDelta = (frameTime - lastFrameTime).toFloat() / 1E9f
        val dt = if (rawDelta > 0.05f) 0.05f else rawDelta
        angle.floatValue = angle.floatValue + velocity.floatValue * dt
        // Friction is 0.94 per 1/60 s, so at dt = 0.05 velocity is multiplied by 0.94^3 ≈ 0.83,
        // the same as three 60 Hz frames.
        velocity.floatValue = velocity.floatValue * 0.94f.pow(60f * dt)
        val speedAbs: Float = abs(velocity.floatValue)
        if (speedAbs < 8f) {
            velocity.floatValue = 0f
            val currentAngle: Float = angle.floatValue
            // Nearest multiple of 180 degrees
            val snappedTo = (angle.floatValue / 180f).roundToInt() * 180f
            // For angle 275, 275/180 ≈ 1.53 rounds to 2, so the target is 360 and the easing
            // covers 85.
            if (currentAngle != snappedTo) {
                // Ease out towards the snapped angle over a fixed duration
                var elapsedMs = 0f
                val animateDurationMs = 220f
                var lastTickTime = frameTime
                while (elapsedMs < animateDurationMs) {
                    val tickTime = withFrameNanos { it }
                    elapsedMs = elapsedMs + (tickTime - lastTickTime).toFloat() / 1E6f
                    val dist = snappedTo - currentAngle
                    val t = (elapsedMs / animateDurationMs).coerceIn(0f, 1f)
                    // Ease-out curve: at t = 0.5, easedT = 0.75, so three quarters of the distance
                    // is covered halfway through.
                    val easedT = 1f - (1f - t) * (1f - t)
                    angle.floatValue = easedT * dist + currentAngle
                    lastTickTime = tickTime
                }
            }
            // Writes the exact target, which also covers the case where no easing ran.
            angle.floatValue = snappedTo
            isAnimating.value = false
        }
        lastFrameTime = frameTime
    }
}
