/*
 * Animates the value to 1 over 200 ms with WorkoutDialogs.greenColor as its easing, suspending
 * until it ends.
 */
package app.workout.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun FadeInAnimation(animation: Animatable<Float, AnimationVector1D>) {
    animation.animateTo(1f, tween(durationMillis = 200, easing = WorkoutDialogs.greenColor))
}
