package app.dispatch

import androidx.compose.foundation.lazy.LazyListState

/** The month grid's list state, kept on its [app.workout.ui.LayoutState] for the day drag to read. */
class TextStyleSpec(@JvmField val real: LazyListState)
