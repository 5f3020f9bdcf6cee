package app.workout.ui

import androidx.compose.animation.core.Animatable

/** Animates [animatable] back to 0 with the default spec. */
suspend fun resetAnimationSuspend(animatable: Animatable<Float, *>) {
    // Suspends until 0 is reached. A later animateTo on the same Animatable cancels this one.
    animatable.animateTo(0f)
}
