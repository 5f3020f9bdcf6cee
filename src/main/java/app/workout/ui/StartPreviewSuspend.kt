package app.workout.ui

import androidx.compose.ui.input.pointer.PointerInputScope
import u0.n2_2

/** Runs the pointer gesture detector for [lazyState] and [stateHolder] on [receiver]. */
suspend fun startPreviewSuspend(receiver: PointerInputScope, lazyState: v1.m_2, stateHolder: WorkoutSessionState) {
    n2_2.d(
        receiver,
        null,
        null,
        ExerciseSheetClose(9, lazyState, stateHolder),
        7,
    )
}
