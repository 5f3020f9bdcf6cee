package app.workout.ui

import androidx.compose.foundation.pager.PagerState

// Scrolls the pager to the week page holding the session's current day.
internal suspend fun PageLoader(
    state: WorkoutSessionState,
    startOffset: Int,
    pageCount: Int,
    pageSource: PagerState
) {
    // An inactive session leaves the pager where it is.
    if (state.active) {
        val workoutWeeks = CalendarDates.startOfWeek(state.currentDay, state.getSetCount())
        // Seven days per page; the upper bound stays at zero or above even with no pages.
        val page = com.bumptech.glide.d_2.i((workoutWeeks - startOffset) / 7, 0, Math.max(0, pageCount - 1))
        pageSource.scrollToPage(page)
    }
}
