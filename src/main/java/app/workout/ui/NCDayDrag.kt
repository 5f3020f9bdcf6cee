package app.workout.ui

import androidx.compose.ui.geometry.Offset

/** A day being dragged: its [source] index, pointer [location] and the index it [hover]s over. */
data class NCDayDrag(val source: Int, val location: Offset, val hover: Int?)
