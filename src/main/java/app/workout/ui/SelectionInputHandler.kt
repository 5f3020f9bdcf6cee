package app.workout.ui

import androidx.compose.ui.input.pointer.PointerInputScope

/** The sheet handle's pointer block: a tap clears focus and closes the open exercise ([startPreviewSuspend]). */
class SelectionInputHandler(private val focusManager: v1.m_2, private val state: WorkoutSessionState) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = startPreviewSuspend(scope, focusManager, state)
}
