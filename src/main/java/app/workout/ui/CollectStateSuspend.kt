package app.workout.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

/** Observes [cameraSource] and hands each new value to the collector for [stateHolder]. */
suspend fun collectStateSuspend(
    cameraSource: E0.K_2,
    stateHolder: WorkoutSessionState,
    lazyState: v1.m_2,
    selection: MutableState<Any?>
) {
    // snapshotFlow emits only when the read value changes. collect suspends until the coroutine is
    // cancelled.
    snapshotFlow(PagerPageRead(cameraSource, 5)).collect(SettledPageCollector(8, stateHolder, lazyState, selection))
}
