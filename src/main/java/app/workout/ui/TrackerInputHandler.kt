package app.workout.ui

import androidx.compose.ui.input.pointer.PointerInputScope

/** The exercise sheet's pointer block: a tap on the sheet clears focus ([initLazyStateSuspend]). */
class TrackerInputHandler(private val focusManager: v1.m_2) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = initLazyStateSuspend(scope, focusManager)
}
