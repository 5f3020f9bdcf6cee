/*
 * Animates the value to 0 over 200 ms, then clears any pending eventSink and notifies the listener
 * before running that sink's thunk.
 */
package app.workout.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun FadeOutAnimation(animation: Animatable<Float, AnimationVector1D>, state: WorkoutSessionState) {
    animation.animateTo(0f, tween(durationMillis = 200))
    state.eventSink?.let {
        state.eventSink = null
        state.notifyListener()
        (it.d as functions.Thunk).invoke()
    }
}
