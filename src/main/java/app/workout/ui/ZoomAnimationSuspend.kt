/*
 * Suspends the caller until the spring settles or its coroutine is cancelled.
 */
package app.workout.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring

/** Springs [animatable] back to 0. */
suspend fun zoomAnimationSuspend(animatable: Animatable<Float, *>) {
    // A damping ratio below 1 lets the value overshoot zero slightly before settling.
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = spring(
            dampingRatio = 0.85f,
            stiffness = 500f,
        ),
    )
}
