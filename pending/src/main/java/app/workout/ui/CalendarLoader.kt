package app.workout.ui

import K1.A_2
import a1.c0_2
import u0.j_2

/**
 * The four c0_2 values are passed unchanged into DelayedSnapTask.
 */
private suspend fun CalendarLoader(
    pageSetDates: A_2,
    loadGeneration: c0_2,
    appendMode: c0_2,
    showEarlierLoading: c0_2,
    isPreloading: c0_2
) {
    j_2.k(pageSetDates, DelayedSnapTask(loadGeneration, appendMode, showEarlierLoading, isPreloading))
}
