package app.workout.ui

import android.view.View

/** Holds the [view] that shows the camera preview. */
class PreviewViewHolder(
    val view: View,
)
